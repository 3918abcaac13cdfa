/*
 * Receives Firebase Cloud Messaging pushes and shows each one that carries a notification payload
 * in the status bar, with the sender as title and the body as text.
 */
package com.quadevo.resif.Service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quadevo.resif.notification.MainBarNotification;

public class NotifyAllService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Data-only messages have no notification part, so nothing is shown for them here.
        if (remoteMessage.getNotification() != null) {
            notifyUser(remoteMessage.getFrom(), remoteMessage.getNotification().getBody());
        }
    }

    private void notifyUser(String from, String notification) {
        new MainBarNotification(getApplicationContext()).showNotification(from, notification);
    }


    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }
}
