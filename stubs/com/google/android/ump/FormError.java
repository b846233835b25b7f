// Declaration of com.google.android.ump.FormError (UMP, not served here).
package com.google.android.ump;

public class FormError {
}
