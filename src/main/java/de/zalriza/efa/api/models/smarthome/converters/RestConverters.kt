/*
 * Defines a fixed, read-only set of four HelperStatisticsPeriod values that are treated as
 * supported.
 */
package de.zalriza.efa.api.models.smarthome.converters

import de.zalriza.efa.api.models.smarthome.rest.HelperStatisticsPeriod

/**
 * Membership checks with contains() do not depend on the order in which the values are listed.
 */
val supportedStatisticsPeriods: Set<HelperStatisticsPeriod> = setOf(
    HelperStatisticsPeriod.DAY,
    HelperStatisticsPeriod.WEEK,
    HelperStatisticsPeriod.MONTH,
    HelperStatisticsPeriod.TWO_YEARS,
)
