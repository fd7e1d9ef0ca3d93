/*
 * Single-method contract that converts a TreeNode into a result of any type.
 */
package unnamed;

public interface Mapper {
    Object map(TreeNode node);
}
