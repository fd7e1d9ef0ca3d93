/*
 * Maps a BoxVersion to a database string and back. Release versions get an "R" prefix, and a null
 * model is written as "0.00", which is also what a null read returns.
 */
package de.zalriza.android.wlanapp.models

import de.zalriza.efa.api.models.boxconfig.BoxVersion

import unnamed.ValueConverter

class BoxVersionConverter : ValueConverter<String?, BoxVersion>() {
    public override fun getDBValue(model: BoxVersion?): String? {
        val version = model?.toFormattedString(true, true, true) ?: "0.00"
        return if (model?.isRelease == true) "R$version" else version
    }

    override fun getModelValue(data: String?): BoxVersion? {
        if (data == null) {
            return BoxVersion.parseVersionOnly("0.00")
        }
        return if (data.isNotEmpty()) {
            // The "R" prefix marks the release form; the rest is split at '-' into the two parse
            // arguments.
            if (data[0] == 'R') {
                val release =
                    data.substring(1).split('-').toTypedArray()
                BoxVersion.parse(release[0], release[1])
            } else {
                // Without a '-', substringAfter returns all of data, so both arguments are the
                // full string.
                BoxVersion.parse(data, data.substringAfter('-'))
            }
        } else {
            throw NoSuchElementException("Char sequence is empty.")
        }
    }
}
