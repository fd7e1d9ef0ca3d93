/*
 * Shared Registrar instance; loading the class registers, in Registry2, a nested chain of
 * RegisteredClass entries built with indexes 1 through 6.
 */
package unnamed;

public final class ExtraRuleSetup implements Registrar {
    public static final ExtraRuleSetup INSTANCE;

    static {
        ExtraRuleSetup extraRuleSetup = new ExtraRuleSetup();
        // INSTANCE is assigned before Registry2.register is called, so it is already set while
        // registration runs.
        INSTANCE = extraRuleSetup;
        Registry2.register(CoreUtils.withClass(RegisteredClass.class, ArgHelper.withIndex(CoreUtils.withClass(RegisteredClass.class, ArgHelper.withIndex(CoreUtils.withClass(RegisteredClass.class, ArgHelper.withIndex(CoreUtils.withClass(RegisteredClass.class, ArgHelper.withIndex(CoreUtils.withClass(RegisteredClass.class, ArgHelper.withIndex(CoreUtils.withClass(RegisteredClass.class, new IndexMap(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object target, Object value) {
        // The cast throws ClassCastException for anything but a RuleRecord; otherwise throw null
        // raises NullPointerException, so accept never returns normally.
        RuleRecord record = (RuleRecord) target;
        throw null;
    }
}
