package de.zalriza.efa.api.models.wlanconfiguration

enum class WifiStandard(private val value: String) {
    /**
     * IEEE 802.11b.
     *
     */
    B("b"),

    /**
     * IEEE 802.11g.
     *
     */
    G("g"),

    /**
     * IEEE 802.11n.
     *
     */
    N("n"),

    /**
     * IEEE 802.11ac.
     *
     */
    AC("ac"),

    /**
     * IEEE 802.11ax.
     *
     */
    AX("ax"),

    /**
     *  IEEE 802.11be
     *
     */
    BE("be"),

    /**
     * Catch-all constant whose value names no 802.11 amendment, unlike the others.
     */
    UNKNOWN("");

    companion object
}
