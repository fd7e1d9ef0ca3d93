/*
 * Declares an empty public type with no fields, methods or XML mapping annotations.
 */
package de.zalriza.efa.api.models.telephony;

public class PhonebookInfo {
}
