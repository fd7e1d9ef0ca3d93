/*
 * Compose modifier element for a NodeModel: equality and hash follow the model, and both create
 * and update assign that model to the ModelNode.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ModelNodeElement(val source: NodeModel) : ModifierNodeElement<ModelNode>() {


	override fun equals(other: Any?): Boolean {
		if (other !is ModelNodeElement) return false

		return source == other.source
	}

	override fun hashCode(): Int {
		return source.hashCode()
	}

	override fun create(): ModelNode {
		return ModelNode().apply { model = source }
	}

	override fun update(node: ModelNode) {
		node.model = source
	}

}
