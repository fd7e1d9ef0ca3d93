/*
 * Collects the inline Item entries of a List XML root into FileLink objects and prints them one
 * per line.
 */
package de.zalriza.efa.api.models.storage;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "List")
public class FileLinkList {

	@ElementList(entry = "Item", inline = true, required = false)
	private List<FileLink> fileLinkList;


	@SuppressWarnings("unused")
	private FileLinkList() {
	}


	public String toString() {
		StringBuilder str = new StringBuilder("FileLinkList");

		// Null when the reply has no Item entries, and then the output is just FileLinkList. With
		// two links the output is the header plus (2 entries), followed by two tab-indented lines.
		if( fileLinkList != null ) {
			str.append( " (" + fileLinkList.size() + " entries)\n");
			for (FileLink fileLink : fileLinkList) {
				str.append("\t" + fileLink.toString() + "\n");
			}
		}
		return str.toString();
	}
}
