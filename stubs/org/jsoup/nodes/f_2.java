// Declaration of jsoup's Document.OutputSettings as the renamed printer role sees it: escape mode a, encoder b,
// indent amount d, max padding width e.
package org.jsoup.nodes;

public class f_2 {
    public Object a;
    public Object b;
    public int d = 1;
    public int e = 30;
}
