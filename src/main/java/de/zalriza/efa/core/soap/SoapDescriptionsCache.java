package de.zalriza.efa.core.soap;

import de.zalriza.efa.api.exceptions.FeatureUnavailableException;
import de.zalriza.efa.api.exceptions.HttpException;
import de.zalriza.efa.core.soap.scpd.Scpd;
import de.zalriza.efa.core.soap.scpd.Service;
import de.zalriza.efa.core.soap.scpd.SoapDesc;
import de.zalriza.efa.core.soap.scpd.SoapDescDefaults;
import de.zalriza.efa.core.soap.scpd.SoapDescLoader;
import de.zalriza.efa.core.soap.scpd.interfaces.SoapDescService;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseController;
import unnamed.ConnectionManager;
import unnamed.DescriptionWriter;
import unnamed.NamingPolicy;
import unnamed.SerializerConfig;
import unnamed.SoapResponses;
import unnamed.StringUtil;
import unnamed.Validation;

/**
 * Holds SOAP device descriptions keyed by interface URN, loads missing ones on demand, and pushes
 * the serialized state to the persister after each change.
 */
public final class SoapDescriptionsCache {
  public final ConnectionManager.Config config;

  public final SoapDescService soapDescService;

  public final BaseController persister;

  public SoapDescriptions descriptions;

  public SoapDescriptionsCache(ConnectionManager.Config config, SoapDescService soapDescriptionService) {
    Validation.requireNonNull(config, "config");
    Validation.requireNonNull(soapDescriptionService, "soapDescriptionService");
    // config.errorLogger serves as the persister. When it is null, writeCache does nothing.
    this.persister = config.errorLogger;
    this.config = config;
    this.soapDescService = soapDescriptionService;
  }

  /**
   * Serializes while holding the lock but calls the persister outside it. Nothing is written when
   * descriptions are null or empty or the text is blank. Persister failures go to config.logger
   * and are not rethrown.
   */
  public final void writeCache() {
    if (persister == null) {
      return;
    }
    String content;
    synchronized (this) {
      if (descriptions != null && !descriptions.isEmpty()) {
        // Serializer that skips transient (128) and static (8) fields
        SerializerConfig excluder = SerializerConfig.DEFAULT.clone();
        excluder.modifiers = 0;
        int[] modifiers = {128, 8};
        // After the loop, modifiers is 128 | 8 = 136.
        for (int modifier : modifiers) {
          excluder.modifiers = modifier | excluder.modifiers;
        }
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        ArrayDeque reflectionFilters = new ArrayDeque<>();
        ArrayList allFactories = new ArrayList<>(hierarchyFactories.size() + factories.size() + 3);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        content = new DescriptionWriter(excluder, NamingPolicy.IDENTITY, new HashMap<>(instanceCreators),
            DescriptionWriter.DEFAULT_FORMAT, new ArrayList<>(factories), new ArrayList<>(hierarchyFactories),
            allFactories, DescriptionWriter.OBJECT_NUMBER_STRATEGY, DescriptionWriter.NUMBER_STRATEGY,
            new ArrayList<>(reflectionFilters)).serialize(descriptions);
      } else {
        content = null;
      }
    }

    if (StringUtil.isBlank(content)) {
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
   * A null cache gives null. While descriptions is still null, this throws IllegalStateException.
   * Interfaces not listed in SoapDescDefaults.infos, a blank description path, and a 404 all end
   * in FeatureUnavailableException.
   */
  public static Service fetchService(SoapDescriptionsCache cache, String interfaceType, String serviceType) throws Exception {
    if (cache == null) {
      return null;
    }
    Validation.requireNotEmpty(interfaceType, "interfaceType");
    Validation.requireNotEmpty(serviceType, "serviceType");
    SoapDesc desc = null;
    // The lock covers only the lookup. The fetch runs unlocked, so two callers may load the same
    // interface, and put keeps whichever arrives last.
    synchronized (cache) {
      if (cache.descriptions == null) {
        cache.logInfo("Ongoing cache initialization.");
        throw new IllegalStateException("Ongoing cache initialization.");
      }
      desc = cache.descriptions.get(interfaceType);
    }
    if (desc == null) {
      SoapDescDefaults.SoapDescInfo soapDescInfo = null;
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
        String path = SoapDescDefaults.getDescriptionPath(soapDescInfo.urn);
        if (StringUtil.isBlank(path)) {
          desc = null;
        } else {
          try {
            desc = SoapResponses.unwrapResult(
                loader.soapDescService.fetchDescription(path).body(), loaderConfig);
          } catch (Exception e) {
            if (loaderConfig != null) {
              loaderConfig.logger.onError(e);
            }
            // The failure is logged here before being rethrown in wrapped form.
            throw (Exception) BaseController.wrapFailure(e);
          }
        }
      } catch (HttpException e) {
        // A 404 means the device lacks this interface, so it becomes FeatureUnavailableException.
        // Other HTTP errors propagate unchanged.
        if (e.getStatusCode() == 404) {
          throw new FeatureUnavailableException(interfaceType);
        }
        throw e;
      }

      if (desc == null) {
        throw new FeatureUnavailableException(interfaceType);
      }
      synchronized (cache) {
        cache.descriptions.put(interfaceType, desc);
      }
      // Persists after every newly loaded description, not in batches.
      cache.writeCache();
    }
    Validation.requireNotEmpty(serviceType, "serviceType");
    // A description without a device yields no service and ends in FeatureUnavailableException for
    // serviceType.
    Service service = desc.device == null ? null : desc.device.findService(serviceType);
    if (service != null) {
      if (service.scpd == null) {
        Scpd scpd;
        try {
          scpd = SoapResponses.unwrapResult(
              cache.soapDescService
                  .fetchScpd(service.SCPDURL.startsWith("/") ? service.SCPDURL.substring(1) : service.SCPDURL)
                  .body(), cache.config);
        } catch (Exception e) {
          if (cache.config != null) {
            cache.config.logger.onError(e);
          }
          throw (Exception) BaseController.wrapFailure(e);
        }
        // The SCPD is stored on the cached Service object, so later calls skip the fetch. This
        // write is not made under the cache lock.
        service.scpd = scpd;
        cache.writeCache();
      }
      // A service whose SCPD is still null counts as unavailable.
      if (service.scpd != null) {
        return service;
      }
    }
    throw new FeatureUnavailableException(serviceType);
  }

  /**
   * Throws for the first action the WLANConfiguration service lacks, with the message "<service
   * URN>#<action>". With a null cache, fetchService returns null and every action passes.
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

  public final void logInfo(String value) {
    if (config != null) {
      config.logger.onMessage("SOAP descriptions: ".concat(value));
    }
  }

  public static class SoapDescriptionsItem {
    private final String interfaceType;
    private SoapDesc soapDesc;

    private SoapDescriptionsItem(String interfaceType, SoapDesc soapDesc) {
      this.interfaceType = interfaceType;
      this.soapDesc = soapDesc;
    }
  }

  /**
   * Version defaults to 3. Lookups scan content linearly, and put keeps at most one item per
   * interfaceType by replacing its SoapDesc.
   */
  public static class SoapDescriptions {
    private final int version;
    private final List<SoapDescriptionsItem> content = new ArrayList<>();
    private final Map<String, String> extensions = new HashMap<>();

    public SoapDescriptions() {
      this(3);
    }

    private SoapDescriptions(int version) {
      this.version = version;
    }

    private SoapDesc get(String interfaceType) {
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
     * An absent key gives null. Any stored value other than "true" (ignoring case) gives false.
     */
    private Boolean getExtensionBoolean(String key) {
      String value = getExtensionString(key);
      return value == null ? null : Boolean.parseBoolean(value);
    }

    private String getExtensionString(String key) {
      return extensions == null ? null : extensions.get(key);
    }

    private boolean isEmpty() {
      return content == null || content.isEmpty();
    }

    private void put(String interfaceType, SoapDesc soapDesc) {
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

    private void putExtension(String key, Boolean value) {
      putExtension(key, value == null ? null : value.toString());
    }

    /**
     * Storing null removes the key, so a later read returns null rather than the string "null".
     */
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
