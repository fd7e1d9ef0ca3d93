package de.zalriza.efa.api.exceptions;

/**
 * A successful HTTP response came without the body that the call expects.
 */
public class EmptyHttpBodyException extends Exception {
    private static final long serialVersionUID = 1L;

    public EmptyHttpBodyException() {
        super("HTTP response has no body");
    }
}
