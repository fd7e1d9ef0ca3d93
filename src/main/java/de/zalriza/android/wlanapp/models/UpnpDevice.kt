/*
 * Describes one UPnP device found by a discovery reply. The reply text is split into a header map
 * with upper-case keys. LOCATION, ST and SERVER are read straight from that map. friendlyName,
 * modelName and the UDN come from the XML device description. That description is fetched over
 * HTTP from the LOCATION URL the first time such a tag is read, then cached in doc. A document
 * passed to the constructor skips the fetch.
 */
package de.zalriza.android.wlanapp.models

import de.zalriza.android.fundamentals.logger.FileLog

import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import java.net.DatagramPacket
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.TreeMap

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

import org.w3c.dom.Document
import org.w3c.dom.Element
import org.xml.sax.SAXException

import unnamed.DeviceInfoKt

class UpnpDevice {
    //region Members
    private val metaData: Map<String, String>
    private var doc: Document?

    //endregion
    //region Constructor
    constructor(reply: DatagramPacket) : this(String(reply.data, reply.offset, reply.length, Charsets.UTF_8))

    private constructor(reply: String) {
        metaData = initMetaData(reply)
        doc = null
    }

    constructor(metaData: String, document: Document?) {
        this.metaData = initMetaData(metaData)
        doc = document
    }
    //endregion

    //region Helper
    private val xmlDescription: Document?
        get() {
            // A successful fetch is stored in doc. A failed fetch leaves doc null, so the next tag
            // lookup opens a new connection.
            var doc = doc
            if (doc == null) {
                doc = readXmlDocument()
                this.doc = doc
            }
            return doc
        }

    private fun getField(name: String): String? {
        return metaData[name]
    }

    private fun getTag(tagName: String): String? {
        // The search starts at the first "device" element in document order. getElementsByTagName
        // then returns the first matching descendant at any depth.
        val doc = xmlDescription ?: return null
        val root = doc.documentElement
        val devices = root.getElementsByTagName("device")
        if (devices.length == 0) {
            return null
        }
        val device = devices.item(0) as Element
        val descriptors = device.getElementsByTagName(tagName)
        return if (descriptors.length == 0) {
            null
        } else descriptors.item(0).textContent
    }

    private fun initMetaData(reply: String): Map<String, String> {
        val metaReader = StringReader(reply)
        val metaData: MutableMap<String, String> = TreeMap()
        try {
            // every line of the form "KEY: value" becomes an entry with an upper case key
            metaReader.forEachLine { metaLine ->
                val separatorIndex = metaLine.indexOf(':')
                if (separatorIndex >= 0) {
                    val key = metaLine.substring(0, separatorIndex).uppercase(Locale.ROOT)
                    val value = metaLine.substring(separatorIndex + 1).trim()
                    metaData[key] = value
                }
            }
        } catch (e: IOException) {
            throw IllegalArgumentException("Failed to parse$reply", e)
        }
        return metaData
    }

    private fun readXmlDocument(): Document? {
        val url = locationUrl
        if (url == null || url.isEmpty()) {
            return null
        }
        var inputStream: InputStream? = null
        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            inputStream = connection.inputStream
            val factory = DocumentBuilderFactory.newInstance()
            // refuse DOCTYPE declarations, so no external entities get resolved, where the parser supports it
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (e: ParserConfigurationException) {
                // feature not supported by this parser
            }
            val parser = factory.newDocumentBuilder()
            val doc = parser.parse(inputStream)
            return doc
        } catch (e: IOException) {
            //    nop
        } catch (e: SAXException) {
            FileLog.debugWithTag("", e.message)
        } catch (e: ParserConfigurationException) {
            FileLog.debugWithTag("", e.message)
        } catch (e: IllegalArgumentException) {
            // The URL is logged with the message so the failing location can be seen.
            FileLog.debugWithTagAndThrowable("", "$url ${e.message}", e)
        } finally {
            // This runs on every path, including after the return at the end of the try block, so
            // the stream and the connection are always released. Every caught error ends with a
            // null result.
            try {
                inputStream?.close()
            } catch (e: IOException) {
                // ignored
            }
            connection?.disconnect()
        }
        return null
    }
    //endregion

    //region Getter
    val urn: String?
        get() = getField(URN_FIELD)

    val uuid: String?
        get() = getTag(UDN_TAG)

    /**
     * This is built from the UDN, so reading it may start the HTTP fetch of the description.
     */
    val macA: String
        get() = DeviceInfoKt.formatMacAddress(uuid, true).lowercase(Locale.getDefault())

    val locationUrl: String?
        get() = getField(LOCATION_FIELD)

    /**
     * A missing LOCATION and a malformed URL both give null rather than an exception.
     */
    val host: String?
        get() {
            val url = locationUrl
            return if (url == null) {
                null
            } else try {
                URL(url).host
            } catch (e: MalformedURLException) {
                null
            }
        }

    val server: String?
        get() = getField(SERVER_FIELD)

    val friendlyName: String?
        get() = getTag(FRIENDLY_NAME_TAG)

    val modelName: String?
        get() = getTag(MODEL_NAME_TAG)
    //endregion

    //region Object implementation
    override fun toString(): String {
        // doc is read straight from the field, so toString never starts a fetch.
        return "UpnpDevice{" +
                "metaData=" + metaData +
                ", doc=" + doc +
                '}'
    }

    //endregion
    companion object {
        //region MetaData Fields
        private const val LOCATION_FIELD = "LOCATION"
        /**
         * Header keys are stored in upper case, so these names must be upper case too. The tag
         * names below are matched case-sensitively by the DOM.
         */
        private const val URN_FIELD = "ST"
        private const val SERVER_FIELD = "SERVER"
        //endregion

        //region Xml Tags
        private const val UDN_TAG = "UDN"
        private const val FRIENDLY_NAME_TAG = "friendlyName"

        private const val MODEL_NAME_TAG = "modelName"
        //endregion
    }
}
