/*
 * A callback that sets the stored alignment's role on the semantics builder passed to it and
 * returns the unit value.
 */
package unnamed;

public final class NodeRoleFunction extends LambdaBase implements ComposeCallback {
   final Alignment3 nodeRole;

   public NodeRoleFunction(Alignment3 nodeRole) {
      super(1);
      this.nodeRole = nodeRole;
   }

   @Override
   public final Object invoke(Object value) {
      SemanticsHelper.setRole((SemanticsBuilder) value, this.nodeRole.role);
      return UnitValue.instance;
   }
}
