// Declaration of jsoup's Element as the renamed printer role sees it: outerHtmlHead = x, outerHtmlTail = Q.
package org.jsoup.nodes;

import text.TextAppender;

public class j extends o_2 {
    public void x(@androidx.annotation.Nullable TextAppender accum, @androidx.annotation.Nullable f_2 out) {
    }

    public void Q(@androidx.annotation.Nullable TextAppender accum, @androidx.annotation.Nullable f_2 out) {
    }
}
