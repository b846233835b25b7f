// Declaration of OkHttp's internal Util (renamed): UTC = a, okHttpName = b.
package K5;

import java.util.TimeZone;

public final class e_2 {
    public static final TimeZone a = TimeZone.getTimeZone("GMT");
    public static final String b = "OkHttp";
}
