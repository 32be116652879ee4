package com.google.firebase.database.snapshot;

/** Stand-in for Firebase Realtime Database's LongNode (firebase-database is not served). */
public final class LongNode extends LeafNode {
    private final Long value;

    public LongNode(Long value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
