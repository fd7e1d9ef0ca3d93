/*
 * Field descriptor with number 0 and no default value. Every instance compares equal to every
 * other, and creating a builder is unsupported. Merging casts the target builder and merges the
 * source message into it.
 */
package unnamed;

public final class DefaultSortKey implements FieldDescriptorInfo {
    @Override
    public final FieldDefault getDefaultValue() {
        return null;
    }

    @Override
    public final FieldBuilder createBuilder() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getNumber() {
        return 0;
    }

    /**
     * The argument is cast before anything else, so comparing with an object of another class
     * throws ClassCastException and a null argument throws NullPointerException. Any two instances
     * compare as 0.
     */
    @Override
    public final int compareTo(Object o) {
        ((DefaultSortKey) o).getClass();
        return 0 - 0;
    }

    @Override
    public final FieldParser getParser() {
        throw null;
    }

    @Override
    public final AbstractMessageBuilder internalMergeFrom(MessageSchemaInfo builder, MessageSchema from) {
        // The returned builder is the same object that was passed in, now holding the merged
        // source.
        AbstractMessageBuilder target = (AbstractMessageBuilder) builder;
        target.mergeFrom((ProtoBase) from);
        return target;
    }
}
