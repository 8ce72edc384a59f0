// Stand-in for the outside Firebase Cloud Messaging SDK, for running under Robolectric: the token is
// one it makes itself (a random UUID, the same for the whole process).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {}

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        Task<String> task = new Task<>();
        task.complete(token, null);
        return task;
    }
}
