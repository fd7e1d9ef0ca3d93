/*
 * Holds the subscription UID that Gson reads from the JSON key subscriptionUid.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class StartSubscriptionResponse(
    @SerializedName("subscriptionUid") private var subscriptionUid: String,
) : Serializable
