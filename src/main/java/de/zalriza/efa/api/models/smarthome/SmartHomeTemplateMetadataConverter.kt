/*
 * Turns an XML node's text into a SmartHomeTemplateMetadata by giving it to Gson, which fills the
 * private icon and type fields by their serialized names. The write method does nothing with the
 * value it is given.
 */
package de.zalriza.efa.api.models.smarthome

import com.google.gson.Gson
import org.simpleframework.xml.convert.Converter
import org.simpleframework.xml.stream.InputNode
import org.simpleframework.xml.stream.OutputNode

/**
 * The node's text is JSON, and it is deserialized in a second pass.
 */
internal class SmartHomeTemplateMetadataConverter : Converter<SmartHomeTemplateMetadata?> {
    @Throws(Exception::class)
    override fun read(node: InputNode?): SmartHomeTemplateMetadata? {
        val value = node?.value

        // A null node, null text or whitespace-only text each return null without a Gson call.
        return if (value != null && !value.isBlank()) {
            Gson().fromJson(value, SmartHomeTemplateMetadata::class.java)
        } else {
            null
        }
    }

    @Throws(Exception::class)
    override fun write(node: OutputNode?, value: SmartHomeTemplateMetadata?) {
    }
}
