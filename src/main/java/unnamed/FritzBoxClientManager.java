/*
 * Builds clients for the host named in a request and caches them by request id. Requests with
 * credentials use clientsWithCertificate, where each entry also keeps the credentials it was built
 * for; all other requests use clientCache. Before building, createClient calls getPortForHost,
 * which on the first call for an id asks the host through a probe client and keeps the answer in
 * portCache. Every entry point locks the singleton, so a cache check and the insert after it
 * happen as one step. The nested locks work because Java monitors are reentrant.
 */
package unnamed;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.models.BoxInfo;
import de.zalriza.efa.core.soap.scpd.SoapDescDefaults;

import java.util.concurrent.ConcurrentHashMap;

public final class FritzBoxClientManager {
    public static final FritzBoxClientManager INSTANCE = new FritzBoxClientManager();
    /**
     * Keyed by request id; each value pairs the client with the credentials it was created for, so
     * getOrCreateClient can see when they change.
     */
    public static final ConcurrentHashMap<String, CachedClient> clientsWithCertificate = new ConcurrentHashMap<>();
    /**
     * Holds clients for requests without credentials, keyed by id only, so a later request with
     * the same id gets the stored client even if its host differs.
     */
    public static final ConcurrentHashMap<String, ConnectionManager> clientCache = new ConcurrentHashMap<>();
    /**
     * Holds one security port per request id, not per host, so the host given to getPortForHost
     * matters only on the first lookup for an id.
     */
    public static final ConcurrentHashMap<String, Integer> portCache = new ConcurrentHashMap<>();
    public static final ClientLogger logger = new ClientLogger("FritzBoxClientManagerLanOnly");

    /**
     * Builds a new client but stores it in neither cache; that is the caller's job. All settings
     * are filled in first, and ClientCore is made from them last, after requireChecks has passed.
     */
    public final synchronized ConnectionManager createClient(HttpRequest2 httpRequest2) {
        ConnectionManager connectionManager;
        String host = httpRequest2.host;
        // On the first call for this id, this runs the port query of getPortForHost while the lock
        // is held, so other callers wait for it.
        int portForHost = getPortForHost(httpRequest2.id, host);
        FileLog.Log2 log2 = FileLog.log;
        String message = "FritzBoxClient created for host " + host;
        log2.getClass();
        FileLog.Log2.debugWithTag("FritzBoxClientManagerLanOnly", message);
        ConnectionManager connectionManager2 = new ConnectionManager();
        ConnectionManager.Config config = connectionManager2.settings;
        config.setHost(host);
        connectionManager2.settings.securityPort = portForHost;
        String userAgent = UserAgentHolder.userAgent;
        ConnectionManager.Config config3 = connectionManager2.settings;
        config3.userAgent = userAgent;
        ClientLogger clientLogger = logger;
        if (clientLogger != null) {
            ConnectionManager.Config config4 = connectionManager2.settings;
            config4.setLogger(clientLogger, true);
        } else {
            throw new IllegalArgumentException("The passed logger must not be null");
        }
        // The plain port is always the descriptor default, while securityPort above is the value
        // the host reported.
        connectionManager2.settings.port = SoapDescDefaults.descPort();
        if (10000L < 0L) {
            throw new IllegalArgumentException("The passed timeout must not be negative.");
        }
        // Requests from this client time out after 10 000 ms.
        connectionManager2.settings.timeoutMillis = 10000L;
        EfaCachePersister efaCachePersister = new EfaCachePersister(httpRequest2.id);
        ConnectionManager.Config config2 = connectionManager2.settings;
        config2.persister = efaCachePersister;
        StringPair2 stringPair2 = httpRequest2.credentials;
        // With credentials, a BoxInfo for the id is created and persisted if missing, and its
        // stored certificate pins go into the settings.
        if (stringPair2 != null) {
            // Each client gets its own empty auth cache, so a client that replaces an old one in
            // getOrCreateClient starts with no cached authentication.
            config2.authCache = new ConcurrentHashMap<>();
            config2.credentials = stringPair2;
            BoxInfo info = BoxInfoStore.find(httpRequest2.id);
            if (info == null) {
                info = new BoxInfo(httpRequest2.id, null, null, null);
                BoxInfoStore.save(info);
            }
            // The pins are looked up by the same id as the BoxInfo record made sure of just above.
            connectionManager2.settings.fingerprint = new BoxCertificatePins(httpRequest2.id);
        }
        ConnectionManager.Config config5 = connectionManager2.settings;
        // Throws IllegalArgumentException before any ClientCore exists, for example for an empty
        // host or a port of 0.
        requireChecks(config5);
        if (config5.secure) {
            throw new IllegalArgumentException("Suppress SSL can only be used in debug mode");
        }
        connectionManager2.core = new ClientCore(config5);
        connectionManager = connectionManager2;
        return connectionManager;
    }

    /**
     * Chooses the cache by whether the request has credentials, and the whole choice runs under
     * the instance lock.
     */
    public final ConnectionManager getClient(HttpRequest2 httpRequest2) {
        ConnectionManager orCreateClient;
        synchronized (this) {
            if (httpRequest2.credentials != null) {
                orCreateClient = getOrCreateClient(httpRequest2, clientsWithCertificate);
            } else {
                ConcurrentHashMap concurrentHashMap = clientCache;
                synchronized (this) {
                    // On a miss, a client is built and stored. On a hit, the stored client is
                    // returned, whatever host the request now names.
                    if (concurrentHashMap.containsKey(httpRequest2.id)) {
                        Object cached = concurrentHashMap.get(httpRequest2.id);
                        if (cached == null) {
                            throw null;
                        }
                        orCreateClient = (ConnectionManager) cached;
                    } else {
                        orCreateClient = createClient(httpRequest2);
                        concurrentHashMap.put(httpRequest2.id, orCreateClient);
                    }
                }
            }
        }
        return orCreateClient;
    }

    /**
     * Returns the stored client for the id when its recorded credentials match the request's in
     * both parts; otherwise builds a new client and replaces the entry. Both branches throw
     * NullPointerException when credentials are null. Example: the entry was built with (u, p) and
     * the request brings (u, q); second differs, so a new client is stored with (u, q), and the
     * next (u, q) request reuses it.
     */
    public final synchronized ConnectionManager getOrCreateClient(HttpRequest2 httpRequest2, ConcurrentHashMap concurrentHashMap) {
        ConnectionManager connectionManager;
        String id = httpRequest2.id;
        StringPair2 stringPair2 = httpRequest2.credentials;
        if (concurrentHashMap.containsKey(id)) {
            Object cached = concurrentHashMap.get(id);
            if (cached == null) {
                throw null;
            }
            CachedClient cachedClient = (CachedClient) cached;
            StringPair2 stringPair22 = cachedClient.credentials;
            if (stringPair2 == null) {
                stringPair2.getClass();
                throw null;
            }
            if (java.util.Objects.equals(stringPair22.first, stringPair2.first) && java.util.Objects.equals(stringPair22.second, stringPair2.second)) {
                connectionManager = cachedClient.client;
            } else {
                connectionManager = createClient(httpRequest2);
                concurrentHashMap.put(id, new CachedClient(connectionManager, stringPair2));
            }
        } else {
            connectionManager = createClient(httpRequest2);
            stringPair2.getClass();
            concurrentHashMap.put(id, new CachedClient(connectionManager, stringPair2));
        }
        return connectionManager;
    }

    /**
     * The first call for an id builds a temporary client on port 49000 (SoapDescDefaults.descPort)
     * only to ask the box for its security port, then caches that number for the id. Later calls
     * return the cached value without building a client.
     */
    public final synchronized int getPortForHost(String id, String host) {
        Object port;
        ConcurrentHashMap concurrentHashMap = portCache;
        if (concurrentHashMap.containsKey(id)) {
            Object cached = concurrentHashMap.get(id);
            if (cached == null) {
                throw null;
            }
            port = Integer.valueOf(((Number) cached).intValue());
        } else {
            // The probe client has only host, ports and timeout set (no logger, persister or
            // credentials) and is dropped once the port has been read.
            ConnectionManager connectionManager = new ConnectionManager();
            ConnectionManager.Config config = connectionManager.settings;
            config.setHost(host);
            connectionManager.settings.port = SoapDescDefaults.descPort();
            connectionManager.settings.securityPort = SoapDescDefaults.descPort();
            connectionManager.settings.timeoutMillis = 10000L;
            ConnectionManager.Config config2 = connectionManager.settings;
            requireChecks(config2);
            if (config2.secure) {
                throw new IllegalArgumentException("Suppress SSL can only be used in debug mode");
            }
            connectionManager.core = new ClientCore(config2);
            Integer valueOf = Integer.valueOf(connectionManager.getCore().getSecurityPort());
            concurrentHashMap.put(id, valueOf);
            port = valueOf;
        }
        return ((Number) port).intValue();
    }

    /** A client needs a host, an HTTP port (0 is not allowed) and a security port. */
    private static void requireChecks(ConnectionManager.Config config) {
        if (config.host == null || config.host.isEmpty()) {
            throw new IllegalArgumentException("host must not be empty");
        }
        if (config.port <= 0 || config.port > 65535) {
            throw new IllegalArgumentException("port out of range: " + config.port);
        }
        // Unlike port, a securityPort of 0 passes; port 0 fails with "port out of range: 0".
        if (config.securityPort < 0 || config.securityPort > 65535) {
            throw new IllegalArgumentException("securityPort out of range: " + config.securityPort);
        }
    }
}
