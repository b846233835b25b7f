// Declaration of OkHttp's internal Util.okHttpName (Kotlin-internal in OkHttp 4, so not callable; renamed): b.
package K5;

public final class e_2 {
    public static final String b = "OkHttp";
}
