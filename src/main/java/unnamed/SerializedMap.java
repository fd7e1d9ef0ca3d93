/*
 * Serialization proxy for a map. writeExternal writes a zero flags byte, the size, and then each
 * key and value object in turn. readExternal reads them back into a SizedMapBuilder, and
 * readResolve hands back the built map in place of the proxy.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

public final class SerializedMap implements Externalizable {

    private static final long serialVersionUID = 0;
    private Map<?, ?> map;

    public SerializedMap(SizedMapBuilder builder) {
        this.map = builder;
    }

    /**
     * Externalizable needs this public no-argument constructor to create the object before
     * readExternal runs.
     */
    public SerializedMap() {
        this.map = EmptyMaps.INSTANCE;
    }

    private final Object readResolve() {
        return this.map;
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        byte flags = objectInput.readByte();
        if (flags != 0) {
            throw new InvalidObjectException(ArgHelper.format(flags, "Unsupported flags value: "));
        }
        int size = objectInput.readInt();
        // A negative size goes to Registry2.reportInvalid and leaves map as the empty default.
        if (size < 0) {
            Registry2.reportInvalid(size, "Illegal size value: ");
            return;
        }
        SizedMapBuilder builder = new SizedMapBuilder(size);
        for (int i2 = 0; i2 < size; i2++) {
            builder.put(objectInput.readObject(), objectInput.readObject());
        }
        this.map = builder.build();
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeByte(0);
        objectOutput.writeInt(this.map.size());
        for (Map.Entry<?, ?> entry : this.map.entrySet()) {
            objectOutput.writeObject(entry.getKey());
            objectOutput.writeObject(entry.getValue());
        }
    }
}
