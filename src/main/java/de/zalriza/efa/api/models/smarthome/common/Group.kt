/*
 * Ten fields: two are Booleans, isConnected and isSynchronized, which default to false, and the
 * rest are nullable strings defaulting to null.
 */
package de.zalriza.efa.api.models.smarthome.common

data class Group(
    val uid: String? = null,
    val ain: String? = null,
    val isConnected: Boolean = false,
    val isSynchronized: Boolean = false,
    val groupCategory: String? = null,
    val name: String? = null,
    val unitUid: String? = null,
    val memberUnitUids: String? = null,
    val icons: String? = null,
    val etsiId: String? = null,
)
