package com.google.firebase.database.snapshot;

/** Stand-in for Firebase Realtime Database's snapshot node (firebase-database is not served). */
public interface Node extends Iterable<NamedNode> {
    boolean isEmpty();

    boolean isLeafNode();

    Node getPriority();

    Object getValue();
}
