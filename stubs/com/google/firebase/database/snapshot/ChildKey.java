package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's ChildKey: the name of a child, ordered as text.
 */
public final class ChildKey implements Comparable<ChildKey> {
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

    @Override
    public int compareTo(ChildKey other) {
        return key.compareTo(other.key);
    }
}
