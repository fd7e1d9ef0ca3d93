package de.zalriza.android.fundamentals.architecture

import java.io.IOException

/**
 * Exception to signal that the execution of a request needs to be aborted.
 */
class AbortRequestException : IOException(null, null)
