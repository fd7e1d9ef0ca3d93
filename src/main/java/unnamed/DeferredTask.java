/*
 * Runs one of three deferred computations, chosen by kind, on the two objects it holds. Kind 0
 * rebuilds a ResolverContext with a new Config, kind 1 lists the subclasses of a reflected class,
 * and any other value looks up a key in a type lookup and returns a list. The casts on left and
 * right depend on kind, so a mismatched pair fails with ClassCastException. Checked exceptions
 * from reflection leave compute unchecked through rethrow.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

public final class DeferredTask implements Action2 {
   public final byte kind;
   public final Object left;
   public final Object right;

   public DeferredTask(Object left, Object right, byte kind) {
      this.kind = kind;
      this.left = left;
      this.right = right;
   }

   @Override
   public final Object compute() {
      try {
         byte kind = this.kind;
         Object right = this.right;
         Object left = this.left;
         switch (kind) {
            case 0: {
               ResolverContext context = (ResolverContext) left;
               Config config = (Config) right;
               Object companion = ResolverContext.Companion;
               ValueTriple triple = context.components;
               ComponentSet components = (ComponentSet) triple.first;
               Storage storage = components.storage;
               ModuleInfo module = components.module;
               DeserializationSettings settings = components.settings;
               ClassDataFinder classDataFinder = components.classDataFinder;
               AnnotationSource annotationSource = components.annotationSource;
               PackageProvider packageProvider = components.packageProvider;
               LocalClassResolver localClassResolver = components.localClassResolver;
               ErrorReporter errorReporter = components.errorReporter;
               LookupTracker lookupTracker = components.lookupTracker;
               FlexibleTypeFactory flexibleTypeFactory = components.flexibleTypeFactory;
               ClassFactory classFactory = components.classFactory;
               MissingClasses missingClasses = components.missingClasses;
               ContractReader contractReader = components.contractReader;
               ExtensionSet extensionSet = components.extensionSet;
               // The new ComponentSet gets every component of the old one, as the same references
               // in the same order, so the rebuilt context shares storage, module and the other
               // services.
               ComponentSet copy = new ComponentSet(
                  storage, module, settings, classDataFinder, annotationSource, packageProvider, localClassResolver,
                  errorReporter, lookupTracker, flexibleTypeFactory, classFactory, missingClasses, contractReader, extensionSet
               );
               NameIndex nameIndex = (NameIndex) triple.second;
               TypeIndex typeIndex = (TypeIndex) triple.third;
               // The name and type indexes carry over; only the triple's first element is a new
               // object.
               ValueTriple copiedTriple = new ValueTriple(copy, nameIndex, typeIndex);
               Declaration declaration = context.getContainingDeclaration();
               ParentScope parentScope = context.parentScope;
               // The new context keeps the containing declaration and the parent scope and swaps
               // in the given config.
               return new ResolverContext(copiedTriple, declaration, parentScope, config);
            }
            case 1: {
               ReflectClass reflectClass = (ReflectClass) left;
               ReflectClass.Data data = (ReflectClass.Data) right;
               Class javaClass = reflectClass.javaClass;
               ClassLoader loader = ClassUtils.classLoaderOf(javaClass);
               ClassHeader header = data.header();
               Object result;
               // When class metadata is present, its subclass names drive the result.
               if (header != null) {
                  ArrayList subclasses = new ArrayList();
                  result = subclasses;

                  for (String name : (ArrayList<String>) header.subclassNames) {
                     // Each name is loaded through the class's own loader; names that do not load
                     // are skipped, so the list can be shorter than the header's list.
                     ReflectedClass loaded = ClassLoading.loadClass(loader, name);
                     if (loaded != null) {
                        subclasses.add(loaded);
                     }
                  }
               } else {
                  // Without metadata, only a TRUE result from isSealed counts as sealed; other
                  // classes fall through to the empty iterable.
                  if (Equality.areEqual(SealedClasses.isSealed(javaClass), Boolean.TRUE)) {
                     Method permittedSubclasses = SealedClasses.reflection().permittedSubclassesMethod;
                     result = null;
                     Class[] classes;
                     // The permitted-subclasses method is looked up reflectively and may be
                     // absent; then classes stays null and the empty result is used.
                     if (permittedSubclasses == null) {
                        classes = null;
                     } else {
                        Object invoked = permittedSubclasses.invoke(javaClass, (Object[]) null);
                        classes = (Class[]) Objects.requireNonNull(invoked);
                     }

                     if (classes != null) {
                        ArrayList list = new ArrayList(classes.length);

                        for (Class subclass : classes) {
                           // Each permitted Class is mapped to its registry object from
                           // ClassRegistry.DEFAULT.
                           list.add(ClassRegistry.DEFAULT.classOf(subclass));
                        }

                        result = list;
                     }

                     if (result != null) {
                        return result;
                     }
                  }

                  result = EmptyIterable.INSTANCE;
               }

               return result;
            }
            default: {
               ValueTriple triple = (ValueTriple) left;
               ScopeRequest request = (ScopeRequest) right;
               // Looks up the request key in the component set's type lookup, passing the whole
               // triple, and turns the result into a list.
               return CollectionHelper.toList(((ComponentSet) triple.first).typeLookup.lookup(request.key, triple));
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions from reflective calls without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
