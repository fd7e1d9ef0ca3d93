/*
 * Adds only an equals that also requires the other object to be a TranscodeBuilder.
 */
package unnamed;

public final class TranscodeBuilder<TranscodeType> extends uw5<TranscodeBuilder<TranscodeType>, TranscodeType> {
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TranscodeBuilder) && super.equals(obj);
    }
}
