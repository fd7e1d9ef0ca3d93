package unnamed

/**
 * A feature of the box that a BoxFeature may ask for besides its services: the smart home over Lua
 * or over REST, and the REST initial box setup.
 */
enum class FeatureFlag {
    LUA_SMARTHOME,
    REST_SMARTHOME,
    REST_INITIAL_BOX_SETUP,
}
