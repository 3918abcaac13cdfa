/*
 * Builds and posts one status bar notification that opens the main game activity in a fresh task
 * when tapped, then dismisses itself.
 */
package com.quadevo.resif.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.quadevo.resif.R;
import com.quadevo.resif.ResiMainGameActivity;

public class MainBarNotification {
    private Context context = null;

    public MainBarNotification(Context context) {
        this.context = context;
    }

    public void showNotification(String title, String text) {


        Intent intent = new Intent(context, ResiMainGameActivity.class);

        // NEW_TASK lets the activity start from a non-activity context such as the messaging
        // service, and CLEAR_TASK empties any existing task so the game opens fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 278, intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "notification")
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable
                        .icon))
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(mainPendingIntent)
                .setAutoCancel(true);


        // Because the id is always 278, each new message replaces the notification already shown
        // instead of adding another.
        NotificationManagerCompat.from(context).notify(278, builder.build());
    }

}
