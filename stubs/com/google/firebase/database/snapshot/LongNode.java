package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's LongNode: a leaf holding a long.
 */
public final class LongNode extends LeafNode {
    private final long value;

    public LongNode(Long value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
