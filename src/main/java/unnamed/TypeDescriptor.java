/*
 * Describes a type: instance test, members, constructors, type parameters, name and canonical
 * name, and interface and abstract flags.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface TypeDescriptor<T> extends Describable, Named, Hashable {
    boolean isInstance(Object obj);

    List<TypeHolder> getMembers();

    String getName();

    Collection<CallableInfo<T>> getConstructors();

    List<TypeParameter> getTypeParameters();

    @Override
    int hashCode();

    boolean isInterface();

    boolean isAbstract();

    String getCanonicalName();
}
