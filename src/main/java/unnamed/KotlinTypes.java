/*
 * Builds shared type descriptors once, at class load, all through the one factory from
 * TypeReflection. Object (non-null and nullable), Cloneable and Serializable each become a
 * TypeHolder with no type arguments. UNIT_TYPE is built directly as a TypeParameterInfo over
 * UnitValue, with the empty collection in both collection slots.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public final class KotlinTypes {
    public static final TypeHolder CLONEABLE_TYPE;
    public static final TypeHolder NULLABLE_OBJECT_TYPE;
    public static final TypeHolder OBJECT_TYPE;
    public static final TypeHolder SERIALIZABLE_TYPE;
    public static final TypeParameterInfo UNIT_TYPE;

    static {
        TypeFactory factory = TypeReflection.FACTORY;
        ClassRef objectClass = factory.kotlinClassOf(Object.class);
        List noArguments = Collections.EMPTY_LIST;
        OBJECT_TYPE = factory.typeOf(objectClass, noArguments, false);
        // Same as OBJECT_TYPE except that the final flag is true.
        NULLABLE_OBJECT_TYPE = factory.typeOf(factory.kotlinClassOf(Object.class), noArguments, true);
        CLONEABLE_TYPE = factory.typeOf(factory.kotlinClassOf(Cloneable.class), noArguments, false);
        SERIALIZABLE_TYPE = factory.typeOf(factory.kotlinClassOf(Serializable.class), noArguments, false);
        ClassRef unitClass = factory.kotlinClassOf(UnitValue.class);
        TypeOrigin origin = TypeOrigin.INSTANCE;
        EmptyCollection empty = EmptyCollection.INSTANCE;
        UNIT_TYPE = new TypeParameterInfo(unitClass, empty, false, empty, null, false, false, false, null, origin);
    }
}
