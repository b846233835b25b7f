// Declaration of an androidx.core notification-channel helper (NotificationChannelCompat/NotificationManagerCompat internals, renamed) as AppBootstrap calls it: each member is the platform call.
package app.dispatch;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.util.List;

public final class ChannelCreator {
    public static void createNotificationChannels(NotificationManager manager, List<NotificationChannel> channels) {
        manager.createNotificationChannels(channels);
    }
}
