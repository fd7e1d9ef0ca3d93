/*
 * Builds the HTTP stack: createBuilder sets uniform timeouts, createClientBuilder adds the
 * dispatcher, the interceptors and, for non-secure configs with custom trust, certificate pinning
 * over TLS, and createServiceBuilder makes a Retrofit builder that parses XML responses. Checked
 * exceptions from the TLS setup leave createClientBuilder unchecked through rethrow.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public final class ClientFactory {
   public static OkHttpClient.Builder createClientBuilder(ConnectionManager.Config config, Dispatcher dispatcher, String baseUrl, boolean useCustomTrust, Interceptor... interceptors) {
      try {
         // A non-positive config timeout becomes 30 seconds inside createBuilder.
         OkHttpClient.Builder builder = createBuilder(config.timeoutMillis);
         builder.dispatcher(dispatcher);

         // Application interceptors are added in array order and run in that order around each
         // call; the logging interceptor is a network interceptor, so it sees each request as it
         // goes to the network.
         for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
         }

         LoggingInterceptor loggingInterceptor = new LoggingInterceptor(config);
         builder.addNetworkInterceptor(loggingInterceptor);
         trust: {
            // Custom trust applies only when it is requested and the config is not marked secure;
            // otherwise the default trust and host checks stay in place.
            if (useCustomTrust && !config.secure) {
               URL url;
               try {
                  url = new URL(baseUrl);
               } catch (MalformedURLException e) {
                  // A malformed base URL is reported to the config's logger and the trust setup is
                  // skipped; the builder is still returned.
                  config.logger.onError(e);
                  break trust;
               }

               String protocol = url.getProtocol();
               String host = url.getHost();
               FingerprintStore pins = config.fingerprint;
               CallbackBase logger = config.logger;
               // For a plain http base URL no TLS setup happens, but the host name verifier below
               // is still set.
               if ("https".equalsIgnoreCase(protocol)) {
                  SSLContext sslContext = SSLContext.getInstance("TLS");
                  TrustManager[] managers = {new PinningTrustManager(host, pins, logger)};
                  sslContext.init(null, managers, null);
                  // The sockets get the context's default suites and protocols.
                  SSLParameters defaults = sslContext.getDefaultSSLParameters();
                  SSLParameters parameters = new SSLParameters(defaults.getCipherSuites(), defaults.getProtocols());
                  SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                  DelegatingSslSocketFactory factory = new DelegatingSslSocketFactory(parameters, socketFactory);
                  X509TrustManager trustManager = (X509TrustManager) managers[0];
                  builder.sslSocketFactory(factory, trustManager);
                  // Starting from MODERN_TLS, the spec is narrowed to exactly the context's cipher
                  // suites and protocols, matching what the socket factory offers.
                  ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .cipherSuites(parameters.getCipherSuites())
                        .tlsVersions(parameters.getProtocols())
                        .build();
                  builder.connectionSpecs(Collections.singletonList(spec));
               }
               // The box's certificate names no host; PinningTrustManager checks the pins and,
               // without a pin match, the host name itself.
               builder.hostnameVerifier((hostname, session) -> true);
            }
         }

         return builder;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static OkHttpClient.Builder createBuilder(long timeoutMs) {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // Example: createBuilder(0) or createBuilder(-5) gives 30000 ms for connect, read and write;
      // createBuilder(5000) gives 5000 ms for each.
      if (timeoutMs <= 0L) {
         timeoutMs = 30000L;
      }

      builder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
      builder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS);
      builder.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS);
      return builder;
   }

   public static Retrofit.Builder createServiceBuilder(String baseUrl) {
      // AnnotationStrategy lets Simple XML honour converter annotations on the model classes; the
      // non-strict converter tolerates elements the models do not declare.
      Persister persister = new Persister(new AnnotationStrategy());
      Retrofit.Builder builder = new Retrofit.Builder();
      builder.addConverterFactory(SimpleXmlConverterFactory.createNonStrict(persister));
      builder.baseUrl(baseUrl);
      return builder;
   }

   // Rethrows checked exceptions from the TLS setup without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
