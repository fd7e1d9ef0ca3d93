package de.zalriza.android.tr064.model;

/**
 * TR064:   the status of a WLANHybridMode, parcelled by ordinal. The tree names only the default, disabled.
 */
public enum HybridStatus {
    disabled
}
