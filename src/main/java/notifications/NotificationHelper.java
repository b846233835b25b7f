package notifications;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.galmeVia.videodownloadermastersaver.R;

/** Makes sure the download notification channel exists once notifications may be shown. */
public final class NotificationHelper {
    public static void setup(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(activity.getString(R.string.notifications_channel_id),
                activity.getString(R.string.notifications_channel_name), NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(activity.getString(R.string.notifications_channel_description));
        activity.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
