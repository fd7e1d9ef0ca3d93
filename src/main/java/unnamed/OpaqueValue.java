/*
 * Both equals and hashCode throw NullPointerException whenever called.
 */
package unnamed;

public final class OpaqueValue {
	@Override
	public boolean equals(Object obj) {
		throw null;
	}

	@Override
	public int hashCode() {
		throw null;
	}
}
