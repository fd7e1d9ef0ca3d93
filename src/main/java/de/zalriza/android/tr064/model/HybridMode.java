package de.zalriza.android.tr064.model;

/**
 * TR064:   the mode of a WLANHybridMode, parcelled by ordinal. The tree names only the default, None.
 */
public enum HybridMode {
    None
}
