package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

public final class ClientFactory {
   public static HttpClient.Builder createClientBuilder(ConnectionManager.Config config, RequestDispatcher dispatcher, String baseUrl, boolean useCustomTrust, RequestInterceptor... interceptors) {
      try {
         HttpClient.Builder builder = createBuilder(config.timeoutMs);
         builder.dispatcher = dispatcher;
         LogTagInterceptor logTagInterceptor = new LogTagInterceptor(config.logger);
         builder.interceptors.add(logTagInterceptor);
         ConfigInterceptor configInterceptor = new ConfigInterceptor(config);
         builder.interceptors.add(configInterceptor);

         for (RequestInterceptor interceptor : interceptors) {
            builder.interceptors.add(interceptor);
         }

         LoggingInterceptor loggingInterceptor = new LoggingInterceptor(config);
         builder.networkInterceptors.add(loggingInterceptor);
         trust: {
            if (useCustomTrust && !config.isSecure) {
               URL url;
               try {
                  url = new URL(baseUrl);
               } catch (MalformedURLException e) {
                  config.logger.logError(e);
                  break trust;
               }

               String protocol = url.getProtocol();
               String host = url.getHost();
               CookieStorage cookies = config.cookies;
               AppLogger logger = config.logger;
               if ("https".equalsIgnoreCase(protocol)) {
                  SSLContext sslContext = SSLContext.getInstance("TLS");
                  TrustManager[] managers = {new HostTrustManager(host, cookies, logger)};
                  sslContext.init(null, managers, null);
                  SSLParameters supportedParameters = sslContext.getSupportedSSLParameters();
                  SSLParameters parameters = new SSLParameters(
                     SslFilter.filter(TlsDefaults.CIPHER_SUITES, supportedParameters.getCipherSuites(), logger),
                     SslFilter.filter(TlsDefaults.PROTOCOLS, supportedParameters.getProtocols(), logger)
                  );
                  SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                  ParameterizedSocketFactory factory = new ParameterizedSocketFactory(parameters, socketFactory);
                  TrustManager manager = managers[0];
                  X509TrustManager trustManager = (X509TrustManager) manager;
                  if (factory == builder.sslSocketFactory) {
                     trustManager.equals(builder.trustManager);
                  }

                  builder.sslSocketFactory = factory;
                  TlsPlatform platform = TlsPlatform.CURRENT;
                  builder.certificateChainCleaner = TlsPlatform.CURRENT.certificateChainCleaner(trustManager);
                  builder.trustManager = trustManager;
                  ConnectionProfile.Builder profile = new ConnectionProfile.Builder(ConnectionProfile.MODERN);
                  String[] cipherSuites = parameters.getCipherSuites();
                  profile.cipherSuites(Arrays.copyOf(cipherSuites, cipherSuites.length));
                  String[] protocols = parameters.getProtocols();
                  profile.tlsVersions(Arrays.copyOf(protocols, protocols.length));
                  List specs = VisibilityUtils.listOf(profile.build());
                  specs.equals(builder.connectionSpecs);
                  builder.connectionSpecs = HttpUtil.toImmutableList(specs);
               }
            }
         }

         builder.hostnameVerifier = new HostVerifier();
         return builder;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static HttpClient.Builder createBuilder(long timeoutMs) {
      HttpClient.Builder builder = new HttpClient.Builder();
      if (timeoutMs <= 0L) {
         timeoutMs = 30000L;
      }

      builder.connectTimeout = HttpUtil.checkDuration(timeoutMs);
      builder.readTimeout = HttpUtil.checkDuration(timeoutMs);
      builder.writeTimeout = HttpUtil.checkDuration(timeoutMs);
      return builder;
   }

   public static Annotations.Builder createServiceBuilder(String baseUrl) {
      Persister persister = new Persister(new AnnotationStrategy(), XmlMatchers.create());
      Annotations.Builder builder = new Annotations.Builder();
      XmlConverterFactory converterFactory = new XmlConverterFactory(persister, false);
      builder.converterFactories.add(converterFactory);
      builder.baseUrl(baseUrl);
      return builder;
   }

   // Rethrows checked exceptions from the TLS setup without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
