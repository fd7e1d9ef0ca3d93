package de.zalriza.efa.api.models.healthcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.junit.Test;
import unnamed.DiagnosisCategoryConverter;
import unnamed.DiagnosisEventDeserializer;
import unnamed.DiagnosisStatusDeserializer;

public class DiagnosisJsonTest {

    // the deserializers that HealthCheckClient registers
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(DiagnosisCategoryType.class, new DiagnosisCategoryConverter())
            .registerTypeAdapter(DiagnosisStatus.class, new DiagnosisStatusDeserializer())
            .registerTypeAdapter(DiagnosisEvent.class, new DiagnosisEventDeserializer())
            .create();

    private DiagnosisEvent event(String json) {
        return gson.fromJson(json, DiagnosisEvent.class);
    }

    @Test
    public void readsDiagnosisWithCategoriesAndEvents() {
        Diagnosis d = gson.fromJson("{\"status\":{\"isRunning\":false,\"lastStartedTimestamp\":1700000000},"
                + "\"categories\":[{\"categoryType\":\"wifi\",\"events\":[{\"type\":\"no_country_set\","
                + "\"status\":\"completed\",\"result\":\"warning\"}]}]}", Diagnosis.class);
        DiagnosisEvent expected = new DiagnosisEventNoCountrySet(DiagnosisEventType.NO_COUNTRY_SET,
                DiagnosisStatus.COMPLETED, DiagnosisResult.WARNING, null, null);
        String text = d.toString();
        assertTrue(text, text.contains("categoryType=WIFI"));
        assertTrue(text, text.contains(expected.toString()));
        assertTrue(text, text.contains("lastStartedTimestamp=1700000000"));
    }

    @Test
    public void unknownEventTypeFallsToDiagnosisEventUnknown() {
        DiagnosisEvent e = event("{\"type\":\"brand_new_check\",\"status\":\"completed\"}");
        assertTrue(e instanceof DiagnosisEventUnknown);
        assertEquals(new DiagnosisEventUnknown(DiagnosisEventType.UNKNOWN, DiagnosisStatus.COMPLETED, null, null, null), e);
    }

    @Test
    public void unknownStatusAndCategoryBecomeUnknown() {
        DiagnosisEvent e = event("{\"type\":\"wifi_deactivated\",\"status\":\"later\"}");
        assertTrue(e.toString(), e.toString().contains("status=UNKNOWN"));
        DiagnosisCategory c = gson.fromJson("{\"categoryType\":\"garden\",\"events\":[]}", DiagnosisCategory.class);
        assertTrue(c.toString().contains("categoryType=UNKNOWN"));
    }

    @Test
    public void selfUpdateVersionIsShownInDisplayForm() {
        DiagnosisEventSelfUpdateAvailable e = (DiagnosisEventSelfUpdateAvailable) event(
                "{\"type\":\"self_update_available\",\"status\":\"completed\",\"newVersion\":\"7.57\"}");
        assertEquals(de.zalriza.efa.api.models.boxconfig.BoxVersion.Companion.parseVersionOnly("7.57").toDisplayString(),
                e.getNewVersion());
    }
}
