// Declaration of a renamed androidx text-view helper (no public name): the constructor the first commit calls.
package f0;

import android.widget.TextView;

public class g_2 {
    public g_2(TextView view) {
    }
}
