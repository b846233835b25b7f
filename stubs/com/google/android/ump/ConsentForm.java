// Declaration of the UMP interface com.google.android.ump.ConsentForm (not served here): only a dead AppLovin role names it.
package com.google.android.ump;

public interface ConsentForm {
}
