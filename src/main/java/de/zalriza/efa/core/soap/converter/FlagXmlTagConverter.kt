package de.zalriza.efa.core.soap.converter

import org.simpleframework.xml.convert.Converter
import org.simpleframework.xml.stream.InputNode
import org.simpleframework.xml.stream.OutputNode

/**
 * Empty marker tags map to true, so the value comes from the tag's presence and never from its
 * content.
 */
class FlagXmlTagConverter : Converter<Boolean> {

    // A tag that is present at all means the flag is set.
    override fun read(node: InputNode): Boolean? {
        return true
    }

    // Flags are only ever read.
    override fun write(node: OutputNode, value: Boolean) {
        throw UnsupportedOperationException()
    }
}
