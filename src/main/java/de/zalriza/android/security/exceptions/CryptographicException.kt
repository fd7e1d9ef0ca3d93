package de.zalriza.android.security.exceptions

/**
 * The exception that is thrown when an error occurs during cryptographic operations.
 */
open class CryptographicException : Exception {

    /**
     * Initializes a new instance of the [CryptographicException] class.
     *
     * @param message The error message that explains the reason for the exception.
     */
    constructor(message: String)
        : super(message.takeUnless { it.isEmpty() })

    /**
     * Initializes a new instance of the [CryptographicException] class
     * with a cause and an error message derived from the specified [Exception].
     *
     * @param cause The [Exception] that is the cause of this exception.
     */
    constructor(cause: Exception) : super(cause.causeMessage(), cause)

}

/**
 * Returns the first non-empty message in the cause chain, or the class name if there is none.
 */
private fun Exception.causeMessage(): String
{
    // The walk starts at this exception, so its own non-empty message takes precedence over any
    // cause's message.
    var current: Throwable? = this
    while (current != null)
    {
        val message = current.message
        if (message != null && message.isNotEmpty())
        {
            return message
        }
        current = current.cause
    }
    // javaClass is the receiver's class, the outermost exception, not the last cause reached in
    // the loop.
    return javaClass.name
}
