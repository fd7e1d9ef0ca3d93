/*
 * Lists two fallback modes, each paired with its lowercase string.
 */
package de.zalriza.efa.api.models.wanconfiguration

enum class FallbackMode(private val mode: String) {
    BACKUP("backup"),
    OFF("off"),
}
