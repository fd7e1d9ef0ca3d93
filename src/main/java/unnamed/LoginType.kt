package unnamed

/**
 * How a box wants its login: a password alone (the default user "dslf-config"), a user name with
 * a password, or not known yet.
 */
enum class LoginType {
    UNKNOWN,
    PASSWORD,
    USER_NAME_AND_PASSWORD
}
