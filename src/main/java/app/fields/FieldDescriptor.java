/*
 * Immutable pairing of a field name with a property map, compared by both name and map; named()
 * instead hands back a builder from the Firebase encoders library, not an instance of this class.
 */
package app.fields;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static com.google.firebase.encoders.FieldDescriptor.Builder named(String name) {
        return com.google.firebase.encoders.FieldDescriptor.builder(name);
    }

    public static FieldDescriptor withoutProperties(String name) {
        // Uses the shared empty map, so the result equals any descriptor with the same name and an
        // empty map.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Name hash times 31 plus map hash, so equal descriptors hash alike.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
