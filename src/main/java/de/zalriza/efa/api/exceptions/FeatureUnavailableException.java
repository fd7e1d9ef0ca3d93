package de.zalriza.efa.api.exceptions;

/**
 * The box does not offer the named service, interface or action (e.g. its description lacks it).
 */
public class FeatureUnavailableException extends Exception {
    private static final long serialVersionUID = 1L;

    public FeatureUnavailableException(String feature) {
        super("Feature unavailable: " + feature);
    }
}
