/*
 * Provider that adds one accessor returning a label string.
 */
package unnamed;

public interface LabelProvider extends BaseProvider {
  String getLabel();
}
