/*
 * Builds the encoder configuration and then notifies the source's listener. It stores the wrapper
 * on the encoder's sink, takes the API key from the sink's config, and collects the system locale
 * tags. It also picks a device id and fills in the app details, a limit of 10 entries and the
 * source's timeout. The callback must be a LogBytesEncoder, or run throws ClassCastException.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Locale;

public final class LocaleInfoUpdater implements Runnable {
   public final String language;
   public final LogSource callback;
   public final LocaleInfo source;
   public final Wrapper wrapper;

   public LocaleInfoUpdater(LocaleInfo source, LogSource callback, Wrapper wrapper, String language) {
      this.source = source;
      this.callback = callback;
      this.wrapper = wrapper;
      this.language = language;
   }

   @Override
   public final void run() {
      LocaleInfo source = this.source;
      LogSource callback = this.callback;
      Wrapper wrapper = this.wrapper;
      String language = this.language;
      ((LogBytesEncoder) callback).sink.wrapper = wrapper;
      LogBytesEncoder encoder = (LogBytesEncoder) callback;
      ConfigBinding config = encoder.sink.config;
      String apiKey;
      // A missing config, a null key or an empty key all select the "NA" placeholder.
      if (config != null && (apiKey = config.apiKey) != null && !apiKey.isEmpty()) {
         Sanitizer.sanitize(apiKey);
      } else {
         apiKey = "NA";
      }

      EncoderConfig options = new EncoderConfig();
      options.appName = source.appName;
      options.appVersion = source.appVersion;
      StringListSnapshot locales;
      // The system locale tags are collected once and cached for all instances.
      synchronized (LocaleInfo.class) {
         locales = LocaleInfo.cachedLocales;
         // The check and the store both happen under the class lock, so concurrent runs build the
         // list at most once.
         if (locales == null) {
            LocaleListHolder localeList = LocaleListHolder.wrap(Resources.getSystem().getConfiguration().getLocales());
            StringListBuilder builder = new StringListBuilder();
            for (int index = 0; index < localeList.impl.list.size(); index++) {
               Locale locale = localeList.impl.list.get(index);
               LocaleHelper unusedHelper = LocaleHelpers.DEFAULT;
               builder.add(locale.toLanguageTag());
            }

            locales = builder.build();
            LocaleInfo.cachedLocales = locales;
         }
      }

      options.locales = locales;
      options.enabled = Boolean.TRUE;
      options.apiKey = apiKey;
      options.language = language;
      String deviceId;
      // An explicit override takes precedence over the provider.
      if (source.override.isPresent()) {
         deviceId = (String) source.override.get();
      } else {
         deviceId = source.provider.get();
      }

      options.deviceId = deviceId;
      options.maxEntries = 10;
      options.timeoutMs = source.timeout;
      encoder.options = options;
      // The listener is notified only after the finished options have been assigned to the
      // encoder.
      source.listener.onReady(callback);
   }
}
