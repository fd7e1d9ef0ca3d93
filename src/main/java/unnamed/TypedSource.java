/*
 * Extends VisibilityState with accessors for a value source and source information.
 */
package unnamed;

public interface TypedSource<T> extends VisibilityState<T> {
    ValueSource<T> getValueSource();
    SourceInfo.Data getSourceInfo();
}
