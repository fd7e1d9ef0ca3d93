package de.zalriza.android.security.exceptions

/**
 * The exception that is thrown when message authentication code fails to recalculate on receiver side.
 */
class MessageAuthenticationCodeException :
    CryptographicException("Message authentication code failure")
