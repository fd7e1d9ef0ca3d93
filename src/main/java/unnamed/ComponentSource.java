/*
 * Modifier element that exposes the source information it carries.
 */
package unnamed;

@ApiMarker
public interface ComponentSource extends Modifier2.Element {

    SourceInfo getSource();
}
