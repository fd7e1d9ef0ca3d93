/*
 * Walks Kotlin types through TypeSystemContext to find the class type behind a type and to compute
 * a supertype result for it. approximateType and substituteUpperBound first reduce a type to a
 * simple type, using the lower bound of a flexible type, and then branch on whether its
 * constructor is a class. computeCommonSupertype recurses through class types and type parameter
 * constructors, sharing one HashSet of visited constructors across the whole recursion. For an
 * inline class's underlying type it calls the other two methods. Several unhandled shapes are
 * logged through Logger and then fall back to null or false instead of throwing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TypeApproximator {
    /**
     * Returns the class type behind a type. When the type is not itself a class, it unwraps
     * through the first type argument; for example, a star projection as that argument yields
     * null.
     */
    public static final TypeBase approximateType(TypeNode type) {
        SimpleType simpleType = TypeSystemContext.INSTANCE.asSimpleType(type);
        SimpleType typeConstructor;
        // Resolves a SimpleType. A simple type is used as is and a flexible type contributes its
        // lower bound; any other type must still convert with asSimpleType, or the getClass check
        // throws NullPointerException.
        if (simpleType == null) {
            FlexibleType flexibleType = TypeSystemContext.INSTANCE.asFlexibleType(type);
            if (flexibleType != null) {
                SimpleType simpleString = TypeSystemContext.INSTANCE.lowerBoundIfFlexible(flexibleType);
                if (simpleString == null) {
                    simpleString = TypeSystemContext.INSTANCE.asSimpleType(type);
                    simpleString.getClass();
                }
                typeConstructor = simpleString;
            } else {
                SimpleType simpleString = TypeSystemContext.INSTANCE.asSimpleType(type);
                simpleString.getClass();
                typeConstructor = simpleString;
            }
        } else {
            typeConstructor = simpleType;
        }
        TypeConstructor i = TypeSystemContext.INSTANCE.getTypeConstructor(typeConstructor);
        ClassType input = TypeSystemContext.INSTANCE.asClassType(i);
        // A non-null ClassType ends the search at once; only non-class constructors go on to
        // argument unwrapping.
        if (input == null) {
            boolean isSimple;
            // Only Options types are tested with isSimpleType. Any other TypeNode is logged as
            // unhandled and treated as not simple, which leads to null.
            if (type instanceof Options) {
                isSimple = TypeCheckers.isSimpleType((Options) type);
            } else {
                StringBuilder sb = (new StringBuilder()).append("ClassicTypeSystemContext couldn't handle: ").append(type).append(", ");
                Class typeClass = type.getClass();
                String message = StringUtils.buildErrorMessage(Reflection.INSTANCE, typeClass, sb);
                Logger.warn(message);
                isSimple = false;
            }

            if (isSimple) {
                // Unwrap the type of the first argument and try again.
                TypeArgument argument = (TypeArgument) CollectionHelper.first(TypeSystemContext.INSTANCE.getArguments(type));
                // Only the first argument is considered; later arguments never affect the result.
                argument.getClass();

                ArgumentType argumentType;
                // A star projection has no concrete type, so argumentType stays null and the
                // method returns null below.
                if (TypeSystemContext.INSTANCE.isStarProjection(argument)) {
                    argumentType = null;
                } else {
                    if (!(argument instanceof TypeProjectionImpl)) {
                        StringBuilder sb = (new StringBuilder()).append("ClassicTypeSystemContext couldn't handle: ").append(argument).append(", ");
                        Class argumentClass = argument.getClass();
                        String message = StringUtils.buildErrorMessage(Reflection.INSTANCE, argumentClass, sb);
                        Logger.warn(message);
                        return null;
                    }

                    // The projection's type is unwrapped before recursing, and the recursion
                    // continues until a class type is found or a step yields null.
                    argumentType = ((TypeProjectionImpl) argument).getType().unwrap();
                }

                if (argumentType != null) {
                    return approximateType(argumentType);
                }
            }

            return null;
        } else {
            return input;
        }
    }

    /**
     * Returns a supertype result for type, or null when no usable class or underlying type is
     * reached. path collects the constructors visited in one chain of calls; if it already holds
     * the starting constructor, the method returns null at once.
     */
    public static final TypeNode computeCommonSupertype(TypeNode type, HashSet path) {
        TypeFactory factory = TypeFactory.INSTANCE;
        TypeConstructor constructor = factory.typeConstructor(type);
        // Each constructor is visited only once to stop cycles.
        if (path.add(constructor)) {
            ClassType classType = TypeSystemContext.INSTANCE.asClassType(constructor);
            // A class constructor goes straight to the recursion on its Kotlin type further below.
            // A non-class constructor either takes the type parameter path or is returned
            // unchanged.
            if (classType == null) {
                if (TypeSystemContext.INSTANCE.isTypeParameterConstructor(constructor)) {
                    List parameters = TypeSystemContext.INSTANCE.getParameters(factory.typeConstructor(type));
                    Iterable arguments = TypeSystemContext.INSTANCE.getArguments(type);
                    ArrayList argumentTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arguments));
                    int index = 0;
                    for (Object argument : arguments) {
                        int nextIndex = index + 1;
                        // index goes negative only if the counter overflows past
                        // Integer.MAX_VALUE, and that case is reported through unreachable.
                        if (index < 0) {
                            VisibilityUtils.unreachable();
                            throw null;
                        }
                        // Arguments are paired with parameters by position. An argument for which
                        // getArgumentType gives null falls back to the parameter at the same
                        // index, converted with toKotlinType.
                        Options argumentType = TypeSystemContext.INSTANCE.getArgumentType(factory, (TypeArgument) argument);
                        if (argumentType == null) {
                            argumentType = TypeSystemContext.INSTANCE.toKotlinType((TypeBase) parameters.get(index));
                        }
                        argumentTypes.add(argumentType);
                        index = nextIndex;
                    }

                    ArrayList typeParameters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters));
                    for (TypeBase param : (List<TypeBase>) parameters) {
                        param.getClass();
                        TypeParameter renameTypeParameters;
                        // A parameter that is not a ClassType is logged and contributes a null
                        // entry, so the list keeps one slot per parameter and the positional zip
                        // below stays aligned.
                        if (param instanceof ClassType) {
                            renameTypeParameters = ((ClassType) param).getTypeParameter();
                            renameTypeParameters.getClass();
                        } else {
                            StringBuilder sb = (new StringBuilder()).append("ClassicTypeSystemContext couldn't handle: ").append(param).append(", ");
                            Class paramClass = param.getClass();
                            String message = StringUtils.buildErrorMessage(Reflection.INSTANCE, paramClass, sb);
                            Logger.warn(message);
                            renameTypeParameters = null;
                        }
                        typeParameters.add(renameTypeParameters);
                    }

                    // Zipping the parameter list with the argument list gives the
                    // parameter-to-argument table. Each entry is then wrapped as a ProjectedType
                    // to build a MapSubstitution.
                    Map zipped = MapPutAll.toMap(CollectionHelper.zip(typeParameters, argumentTypes));
                    ArrayList projections = new ArrayList<>(zipped.size());
                    for (Map.Entry entry : (Set<Map.Entry>) zipped.entrySet()) {
                        TypeConstructor key = (TypeConstructor) entry.getKey();
                        TypeNode argument = (TypeNode) entry.getValue();
                        key.getClass();
                        TypeParameter typeParameter = (TypeParameter) key;
                        argument.getClass();
                        Options argumentType = (Options) argument;
                        ProjectedType newType = new ProjectedType(argumentType);
                        projections.add(new Pair(typeParameter, newType));
                    }

                    Map substitutionMap = MapPutAll.toMap(projections);
                    TypeSubstitution originalPath = TypeSubstitution.EMPTY;
                    TypeSubstitutor.Companion companion = TypeSubstitutor.companion;
                    // This substitution is applied only to the underlying type chosen below, never
                    // to type itself.
                    TypeSubstitution substitution = TypeSubstitution.create(new MapSubstitution(substitutionMap));
                    type.getClass();

                    SimpleType underlyingType;
                    // An underlying type is found only when type is an Options whose classifier is
                    // a ClassDescriptor with an InlineRepresentation. Every other shape leaves it
                    // null, and a non-Options type is also logged.
                    if (type instanceof Options) {
                        Options options = (Options) type;
                        int typeFlags = TypeUtils.FLAGS;
                        ClassifierDescriptor classifier = options.getConstructor().getDeclarationDescriptor();
                        ClassDescriptor classDescriptor;
                        if (classifier instanceof ClassDescriptor) {
                            classDescriptor = (ClassDescriptor) classifier;
                        } else {
                            classDescriptor = null;
                        }
                        if (classDescriptor != null) {
                            int descriptorFlags = DescriptorUtils.FLAGS;
                            Representation<SimpleType> representation = classDescriptor.getRepresentation();
                            InlineRepresentation inlineRepresentation;
                            if (representation instanceof InlineRepresentation) {
                                inlineRepresentation = (InlineRepresentation) representation;
                            } else {
                                inlineRepresentation = null;
                            }
                            if (inlineRepresentation != null) {
                                underlyingType = (SimpleType) inlineRepresentation.underlyingType;
                            } else {
                                underlyingType = null;
                            }
                        } else {
                            underlyingType = null;
                        }
                    } else {
                        StringBuilder sb = (new StringBuilder()).append("ClassicTypeSystemContext couldn't handle: ").append(type).append(", ");
                        Class typeClass = type.getClass();
                        String message = StringUtils.buildErrorMessage(Reflection.INSTANCE, typeClass, sb);
                        Logger.warn(message);
                        underlyingType = null;
                    }

                    TypeNode pre;
                    if (underlyingType == null) {
                        pre = null;
                    } else {
                        // If the underlying type itself approximates to a class, the substituted
                        // form of that class is passed with the underlying type into
                        // substituteUpperBound. Otherwise the substitution is applied directly to
                        // the underlying type.
                        TypeBase baseReified = approximateType(underlyingType);
                        if (baseReified == null) {
                            pre = TypeSystemContext.INSTANCE.substitute(substitution, underlyingType);
                        } else {
                            pre = substituteUpperBound(underlyingType, TypeSystemContext.INSTANCE.substitute(substitution, TypeSystemContext.INSTANCE.toKotlinType(baseReified)));
                        }
                    }

                    if (pre == null) {
                        return null;
                    }
                    // The recursion shares path, so a constructor already seen in this chain makes
                    // the inner call return null, and this call then returns null too.
                    TypeNode supertype = computeCommonSupertype(pre, path);
                    if (supertype == null) {
                        return null;
                    }
                    // Nullability is carried over from the original. A non-nullable type returns
                    // the recursive result as is. A nullable one gets a nullable copy of the
                    // result unless the result is already nullable or is a stub type, in which
                    // case type itself is returned.
                    if (!TypeSystemContext.INSTANCE.isNullableType(type)) {
                        return supertype;
                    }
                    if (!TypeSystemContext.INSTANCE.isNullableType(supertype) && (!(supertype instanceof StubType) || !TypeSystemContext.INSTANCE.isStubType((StubType) supertype))) {
                        type = factory.makeNullable(supertype);
                    }
                }
                return type;
            }

            // For a class constructor, the class is converted to a Kotlin type and the search
            // recurses on it with the same path.
            Options commonSuperKotlinType = TypeSystemContext.INSTANCE.toKotlinType(classType);
            TypeNode result = computeCommonSupertype(commonSuperKotlinType, path);
            if (result != null) {
                // Records whether the converted type came from a type parameter constructor or is
                // a stub type; this decides the nullable fallback below.
                boolean wasTypeParameter = TypeSystemContext.INSTANCE.isTypeParameterConstructor(factory.typeConstructor(commonSuperKotlinType))
                        || commonSuperKotlinType instanceof StubType && TypeSystemContext.INSTANCE.isStubType((StubType) commonSuperKotlinType);

                // A stub result for a nullable input is replaced by the nullable converted type
                // when that type came from a type parameter or is itself a stub.
                if (result instanceof StubType && TypeSystemContext.INSTANCE.isStubType((StubType) result) && TypeSystemContext.INSTANCE.isNullableType(type) && wasTypeParameter) {
                    return factory.makeNullable(commonSuperKotlinType);
                }
                // Otherwise a result that is not nullable is made nullable only when the input is
                // marked nullable; in all other cases the result is returned unchanged.
                if (!TypeSystemContext.INSTANCE.isNullableType(result) && TypeSystemContext.INSTANCE.isMarkedNullable(type)) {
                    return factory.makeNullable(result);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Puts text in place of type, carrying over nullability when type's constructor is a class.
     * For any other constructor it descends into the first type argument and finishes by calling
     * unsupported or by throwing IllegalArgumentException.
     */
    public static final TypeNode substituteUpperBound(TypeNode type, TypeNode text) {
        SimpleType simpleType = TypeSystemContext.INSTANCE.asSimpleType(type);
        SimpleType typeConstructor;
        // Uses the same simple-type resolution as approximateType: the flexible lower bound is
        // preferred, and a type that is neither simple nor flexible must still convert, or
        // getClass throws NullPointerException.
        if (simpleType == null) {
            FlexibleType flexibleType = TypeSystemContext.INSTANCE.asFlexibleType(type);
            if (flexibleType != null) {
                SimpleType simpleString = TypeSystemContext.INSTANCE.lowerBoundIfFlexible(flexibleType);
                if (simpleString == null) {
                    simpleString = TypeSystemContext.INSTANCE.asSimpleType(type);
                    simpleString.getClass();
                }
                typeConstructor = simpleString;
            } else {
                SimpleType simpleString = TypeSystemContext.INSTANCE.asSimpleType(type);
                simpleString.getClass();
                typeConstructor = simpleString;
            }
        } else {
            typeConstructor = simpleType;
        }
        TypeConstructor element = TypeSystemContext.INSTANCE.getTypeConstructor(typeConstructor);
        ClassType classType = TypeSystemContext.INSTANCE.asClassType(element);
        TypeFactory kotlinTypeFactory = TypeFactory.INSTANCE;

        if (classType != null) {
            // For example, a nullable type with a class constructor returns text made nullable,
            // while a non-nullable one returns text as given.
            if (TypeSystemContext.INSTANCE.isNullableType(type)) {
                return kotlinTypeFactory.makeNullable(text);
            }
            return text;
        } else {
            TypeArgument typeArgument = (TypeArgument) CollectionHelper.first(TypeSystemContext.INSTANCE.getArguments(type));
            TypeKind kind = TypeSystemContext.INSTANCE.getKind(typeArgument);
            // The first declared TypeKind constant is rejected through unsupported before the
            // argument's type is read.
            if (kind == TypeKind.values()[0]) {
                kotlinTypeFactory.unsupported();
                throw null;
            }
            ArgumentType maybeType = TypeSystemContext.INSTANCE.getArgumentType(kotlinTypeFactory, typeArgument);
            maybeType.getClass();
            // The recursion puts text in place of the argument's type, and the getClass call on
            // its result rejects null.
            TypeNode result = substituteUpperBound(maybeType, text);
            result.getClass();
            if (result instanceof Options) {
                kotlinTypeFactory.unsupported();
                throw null;
            }
            StringBuilder sb = new StringBuilder()
                    .append("ClassicTypeSystemContext couldn't handle: ")
                    .append(kotlinTypeFactory)
                    .append(", ");
            Class factoryClass = kotlinTypeFactory.getClass();
            String message = StringUtils.buildErrorMessage(Reflection.INSTANCE, factoryClass, sb);

            throw new IllegalArgumentException(message.toString());
        }
    }
}
