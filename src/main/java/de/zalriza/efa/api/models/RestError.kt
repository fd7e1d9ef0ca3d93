package de.zalriza.efa.api.models

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.google.gson.Gson

/**
 * A single error carried by a RestException.
 * RestError has the fields: <br/>
 * "code" - Error code <br/>
 * "field" - Name of the field which causes the error <br/>
 * "message" - Error message.
 */
class RestError {

    /**
     * Error code.
     */
    @SerializedName("code")
    var code: Int = 0
        private set

    /**
     * Name of the field which causes the error.
     */
    @SerializedName("field")
    var field: String? = null
        private set

    /**
     * Error message.
     */
    @SerializedName("message")
    var message: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestError) return false

        if (code != other.code) return false
        if (field != other.field) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal errors hash alike. A null field
     * or message contributes 0.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + (field?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "RestError{code=\"$code\", field=\"$field\" message=\"$message\"}"

    companion object {
        /**
         * Returns null when the body is null, is not valid JSON, or has no "errors" list. A
         * JsonSyntaxException is swallowed, but any other decode exception propagates.
         */
        fun parseErrors(body: String?): List<RestError>? {
            var errors: List<RestError>? = null
            if (body != null) {
                var parsedErrorBody: ParsedErrorBody? = null
                try {
                    parsedErrorBody = Gson().fromJson(body, ParsedErrorBody::class.java)
                } catch (ex: JsonSyntaxException) {
                    //ignore
                }
                if (parsedErrorBody != null) {
                    errors = parsedErrorBody.errors
                }
            }
            return errors
        }

    }

    /**
     * Holds the parsed list of REST errors.
     */
    class ParsedErrorBody {

        @SerializedName("errors")
        var errors: List<RestError>? = null
            private set

    }

}
