// Stand-in for the outside Firebase Cloud Messaging SDK, for running under Robolectric: a push
// message (data map and notification title/body/image), made with RemoteMessage.Builder.
package com.google.firebase.messaging;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;

        Notification(String title, String body, String imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl == null ? null : Uri.parse(imageUrl);
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }

    public static final class Builder {
        private final Map<String, String> data = new HashMap<>();
        private Notification notification;

        /**
         * The recipient is ignored here, whereas the Firebase Builder keeps it and getTo() returns
         * it.
         */
        public Builder(String to) {}

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        /** Adds the notification part; imageUrl may be null. */
        public Builder setNotification(String title, String body, String imageUrl) {
            // The Firebase Builder has no notification setter; this stub adds one so that messages
            // can carry a notification part.
            notification = new Notification(title, body, imageUrl);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(data, notification);
        }
    }
}
