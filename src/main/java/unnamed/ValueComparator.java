/*
 * Casts both arguments to CachedBandRecord, so arguments of any other type fail. compareValues
 * places a null channel class first.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders records by their channel class.
public final class ValueComparator<T> implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		return ComparisonsKt.compareValues(((CachedBandRecord)o1).channelClass, ((CachedBandRecord)o2).channelClass);
	}
}
