package de.zalriza.efa.api.models.smarthome.rest

/**
 * Value of "memberType" in EndpointConfigurationGetTemplateAllOfTemplate,
 * EndpointConfigurationPostTemplateAllOfTemplate and EndpointOverviewGetTemplateAllOfTemplate. The
 * tree names none of its values, so gson reads any value as null.
 */
enum class HelperTemplateMemberType
