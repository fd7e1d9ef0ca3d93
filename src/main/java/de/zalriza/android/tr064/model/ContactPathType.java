package de.zalriza.android.tr064.model;

/**
 * TR064:   the path type of a ContactPath, parcelled by ordinal. The tree names only the default, OTHER.
 */
public enum ContactPathType {
    OTHER
}
