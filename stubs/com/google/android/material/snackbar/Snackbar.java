// Stand-in for com.google.android.material.snackbar.Snackbar (Material, not served here): the type a dead action listener casts to.
package com.google.android.material.snackbar;

public class Snackbar extends BaseTransientBottomBar<Snackbar> {
}
