package de.zalriza.efa.api.models.smarthome.converters

/**
 * Product names of the 440 device series.
 */
val dect440Models = listOf("FRITZ!DECT 440", "FRITZ!Smart Control 440")

/**
 * Product names of the 400 device series.
 */
val dect400Models = listOf("FRITZ!DECT 400", "FRITZ!Smart Control 400")
