// Declaration of a Material time-picker internal (renamed): members as the first commit calls them.
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {}
}
