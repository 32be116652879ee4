/*
 * Children's values come back as a HashMap even for integer keys such as 0, 1, 2, which Firebase
 * returns as a List.
 */
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

/**
 * Stand-in for firebase-database's ChildrenNode: named children in key order, and a priority.
 */
public class ChildrenNode implements Node {
    private final SortedMap<ChildKey, Node> children;
    private final Node priority;

    public ChildrenNode(SortedMap<ChildKey, Node> children, Node priority) {
        this.children = children;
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
        return priority;
    }

    /** The children's values by name, or null when there are none. */
    @Override
    public Object getValue() {
        if (children.isEmpty()) {
            return null;
        }
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<ChildKey, Node> child : children.entrySet()) {
            values.put(child.getKey().asString(), child.getValue().getValue());
        }
        return values;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> named = new ArrayList<>();
        for (Map.Entry<ChildKey, Node> child : children.entrySet()) {
            named.add(new NamedNode(child.getKey(), child.getValue()));
        }
        return named.iterator();
    }
}
