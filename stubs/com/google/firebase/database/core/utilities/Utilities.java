package com.google.firebase.database.core.utilities;

/**
 * Stand-in for firebase-database's Utilities: its assertion.
 */
public final class Utilities {
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
