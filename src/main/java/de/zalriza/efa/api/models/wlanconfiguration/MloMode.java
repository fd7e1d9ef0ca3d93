package de.zalriza.efa.api.models.wlanconfiguration;

/**
 * Multi-link operation mode of a Wi-Fi 7 connection, one per token of NewX_AVM-DE_MLOModes;
 * a token that names none of these is MLO_MODE_UNKNOWN.
 */
public enum MloMode {
    MLO_MODE_EMLMR_NSTR,
    MLO_MODE_EMLMR_STR,
    MLO_MODE_EMLSR_STR,
    MLO_MODE_EMLSR_NSTR,
    MLO_MODE_AUTO,
    MLO_MODE_MLSR,
    MLO_MODE_MLMR_NSTR,
    MLO_MODE_MLMR_STR,
    MLO_MODE_UNKNOWN;

    /** The single-radio modes: MLSR and eMLSR. */
    public final boolean isSingleRadio() {
        return this == MLO_MODE_MLSR || this == MLO_MODE_EMLSR_STR || this == MLO_MODE_EMLSR_NSTR;
    }

    /** The multi-radio modes: MLMR and eMLMR. */
    public final boolean isMultiRadio() {
        return this == MLO_MODE_MLMR_STR || this == MLO_MODE_MLMR_NSTR || this == MLO_MODE_EMLMR_STR || this == MLO_MODE_EMLMR_NSTR;
    }

    /** A token that named no mode. */
    public final boolean isNone() {
        return this == MLO_MODE_UNKNOWN;
    }
}
