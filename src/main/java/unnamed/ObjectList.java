/*
 * Typed list specialization fixed to Object elements that adds no members.
 */
package unnamed;

public final class ObjectList extends TypedListBase<Object> {
}
