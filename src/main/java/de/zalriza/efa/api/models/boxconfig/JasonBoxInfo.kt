/*
 * Maps a namespaced BoxInfo XML element, read with Simple XML, that describes a device's name,
 * hardware, firmware version, serial and settings. The parser fills fields directly after the
 * no-arg constructor runs; the secondary constructor sets the same fields from code. Repeated Flag
 * elements sit inline under BoxInfo and are collected into one list, which the mesh helpers
 * search, while boxVersion turns Version and Revision into a BoxVersion.
 */
package de.zalriza.efa.api.models.boxconfig

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "BoxInfo")
@Namespace(reference = "http://jason.zalriza.de/updatecheck/")
class JasonBoxInfo() {

    /**
     * Produkt name
     */
    @field:Element(name = "Name", required = true)
    var name: String = ""
        /**
         * Defaults to "" so the property is never null; only this class can reassign it.
         */
        private set

    /**
     * HW Revision.
     */
    @field:Element(name = "HW", required = false)
    private var hw: String? = null

    /**
     * Firmware Version.
     */
    @field:Element(name = "Version", required = false)
    private var version: String? = null

    /**
     * Revision.
     */
    @field:Element(name = "Revision", required = false)
    private var revision: String? = null

    @field:Element(name = "Serial", required = false)
    private var serial: String? = null

    @field:Element(name = "OEM", required = false)
    private var oem: String? = null

    /**
     * Sprache (installiert).
     */
    @field:Element(name = "Lang", required = false)
    private var lang: String? = null

    /**
     * Länder Code (installiert).
     */
    @field:Element(name = "Country", required = false)
    private var country: String? = null

    /**
     * Annex Version (installiert).
     */
    @field:Element(name = "Annex", required = false)
    private var annex: String? = null

    @field:Element(name = "Lab", required = false)
    private var lab: String? = null

    /**
     * Liste verschiedener interner Box Information Flags.
     */
    @field:ElementList(entry = "Flag", inline = true, name = "Flag", required = false)
    private var flag: MutableList<String>? = null

    /**
     * Update-Konfiguration.
     */
    @field:Element(name = "UpdateConfig", required = false)
    private var updateConfig: Int? = null
    /**
     * These three carry no XML annotation, so parsing leaves them null; they are set only through
     * the secondary constructor or their public setters.
     */
    var buildType: String? = null
    var provider: String? = null
    var providerName: String? = null


    /**
     * Delegates to the no-arg constructor, then assigns every field, including the ones the XML
     * mapping never touches.
     */
    constructor(name: String,
                hw: String?,
                version: String?,
                revision: String?,
                serial: String?,
                oem: String?,
                lang: String?,
                country: String?,
                annex: String?,
                lab: String?,
                flags: List<String>?,
                updateConfig: Int?,
                buildType: String?,
                provider: String?,
                providerName: String?) : this() {
        this.name = name
        this.hw = hw
        this.version = version
        this.revision = revision
        this.serial = serial
        this.oem = oem
        this.lang = lang
        this.country = country
        this.annex = annex
        this.lab = lab
        // Copies the caller's list into a fresh ArrayList, so later changes to that list don't
        // reach this object; null stays null.
        this.flag = flags?.let { ArrayList<String>(it) }
        this.updateConfig = updateConfig
        this.buildType = buildType
        this.provider = provider
        this.providerName = providerName
    }


    /**
     * Each mesh check needs an exact whole-entry match, so "mesh_master" does not match
     * "mesh_master_no_trusted"; a null flag list gives false.
     */
    fun hasMeshMasterNoTrusted(): Boolean {
        if (flag != null) {
            return flag!!.contains("mesh_master_no_trusted")
        }
        return false
    }

    fun hasMeshRepeaterNoTrusted(): Boolean {
        if (flag != null) {
            return flag!!.contains("mesh_repeater_no_trusted")
        }
        return false
    }

    /**
     * Returns the serial split into colon-separated pairs of characters, or "" if there is none.
     */
    fun formatSerial(): String {
        // A null or empty serial returns "". Characters are taken two at a time: "A1B2C3" gives
        // "A1:B2:C3"; an odd length makes the last two-character append run past the end and throw
        // IndexOutOfBoundsException.
        val serial = this.serial?.takeIf { it.isNotEmpty() }
        serial?.let {
            val buf = StringBuilder()
            var i = 0
            while (i < it.length) {
                if (i != 0) {
                    buf.append(":")
                }
                buf.append(it, i, i + 2)
                i += 2
            }
            return buf.toString()
        }
        return ""
    }

    fun getOEM(): String? {
        return oem
    }

    /**
     * Parsed afresh on every read. A missing Version throws NullPointerException and a malformed
     * one IllegalArgumentException; a missing Revision becomes "", which parseRevision skips.
     */
    val boxVersion: BoxVersion
        get() = BoxVersion.parse(version!!, revision ?: "")

    fun isMeshMaster(): Boolean {
        if (flag != null) {
            return flag!!.contains("mesh_master")
        }
        return false
    }

    fun isMeshRepeater(): Boolean {
        if (flag != null) {
            return flag!!.contains("mesh_repeater")
        }
        return false
    }

    /**
     * String fields are quoted; the list, the number and the non-XML fields are not.
     */
    override fun toString(): String = ("JasonBoxInfo{" +
            "name='" + name + '\''.toString() + ", " +
            "hw='" + hw + '\''.toString() + ", " +
            "version='" + version + '\''.toString() + ", " +
            "revision='" + revision + '\''.toString() + ", " +
            "serial='" + serial + '\''.toString() + ", " +
            "oem='" + oem + '\''.toString() + ", " +
            "lang='" + lang + '\''.toString() + ", " +
            "country='" + country + '\''.toString() + ", " +
            "annex='" + annex + '\''.toString() + ", " +
            "lab='" + lab + '\''.toString() + ", " +
            "flag=" + flag + ", " +
            "updateConfig=" + updateConfig + ", " +
            "buildType=" + buildType + ", " +
            "provider=" + provider + ", " +
            "providerName=" + providerName + '}'.toString())
}
