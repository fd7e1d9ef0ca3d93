package de.zalriza.fundamentals.timeline;

import java.io.Serializable;

/**
 * The timeline's event hub that its dialog view models carry; it travels with them through Java
 * serialization when they are parceled.
 */
public class EventHub implements Serializable {
}
