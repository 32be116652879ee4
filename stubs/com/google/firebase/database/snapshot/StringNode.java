package com.google.firebase.database.snapshot;

/** Stand-in for Firebase Realtime Database's StringNode (firebase-database is not served). */
public final class StringNode extends LeafNode {
    private final String value;

    public StringNode(String value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
