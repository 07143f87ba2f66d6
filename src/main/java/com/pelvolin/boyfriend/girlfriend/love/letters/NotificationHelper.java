/*
 * Builds and posts one notification whose body is one of nine string resources picked at random,
 * and tapping it opens SplashActivity. createNotification resolves all nine strings into ntf_txt
 * and picks an index. It then builds the notification, registers a high-importance channel on
 * Android 8.0 and later, and posts under a fixed id, so a newer notification replaces the older
 * one. The context passed to the constructor is kept for every resource and system-service lookup.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import java.util.Random;

public class NotificationHelper {
    private Context mContext;
    private static final String NOTIFICATION_CHANNEL_ID = "10001";
    Random random;
    int randomNumber;
    /**
     * Runs parallel to ntf_txt, with nine entries each, so the index drawn in createNotification
     * must stay below this length.
     */
    int[] ntfint = {R.string.ntc1, R.string.ntc2, R.string.ntc3, R.string.ntc5, R.string.ntc6, R.string.ntc7, R.string.ntc8, R.string.ntc9, R.string.ntc10};
    int[] ntf_icon={R.drawable.ntf_1, R.drawable.ntf_2, R.drawable.ntf_3, R.drawable.ntf_4, R.drawable.ntf_5, R.drawable.ntf_6, R.drawable.ntf_7, R.drawable.ntf_8, R.drawable.ntf_9};
    String[] ntf_txt = new String[9];
    NotificationHelper(Context context) {
        this.mContext = context;
    }

     void createNotification() {
        random = new Random();
        // nextInt(9) yields 0 to 8, matching the nine entries of ntf_txt; adding a tenth string
        // means raising this bound too.
        randomNumber = random.nextInt(9);
        for (int i = 0; i < ntf_txt.length; i++) {
            ntf_txt[i] = mContext.getResources().getString(ntfint[i]);
        }
        Intent intent = new Intent(mContext, SplashActivity.class);
        PendingIntent pendingIntent;
        // Android 12 and later reject a PendingIntent that has no mutability flag, so the
        // immutable flag is used there; older versions update any existing PendingIntent with
        // request code 0 in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID);
        // The same random text is used as both the collapsed body and the expanded BigTextStyle
        // body, so long messages can be read in full; auto-cancel removes the notification once it
        // is tapped.
        notificationBuilder.setSmallIcon(R.drawable.ntf_2)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.new_appicon))
                .setContentTitle(mContext.getString(R.string.app_name))
                .setContentText(ntf_txt[randomNumber])
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(ntf_txt[randomNumber]))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0; before that, the builder's own sound setting
        // applies. Creating a channel whose id already exists leaves the settings the user changed
        // untouched.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, mContext.getString(R.string.noti_channel_default), importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds, starting with a 100 ms
            // wait before the first vibration.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Because the id is always 0, each call replaces the previous notification instead of
        // stacking a new one.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
