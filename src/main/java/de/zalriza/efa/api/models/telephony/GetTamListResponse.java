/*
 * Maps a GetListResponse element whose required NewTAMList child is kept as one unparsed string;
 * toString prints tamList=null as fixed text.
 */
package de.zalriza.efa.api.models.telephony;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetListResponse", strict = false)
public class GetTamListResponse {

	@Element(name = "NewTAMList")
	private String listXmlString;

	@Override
	public final String toString() {
		return "GetTamListResponse" + "{listXmlString='" + listXmlString + "', tamList=null}";
	}
}
