package app.mapping;

import java.util.function.Predicate;
import org.schabi.newpipe.extractor.MediaFormat;

public final class KeyMatcher implements Predicate {
    // Selects which check test() performs.
    public final int kind;
    public final String expected;

    public KeyMatcher(String expected, int kind) {
        this.kind = kind;
        this.expected = expected;
    }

    @Override
    public final boolean test(Object input) {
        switch (kind) {
            case 0:
                return ((h4.b_2) input).containsKey(expected);
            case 1:
                String type = ((h4.b_2) input).f("type", null);
                return expected.equals(type);
            case 2:
                return ((h4.b_2) input).f("service", "").equals(expected);
            case 3:
                return ((h4.b_2) input).f("key", "").equals(expected);
            case 4:
                return ((h4.b_2) input).containsKey(expected);
            case 5:
                return ((String) input).startsWith(expected);
            case 6:
                return ((MediaFormat) input).mimeType.equals(expected);
            default:
                return ((MediaFormat) input).suffix.equals(expected);
        }
    }
}
