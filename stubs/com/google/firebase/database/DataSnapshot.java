package com.google.firebase.database;

import com.google.firebase.database.snapshot.Node;

/**
 * Stand-in for firebase-database's DataSnapshot: the node read at a path.
 */
public final class DataSnapshot {
    private final Node node;

    DataSnapshot(Node node) {
        this.node = node;
    }

    public Object getValue() {
        return node.getValue();
    }
}
