/*
 * Maps the colordefaults XML tree: named hue and saturation groups of color entries under
 * hsdefaults, and a list of temperature values under temperaturedefaults. Each nested static class
 * mirrors one level, and Simple XML fills them by reflection, including those with private
 * constructors.
 */
package de.zalriza.efa.api.models.smarthome;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "colordefaults")
public class ColorDefaults {

	@ElementList(entry = "hs", inline = true, required = false)
	@Path(value = "hsdefaults")
	private List<ColorContainer> colorLists;

	@Element(name = "temperaturedefaults", required = false)
	private TemperatureDefaults temperatures;


	@Element(name = "hs")
	public static class ColorContainer {

		/**
		 * This attribute and the text below both come from the same child name element, for
		 * example a name element that has an enum attribute and text content.
		 */
		@Attribute(name = "enum", required = false)
		@Path(value = "name")
		public int colorIdentifier;

		@Text(required = false)
		@Path(value = "name")
		public String colorName;

		/**
		 * Required, so an hs entry without hue_index fails deserialization; sat_index below is
		 * required in the same way.
		 */
		@Attribute(name = "hue_index")
		public Integer hueIndex;

		@ElementList(entry = "color", inline = true, required = false)
		public List<HsvColor> colors;
	}

	@Element(name = "color")
	public static class HsvColor {

		@Attribute(name = "hue", required = false)
		public int hue;

		@Attribute(name = "sat", required = false)
		public int saturation;

		@Attribute(name = "val", required = false)
		public int value;

		@Attribute(name = "sat_index")
		public Integer saturationIndex;
	}

	@Element(name = "temperaturedefaults")
	public static class TemperatureDefaults {
		@ElementList(entry = "temp", inline = true, required = false)
		List<ColorTemperature> colorTemperatures;

		private TemperatureDefaults() {
		}

		@Element(name = "temp")
		public static class ColorTemperature {
			/**
			 * The attribute name defaults to the field name, value, and the attribute is required.
			 */
			@Attribute
			int value;

			private ColorTemperature() {
			}
		}
	}

}
