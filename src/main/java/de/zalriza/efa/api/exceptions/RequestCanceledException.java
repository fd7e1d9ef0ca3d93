/*
 * Checked exception for a canceled request; because it has only the implicit no-argument
 * constructor, getMessage falls back to its fixed text.
 */
package de.zalriza.efa.api.exceptions;


public class RequestCanceledException extends Exception {
	private static final long serialVersionUID = 8404692167062372883L;

	@Override
	public final String getMessage() {
		String message = super.getMessage();
		if (message != null && !message.isEmpty()) {
			return message;
		}
		return "The request was canceled";
	}

}
