package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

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

    @field:EnumValueName("colorControlInterface")
    val colorControlInterface: IFTemplateColorControl? = null,

    @field:EnumValueName("dialHelperInterface")
    val dialHelperInterface: IFTemplateDialHelper? = null,

    @field:EnumValueName("groupInterface")
    val groupInterface: IFTemplateGroup? = null,

    @field:EnumValueName("guestWifiInterface")
    val guestWifiInterface: IFTemplateGuestWifi? = null,

    @field:EnumValueName("httpRequestInterface")
    val httpRequestInterface: IFTemplateHttpRequest? = null,

    @field:EnumValueName("levelControlInterface")
    val levelControlInterface: IFTemplateLevelControl? = null,

    @field:EnumValueName("mainWifiInterface")
    val mainWifiInterface: IFTemplateMainWifi? = null,

    @field:EnumValueName("notificationInterface")
    val notificationInterface: IFTemplateNotification? = null,

    @field:EnumValueName("onOffInterface")
    val onOffInterface: IFTemplateOnOff? = null,

    @field:EnumValueName("telephoneAnsweringMachineInterface")
    val telephoneAnsweringMachineInterface: IFTemplateTelephoneAnsweringMachine? = null,

    @field:EnumValueName("thermostatInterface")
    val thermostatInterface: IFTemplateThermostat? = null,

    @field:EnumValueName("triggerInterface")
    val triggerInterface: IFTemplateTrigger? = null
) : Serializable
