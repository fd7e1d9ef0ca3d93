/*
 * Function object that applies one of twelve rules to its argument, selected by a kind byte: kinds
 * 0 to 10 have their own cases and any other value takes the default case. The static constants
 * supply kinds 0 to 6, and other kinds are made through the constructors. Each case casts the
 * argument to the type its rule expects and calls getClass() on it, which throws
 * NullPointerException on null. It then computes a value, returns a diagnostic string or null, or
 * records a method signature and returns UnitValue.instance.
 */
package unnamed;

import java.util.Collection;

public final class RuleFunction implements ComposeCallback {
    public static final RuleFunction CLASS_KIND = new RuleFunction((byte) 0);
    public static final RuleFunction NULL_KIND = new RuleFunction((byte) 1);
    public static final RuleFunction STRING_KIND = new RuleFunction((byte) 2);
    public static final RuleFunction LIST_KIND = new RuleFunction((byte) 3);
    public static final RuleFunction RECEIVER_KIND = new RuleFunction((byte) 4);
    public static final RuleFunction RAW_KIND = new RuleFunction((byte) 5);
    public static final RuleFunction BOOLEAN_KIND = new RuleFunction((byte) 6);
    public final byte kind;

    /**
     * Only the kind byte is kept; the first argument is not stored.
     */
    public RuleFunction(Object obj, byte b) {
        this.kind = b;
    }

    public RuleFunction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Wraps the given class in a LazyClassType.
            case 0: {
                Class cls = (Class) obj;
                ClassCache cache = ClassCacheHolder.cache;
                cls.getClass();
                return new LazyClassType<>(cls);
            }
            // Yields null whenever the argument passes the null check.
            case 1: {
                FunctionDescriptor functionDescriptor = (FunctionDescriptor) obj;
                functionDescriptor.getClass();
                return null;
            }
            // Returns the fixed string "..." for any non-null element.
            case 2: {
                Element element = (Element) obj;
                PropertyReference<Object>[] properties = DelegateHolder.delegatedProperties;
                element.getClass();
                return "...";
            }
            // Returns the text of the value that Declarations.resolve finds for the reference;
            // String.valueOf turns a null value into "null".
            case 3: {
                DeclarationRef declarationRef = (DeclarationRef) obj;
                RegexMatcher splitter = PropertyResolver.signatureSplitter;
                declarationRef.getClass();
                return String.valueOf(Declarations.resolve(declarationRef).value);
            }
            // Checks that a function's return type fits its receiver: null means the rule holds,
            // and the returned string is the diagnostic. The extension receiver is preferred, and
            // the dispatch receiver is used only when there is none; with neither, the diagnostic
            // is returned.
            case 4: {
                CallableDescriptor descriptor = (FunctionDescriptor) obj;
                ReceiverRule rule = ReceiverRule.INSTANCE;
                descriptor.getClass();
                ReceiverValue receiver = descriptor.extensionReceiver();
                if (receiver == null) {
                    receiver = descriptor.dispatchReceiver();
                }
                ReceiverRule rule2 = ReceiverRule.INSTANCE;
                if (receiver != null) {
                    TypeInfo returnType = descriptor.returnType();
                    boolean isSubtype;
                    // A function without a return type never passes, because the expect-class
                    // check below needs one too.
                    if (returnType != null) {
                        TypeInfo type = receiver.getType();
                        type.getClass();
                        isSubtype = TypeChecks.isSubtypeOf(returnType, type);
                    } else {
                        isSubtype = false;
                    }
                    // Example: with a receiver of type Base and a return type Derived that is a
                    // subtype of Base, the rule holds here without reaching the expect-class
                    // check.
                    if (isSubtype) {
                        return null;
                    }
                    rule2.getClass();
                    ReceiverContent value = receiver.getValue();
                    value.getClass();
                    // An expect class receiver also fits when the type alias of its actual is a supertype of the return type
                    boolean matches = false;
                    if (value instanceof ClassReceiverContent) {
                        ClassDescriptor classDescriptor = ((ClassReceiverContent) value).descriptor;
                        if (classDescriptor.isExpect()) {
                            ClassId classId = ClassDescriptors.classIdOf(classDescriptor);
                            // Without a class id, or when the classifier found is not a type
                            // alias, the expect receiver does not match.
                            if (classId != null) {
                                ModuleInfo module = ModuleLookup.moduleOf(classDescriptor);
                                module.getClass();
                                Classifier classifier = ClassifierLookup.findClassifier(module, classId);
                                TypeAlias typeAlias;
                                if (classifier instanceof TypeAlias) {
                                    typeAlias = (TypeAlias) classifier;
                                } else {
                                    typeAlias = null;
                                }
                                if (typeAlias != null) {
                                    TypeInfo returnType2 = descriptor.returnType();
                                    if (returnType2 != null) {
                                        matches = TypeChecks.isSubtypeOf(returnType2, typeAlias.expandedType());
                                    }
                                }
                            }
                        }
                    }
                    if (matches) {
                        return null;
                    }
                }
                return "receiver must be a supertype of the return type";
            }
            case 5: {
                String s = (String) obj;
                s.getClass();
                // Prefixes the string, so "List<String>" becomes "(raw) List<String>".
                return "(raw) ".concat(s);
            }
            case 6: {
                BuiltInTypes builtInTypes = (BuiltInTypes) obj;
                TypeRules.Defaults defaults = TypeRules.Defaults.INSTANCE;
                builtInTypes.getClass();
                // Returns the built-in boolean primitive type.
                return builtInTypes.primitiveType(PrimitiveKind.BOOLEAN);
            }
            // Returns the supertypes of a type constructor. An AbstractTypeConstructor gives its
            // computed supertypes joined with extraSupertypes(false) through
            // CollectionUtilsKt.plus, and any other constructor gives getSupertypes() directly.
            case 7: {
                TypeConstructor constructor = (TypeConstructor) obj;
                constructor.getClass();
                AbstractTypeConstructor abstractConstructor = null;
                if (constructor instanceof AbstractTypeConstructor) {
                    abstractConstructor = (AbstractTypeConstructor) constructor;
                }
                Collection collection;
                if (abstractConstructor != null) {
                    collection = CollectionUtilsKt.plus(abstractConstructor.supertypes.compute().allSupertypes,
                            (Iterable) abstractConstructor.extraSupertypes(false));
                } else {
                    collection = constructor.getSupertypes();
                    collection.getClass();
                }
                return (Iterable) collection;
            }
            // Every non-null class id maps to ClassKinds.DEFAULT.
            case 8: {
                ((ClassId) obj).getClass();
                return ClassKinds.DEFAULT;
            }
            // Cases 9, 10 and the default each record a return type in the method entry and return
            // UnitValue.instance; they differ only in the class name and qualifiers passed.
            case 9: {
                SignatureTable.ClassEntry.MethodEntry entry = (SignatureTable.ClassEntry.MethodEntry) obj;
                entry.getClass();
                TypeQualifier[] qualifiers = new TypeQualifier[2];
                // Both qualifier slots hold the same NOT_NULL value.
                qualifiers[1] = qualifiers[0] = TypeQualifiers.NOT_NULL;
                entry.returning("java/util/Spliterator", qualifiers);
                return UnitValue.instance;
            }
            case 10: {
                SignatureTable.ClassEntry.MethodEntry entry = (SignatureTable.ClassEntry.MethodEntry) obj;
                entry.getClass();
                // Marks the Object return with NOT_PLATFORM, where the default case uses NOT_NULL.
                entry.returning("java/lang/Object", TypeQualifiers.NOT_PLATFORM);
                return UnitValue.instance;
            }
            default: {
                SignatureTable.ClassEntry.MethodEntry entry = (SignatureTable.ClassEntry.MethodEntry) obj;
                entry.getClass();
                entry.returning("java/lang/Object", TypeQualifiers.NOT_NULL);
                return UnitValue.instance;
            }
        }
    }
}
