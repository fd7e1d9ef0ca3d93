package de.zalriza.android.fundamentals.logger;

/**
 * Declares no members, so it holds no state and cannot be subclassed.
 */
public final class LogConfig {
}
