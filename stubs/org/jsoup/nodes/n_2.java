// Declaration of jsoup's LeafNode as the renamed printer role sees it: outerHtmlHead = x.
package org.jsoup.nodes;

import text.TextAppender;

public abstract class n_2 extends o_2 {
    public void x(@androidx.annotation.Nullable TextAppender accum, @androidx.annotation.Nullable f_2 out) {
    }
}
