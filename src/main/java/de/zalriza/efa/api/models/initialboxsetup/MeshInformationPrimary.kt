/*
 * Holds an optional model name; a missing key leaves it null.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MeshInformationPrimary(
  @SerializedName("modelName")
  val modelName: String? = null
) : Serializable
