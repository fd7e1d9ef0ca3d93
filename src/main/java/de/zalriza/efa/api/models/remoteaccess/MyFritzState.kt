package de.zalriza.efa.api.models.remoteaccess

/**
 * State of MyFRITZ! and its dynamic DNS.
 */
enum class MyFritzState(private val stateName: String) {
    /**
     * Allgemein
     * Rohwert: myfritz_disabled
     */
    MYFRITZ_DISABLED("myfritz_disabled"),

    /**
     * Registrierung bei MyFRITZ! fehlgeschlagen
     * Rohwert: register_failed
     */
    REGISTER_FAILED("register_failed"),

    /**
     * MyFRITZ!-Konto lösen
     * Rohwert: unregister
     */
    UNREGISTER("unregister"),

    /**
     * dyndns nicht parametriert
     * Rohwert: dyndns_unknown
     */
    DYNDNS_UNKNOWN("dyndns_unknown"),

    /**
     * MyFRITZ!-IP auf dem Server hinterlegt
     * Rohwert: dyndns_active
     */
    DYNDNS_ACTIVE("dyndns_active"),

    /**
     * MyFRITZ!-IP konnte nicht aktualisiert werden
     * Rohwert: dyndns_update_failed
     */
    DYNDNS_UPDATE_FAILED("dyndns_update_failed"),

    /**
     * dyndns authentifizierungsfehler
     * Rohwert: dyndns_auth_error
     */
    DYNDNS_AUTH_ERROR("dyndns_auth_error"),

    /**
     * dyndns server nicht erreichbar
     * Rohwert: dyndns_server_unreachable
     */
    DYNDNS_SERVER_UNREACHABLE("dyndns_server_unreachable"),

    /**
     * dyndns serverfehler
     * Rohwert: dyndns_server_error
     */
    DYNDNS_SERVER_ERROR("dyndns_server_error"),

    /**
     * dyndns muss aktualisiert werden
     * Rohwert: dyndns_server_update
     */
    DYNDNS_SERVER_UPDATE("dyndns_server_update"),

    /**
     * dyndns nicht verifiziert
     * Rohwert: dyndns_not_verified
     */
    DYNDNS_NOT_VERIFIED("dyndns_not_verified"),

    /**
     * dyndns verifiziert
     * Rohwert: dyndns_verified
     */
    DYNDNS_VERIFIED("dyndns_verified"),

    /**
     * MyFRITZ! ist reserviert
     * Rohwert: reserved
     */
    RESERVED("reserved"),

    /**
     * Unbekannter Zustand.
     * Rohwert: unknown
     */
    UNKNOWN("unknown"),
    /**
     * The semicolon closes the entry list and is required before the members below.
     */
    ;

    /**
     * Returns the raw value rather than the constant name, so DYNDNS_ACTIVE prints as
     * "dyndns_active". Code that matches raw strings should compare against this text.
     */
    override fun toString(): String {
        return stateName
    }

    /**
     * Empty, but it lets extension functions be declared on MyFritzState itself.
     */
    companion object {}
}
