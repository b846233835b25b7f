// Declaration of jsoup's StringUtil padding table (renamed internal): SPACES[n] is n spaces, n = 0..20.
package text;

public final class Padding {
    public static final String[] SPACES = new String[21];

    static {
        for (int i = 0; i < SPACES.length; i++) SPACES[i] = " ".repeat(i);
    }
}
