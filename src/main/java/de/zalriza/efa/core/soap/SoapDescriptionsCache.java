/*
 * Caches parsed SOAP device descriptions keyed by interface URN, and writes them as JSON to
 * config.persister after each change. fetchService looks a description up and, on a miss,
 * downloads it from the default file listed for that URN. It then finds the requested service and
 * downloads that service's SCPD on first use, writing the cache after every download. descriptions
 * must be set from outside first; until then fetchService throws IllegalStateException. The cache
 * instance is the lock for descriptions, while downloads and persister writes run outside it.
 */
package de.zalriza.efa.core.soap;

import de.zalriza.efa.api.exceptions.FeatureUnavailableException;
import de.zalriza.efa.api.exceptions.HttpException;
import de.zalriza.efa.core.soap.scpd.Scpd;
import de.zalriza.efa.core.soap.scpd.Service;
import de.zalriza.efa.core.soap.scpd.SoapDesc;
import de.zalriza.efa.core.soap.scpd.SoapDescDefaults;
import de.zalriza.efa.core.soap.scpd.SoapDescLoader;
import de.zalriza.efa.core.soap.scpd.interfaces.SoapDescService;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CallbackBase;
import unnamed.ConnectionManager;
import unnamed.SoapResponses;

public final class SoapDescriptionsCache {
  public final ConnectionManager.Config config;

  public final SoapDescService soapDescService;

  /**
   * Copied from config; when it is null, nothing is ever written.
   */
  public final CallbackBase persister;

  /**
   * Set from outside; null means initialization is still running, and fetchService refuses to work
   * in that state.
   */
  public SoapDescriptions descriptions;

  /**
   * Throws IllegalArgumentException when either argument is null.
   */
  public SoapDescriptionsCache(ConnectionManager.Config config, SoapDescService soapDescriptionService) {
    requireNonNull(config, "config");
    requireNonNull(soapDescriptionService, "soapDescriptionService");
    // config.persister stores the cache. When it is null, writeCache does nothing.
    this.persister = config.persister;
    this.config = config;
    this.soapDescService = soapDescriptionService;
  }

  /**
   * Builds the JSON under the lock but hands it to the persister outside it. Null or empty
   * descriptions write nothing. An exception from onText is logged and not thrown.
   */
  public final void writeCache() {
    if (persister == null) {
      return;
    }
    String content;
    synchronized (this) {
      if (descriptions != null && !descriptions.isEmpty()) {
        // JSON that skips transient and static fields
        content = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC).create()
            .toJson(descriptions);
      } else {
        content = null;
      }
    }

    if (content == null || content.trim().isEmpty()) {
      return;
    }
    logInfo("Write to cache persister");
    try {
      persister.onText(content);
    } catch (Exception e) {
      if (config != null) {
        config.logger.onError(e);
      }
    }
  }

  /**
   * Returns null for a null cache. Otherwise it throws FeatureUnavailableException when the URN is
   * unknown, the description or service is missing, or the SCPD stays null.
   */
  public static Service fetchService(SoapDescriptionsCache cache, String interfaceType, String serviceType) throws Exception {
    if (cache == null) {
      return null;
    }
    requireNotEmpty(interfaceType, "interfaceType");
    requireNotEmpty(serviceType, "serviceType");
    SoapDesc desc = null;
    // The lock covers only the lookup, so the download below runs without blocking other callers.
    synchronized (cache) {
      if (cache.descriptions == null) {
        cache.logInfo("Ongoing cache initialization.");
        throw new IllegalStateException("Ongoing cache initialization.");
      }
      desc = cache.descriptions.get(interfaceType);
    }
    if (desc == null) {
      SoapDescDefaults.SoapDescInfo soapDescInfo = null;
      // Only URNs listed in SoapDescDefaults.infos can be downloaded; any other URN fails at the
      // next check.
      for (SoapDescDefaults.SoapDescInfo i : SoapDescDefaults.infos) {
        if (i.urn.equals(interfaceType)) {
          soapDescInfo = i;
          break;
        }
      }

      if (soapDescInfo == null) {
        throw new FeatureUnavailableException(interfaceType);
      }

      SoapDescLoader loader = new SoapDescLoader(cache.config, cache.soapDescService);
      try {
        ConnectionManager.Config loaderConfig = loader.config;
        String path = SoapDescDefaults.findFileName(soapDescInfo.urn);
        // A blank file name leaves desc null, which later ends in FeatureUnavailableException.
        if (path == null || path.trim().isEmpty()) {
          desc = null;
        } else {
          try {
            desc = SoapResponses.unwrapResult(
                loader.soapDescService.fetchSoapDesc(path).execute(), loaderConfig);
          } catch (Exception e) {
            if (loaderConfig != null) {
              loaderConfig.logger.onError(e);
            }
            // The failure is logged here and rethrown unwrapped. The cast makes it a plain
            // Exception for the compiler, so the HttpException case below may catch it.
            throw (Exception) e;
          }
        }
      } catch (HttpException e) {
        // A 404 means the device lacks this interface and becomes FeatureUnavailableException; any
        // other HTTP status is rethrown after the inner block has logged it.
        if (e.getStatusCode() == 404) {
          throw new FeatureUnavailableException(interfaceType);
        }
        throw e;
      }

      if (desc == null) {
        throw new FeatureUnavailableException(interfaceType);
      }
      // Two callers that miss at the same time may both download; put replaces the entry by URN,
      // so only one entry remains.
      synchronized (cache) {
        cache.descriptions.put(interfaceType, desc);
      }
      // Called after the lock is released, because writeCache takes the same lock itself.
      cache.writeCache();
    }
    requireNotEmpty(serviceType, "serviceType");
    // A description without a device yields no service, and so FeatureUnavailableException for
    // serviceType.
    Service service = desc.device == null ? null : desc.device.findService(serviceType);
    if (service != null) {
      // The SCPD is stored on the Service object held inside the cached description, so the next
      // writeCache persists it and later calls skip the download.
      if (service.scpd == null) {
        Scpd scpd;
        try {
          scpd = SoapResponses.unwrapResult(
              cache.soapDescService
                  .fetchScpd(service.SCPDURL.startsWith("/") ? service.SCPDURL.substring(1) : service.SCPDURL)
                  .execute(), cache.config);
        } catch (Exception e) {
          if (cache.config != null) {
            cache.config.logger.onError(e);
          }
          throw e;
        }
        service.scpd = scpd;
        cache.writeCache();
      }
      // If the fetched SCPD is still null, control falls through to FeatureUnavailableException.
      if (service.scpd != null) {
        return service;
      }
    }
    throw new FeatureUnavailableException(serviceType);
  }

  /**
   * With a null cache, fetchService returns null and every action passes. Otherwise the first
   * action not found throws, naming "service URN#action". An empty list still fetches the service.
   */
  public static void verifyWlanActions(SoapDescriptionsCache cache, List<String> actions) throws Exception {
    Service service = SoapDescriptionsCache.fetchService(cache, "urn:dslforum-org:device:InternetGatewayDevice:1",
        "urn:dslforum-org:service:WLANConfiguration:1");
    for (String action : actions) {
      if (service == null || service.findAction(action) != null) {
// ok
        continue;
      }
      throw new FeatureUnavailableException("urn:dslforum-org:service:WLANConfiguration:1" + "#" + action);
    }
  }

  private static void requireNonNull(Object value, String name) {
    if (value == null) {
      throw new IllegalArgumentException("Argument " + name + " must not be null.");
    }
  }

  private static void requireNotEmpty(String value, String name) {
    if (value == null || value.isEmpty()) {
      throw new IllegalArgumentException("Argument " + name + " must not be empty.");
    }
  }

  /**
   * Adds the "SOAP descriptions: " prefix, and logs nothing when config is null.
   */
  public final void logInfo(String value) {
    if (config != null) {
      config.logger.onMessage("SOAP descriptions: ".concat(value));
    }
  }

  /**
   * One cached entry: the interface URN and its description. soapDesc is not final, so put can
   * replace it in place.
   */
  public static class SoapDescriptionsItem {
    private final String interfaceType;
    private SoapDesc soapDesc;

    SoapDescriptionsItem(String interfaceType, SoapDesc soapDesc) {
      this.interfaceType = interfaceType;
      this.soapDesc = soapDesc;
    }
  }

  /**
   * The object written to JSON by Gson; version defaults to 3, entries are searched linearly, and
   * extensions hold string values keyed by name.
   */
  public static class SoapDescriptions {
    private final int version;
    private final List<SoapDescriptionsItem> content = new ArrayList<>();
    private final Map<String, String> extensions = new HashMap<>();

    public SoapDescriptions() {
      this(3);
    }

    SoapDescriptions(int version) {
      this.version = version;
    }

    /**
     * Returns the first entry whose URN matches exactly, or null.
     */
    SoapDesc get(String interfaceType) {
      if (content != null) {
        for (SoapDescriptionsItem i : content) {
          if (i.interfaceType.equals(interfaceType)) {
            return i.soapDesc;
          }
        }
      }
      return null;
    }

    /**
     * Absent keys give null; otherwise only "true", in any case, parses as true.
     */
    private Boolean getExtensionBoolean(String key) {
      String value = getExtensionString(key);
      return value == null ? null : Boolean.parseBoolean(value);
    }

    private String getExtensionString(String key) {
      return extensions == null ? null : extensions.get(key);
    }

    boolean isEmpty() {
      return content == null || content.isEmpty();
    }

    /**
     * The argument must not be null.
     */
    public static boolean isDescriptionsEmpty(SoapDescriptions descriptions) {
      return descriptions.isEmpty();
    }

    public static int getVersion(SoapDescriptions descriptions) {
      return descriptions.version;
    }

    /**
     * Replaces the description of an existing URN, appends a new item otherwise, and does nothing
     * when content is null.
     */
    void put(String interfaceType, SoapDesc soapDesc) {
      if (content == null) {
        return;
      }
      for (SoapDescriptionsItem i : content) {
        if (i.interfaceType.equals(interfaceType)) {
          i.soapDesc = soapDesc;
          return;
        }
      }
      content.add(new SoapDescriptionsItem(interfaceType, soapDesc));
    }

    /**
     * A null value removes the key instead of storing "null".
     */
    private void putExtension(String key, Boolean value) {
      putExtension(key, value == null ? null : value.toString());
    }

    private void putExtension(String key, String value) {
      if (extensions != null) {
        if (value == null) {
          extensions.remove(key);
        } else {
          extensions.put(key, value);
        }
      }
    }
  }
}
