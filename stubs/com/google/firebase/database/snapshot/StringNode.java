package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's StringNode: a leaf holding a String.
 */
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
