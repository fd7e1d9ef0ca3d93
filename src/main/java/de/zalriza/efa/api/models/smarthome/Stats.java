/*
 * Holds one statistics XML element: required count and grid attributes, an optional datatime
 * attribute and the element's text.
 */
package de.zalriza.efa.api.models.smarthome;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Text;

public class Stats {
	@Attribute(name = "count")
	private int count;
	@Attribute(name = "grid")
	private int grid;
	@Attribute(name = "datatime", required = false)
	private Integer dataTime;

	public String stats;

	@Text
	public String getStats() {
		return stats;
	}
	@Text
	public void setStats(String stats) {
		this.stats = stats;
	}

}
