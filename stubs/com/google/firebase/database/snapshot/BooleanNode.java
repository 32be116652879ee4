package com.google.firebase.database.snapshot;

/** Stand-in for Firebase Realtime Database's BooleanNode (firebase-database is not served). */
public final class BooleanNode extends LeafNode {
    private final Boolean value;

    public BooleanNode(Boolean value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
