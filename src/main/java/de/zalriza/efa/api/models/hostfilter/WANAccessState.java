/*
 * Lists the possible WAN access outcomes, and each one prints as its lowercase TR-064 text.
 */
package de.zalriza.efa.api.models.hostfilter;

public enum WANAccessState {
	GRANTED("granted"), DENIED("denied"), ERROR("error"), UNKNOWN("unknown");

	private final String tr064Name;

	WANAccessState(String tr064Name) {
		this.tr064Name = tr064Name;
	}

	@Override
	public String toString() {
		// Parsing with valueOf still needs the upper-case constant name, not this text.
		return tr064Name;
	}
}
