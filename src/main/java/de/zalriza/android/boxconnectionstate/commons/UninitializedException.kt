/*
 * An IllegalStateException whose message is always the fixed text "Initialize before usage."
 */
package de.zalriza.android.boxconnectionstate.commons

class UninitializedException : IllegalStateException() {
    override val message: String
        get() = "Initialize before usage."
}
