/*
 * Serializable named base type whose readResolve replaces each deserialized copy with what
 * NameRegistry.lookup returns for its name.
 */
package unnamed;

import java.io.Serializable;

public abstract class NamedSerializable implements Named, Serializable {
	private static final long serialVersionUID = 7535258609338176893L;
	protected String name;
	
	@Override
	public String getName() {
		return name;
	}
	
	public Object readResolve() {
		return NameRegistry.lookup(getName());
	}
}
