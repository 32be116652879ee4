package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's DoubleNode: a leaf holding a double.
 */
public final class DoubleNode extends LeafNode {
    private final double value;

    public DoubleNode(Double value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
