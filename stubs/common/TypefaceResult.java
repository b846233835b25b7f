// Declaration of androidx.core's FontRequestWorker.TypefaceResult (renamed internal): the fields a dead role reads.
package common;

import android.graphics.Typeface;

public class TypefaceResult {
    public int resultCode;
    public Typeface typeface;
}
