// Declaration of jsoup's TextNode as the renamed printer role sees it: coreValue = E.
package org.jsoup.nodes;

public class v_2 extends n_2 {
    public String E() {
        return "";
    }
}
