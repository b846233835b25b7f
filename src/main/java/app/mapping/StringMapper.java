package app.mapping;

import java.util.Locale;
import java.util.function.Function;
import org.schabi.newpipe.extractor.Image;

public final class StringMapper implements Function {
    // Selects which mapping apply() performs.
    public final int kind;
    public final String prefix;

    public StringMapper(String prefix, int kind) {
        this.kind = kind;
        this.prefix = prefix;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                return ((h4.b_2) input).e(prefix).f("url", "");
            case 1:
                {
                    h4.b_2 root = (h4.b_2) input;
                    String path = root.f("path", null);
                    String joined = t1.h_2.f(new StringBuilder(), prefix, path);
                    int width = root.c("width", -1);
                    Image.ResolutionLevel level = Image.ResolutionLevel.UNKNOWN;
                    return new Image(joined, Image.HEIGHT_UNKNOWN, width, level);
                }
            case 2:
                {
                    O6.a_2 info = (O6.a_2) input;
                    Object[] args = {info.h()};
                    String formatted = String.format(prefix, args);
                    int size = info.d();
                    int extra = info.i();
                    Image.ResolutionLevel kindValue = info.g();
                    return new Image(formatted, size, extra, kindValue);
                }
            case 3:
                {
                    String text = (String) input;
                    return prefix;
                }
            case 4:
                return ((h4.b_2) input).e(prefix);
            case 5:
                return ((Locale) input).getISO3Language().equals(prefix);
            default:
                {
                    O6.a_2 info = (O6.a_2) input;
                    String id = info.h();
                    String joined = t1.h_2.f(new StringBuilder(), prefix, id);
                    int size = info.d();
                    int extra = info.i();
                    Image.ResolutionLevel kindValue = info.g();
                    return new Image(joined, size, extra, kindValue);
                }
        }
    }
}
