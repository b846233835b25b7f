// Stand-in for com.google.android.material.snackbar.BaseTransientBottomBar (Material, not served here): the dismiss call a dead action listener makes.
package com.google.android.material.snackbar;

public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    public static final int LENGTH_INDEFINITE = -2, LENGTH_SHORT = -1, LENGTH_LONG = 0;

    public void dispatchDismiss(int event) {}
}
