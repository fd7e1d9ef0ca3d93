/*
 * Wraps a schema, an encoded info string and its object table, and decodes a flags integer from
 * the start of the string. Kind and proto2 status are read from those flags.
 */
package unnamed;

public final class RawMessageInfo implements MessageInfoProvider {
    public final int flags;
    public final String info;
    public final MessageSchema messageInfo;
    public final Object[] objects;

    public RawMessageInfo(MessageSchema messageSchema, String str, Object[] objArr) {
        this.messageInfo = messageSchema;
        this.info = str;
        this.objects = objArr;
        // the flags are packed into the leading chars, 13 bits per char until a char below 0xD800
        char charAt = str.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Each char at or above 0xD800 contributes only its low 13 bits, and the first char below
        // it ends the run and is shifted in whole. Example: 0xE005 then 0x0003 gives 5 | (3 << 13)
        // = 24581.
        int i = charAt & 8191;
        int i2 = 1;
        int i3 = 13;
        while (true) {
            int i4 = i2 + 1;
            char charAt2 = str.charAt(i2);
            if (charAt2 < 55296) {
                this.flags = i | (charAt2 << i3);
                return;
            } else {
                i |= (charAt2 & 8191) << i3;
                i3 += 13;
                i2 = i4;
            }
        }
    }

    @Override // unnamed.MessageInfoProvider
    public final int getKind() {
        // Bit 0 takes precedence over bit 2: flags 5 gives 1, flags 4 gives 3, flags 2 gives 2.
        return (this.flags & 1) != 0 ? 1 : (this.flags & 4) == 4 ? 3 : 2;
    }

    @Override // unnamed.MessageInfoProvider
    public final MessageSchema getMessageInfo() {
        return this.messageInfo;
    }

    @Override // unnamed.MessageInfoProvider
    public final boolean isProto2() {
        return (this.flags & 2) == 2;
    }
}
