package de.zalriza.fundamentals.timeline.models;

/**
 * An entry of the timeline; the timeline's Configuration sorts and groups entries by their time.
 */
public interface TimelineEntry {

    /** When the entry happened, in milliseconds since the epoch. */
    long getTimestamp();
}
