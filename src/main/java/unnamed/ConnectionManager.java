package unnamed;

import de.zalriza.efa.core.soap.SoapDescriptionsCache;

import java.io.PrintStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.HttpUrl;

public final class ConnectionManager {

  public final Config settings = new Config();

  public ClientCore core;

  /**
   * Closes idle connections of the core's HTTP clients, and needs the core to be set.
   */
  public final void evictIdleConnections() {
    ClientCore core = getCore();
    core.config.logger.onMessage("evict idle connections");
    core.evictIdleConnections();
  }

  /**
   * The core must be assigned before any method here that uses it.
   */
  public final ClientCore getCore() {
    ClientCore core = this.core;
    if (core != null) {
      return core;
    }
    throw new IllegalStateException("core not initialized");
  }

  public static final class Config implements Cloneable {

    /** Digest login state per host, shared by the clients of one box (see AuthenticationInterceptor). */
    public ConcurrentHashMap<String, CachingAuthenticator> authCache;
    /** Certificate pins of the box for TLS on the security port; null trusts without checking. */
    public FingerprintStore fingerprint;
    /** User name (first) and password (second) for the digest login; null for anonymous calls. */
    public StringPair2 credentials;
    public ThreadPoolExecutor executor;
    public boolean muted;
    public boolean retryOnFailure;
    /** Stores the SOAP description cache text between runs (EfaCachePersister); may be null. */
    public CallbackBase persister;
    public CallbackBase logger;
    public String host;
    /** User-Agent header of every request; null or empty sends the HTTP client's own. */
    public String userAgent;
    /** HTTP port of TR-064 and the descriptions (the box's 49000). */
    public int port;
    /** TLS port for logged-in calls, as the box reports by GetSecurityPort. */
    public int securityPort;
    public long timeoutMillis;
    public BruteForceState backoff;
    public SoapDescriptionsCache soapDescriptions;
    /** Suppress SSL: logged-in calls also go over plain HTTP (debug only). */
    public boolean secure;

    /**
     * The defaults are retry on, a 30000 ms (30 s) timeout, a no-op logger, port 80 and a backoff
     * with zero attempts.
     */
    public Config() {
      this.authCache = new ConcurrentHashMap<>();
      this.retryOnFailure = true;
      this.timeoutMillis = 30000L;
      this.muted = false;
      this.logger = new NoOpCallbacks();
      this.executor = ClientCore.DEFAULT_EXECUTOR;

      BruteForceState bruteForceState = new BruteForceState();
      bruteForceState.attempts = 0;
      bruteForceState.lockedUntil = -1L;
      this.backoff = bruteForceState;

      this.port = 80;
    }

    /**
     * Base URL of plain HTTP calls, http://host:port.
     */
    public final HttpUrl.Builder newRequestBuilder() {
      HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
      urlBuilder.scheme("http");
      urlBuilder.host(this.host);
      urlBuilder.port(this.port);
      return urlBuilder;
    }

    /**
     * credentials and authCache are shared with the copy only when includeShared is true;
     * otherwise the copy keeps the fresh ones from its constructor.
     */
    public final Config copyConfig(boolean includeShared) {
      Config config = new Config();
      if (includeShared) {
        config.credentials = this.credentials;
        config.authCache = this.authCache;
      }
      config.fingerprint = this.fingerprint;
      config.executor = this.executor;
      config.userAgent = this.userAgent;
      // Going through setHost applies the whitespace stripping to the copy as well.
      config.setHost(this.host);
      config.port = this.port;
      config.securityPort = this.securityPort;
      config.retryOnFailure = this.retryOnFailure;
      config.secure = this.secure;
      // Going through setLogger means copying a muted config redirects the system streams again.
      config.setLogger(this.logger, this.muted);
      // Backoff, fingerprint, executor and soapDescriptions are shared by reference, so attempts
      // recorded through one copy are seen by all of them.
      config.backoff = this.backoff;
      config.timeoutMillis = this.timeoutMillis;
      config.soapDescriptions = this.soapDescriptions;
      config.persister = this.persister;
      return config;
    }

    public final void setHost(String host) {
      // All whitespace is removed, so " my host " becomes "myhost"; null stays null.
      this.host = host != null ? host.replaceAll("\\s", "") : host;
    }

    public final void setLogger(CallbackBase logger, boolean muted) {
      this.logger = logger;
      this.muted = muted;

      if (muted) {
        // Redirect System.out/err into a stream that discards everything
        NullOutputStream nullOutputStream = new NullOutputStream();
        try {
          try (PrintStream printStream = new PrintStream(nullOutputStream)) {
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
