package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import unnamed.EnumValueName

/**
 * subscriptionUid has no default, so every instance must be given one.
 */
data class StartSubscriptionResponse(
    @EnumValueName("subscriptionUid") private var subscriptionUid: String,
) : Serializable
