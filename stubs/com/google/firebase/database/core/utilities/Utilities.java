package com.google.firebase.database.core.utilities;

/** Stand-in for Firebase Realtime Database's utilities (firebase-database is not served). */
public final class Utilities {
    private Utilities() {}

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
