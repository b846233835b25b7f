// Declaration of PrettyTime's TimeUnit (renamed; PrettyTime is not served): only named as a type.
package l6;

public interface c_2 {
}
