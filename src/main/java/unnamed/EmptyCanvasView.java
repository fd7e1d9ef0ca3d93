/*
 * ViewBase subclass whose protected constructor passes null for both base arguments.
 */
package unnamed;

public final class EmptyCanvasView extends ViewBase {
	protected EmptyCanvasView() {
		super(null, null);
	}
}
