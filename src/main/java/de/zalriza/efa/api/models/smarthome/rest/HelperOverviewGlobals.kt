/*
 * Top-level container of four optional nested objects read from JSON: presets, location, energy
 * figures and feature flags. equals and hashCode delegate to each nested class's own value-based
 * methods. Two globals are equal only when each nested object compares equal or both are null.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class HelperOverviewGlobals : Serializable {

    @SerializedName(value = "avmPresets")
    private val avmPresets: HelperOverviewGlobalsAvmPresets? = null

    @SerializedName(value = "location")
    private val location: HelperOverviewGlobalsLocation? = null

    @SerializedName(value = "energyKeyFigures")
    private val energyKeyFigures: HelperOverviewGlobalsEnergyKeyFigures? = null

    @SerializedName(value = "featureFlags")
    private val featureFlags: HelperOverviewGlobalsFeatureFlags? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperOverviewGlobals) return false

        // A null nested object matches only another null, never an object whose fields are all
        // null.
        if (avmPresets != other.avmPresets) return false
        if (location != other.location) return false
        if (energyKeyFigures != other.energyKeyFigures) return false
        if (featureFlags != other.featureFlags) return false

        return true
    }

    override fun hashCode(): Int {
        // Each nested hash is folded in with the factor 31, so a change deep in the tree, such as
        // in one palette entry, usually changes this value too.
        var result = avmPresets?.hashCode() ?: 0
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (energyKeyFigures?.hashCode() ?: 0)
        result = 31 * result + (featureFlags?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HelperOverviewGlobals(avmPresets=$avmPresets, location=$location, energyKeyFigures=$energyKeyFigures, featureFlags=$featureFlags)"
    }
}
