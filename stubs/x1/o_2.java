// Declaration of a Glide MediaStore model loader (renamed internal; Glide not served).
package x1;

import android.content.Context;

public class o_2 implements s_2 {
    public o_2(Context context, int kind) {
    }
}
