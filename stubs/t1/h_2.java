// Declaration of a renamed Kotlin string-concatenation helper: f(builder, a, b) appends a and b and returns the text.
package t1;

public class h_2 {
    public static String f(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
