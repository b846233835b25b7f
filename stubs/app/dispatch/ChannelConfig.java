// Declaration of an androidx.core notification-channel helper (NotificationChannelCompat/NotificationManagerCompat internals, renamed) as AppBootstrap calls it: each member is the platform call.
package app.dispatch;

import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;

/** NotificationChannelCompat: a channel spec; no sound unless set. */
public final class ChannelConfig {
    public final String id;
    public String name;
    public String description;
    public int importance = NotificationManager.IMPORTANCE_LOW;
    public Uri sound;
    public AudioAttributes audioAttributes;

    public ChannelConfig(String id) {
        this.id = id;
    }
}
