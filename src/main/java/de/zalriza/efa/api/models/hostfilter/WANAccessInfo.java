/*
 * Holds no fields. equals treats every WANAccessInfo instance, subclasses included, as equal, and
 * treats null as unequal.
 */
package de.zalriza.efa.api.models.hostfilter;

public class WANAccessInfo {

	@Override
	public boolean equals(Object o) {
		if (o instanceof WANAccessInfo) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		throw null;
	}

	@Override
	public String toString() {
		throw null;
	}
}
