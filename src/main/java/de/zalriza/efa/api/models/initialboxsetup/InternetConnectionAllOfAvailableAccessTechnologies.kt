package de.zalriza.efa.api.models.initialboxsetup

import ad.b_2
import java.io.Serializable

/**
 * Both fields are required, and Java serialization fails unless Access is Serializable too.
 */
data class InternetConnectionAllOfAvailableAccessTechnologies(

    @b_2(value="access")
    val access: Access,

    @b_2(value="isRebootRequired")
    val isRebootRequired: Boolean

): Serializable
