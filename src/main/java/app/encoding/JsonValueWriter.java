/*
 * Writes values as JSON through an android JsonWriter, acting both as the field context handed to
 * ObjectEncoders and as the value context handed to ValueEncoders. Field adds write a name and
 * then a value; object-valued fields go through encodeField, which applies the skipNulls rule and
 * then calls encodeValue. encodeValue picks a form by runtime type and recurses into arrays,
 * collections and maps. It wraps registered and fallback object encoders in braces, so those
 * encoders write only name-value pairs. Field writes call writer.name, so they are valid only
 * while an object is open, as inside encodeValue or inline.
 */
package app.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.NumberedEnum;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {

    /**
     * Wraps the Writer passed in; every token of output goes through it.
     */
    public final JsonWriter writer;
    /**
     * Maps a class to its ObjectEncoder and is looked up with getClass(), so a subclass does not
     * match its parent's entry.
     */
    public final Map encoders;
    /**
     * Maps a class to its ValueEncoder and is consulted only when encoders has no entry for the
     * same class.
     */
    public final Map valueEncoders;
    /**
     * Used when neither map has an entry and the value is not a number, array, collection, map or
     * enum.
     */
    public final ObjectEncoder fallbackEncoder;
    /**
     * Set true in the constructor and final, so ensureOpen never throws for this writer.
     */
    public final boolean open;
    /**
     * Read only in encodeField; a null passed straight to encodeValue is still written as null.
     */
    public final boolean skipNulls;

    /**
     * Both maps are keyed by the exact runtime class. With skipNulls set, null fields are left out
     * instead of written as null.
     */
    public JsonValueWriter(Writer writer, HashMap encoders, HashMap valueEncoders, BuiltInEncoder fallbackEncoder, boolean skipNulls) {
        this.open = true;
        this.writer = new JsonWriter(writer);
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        String name = fieldDescriptor.getName();
        ensureOpen();
        writer.name(name);
        add(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double value) throws IOException {
        String name = fieldDescriptor.getName();
        ensureOpen();
        writer.name(name);
        ensureOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException {
        String name = fieldDescriptor.getName();
        ensureOpen();
        writer.name(name);
        ensureOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException {
        String name = fieldDescriptor.getName();
        ensureOpen();
        writer.name(name);
        ensureOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        ensureOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        ensureOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object value) throws IOException {
        // Object values take the encodeField path, so skipNulls and type dispatch apply; the
        // primitive overloads above always write the name.
        encodeField(value, fieldDescriptor.getName());
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, float value) throws IOException {
        // Widened to double first, so the written digits are those of the double; 0.1f widens to
        // 0.10000000149011612.
        return add(fieldDescriptor, (double) value);
    }

    @Override
    public final ObjectEncoderContext add(String name, Object value) throws IOException {
        return encodeField(value, name);
    }

    @Override
    public final ObjectEncoderContext add(String name, double value) throws IOException {
        // Builds a descriptor from the name and defers to the descriptor overload, which writes
        // the descriptor's name.
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, int value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, long value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, boolean value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ValueEncoderContext add(float value) throws IOException {
        return add((double) value);
    }

    @Override
    public final ValueEncoderContext add(double value) throws IOException {
        ensureOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(int value) throws IOException {
        return add((long) value);
    }

    @Override
    public final ValueEncoderContext add(long value) throws IOException {
        ensureOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte[] value) throws IOException {
        // Routes through encodeValue, where a byte array becomes one Base64 string.
        return encodeValue(value);
    }

    /**
     * Writes the fields of obj into the object being written, without braces of its own.
     */
    @Override
    public final ObjectEncoderContext inline(Object obj) throws IOException {
        // Exact-class lookup; unlike encodeValue, no braces are opened, so the caller must already
        // be inside an object.
        ObjectEncoder objectWriter = (ObjectEncoder) encoders.get(obj.getClass());
        (objectWriter != null ? objectWriter : fallbackEncoder).encode(obj, this);
        return this;
    }

    /**
     * This writer keeps no child contexts (open stays true), so it hands out no nested one.
     */
    @Override
    public final ObjectEncoderContext nested(String str) {
        throw new EncodingException("Nested contexts are not supported, field " + str);
    }

    @Override
    public final ObjectEncoderContext nested(FieldDescriptor fieldDescriptor) {
        return nested(fieldDescriptor.getName());
    }

    public final JsonValueWriter encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        // Null becomes JSON null here, including null elements of arrays and collections.
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        // Numbers are tested before the encoder maps, so a registered encoder for a Number
        // subclass is not reached.
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        Class<?> cls = obj.getClass();
        if (cls.isArray()) {
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                ensureOpen();
                // With NO_WRAP a byte[] becomes one unbroken string, not a JSON array.
                jsonWriter.value(Base64.encodeToString(bArr, Base64.NO_WRAP));
                return this;
            }
            // Non-byte arrays become JSON arrays; int, long, double and boolean arrays are written
            // element by element without recursion.
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                for (int i : (int[]) obj) {
                    jsonWriter.value(i);
                }
            } else if (obj instanceof long[]) {
                for (long j : (long[]) obj) {
                    ensureOpen();
                    jsonWriter.value(j);
                }
            } else if (obj instanceof double[]) {
                for (double d : (double[]) obj) {
                    jsonWriter.value(d);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean z2 : (boolean[]) obj) {
                    jsonWriter.value(z2);
                }
            } else if (obj instanceof Number[]) {
                // Each element recurses, so a null entry becomes null and every other element
                // takes the Number branch.
                for (Number number : (Number[]) obj) {
                    encodeValue(number);
                }
            } else {
                for (Object obj2 : (Object[]) obj) {
                    // Recursion lets elements be nested arrays, collections, maps or encoded
                    // objects.
                    encodeValue(obj2);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jsonWriter.beginArray();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                encodeValue(it.next());
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    // Values go through encodeField, so with skipNulls an entry whose value is
                    // null is dropped: a map holding only key a with a null value is written as
                    // {}.
                    encodeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    // A non-String key fails the cast above and is rethrown as an
                    // EncodingException carrying the key and its class.
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        ObjectEncoder objectWriter = (ObjectEncoder) encoders.get(cls);
        if (objectWriter != null) {
            // Braces are opened here so the encoder writes only the fields; this keeps its field
            // names legal inside an object.
            jsonWriter.beginObject();
            objectWriter.encode(obj,this);
            jsonWriter.endObject();
            return this;
        }
        ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(cls);
        if (valueEncoder != null) {
            // A value encoder writes one bare value through this context's add methods, without
            // braces.
            valueEncoder.encode(obj, this);
            return this;
        }
        if (obj instanceof Enum) {
            // Enums that implement NumberedEnum are written as their number. All other enums are
            // written as their constant name.
            if (obj instanceof NumberedEnum) {
                int number = ((NumberedEnum) obj).getNumber();
                ensureOpen();
                jsonWriter.value(number);
            } else {
                String name = ((Enum<?>) obj).name();
                ensureOpen();
                jsonWriter.value(name);
            }
            return this;
        }
        // Everything left goes to the fallback inside braces; the fallback may throw instead of
        // writing.
        jsonWriter.beginObject();
        fallbackEncoder.encode(obj, this);
        jsonWriter.endObject();
        return this;
    }

    public final JsonValueWriter encodeField(Object value, String name) throws IOException {
        // With skipNulls, a null value writes neither name nor value, so the field is absent from
        // the object.
        if (skipNulls) {
            if (value != null) {
                ensureOpen();
                writer.name(name);
                encodeValue(value);
            }
            return this;
        }
        ensureOpen();
        writer.name(name);
        if (value == null) {
            writer.nullValue();
        } else {
            encodeValue(value);
        }
        return this;
    }

    /**
     * Guards the direct writes; it throws IllegalStateException only when open is false.
     */
    public final void ensureOpen() {
        if (!open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
