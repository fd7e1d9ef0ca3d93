/*
 * Maps one Item element of a file share link list, readable only through toString; FileLinkList
 * collects these instances.
 */
package de.zalriza.efa.api.models.storage;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false ignores child elements that are not mapped. Every mapped element is optional, so
 * absent ints stay 0 and absent strings and the date stay null.
 */
@Root(name = "Item", strict = false)
public final class FileLink {

	@Element(name = "Index", required = false)
	private int index;

	@Element(name = "ID", required = false)
	private String id;

	@Element(name = "Valid", required = false)
	private int valid;

	@Element(name = "Path", required = false)
	private String path;

	@Element(name = "IsDirectory", required = false)
	private int directory;

	@Element(name = "Url", required = false)
	private String url;

	@Element(name = "Username", required = false)
	private String userName;

	@Element(name = "AccessCount", required = false)
	private int accessCount;

	@Element(name = "AccessCountLimit", required = false)
	private int accessCountLimit;

	@Element(name = "Expire", required = false)
	private int expireDays;

	@Element(name = "ExpireDate", required = false)
	private Date expireDate;


	/**
	 * The private no-argument constructor lets Simple XML create instances by reflection, while
	 * code outside the class cannot create them.
	 */
	@SuppressWarnings("unused")
	private FileLink() {
	}


	@Override
	public String toString() {
		// Prints valid and directory as raw ints under the labels isValid and isDirectory.
		return "FileLink{"
		     + "index=" + index
		     + ", id='" + id + '\''
		     + ", isValid=" + valid
		     + ", path='" + path + '\''
		     + ", isDirectory=" + directory
		     + ", url='" + url + '\''
		     + ", userName='" + userName + '\''
		     + ", accessCount=" + accessCount
		     + ", accessCountLimit=" + accessCountLimit
		     + ", expireDays=" + expireDays
		     + ", expireDate=" + expireDate
		     + '}';
	}
}
