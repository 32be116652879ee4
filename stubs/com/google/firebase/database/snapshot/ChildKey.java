package com.google.firebase.database.snapshot;

/** Stand-in for Firebase Realtime Database's child key (firebase-database is not served). */
public final class ChildKey {
    private final String key;

    private ChildKey(String key) {
        this.key = key;
    }

    public static ChildKey fromString(String key) {
        return new ChildKey(key);
    }

    public String asString() {
        return key;
    }
}
