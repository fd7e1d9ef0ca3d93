/*
 * Declares an empty class with no fields or methods.
 */
package de.zalriza.efa.core.soap.scpd;

public class ScpdLoader {

}
