package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Value of "meshInformation" in InitialBoxSetupInformation. Its one known part is the mesh primary
 * that MeshInformationPrimary describes; further fields are not shown in the tree and are skipped.
 */
data class MeshInformation(
    @SerializedName("primary")
    val primary: MeshInformationPrimary? = null
) : Serializable
