package unnamed

/** Text helpers of the sharing screens. */
object StringUtils2 {
    /**
     * The Wi-Fi join text of a QR code: WIFI:T:WPA;S:ssid;P:password;; (T:nopass and no password
     * when not encrypted); \ ; , : and " in the values are escaped with a backslash.
     */
    @JvmStatic
    fun buildWifiString(ssid: String, password: String, encrypted: Boolean): String {
        val builder = StringBuilder("WIFI:")
        builder.append("T:").append(if (encrypted) "WPA" else "nopass").append(';')
        builder.append("S:").append(escape(ssid)).append(';')
        if (encrypted) {
            builder.append("P:").append(escape(password)).append(';')
        }
        return builder.append(';').toString()
    }

    private fun escape(value: String): String =
        value.replace(Regex("""([\\;,:"])"""), """\\$1""")
}
