/*
 * Gathers all setup sections of the box into one Gson-mapped object, with each section nullable so
 * that a response can carry only some of them.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so Kotlin generates a no-argument constructor; internet is the
 * only section held as a list, which lets it hold several connections.
 */
data class Configuration(

    @field:SerializedName("location")
    val location: ConfigurationLocation? = null,

    @field:SerializedName("termsOfUse")
    val termsOfUse: ConfigurationTermsOfUse? = null,

    @field:SerializedName("privacyPolicy")
    val privacyPolicy: ConfigurationPrivacyPolicy? = null,

    @field:SerializedName("internet")
    val internet: List<InternetConnection>? = null,

    @field:SerializedName("wifi")
    val wifi: ConfigurationWifi? = null,

    @field:SerializedName("email")
    val email: ConfigurationEmail? = null,

    @field:SerializedName("phone")
    val phone: ConfigurationPhone? = null,

    @field:SerializedName("update")
    val update: ConfigurationUpdate? = null

) : Serializable
