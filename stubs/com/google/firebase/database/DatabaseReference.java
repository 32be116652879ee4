/*
 * Keeps each value under its exact path string in a process-local map. Unlike Firebase, reading a
 * after writing a/b finds nothing, and Maps, Lists or other objects throw.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.snapshot.BooleanNode;
import com.google.firebase.database.snapshot.DoubleNode;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.LongNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.StringNode;

/**
 * Stand-in for firebase-database's DatabaseReference: writes a plain value (null, String, Boolean,
 * a number) at its path of the in-memory FirebaseDatabase and reads it back as a DataSnapshot.
 */
public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public Task<Void> setValue(Object value) {
        Node priority = EmptyNode.Empty();
        Node node;
        if (value == null) {
            node = priority;
        } else if (value instanceof String) {
            node = new StringNode((String) value, priority);
        } else if (value instanceof Boolean) {
            node = new BooleanNode((Boolean) value, priority);
        } else if (value instanceof Double || value instanceof Float) {
            node = new DoubleNode(((Number) value).doubleValue(), priority);
        } else if (value instanceof Number) {
            node = new LongNode(((Number) value).longValue(), priority);
        } else {
            throw new IllegalArgumentException("Failed to parse node with class " + value.getClass());
        }
        synchronized (database.values) {
            database.values.put(path, node);
        }
        return Tasks.forResult(null);
    }

    public Task<DataSnapshot> get() {
        Node node;
        synchronized (database.values) {
            node = database.values.getOrDefault(path, EmptyNode.Empty());
        }
        return Tasks.forResult(new DataSnapshot(node));
    }
}
