package unnamed;

import de.zalriza.efa.api.models.boxconfig.GetSecurityPortResponse;
import de.zalriza.efa.core.soap.CacheRestoreTask;
import de.zalriza.efa.core.soap.SoapDescriptionsCache;
import de.zalriza.efa.core.soap.converter.SoapConverterFactory;
import de.zalriza.efa.core.soap.scpd.interfaces.SoapDescService;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The built router client of a ConnectionManager: the HTTP client and the TR-064 services on the
 * box at config.host. Anonymous calls and the descriptions go to http://host:port. With
 * credentials, calls log in by HTTP digest and go to https://host:securityPort (http://host:port
 * when SSL is suppressed), where the box's certificate is checked against config.fingerprint.
 */
public final class ClientCore {
    public static final ThreadPoolExecutor DEFAULT_EXECUTOR =
            new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>());

    /** TR-064 DeviceInfo: the port of the box's TLS access (no login needed). */
    public interface DeviceInfoService {
        @POST("upnp/control/deviceinfo")
        @Headers({"SOAPACTION: urn:dslforum-org:service:DeviceInfo:1#GetSecurityPort", "SOAPIF: urn:dslforum-org:device:InternetGatewayDevice:1"})
        Call<GetSecurityPortResponse> getSecurityPort(@Body GetSecurityPort request);
    }

    /** No arguments: the request is just the action element. */
    @Root(name = "GetSecurityPort")
    public static class GetSecurityPort {
    }

    public final ConnectionManager.Config config;
    /** Plain HTTP, no login: descriptions and anonymous actions. */
    public final OkHttpClient defaultClient;
    /** The client of the TR-064 services below (digest login when credentials are set). */
    public final OkHttpClient soapClient;
    public final String baseUrl;
    public final Retrofit soap;
    public final SoapDescService soapDescService;
    public final DeviceInfoService deviceInfo;
    public final WlanConfigService wlanConfigService;
    public final HostsService hostsService;
    public final LanConfigSecurityApi lanConfigSecurity;
    public final WanCommonInterfaceConfigService wanCommonInterfaceConfig;
    public final WlanConfigClient wlanConfiguration;

    public ClientCore(ConnectionManager.Config config) {
        this.config = config;
        Dispatcher dispatcher = new Dispatcher(config.executor);
        String plainUrl = config.newRequestBuilder().build().toString();
        boolean login = config.credentials != null;
        this.baseUrl = !login || config.secure ? plainUrl
                : config.newRequestBuilder().scheme("https").port(config.securityPort).build().toString();

        OkHttpClient.Builder plain = ClientFactory.createClientBuilder(config, dispatcher, plainUrl, false);
        addUserAgent(plain);
        this.defaultClient = plain.build();

        OkHttpClient.Builder builder = ClientFactory.createClientBuilder(config, dispatcher, baseUrl, true, new WlanSoapActionInterceptor());
        addUserAgent(builder);
        if (login) {
            builder.authenticator(new AuthenticationInterceptor(new DelegateAuthenticator(config.credentials), config.authCache));
        }
        this.soapClient = builder.build();

        Persister persister = new Persister(new AnnotationStrategy());
        SoapConverterFactory converters = new SoapConverterFactory(config, persister, null);
        Retrofit descriptions = new Retrofit.Builder().baseUrl(plainUrl).client(defaultClient).addConverterFactory(converters).build();
        this.soapDescService = descriptions.create(SoapDescService.class);
        this.deviceInfo = descriptions.create(DeviceInfoService.class);
        this.soap = new Retrofit.Builder().baseUrl(baseUrl).client(soapClient).addConverterFactory(converters).build();
        this.wlanConfigService = soap.create(WlanConfigService.class);
        this.hostsService = soap.create(HostsService.class);
        this.lanConfigSecurity = soap.create(LanConfigSecurityApi.class);
        this.wanCommonInterfaceConfig = descriptions.create(WanCommonInterfaceConfigService.class);

        // The description cache is shared by the copies of a config; its restore runs once.
        if (config.soapDescriptions == null) {
            SoapDescriptionsCache cache = new SoapDescriptionsCache(config, soapDescService);
            config.soapDescriptions = cache;
            new CacheRestoreTask(cache).run();
        }
        this.wlanConfiguration = new WlanConfigClient(this);
    }

    private void addUserAgent(OkHttpClient.Builder builder) {
        String userAgent = config.userAgent;
        // An empty user agent counts as absent.
        if (userAgent != null && !userAgent.isEmpty()) {
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build()));
        }
    }

    /**
     * Asks the box (anonymously, over plain HTTP) for its TLS port.
     */
    public int getSecurityPort() {
        try {
            return SoapResponses.unwrapResult(deviceInfo.getSecurityPort(new GetSecurityPort()).execute(), config).getSecurityPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void evictIdleConnections() {
        defaultClient.connectionPool().evictAll();
        soapClient.connectionPool().evictAll();
    }
}
