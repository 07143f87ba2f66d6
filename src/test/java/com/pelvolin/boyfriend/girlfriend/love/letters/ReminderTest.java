/*
 * Robolectric tests cover the daily reminder. MainActivity requests the notification permission: a
 * denial schedules nothing and shows a toast, while a grant sets a daily RTC_WAKEUP repeating
 * alarm. Firing the alarm's pending intent lets AlarmReceiverNotification post notification 0,
 * titled with the app name and carrying one of the nine reminder texts, and tapping that
 * notification starts the splash screen. The second test broadcasts to the receiver repeatedly
 * until it has seen every text.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** The daily reminder: MainActivity's alarm, its receiver and the notification it posts. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Set<String> texts() {
        Set<String> texts = new HashSet<>();
        // The texts the receiver is expected to choose from; a posted text outside this set fails
        // either test.
        for (int id : new int[]{R.string.ntc1, R.string.ntc2, R.string.ntc3, R.string.ntc5, R.string.ntc6,
                R.string.ntc7, R.string.ntc8, R.string.ntc9, R.string.ntc10}) {
            texts.add(app.getString(id));
        }
        return texts;
    }

    private Notification posted() {
        // Reads notification id 0, so each call sees the latest reminder posted under that id.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
    }

    @Test
    public void theAlarmPostsTheReminderWhichOpensTheSplash() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        ShadowAlarmManager alarms = shadowOf(main.getSystemService(AlarmManager.class));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // The activity's callback is answered with a denial: no alarm may be scheduled, and a
        // toast says the permission was not granted.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(alarms.getNextScheduledAlarm());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Notification Permission not granted"));

        // Grants the permission before replaying the callback with GRANTED, so the activity sees
        // it as granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Fires the alarm's pending intent; idling delivers the broadcast to the receiver, which
        // posts the notification.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        Notification notification = posted();
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(texts().contains(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));

        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyReminderTextGetsItsTurn() {
        Set<String> shown = new HashSet<>();
        // Stops as soon as nine distinct texts have appeared. The 400-broadcast cap bounds the
        // loop, so a text that never appears fails the final equality instead of looping forever.
        for (int i = 0; i < 400 && shown.size() < 9; i++) {
            app.sendBroadcast(new Intent(app, AlarmReceiverNotification.class));
            ShadowLooper.idleMainLooper();
            shown.add(posted().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        assertEquals(texts(), shown);
    }
}
