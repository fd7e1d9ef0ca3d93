/*
 * Fixes DataSetItem's type parameter to DataSetEntry and declares no members.
 */
package unnamed;

public interface DataSetItemHolder extends DataSetItem<DataSetEntry> {
}
