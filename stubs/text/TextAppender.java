// Declaration of jsoup's QuietAppendable (renamed internal): appends to a StringBuilder.
package text;

public class TextAppender {
    private final StringBuilder out = new StringBuilder();

    public TextAppender appendChar(char c) {
        out.append(c);
        return this;
    }

    public TextAppender appendText(String text) {
        out.append(text);
        return this;
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
