// Declaration of an androidx.core notification-channel helper (NotificationChannelCompat/NotificationManagerCompat internals, renamed) as AppBootstrap calls it: each member is the platform call.
package app.dispatch;

import android.app.NotificationManager;
import android.content.Context;

/** NotificationManagerCompat.from(context): holds the platform manager. */
public final class NotificationHelper {
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
