/*
 * Lists the user-agreement states, each tied to the lowercase raw string kept privately in
 * rawValue.
 */
package de.zalriza.efa.api.models.boxconfig

enum class UserAgreed(private val rawValue: String) {
    AGREED("agreed"),
    REJECTED("rejected"),
    AGREED_OTHER_VERSION("agreed_other_version"),
    NONE("none"),
    NOT_USED("not_used"),
    REJECTED_OTHER_VERSION("rejected_other_version");

    companion object {

    }

}
