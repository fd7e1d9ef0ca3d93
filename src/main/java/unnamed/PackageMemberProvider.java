/*
 * A lookup contract for a package's members by qualified name: sets of function, class and package
 * names, plus functions, properties and package fragments for a given name. The nested empty
 * provider is a singleton that reports no names and no functions and returns null for properties
 * and fragments.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface PackageMemberProvider {
   Set<QualifiedName> getFunctionNames();

   Set<QualifiedName> getClassNames();

   Collection<FunctionEntry> getFunctions(QualifiedName name);

   PropertyEntry getProperties(QualifiedName name);

   Set<QualifiedName> getPackageNames();

   PackageFragmentEntry getPackageFragment(QualifiedName name);

   final class EmptyProvider implements PackageMemberProvider {
      public static final PackageMemberProvider.EmptyProvider INSTANCE = new PackageMemberProvider.EmptyProvider();

      @Override
      public final Set<QualifiedName> getFunctionNames() {
         return NoElementsSet.INSTANCE;
      }

      @Override
      public final Set<QualifiedName> getClassNames() {
         return NoElementsSet.INSTANCE;
      }

      @Override
      public final Collection getFunctions(QualifiedName name) {
         return NoElementsList.INSTANCE;
      }

      @Override
      public final PropertyEntry getProperties(QualifiedName name) {
         return null;
      }

      @Override
      public final Set<QualifiedName> getPackageNames() {
         return NoElementsSet.INSTANCE;
      }

      @Override
      public final PackageFragmentEntry getPackageFragment(QualifiedName name) {
         // The name is null-checked here, unlike in getProperties.
         name.getClass();
         return null;
      }
   }
}
