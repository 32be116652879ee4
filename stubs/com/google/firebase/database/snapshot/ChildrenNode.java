package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for Firebase Realtime Database's children node (firebase-database is not served): named children in key order. */
public final class ChildrenNode implements Node {
    public static final ChildrenNode EMPTY = new ChildrenNode(new TreeMap<>(), null);

    private final TreeMap<String, Node> children;
    private final Node priority;

    public ChildrenNode(Map<String, Node> children, Node priority) {
        this.children = new TreeMap<>(children);
        this.priority = priority;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public boolean isLeafNode() {
        return false;
    }

    @Override
    public Node getPriority() {
        return priority == null ? EMPTY : priority;
    }

    @Override
    public Object getValue() {
        if (isEmpty()) {
            return null;
        }
        Map<String, Object> values = new TreeMap<>();
        for (Map.Entry<String, Node> child : children.entrySet()) {
            values.put(child.getKey(), child.getValue().getValue());
        }
        return values;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> named = new ArrayList<>();
        for (Map.Entry<String, Node> child : children.entrySet()) {
            named.add(new NamedNode(ChildKey.fromString(child.getKey()), child.getValue()));
        }
        return named.iterator();
    }
}
