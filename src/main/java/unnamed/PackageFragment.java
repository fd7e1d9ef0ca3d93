/*
 * Base for package fragments identified by a module and a path. The constructor turns the path
 * into a qualified name, using the shared root name for the root path. It passes that name to the
 * superclass with empty annotations and no source. The path, exposed through getSession, is kept
 * along with a precomputed debug text for toString.
 */
package unnamed;

public abstract class PackageFragment extends PackageFragmentBase implements ComposeHost {
   public final String debugName;
   public final NodePath fqName;

   public PackageFragment(ModuleHandle module, NodePath fqName) {
      module.getClass();
      fqName.getClass();
      PathSegment segment = fqName.segment;
      QualifiedName name;
      if (segment.isRoot()) {
         name = PathSegment.ROOT_NAME;
      } else {
         name = segment.getFqName();
      }

      SourceOrigin.None source = SourceOrigin.NO_SOURCE;
      super(module, AnnotationSet.Defaults.EMPTY, name, source);
      this.fqName = fqName;
      this.debugName = "package " + fqName + " of " + module;
   }

   @Override
   public final <R, D> R accept(ElementVisitor<R, D> visitor, D data) {
      return (R) visitor.visitPackageFragment(this, data);
   }

   @Override
   public final NodePath getSession() {
      return this.fqName;
   }

   @Override
   public final ModuleHandle getRenderState() {
      // The superclass's render state is checked for null and cast to the module handle type.
      DeclarationNode node = super.getRenderState();
      node.getClass();
      return (ModuleHandle) node;
   }

   @Override
   public SourceOrigin getSource() {
      return SourceOrigin.NO_SOURCE;
   }

   @Override
   public String toString() {
      return this.debugName;
   }
}
