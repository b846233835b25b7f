// Declaration of com.google.android.gms.appset.AppSetIdInfo (Play services, not served here): only dead library roles name it.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
