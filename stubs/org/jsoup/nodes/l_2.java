// Declaration of jsoup's Entities as the renamed printer role sees it: escape = c.
package org.jsoup.nodes;

import text.TextAppender;

public final class l_2 {
    public static final Object a = new Object();

    public static void c(@androidx.annotation.Nullable String text, @androidx.annotation.Nullable TextAppender accum, @androidx.annotation.Nullable Object escapeMode, @androidx.annotation.Nullable Object encoder, int options) {
        if (accum != null) accum.appendText(text);
    }
}
