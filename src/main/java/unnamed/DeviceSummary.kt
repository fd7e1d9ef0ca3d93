package unnamed

/**
 * A device as FileLog lists it under "Associated" in the support data: its toString is the JSON
 * object.
 */
class DeviceSummary(val model: String, val version: String) {
    override fun toString(): String =
        "{\"Model\": \"${model.replace("\"", "\\\"")}\", \"Version\": \"${version.replace("\"", "\\\"")}\"}"
}
