// Declaration of a renamed remote-config loader type (no public name): used only as a log tag.
package utils;

public class ConfigLoader {
}
