/*
 * Builds the HTTP and JSON stack used for health-check calls in a single constructor. It derives a
 * base URL from the config and builds an HttpClient whose dispatcher runs on the config's executor
 * and which carries a DeviceAuthInterceptor. It then builds a JsonMapper with diagnosis type
 * adapters and hands both, with the same base URL, to the Annotations builder stored in retrofit.
 */
package unnamed;

import de.zalriza.efa.api.models.healthcheck.DiagnosisCategoryType;
import de.zalriza.efa.api.models.healthcheck.DiagnosisEvent;
import de.zalriza.efa.api.models.healthcheck.DiagnosisEventType;
import de.zalriza.efa.api.models.healthcheck.DiagnosisStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

public final class HealthCheckClient {
    public final Annotations retrofit;
    public final HttpClient transport;

    public HealthCheckClient(ConnectionManager.Config config, DeviceConfigService deviceConfigService, ResultMapper resultMapper) {
        // Fails with NullPointerException if config is null, before any building starts.
        config.getClass();
        UrlSpec.Builder urlBuilder = config.newUrlBuilder();
        if (config.secure) {
            urlBuilder.port(80);
        } else if (config.retryOnFailure) {
            urlBuilder.port(443);
        }
        String baseUrl = urlBuilder.build().url;
        ThreadPoolExecutor threadPoolExecutor = config.executor;
        threadPoolExecutor.getClass();
        RequestDispatcher dispatcher = new RequestDispatcher();
        dispatcher.executor = threadPoolExecutor;
        HttpClient.Builder clientBuilder = ClientFactory.createClient(config, dispatcher, baseUrl, true, new DeviceAuthInterceptor(config, deviceConfigService));
        String pathPrefix = config.pathPrefix;
        // An empty prefix counts as absent, so the extra UserAgentInterceptor is added only for a
        // non-empty pathPrefix.
        if (pathPrefix != null) {
            if (pathPrefix.length() == 0) {
                pathPrefix = null;
            }
            if (pathPrefix != null) {
                UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(pathPrefix);
                clientBuilder.interceptors.add(userAgentInterceptor);
            }
        }
        // The HttpClient is built only after all interceptors are added, and this same instance is
        // later set as the Annotations client.
        this.transport = new HttpClient(clientBuilder);
        JsonConfigBuilder jsonBuilder = new JsonConfigBuilder();
        HealthCheckAdapterFactory adapterFactory = new HealthCheckAdapterFactory();
        ArrayList factories = jsonBuilder.factories;
        factories.add(adapterFactory);
        // Registers one custom converter for each of the four diagnosis model types.
        jsonBuilder.registerTypeAdapter(DiagnosisCategoryType.class, new DiagnosisCategoryConverter());
        jsonBuilder.registerTypeAdapter(DiagnosisEventType.class, new DiagnosisEventTypeConverter());
        jsonBuilder.registerTypeAdapter(DiagnosisStatus.class, new DiagnosisStatusDeserializer());
        jsonBuilder.registerTypeAdapter(DiagnosisEvent.class, new DiagnosisEventDeserializer());
        int size = factories.size();
        ArrayList hierarchyFactories = jsonBuilder.hierarchyFactories;
        // The combined list holds the direct factories in reverse order, followed by the hierarchy
        // factories in reverse order, with room for three more. Factories [A, B] and [H1, H2] give
        // [B, A, H2, H1].
        int capacity = ((size + hierarchyFactories.size()) + 3);
        ArrayList allFactories = new ArrayList(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        boolean sqlTypesSupported = SqlTypeSupport.supported;
        Object defaultSetting = JsonMapper.DEFAULT_SETTING;
        // Each builder collection is copied here, so later changes to jsonBuilder do not reach
        // this mapper.
        JsonMapper jsonMapper = new JsonMapper(jsonBuilder.exclusionPolicy, NamingPolicy.IDENTITY, new HashMap(jsonBuilder.instanceCreators), jsonBuilder.serializationPolicy, new ArrayList(factories), new ArrayList(hierarchyFactories), allFactories, jsonBuilder.objectNumberPolicy, jsonBuilder.numberPolicy, new ArrayList(jsonBuilder.reflectionFilters));
        Annotations.Builder retrofitBuilder = new Annotations.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client = this.transport;
        JsonConverterFactory converterFactory = new JsonConverterFactory(jsonMapper);
        retrofitBuilder.converterFactories.add(converterFactory);
        this.retrofit = retrofitBuilder.build();
    }
}
