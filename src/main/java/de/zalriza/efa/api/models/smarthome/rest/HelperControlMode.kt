package de.zalriza.efa.api.models.smarthome.rest

/**
 * Value of "controlMode" in IFButtonConfig and IFTemplateOnOff. The tree names none of its values,
 * so gson reads any value as null.
 */
enum class HelperControlMode
