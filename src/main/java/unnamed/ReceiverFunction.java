/*
 * Bound function reference whose invoke casts its argument to QualifiedName and resolves it
 * through the receiver, which must be a ScopeResolver.
 */
package unnamed;

public final class ReceiverFunction extends BoundReference implements ComposeCallback {
  public ReceiverFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object p1) {
    final QualifiedName name = (QualifiedName) p1;
    return ((ScopeResolver) receiver).resolve(name);
  }
}
