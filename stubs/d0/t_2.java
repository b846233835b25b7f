// Declaration of emoji2's EmojiMetadata (renamed): getMetadataItem = c, getCodepointsLength = b.
package d0;

import androidx.core.view.K_2;

public class t_2 {
    public t_2(Object repo, int index) {
    }

    public K_2 c() {
        return new K_2();
    }

    public int b() {
        return 0;
    }
}
