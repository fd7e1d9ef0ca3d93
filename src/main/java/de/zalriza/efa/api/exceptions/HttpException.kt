/*
 * Carries an HTTP status code and an optional body, plus a string map of extra details that
 * callers can attach after construction.
 */
package de.zalriza.efa.api.exceptions

open class HttpException(private val statusCode: Int, message: String, private val body: String?) :
    Exception(message) {

    private val _additionalInfo = mutableMapOf<String, Any?>()

    fun addAdditionalInfo(key: String, value: String?) {
        // Storing a value under an existing key replaces the old value.
        _additionalInfo[key] = value
    }

    fun getStatusCode() = statusCode

    /**
     * Returns a snapshot copy, so later additions do not show up in it and callers cannot change
     * the internal map.
     */
    fun getAdditionalInfo(): Map<String, Any?> = _additionalInfo.toMap()
}
