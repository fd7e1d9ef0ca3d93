package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * One entry of EndpointOverview.groups, with the fields of its flattened twin common/Group (whose
 * uid is "UID" here, as in the unit models). Every field may be absent.
 */
data class EndpointOverviewGroup(
    @SerializedName("UID")
    val UID: String? = null,
    @SerializedName("ain")
    val ain: String? = null,
    @SerializedName("isConnected")
    val isConnected: Boolean? = null,
    @SerializedName("isSynchronized")
    val isSynchronized: Boolean? = null,
    @SerializedName("groupCategory")
    val groupCategory: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("unitUid")
    val unitUid: String? = null,
    @SerializedName("memberUnitUids")
    val memberUnitUids: List<String>? = null,
    @SerializedName("icons")
    val icons: List<Int>? = null,
    @SerializedName("etsiId")
    val etsiId: String? = null
) : Serializable
