package de.zalriza.android.adc.feedback.api

/** The box could not be made to send its support data, or gave no id for it. */
class RequestSupportDataFailedException(message: String) : Exception(message)
