package de.zalriza.efa.api.exceptions

import de.zalriza.efa.api.models.RestError

/**
 * RestException carries the list of errors ("restErrors") reported by a REST call,
 * each defined as a "RestError".
 */
class RestException(private val restErrors: List<RestError>) : Exception(restErrors.joinToString(transform = { it.message.orEmpty() })) {

    // With exactly one error its fields are printed inline; an empty list or several errors print
    // a header followed by each error's own toString, one per line.
    override fun toString(): String {
        val errors = this.restErrors
        return if (errors.size == 1) {
            val restError = errors.first()
            "RestException{" +
                    "code=${restError.code}, " +
                    "field=\"${restError.field}\", " +
                    "message=\"${restError.message}\"}"
        } else {
            "RestExceptions: \n" + (this.restErrors).joinToString(separator = "\n", transform = { it.toString() })
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
