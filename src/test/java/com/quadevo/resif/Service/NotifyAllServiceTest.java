/*
 * Checks under Robolectric that NotifyAllService shows incoming Firebase messages as one
 * notification. Messages are fed straight to onMessageReceived, then the shadowed
 * NotificationManager is inspected. The posted notification's content intent is fired to check
 * which activity starts and with what flags.
 */
package com.quadevo.resif.Service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.quadevo.resif.ResiMainGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotifyAllServiceTest {

    /**
     * Builds a RemoteMessage whose sender becomes the expected title and whose notification body
     * becomes the expected text.
     */
    private RemoteMessage message(String from, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }

    @Test
    public void showsLatestMessageThatOpensGame() throws Exception {
        NotifyAllService service = Robolectric.setupService(NotifyAllService.class);
        NotificationManager manager = service.getSystemService(NotificationManager.class);

        // A message with an empty bundle carries no notification, so nothing may be posted.
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        assertEquals(0, shadowOf(manager).size());

        // Two messages leave one notification, because both are posted under id 278 and the second
        // replaces the first.
        service.onMessageReceived(message("first", "one"));
        service.onMessageReceived(message("second", "two"));
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(278);
        assertEquals("second", shadowOf(notification).getContentTitle());
        assertEquals("two", shadowOf(notification).getContentText());
        assertNotNull(notification.getSmallIcon());

        // Sending the PendingIntent records the started activity on the application shadow for the
        // check below.
        notification.contentIntent.send();
        Intent started = shadowOf(service.getApplication()).getNextStartedActivity();
        assertEquals(ResiMainGameActivity.class, shadowOf(started).getIntentClass());
        // The game must open as a fresh task, so both flags are expected together.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags());
    }
}
