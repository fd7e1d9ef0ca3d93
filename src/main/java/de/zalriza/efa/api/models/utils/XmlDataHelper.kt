/*
 * Declares an empty internal singleton object, visible only inside this module.
 */
package de.zalriza.efa.api.models.utils

internal object XmlDataHelper
