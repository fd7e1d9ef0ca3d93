/*
 * Writes objects as JSON through android.util.JsonWriter. encodeValue picks a form by type and
 * recurses into arrays, collections and maps, and encodeField writes a named member and honours
 * ignoreNulls. Registered encoders call back into this context through writeValue, writeLong,
 * writeString and writeBoolean to emit their members. Several of these writes call ensureValid
 * first.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonValueEncoderContext implements ValueWriter, ScalarWriter {
    /**
     * Set true by the constructor; ensureValid reports a failure through Registry2 whenever it is
     * false.
     */
    public final boolean valid;
    public final boolean ignoreNulls;
    public final Map<Class<?>, ValueSerializer<?>> valueEncoders;
    public final Map<Class<?>, Registrar<?>> objectEncoders;
    public final Registrar<Object> fallbackEncoder;
    public final JsonWriter writer;

    public JsonValueEncoderContext(Writer writer, Map<Class<?>, Registrar<?>> objectEncoders, Map<Class<?>, ValueSerializer<?>> valueEncoders, Registrar<Object> fallbackEncoder, boolean ignoreNulls) {
        this.valid = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    @Override // unnamed.ValueWriter
    public ValueWriter writeValue(EncoderField field, Object value) throws IOException {
        return encodeField(value, field.name);
    }

    @Override // unnamed.ScalarWriter
    public ScalarWriter writeString(String value) throws IOException {
        ensureValid();
        this.writer.value(value);
        return this;
    }

    @Override // unnamed.ScalarWriter
    public ScalarWriter writeBoolean(boolean value) throws IOException {
        ensureValid();
        this.writer.value(value);
        return this;
    }

    @Override // unnamed.ValueWriter
    public ValueWriter writeLong(EncoderField field, long value) throws IOException {
        final String str = field.name;
        ensureValid();
        this.writer.name(str);
        ensureValid();
        this.writer.value(value);
        return this;
    }

    /**
     * Branches are tried in this order: null, Number, arrays, Collection, Map, object encoder,
     * value encoder, Enum, fallback. Because Number and the container checks come first, a
     * registered encoder for such a type is never consulted here. Lookups use the exact runtime
     * class, so a subclass of a registered type falls through to later branches.
     */
    public final JsonValueEncoderContext encodeValue(Object obj) throws IOException {
        if (obj == null) {
            this.writer.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            this.writer.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                final byte[] bArr = (byte[]) obj;
                ensureValid();
                // Flag 2 is Base64.NO_WRAP, which gives one unbroken string, so a byte array
                // becomes a JSON string rather than an array.
                this.writer.value(Base64.encodeToString(bArr, 2));
                return this;
            }
            this.writer.beginArray();
            if (obj instanceof int[]) {
                for (final int i2 : (int[]) obj) {
                    this.writer.value(i2);
                }
            } else if (obj instanceof long[]) {
                for (final long j : (long[]) obj) {
                    final long j2 = j;
                    ensureValid();
                    this.writer.value(j2);
                }
            } else if (obj instanceof double[]) {
                for (final double d : (double[]) obj) {
                    this.writer.value(d);
                }
            } else if (obj instanceof boolean[]) {
                for (final boolean bool : (boolean[]) obj) {
                    this.writer.value(bool);
                }
            } else if (obj instanceof Number[]) {
                for (final Number number : (Number[]) obj) {
                    // Each element goes back through encodeValue, so null elements become JSON
                    // null.
                    encodeValue(number);
                }
            } else {
                for (Object obj2 : (Object[]) obj) {
                    encodeValue(obj2);
                }
            }
            this.writer.endArray();
            return this;
        }
        if (obj instanceof Collection) {
            final Collection collection = (Collection) obj;
            this.writer.beginArray();
            final Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                encodeValue(iterator.next());
            }
            this.writer.endArray();
            return this;
        }
        if (obj instanceof Map) {
            final Map map = (Map) obj;
            this.writer.beginObject();
            for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                final Object key = entry.getKey();
                try {
                    // Only String keys are accepted: {"id": 5} writes "id":5, while an Integer key
                    // makes the cast fail, and that failure surfaces as EncodingException.
                    final String str = (String) key;
                    encodeField(entry.getValue(), str);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            this.writer.endObject();
            return this;
        }
        final Registrar registrar = this.objectEncoders.get(obj.getClass());
        if (registrar != null) {
            // Object encoders write only the members, so the braces are added around them here.
            this.writer.beginObject();
            registrar.encode(obj, this);
            this.writer.endObject();
            return this;
        }
        final ValueSerializer serializer = this.valueEncoders.get(obj.getClass());
        if (serializer != null) {
            // Value encoders write the whole value themselves, with no surrounding braces.
            serializer.encode(obj, this);
            return this;
        }
        if (obj instanceof Enum) {
            // An enum is written as its constant name, not its ordinal.
            final String name = ((Enum) obj).name();
            ensureValid();
            this.writer.value(name);
            return this;
        }
        this.writer.beginObject();
        // Any type not matched above is written as an object by the fallback encoder.
        this.fallbackEncoder.encode(obj, this);
        this.writer.endObject();
        return this;
    }

    /**
     * With ignoreNulls false, a null field writes "x":null; with ignoreNulls true the field is
     * left out entirely, name included. A non-null value writes the name and then goes through
     * encodeValue either way.
     */
    public final JsonValueEncoderContext encodeField(Object obj, String str) throws IOException {
        if (!this.ignoreNulls) {
            ensureValid();
            this.writer.name(str);
            if (obj == null) {
                this.writer.nullValue();
                return this;
            }
            return encodeValue(obj);
        }
        if (obj == null) {
            return this;
        }
        ensureValid();
        this.writer.name(str);
        return encodeValue(obj);
    }

    public final void ensureValid() {
        if (this.valid) {
            return;
        }
        Registry2.fail("Parent context used since this context was created. Cannot use this context anymore.");
    }
}
