/*
 * A Simple XML converter that turns any node into Boolean TRUE whatever its content, so the
 * element being present is enough to set the field.
 */
package de.zalriza.efa.api.models.smarthome;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

/**
 * Reads every value as {@code true}; writing produces no output.
 */
public class SmartHomeTemplateApplyMaskConverter implements Converter {

	@Override
	public Object read(InputNode inputNode) throws Exception {
		return Boolean.TRUE;
	}

	@Override
	public void write(OutputNode outputNode, Object o) throws Exception {
		// The cast throws ClassCastException for a non-Boolean value, even though nothing is
		// written.
		Boolean aBoolean = (Boolean) o;
	}
}
