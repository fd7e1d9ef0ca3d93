package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable

/**
 * Diagnosis event where a single check for [DiagnosisEventType] was done
 */
sealed interface DiagnosisEvent : Serializable
