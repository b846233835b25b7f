// Declaration of Glide's Options role (renamed internal; Glide not served): no members are called.
package options;

public class DecodeOptions {
}
