/*
 * Holds an IOException subtype that marks an aborted request.
 */
package de.zalriza.fundamentals.architecture

import java.io.IOException

class NetworkLiveData {

    class AbortRequestException(message: String? = null, throwable: Throwable? = null) :
        IOException(message, throwable)
}
