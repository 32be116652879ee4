package com.google.firebase.database;

import com.google.firebase.database.snapshot.Node;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's entry point (firebase-database is not served, and its
 * server is not here): one database held in memory, a value per path.
 */
public final class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    final Map<String, Node> values = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
