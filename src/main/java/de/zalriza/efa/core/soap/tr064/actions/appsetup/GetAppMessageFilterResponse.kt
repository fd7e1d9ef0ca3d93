/*
 * Holds the optional NewFilterList element of a filter-query response as one plain string. The
 * nested FilterList and Filter classes describe a list of Filter entries, each with optional text
 * and an optional type attribute.
 */
package de.zalriza.efa.core.soap.tr064.actions.appsetup

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "GetAppMessageFilterResponse")
class GetAppMessageFilterResponse {

    @field:Element(name = "NewFilterList", required = false)
    private var filters: String? = null

    @Root(name = "List")
    class FilterList {

        /**
         * With inline set, Filter entries sit directly under List and have no wrapper element of
         * their own.
         */
        @field:ElementList(entry = "Filter", inline = true, required = false)
        private var list: List<Filter>? = null
    }

    @Root(name = "Filter")
    class Filter {

        @field:Text(required = false)
        private var text: String? = null

        @field:Attribute(name = "type", required = false)
        private var type: String? = null
    }
}
