package unnamed

/**
 * What SslErrorResult decided about a box certificate that failed the pin check: trusted on first
 * use (stored, try again), changed since it was trusted, or invalid in itself. The last two need
 * the user's decision.
 */
enum class CertificateHandlingResult {
    Tofu,
    Changed,
    Invalid
}
