package de.zalriza.android.tr064.model;

/**
 * TR064:   the address type of a ContactEmail, parcelled by ordinal. The tree names only the default, OTHER.
 */
public enum ContactEmailType {
    OTHER
}
