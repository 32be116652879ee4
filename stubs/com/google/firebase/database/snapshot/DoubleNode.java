package com.google.firebase.database.snapshot;

/** Stand-in for Firebase Realtime Database's DoubleNode (firebase-database is not served). */
public final class DoubleNode extends LeafNode {
    private final Double value;

    public DoubleNode(Double value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
