package functions;

import java.util.function.Function;

/** Maps a value to its text (Object::toString), as the download screen maps the file-name field's text. */
public final class ValueMapper implements Function<Object, Object> {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value.toString();
    }
}
