package de.zalriza.efa.api.models.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import de.zalriza.efa.api.models.smarthome.converters.RestConvertersKt;
import de.zalriza.efa.api.models.smarthome.rest.EndpointOverviewSingleUnit;
import de.zalriza.efa.api.models.smarthome.rest.HelperStatisticsPeriod;
import de.zalriza.efa.api.models.smarthome.rest.HelperStatisticsUnitTemperaturesInner;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

public class UnitStatisticsJsonTest {

    @Test
    public void unitAnswerKeepsGapsAndOnlySupportedPeriodsCount() {
        EndpointOverviewSingleUnit unit = new Gson().fromJson("{\"UID\":\"u1\",\"ain\":\"11657 0\","
                + "\"icons\":[1,2],\"isGroupUnit\":false,\"parentUid\":\"d1\",\"name\":\"Living room\","
                + "\"interfaces\":{\"temperatureInterface\":{\"celsius\":21.5,\"lastInfoTime\":1700000000}},"
                + "\"statistics\":{\"temperatures\":[{\"period\":\"DAY\",\"interval\":900,\"count\":3,"
                + "\"values\":[21.0,null,21.5]},{\"period\":\"YEAR\",\"values\":[20]}]}}",
                EndpointOverviewSingleUnit.class);

        assertEquals(new BigDecimal("21.5"), unit.getInterfaces().getTemperatureInterface().getCelsius());
        List<HelperStatisticsUnitTemperaturesInner> series = unit.getStatistics().getTemperatures();
        assertNull(series.get(1).getPeriod());
        List<HelperStatisticsUnitTemperaturesInner> supported = series.stream()
                .filter(s -> RestConvertersKt.getSupportedStatisticsPeriods().contains(s.getPeriod()))
                .collect(Collectors.toList());
        assertEquals(1, supported.size());
        assertEquals(HelperStatisticsPeriod.DAY, supported.get(0).getPeriod());
        assertEquals(Arrays.asList(new BigDecimal("21.0"), null, new BigDecimal("21.5")), supported.get(0).getValues());
    }
}
