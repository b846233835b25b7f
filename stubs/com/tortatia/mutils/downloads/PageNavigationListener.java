// Declaration of a renamed ViewPager2 internal (AccessibilityViewCommand of the page-forward action): members as the first commit calls them, trivial bodies.
package com.tortatia.mutils.downloads;

import android.view.View;

public interface PageNavigationListener {
    boolean onPageNext(View view);
}
