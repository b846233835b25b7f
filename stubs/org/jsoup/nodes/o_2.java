// Declaration of jsoup's Node as the renamed printer role sees it (jsoup's own members there are package-private).
package org.jsoup.nodes;

public abstract class o_2 {
}
