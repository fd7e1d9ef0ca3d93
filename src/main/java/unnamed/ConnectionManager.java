package unnamed;

import de.zalriza.efa.api.models.boxconfig.BoxVersion;
import de.zalriza.efa.core.soap.SoapDescriptionsCache;

import java.io.PrintStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

public final class ConnectionManager {

  public final Config settings = new Config();

  public ClientCore core;

  /**
   * Closes idle connections for every client held by the core, and needs the core to be set.
   */
  public final void evictIdleConnections() {
    ClientCore core = getCore();
    core.config.logger.onMessage("evict idle connections");

    core.defaultClient.evictIdle();

    SoapClient soapClient = core.soapClient;
    soapClient.connections.evictIdle();
    // Each client drops its own idle connections and then clears its underlying HTTP connection
    // pool.
    soapClient.httpClient.delegate.connectionPool.evictAll();

    RestClient restClient = core.restClient;
    restClient.connections.evictIdle();
    restClient.httpClient.delegate.connectionPool.evictAll();

    core.uploadClient.service.httpClient.connectionPool.evictAll();
    core.streamClient.transport.client.connectionPool.evictAll();
  }

  /**
   * The core must be assigned before any method here that uses it.
   */
  public final ClientCore getCore() {
    ClientCore core = this.core;
    if (core != null) {
      return core;
    }
    Registry2.throwUninitialized("core not initialized");
    return null;
  }

  public final class Config implements Cloneable {

    public static final int DEFAULT_FLAG;
    public ConcurrentHashMap headers;
    public CertificateFingerprint fingerprint;
    public StringPair2 requestFactory;
    public ThreadPoolExecutor executor;
    public boolean muted;
    public boolean retryOnFailure;
    public BaseController errorLogger;
    public BaseController logger;
    public String host;
    public String pathPrefix;
    public char priority;
    public int port;
    public long timeoutMillis;
    public BruteForceState backoff;
    public SoapDescriptionsCache soapDescriptions;
    public boolean secure;

    static {
      DEFAULT_FLAG = 0;
      BoxVersion.Companion companion = BoxVersion.a;
      BoxVersion.Companion.b(companion, "7.10");
    }

    /**
     * The defaults are retry on, a 30000 ms (30 s) timeout, a no-op logger and a backoff with zero
     * attempts.
     */
    public Config() {
      this.headers = new ConcurrentHashMap();
      this.retryOnFailure = true;
      this.timeoutMillis = 30000L;
      this.muted = false;
      this.logger = new NoOpCallbacks();
      this.requestFactory = new StringPair2();
      this.executor = ClientCore.DEFAULT_EXECUTOR;

      BruteForceState bruteForceState = new BruteForceState();
      bruteForceState.attempts = 0;
      bruteForceState.lockedUntil = -1L;
      this.backoff = bruteForceState;

      this.priority = 'P';
    }

    public final HttpUrlSpec.Builder newRequestBuilder() {
      HttpUrlSpec.Builder urlBuilder = new HttpUrlSpec.Builder();
      urlBuilder.scheme(this.secure ? "http" : "https");
      urlBuilder.host(this.host);
      urlBuilder.port(this.priority);
      return urlBuilder;
    }

    /**
     * requestFactory and headers are shared with the copy only when includeShared is true;
     * otherwise the copy keeps the fresh ones from its constructor.
     */
    public final Config copyConfig(boolean includeShared) {
      Config config = new Config();
      if (includeShared) {
        config.requestFactory = this.requestFactory;
        config.headers = this.headers;
      }
      config.fingerprint = this.fingerprint;
      config.executor = this.executor;
      config.pathPrefix = this.pathPrefix;
      // Going through setHost applies the whitespace stripping to the copy as well.
      config.setHost(this.host);
      config.priority = this.priority;
      config.port = this.port;
      config.retryOnFailure = this.retryOnFailure;
      config.secure = this.secure;
      // Going through setLogger means copying a muted config redirects the system streams again.
      config.setLogger(this.logger, this.muted);
      // Backoff, fingerprint, executor and soapDescriptions are shared by reference, so attempts
      // recorded through one copy are seen by all of them.
      config.backoff = this.backoff;
      config.timeoutMillis = this.timeoutMillis;
      config.soapDescriptions = this.soapDescriptions;
      config.errorLogger = this.errorLogger;
      return config;
    }

    public final void setHost(String host) {
      // All whitespace is removed, so " my host " becomes "myhost"; null stays null.
      this.host = host != null ? host.replaceAll("\\s", "") : host;
    }

    public final void setLogger(BaseController logger, boolean muted) {
      this.logger = logger;
      this.muted = muted;

      if (muted) {
        // Redirect System.out/err into a stream that discards everything
        NullOutputStream nullOutputStream = new NullOutputStream();
        try {
          try (PrintStream printStream = new PrintStream(nullOutputStream)) {
            if (logger instanceof DefaultLogger) {
              // The warning is printed before System.err is replaced, so it still appears.
              System.err.println("Warning: You are using the DefaultLogger and have muted the system outputs. This is the last log you will see.");
            }
            System.setOut(printStream);
            System.setErr(printStream);
          }
        } catch (Exception e) {
          // Failures are reported through the given logger, which stays set even when muting
          // fails.
          logger.onMessage("Can not mute System.out/err");
          logger.onError(e);
        }
      }
    }
  }
}
