/*
 * Holds a record of priority, weight, port and a nested target option. readFrom reads three
 * unsigned 16-bit values and then the target, and writeTo emits them in that same order, so the
 * two methods must stay in step.
 */
package unnamed;

public final class SrvRecord extends PrefixOptionBase {
	private int priority;
	private int weight;
	private int port;
	private NestedPrefixOption target;

	@Override
	public void writeTo(OutputBuffer buffer, WriteContext context, boolean zoneNamePresent) {
		buffer.writeUnsignedShort(priority);
		buffer.writeUnsignedShort(weight);
		buffer.writeUnsignedShort(port);
		target.write(buffer, null, zoneNamePresent);
	}

	@Override
	public NestedPrefixOption getTarget() {
		return target;
	}

	@Override
	public void readFrom(InputBuffer buffer) {
		priority = buffer.readUnsignedShort();
		weight = buffer.readUnsignedShort();
		port = buffer.readUnsignedShort();
		target = new NestedPrefixOption(buffer);
	}

	@Override
	public String describe() {
		return priority + " " + weight + " " + port + " " + target;
	}
}
