/*
 * Reads the single required NewPort value from a SetEnableResponse reply, so a reply without a
 * port fails deserialization.
 */
package de.zalriza.efa.api.models.remoteaccess;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SetEnableResponse", strict = false)
public class RemoteAccessPort {

	@Element(name = "NewPort")
	private int port;

	@Override
	public String toString() {
		return "RemoteAccessPort{port=" + port + '}';
	}
}
