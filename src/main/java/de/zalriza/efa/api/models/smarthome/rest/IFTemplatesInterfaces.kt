package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Interfaces of a template.
 *
 * @property colorControlInterface The color control interface.
 * @property dialHelperInterface The dial helper interface.
 * @property groupInterface The group interface.
 * @property guestWifiInterface The guest WIFI interface.
 * @property httpRequestInterface The HTTP request interface.
 * @property levelControlInterface The level control interface.
 * @property mainWifiInterface The main WIFI interface.
 * @property notificationInterface The notification interface.
 * @property onOffInterface The on off interface.
 * @property telephoneAnsweringMachineInterface The telephone answering machine interface.
 * @property thermostatInterface The thermostat interface.
 * @property triggerInterface The trigger interface.
 */
data class IFTemplatesInterfaces(

    @field:SerializedName("colorControlInterface")
    val colorControlInterface: IFTemplateColorControl? = null,

    @field:SerializedName("dialHelperInterface")
    val dialHelperInterface: IFTemplateDialHelper? = null,

    @field:SerializedName("groupInterface")
    val groupInterface: IFTemplateGroup? = null,

    @field:SerializedName("guestWifiInterface")
    val guestWifiInterface: IFTemplateGuestWifi? = null,

    @field:SerializedName("httpRequestInterface")
    val httpRequestInterface: IFTemplateHttpRequest? = null,

    @field:SerializedName("levelControlInterface")
    val levelControlInterface: IFTemplateLevelControl? = null,

    @field:SerializedName("mainWifiInterface")
    val mainWifiInterface: IFTemplateMainWifi? = null,

    @field:SerializedName("notificationInterface")
    val notificationInterface: IFTemplateNotification? = null,

    @field:SerializedName("onOffInterface")
    val onOffInterface: IFTemplateOnOff? = null,

    @field:SerializedName("telephoneAnsweringMachineInterface")
    val telephoneAnsweringMachineInterface: IFTemplateTelephoneAnsweringMachine? = null,

    @field:SerializedName("thermostatInterface")
    val thermostatInterface: IFTemplateThermostat? = null,

    @field:SerializedName("triggerInterface")
    val triggerInterface: IFTemplateTrigger? = null
) : Serializable
