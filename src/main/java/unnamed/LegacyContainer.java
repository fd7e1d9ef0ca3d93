/*
 * Deprecated ContainerBase subclass that declares no members of its own.
 */
package unnamed;

@Deprecated
public final class LegacyContainer extends ContainerBase {
}
