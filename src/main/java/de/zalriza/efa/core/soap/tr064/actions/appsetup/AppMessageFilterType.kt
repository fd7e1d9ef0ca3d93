/*
 * Gives each filter kind the wire string that toString returns for it.
 */
package de.zalriza.efa.core.soap.tr064.actions.appsetup

enum class AppMessageFilterType(private val string: String) {
    AHA_ID("aha_ident"),
    TELEPHONE_NUMBER("tel_local_number");

    override fun toString(): String = string

    companion object
}
