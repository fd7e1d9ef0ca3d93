/*
 * Another multi-purpose callback: a kind byte fixed at construction selects how invoke treats its
 * target and argument. Kind 0 resolves an item request, kind 1 closes a login dialog, kind 2 adds
 * to an accumulator, and kind 3 passes a resolved descriptor to a consumer. Any other kind looks
 * up a channel list provider by index.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ListDispatcher implements ComposeCallback {
   public final Object target;
   public final byte kind;

   /**
    * Fixes the kind to 3, so invoke treats the config as the target.
    */
   public ListDispatcher(Config config, ScopeRef scope, Logger2 logger, Holder holder) {
      this.kind = 3;
      this.target = config;
   }

   public ListDispatcher(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      List list = null;
      Object result = null;
      Object target = this.target;
      switch (kind) {
         case 0: {
            ItemResolver resolver = (ItemResolver) target;
            ItemResolver.Request request = (ItemResolver.Request) value;
            request.getClass();
            Batch batch = resolver.getBatch();
            Collection items = request.items;
            batch.apply(resolver, items, new Matcher(resolver, (byte) 7), new Filter(resolver, (byte) 0));
            // If the request's items are empty after the batch has been applied, the resolver's
            // defaults are used, or the shared empty list when the resolver has none.
            if (items.isEmpty()) {
               Options defaults = resolver.getDefaults();
               Collection defaultItems;
               if (defaults != null) {
                  defaultItems = VisibilityUtils.toCollection(defaults);
               } else {
                  defaultItems = null;
               }

               items = defaultItems == null ? NoElementsList.INSTANCE : defaultItems;
            }

            // Lists are passed on as they are, and any other collection is first copied into a
            // list. The resolved result is stored on the request.
            if (items instanceof List) {
               list = (List) items;
               result = list;
            }

            if (result == null) {
               list = ChangeEventHandler.toList((Iterable) items);
               result = list;
            }

            List<Options> resolved = resolver.resolve(list);
            resolved.getClass();
            request.result = resolved;
            return UnitValue.instance;
         }
         case 1: {
            Void unused = (Void) value;
            LoginDialog dialog = (LoginDialog) target;
            // Only a closable action handler is dismissed before the dialog's own dismissal runs;
            // other handlers are left alone.
            if (dialog.getActionHandler() != null && dialog.getActionHandler() instanceof ClosableHandler) {
               DialogInterfaceHandler handler = dialog.getActionHandler();
               handler.getClass();
               ((ClosableHandler) handler).dismiss();
            }

            dialog.onDismiss();
            return UnitValue.instance;
         }
         case 2: {
            Accumulator accumulator = (Accumulator) target;
            // A null value is rejected with an exception before anything is added.
            value.getClass();
            accumulator.add(value);
            return UnitValue.instance;
         }
         case 3: {
            Config config = (Config) target;
            DescriptorConsumer consumer = (DescriptorConsumer) value;
            consumer.getClass();
            Descriptor descriptor = TypeUtils.resolve(config);
            // Nothing reaches the consumer when the config resolves to no descriptor, and this
            // branch returns null in every case.
            if (descriptor != null) {
               consumer.accept(descriptor);
            }

            return null;
         }
         default: {
            SpecHolder holder = (SpecHolder) target;
            int index = ((Number) value).intValue();
            Spec spec = holder.spec;
            Descriptor descriptor = Indexes.lookup(spec.index, index);
            // An already-resolved descriptor yields null, as does a resolution that is not a
            // channel list provider. Only an unresolved descriptor that resolves to a provider is
            // returned.
            if (!descriptor.resolved) {
               ModuleHandle module = spec.context.module;
               module.getClass();
               Resolved resolved = Resolution.resolve(module, descriptor);
               if (resolved instanceof ChannelListProvider) {
                  result = (ChannelListProvider) resolved;
               }
            }

            return result;
         }
      }
   }
}
