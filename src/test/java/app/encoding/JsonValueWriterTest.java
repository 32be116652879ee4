/*
 * Tests a JSON writer that walks a value through a map of object encoders, a map of value encoders
 * and a fallback encoder, writing into a StringWriter. Each test fills the two maps first. write
 * then builds a fresh writer over them, encodes one value, flushes and returns everything written
 * so far. The buffer is shared within a test, so each test reads back one output or expects a
 * throw.
 */
package app.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.fields.FieldDescriptor;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.NumberedEnum;
import java.io.IOException;
import java.io.StringWriter;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonValueWriterTest {
    enum Mode { ON }

    /**
     * getNumber returns 2, and the expected "tier":2 shows that a numbered enum is written as its
     * number. Mode has no number and comes out as its name, "ON".
     */
    enum Tier implements NumberedEnum {
        GOLD;

        @Override
        public int getNumber() {
            return 2;
        }
    }

    static final class Item {
        final String name;

        Item(String name) {
            this.name = name;
        }
    }

    private final StringWriter out = new StringWriter();
    private final HashMap encoders = new HashMap();
    private final HashMap valueEncoders = new HashMap();

    /**
     * Strings go through a value encoder that adds them as they are. skipNulls decides whether a
     * null field is written or dropped. The flush is needed before reading the buffer.
     */
    private String write(Object value, boolean skipNulls) throws IOException {
        valueEncoders.put(String.class, (ValueEncoder<String>) (s, context) -> context.add(s));
        JsonValueWriter writer = new JsonValueWriter(out, encoders, valueEncoders, new BuiltInEncoder(0), skipNulls);
        writer.encodeValue(value);
        writer.writer.flush();
        return out.toString();
    }

    @Test
    public void writesObjectFieldsThroughRegisteredEncoders() throws IOException {
        // One field of each kind the writer is asked to handle: string, int, float, boolean, null,
        // a mixed list, a primitive array, a map holding an enum, a numbered enum and a byte
        // array.
        encoders.put(Item.class, (ObjectEncoder<Item>) (item, context) -> context
                .add(FieldDescriptor.named("name").build(), item.name)
                .add(FieldDescriptor.named("score").build(), 3)
                .add(FieldDescriptor.named("ratio").build(), 0.5f)
                .add(FieldDescriptor.named("on").build(), true)
                .add(FieldDescriptor.named("missing").build(), null)
                .add(FieldDescriptor.named("tags").build(), Arrays.asList("a", 1L))
                .add(FieldDescriptor.named("grid").build(), new int[] {1, 2})
                .add(FieldDescriptor.named("modes").build(), Collections.singletonMap("k", Mode.ON))
                .add(FieldDescriptor.named("tier").build(), Tier.GOLD)
                .add(FieldDescriptor.named("bytes").build(), new byte[] {1, 2, 3}));

        // Fields come out in the order they were added. The long 1L and the float 0.5f print
        // without suffixes, null is kept because skipNulls is false, and the byte array becomes
        // one string, not an array.
        assertEquals("{\"name\":\"ring\",\"score\":3,\"ratio\":0.5,\"on\":true,\"missing\":null,\"tags\":[\"a\",1],"
                + "\"grid\":[1,2],\"modes\":{\"k\":\"ON\"},\"tier\":2,\"bytes\":\"AQID\"}", write(new Item("ring"), false));
    }

    @Test
    public void mapEntryEncoderWritesKeyThenValueAndSkipsNulls() throws IOException {
        // BuiltInEncoder(1) writes each map entry as an object with "key" before "value". With
        // skipNulls true, the null value of "b" is left out entirely.
        encoders.put(AbstractMap.SimpleEntry.class, new BuiltInEncoder(1));

        String json = write(Arrays.asList(new AbstractMap.SimpleEntry<>("a", 7), new AbstractMap.SimpleEntry<>("b", null)), true);

        assertEquals("[{\"key\":\"a\",\"value\":7},{\"key\":\"b\"}]", json);
    }

    @Test
    public void rejectsNonStringKeysUnknownTypesAndNaN() {
        // A map keyed by the Integer 1 fails, and the message names the key.
        EncodingException key = assertThrows(EncodingException.class, () -> write(Collections.singletonMap(1, "x"), false));
        assertTrue(key.getMessage(), key.getMessage().startsWith("Only String keys are currently supported in maps, got 1"));

        // The encoder map is empty in this test, so Item has no encoder. The message names the
        // nested class with dots.
        EncodingException unknown = assertThrows(EncodingException.class, () -> write(new Item("x"), false));
        assertEquals("Couldn't find encoder for type app.encoding.JsonValueWriterTest.Item", unknown.getMessage());

        // A double array holding NaN fails with IllegalArgumentException rather than
        // EncodingException.
        assertThrows(IllegalArgumentException.class, () -> write(new double[] {Double.NaN}, false));
    }
}
