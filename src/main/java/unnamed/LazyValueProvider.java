/*
 * Bundles several lazy computations into one Action2, chosen by the kind byte given at
 * construction. compute casts value to the type that kind expects and delegates to it, so a
 * mismatched pair fails with ClassCastException.
 */
package unnamed;

public final class LazyValueProvider implements Action2<Object> {

    public final byte kind;
    public final Object value;

    public LazyValueProvider(Object obj, byte b) {
        this.kind = b;
        this.value = obj;
    }

    @Override
    public final Object compute() {
        byte b = this.kind;
        Object obj = this.value;
        // Kinds 0 to 5 are dispatched explicitly; any other kind treats value as a String.
        switch (b) {
            case 0:
                return ((LazyClassData) obj).resolve(true);
            case 1:
                ScopeOwner scopeOwner = (ScopeOwner) obj;
                return new ScopeOwner.Data(scopeOwner);
            case 2:
                return ((PropertyHolder) obj).computeDescriptor();
            case 3:
                TypeCheckerContext typeSystemContext = (TypeSystem.Default) obj;
                TypeRefiner refiner = TypeRefiner.DEFAULT;
                return typeSystemContext.prepare(refiner, TypePreparator.DEFAULT);
            case 4:
                CallableImpl callable = (CallableImpl) obj;
                // Only callables accepted by isSpecial get a newly created caller; the others
                // return their fallback.
                return CallableChecks.isSpecial(callable)
                        ? CallerFactory.create(callable, callable.getContainer(), callable.getName(), callable.getSignature(), callable.getBoundReceiver(), false)
                        : callable.getFallback();
            case 5:
                return ((CallableHolder) obj).getCaller().getMember();
            default:
                String str = (String) obj;
                // Returns the root package name plus a dot when the string starts with it,
                // otherwise an empty string.
                String str2 = StringBuilders.appendAndGet(new StringBuilder(), PackageNames.ROOT.name.text, '.');
                if (!StringUtil.startsWith(str, str2)) {
                    str2 = null;
                }
                return str2 == null ? "" : str2;
        }
    }
}
