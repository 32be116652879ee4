/*
 * Encodes objects through an ObjectEncoderContext, with the behavior chosen by the int type given
 * at construction. Type 1 writes a Map.Entry as two protobuf-tagged fields, key and value. Type 0
 * and every other value throw an EncodingException naming the object's class. JsonValueWriter
 * takes an instance as its encoder of last resort.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;
import java.util.Map;

public final class BuiltInEncoder implements ObjectEncoder {

    // The key and value fields of a protobuf map entry, tags 1 and 2.
    static final FieldDescriptor MAP_KEY_DESC = FieldDescriptor.builder("key").withProperty(AtProtobuf.builder().tag(1).build()).build();
    static final FieldDescriptor MAP_VALUE_DESC = FieldDescriptor.builder("value").withProperty(AtProtobuf.builder().tag(2).build()).build();

    /**
     * Fixed at construction; only 1 produces output.
     */
    public final int type;

    public BuiltInEncoder(int type){
        this.type = type;
    }

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {

        switch(type){
            case 0:

                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());

            case 1:

                // Writes a map entry as its key and value fields
                Map.Entry entry = (Map.Entry) obj;
                // Both casts throw ClassCastException if obj is not a Map.Entry or the context is
                // not an ObjectEncoderContext.
                ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
                context.add(MAP_KEY_DESC, entry.getKey());
                context.add(MAP_VALUE_DESC, entry.getValue());
                return;

            default:

                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());

        }
    }
}
