/*
 * Collects MLONode entries listed inline under MLOList. nodes returns the same backing list rather
 * than a copy, typed read-only.
 */
package de.zalriza.efa.api.models.wlanconfiguration

import java.util.ArrayList

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "MLOList")
class MloList {
    @ElementList(entry = "MLONode", inline = true, required = false)
    private var _nodes: MutableList<MloNode> = ArrayList()

    val nodes: List<MloNode>
        get() = _nodes

    /**
     * Two nodes render as MloList{nodes={A, B}}, where each entry comes from MloNode.toString.
     */
    override fun toString(): String {
        return "MloList{" +
                "nodes=" + _nodes.joinToString(
            prefix = "{", postfix = "}", separator = ", "
        ) +
                '}'
    }
}
