package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's BooleanNode: a leaf holding a boolean.
 */
public final class BooleanNode extends LeafNode {
    private final boolean value;

    public BooleanNode(Boolean value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
