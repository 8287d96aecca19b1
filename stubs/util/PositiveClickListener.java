package util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Stand-in for androidx.core's NotificationCompat.Builder under the shrunk name, with the private
 * fields the code writes (notification.icon, contentTitle, contentText, channelId, contentIntent);
 * build() applies them through the public builder.
 */
public final class PositiveClickListener {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;
    private final Context context;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public String channelId;
    public PendingIntent contentIntent;
    private boolean autoCancel;

    public PositiveClickListener(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public PositiveClickListener setSmallIcon(int icon) {
        notification.icon = icon;
        return this;
    }

    public PositiveClickListener setContentTitle(CharSequence title) {
        contentTitle = limitLength(title);
        return this;
    }

    public PositiveClickListener setContentText(CharSequence text) {
        contentText = limitLength(text);
        return this;
    }

    public PositiveClickListener setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public PositiveClickListener setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public Notification build() {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setAutoCancel(autoCancel)
                .build();
    }
}
