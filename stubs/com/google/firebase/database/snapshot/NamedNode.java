package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's NamedNode: a child node with its key.
 */
public final class NamedNode {
    private final ChildKey name;
    private final Node node;

    public NamedNode(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }

    public ChildKey getName() {
        return name;
    }

    public Node getNode() {
        return node;
    }
}
