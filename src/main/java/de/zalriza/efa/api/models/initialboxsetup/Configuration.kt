package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Each section defaults to null, so a partial configuration still constructs. internet is a list,
 * unlike the single-object sections, and may be null or empty.
 */
data class Configuration(

    @field:EnumValueName("location")
    val location: ConfigurationLocation? = null,

    @field:EnumValueName("termsOfUse")
    val termsOfUse: ConfigurationTermsOfUse? = null,

    @field:EnumValueName("privacyPolicy")
    val privacyPolicy: ConfigurationPrivacyPolicy? = null,

    @field:EnumValueName("internet")
    val internet: List<InternetConnection>? = null,

    @field:EnumValueName("wifi")
    val wifi: ConfigurationWifi? = null,

    @field:EnumValueName("email")
    val email: ConfigurationEmail? = null,

    @field:EnumValueName("phone")
    val phone: ConfigurationPhone? = null,

    @field:EnumValueName("update")
    val update: ConfigurationUpdate? = null

) : Serializable
