package de.zalriza.android.tr064.model;

/**
 * TR064:   the number type of a ContactNumber, parcelled by ordinal. The tree names only the default, OTHER.
 */
public enum ContactNumberType {
    OTHER
}
