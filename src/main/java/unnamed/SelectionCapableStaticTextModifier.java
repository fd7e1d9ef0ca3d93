/*
 * A text modifier that wraps a text node and forwards intrinsic sizing, measurement and attachment
 * to it, adding selection tracking. The constructor builds the node from the text, style and
 * layout arguments, attaches it as a delegate, and then requires a selection controller. When
 * layout coordinates change, the controller's coordinates are replaced by a copy carrying the new
 * coordinator, and the controller's updater is run.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

public final class SelectionCapableStaticTextModifier extends DelegatingModifier implements MeasuringNode, AttachableNode, CoordinatesChangeListener {
   public final TextModifierNode delegate;
   public SelectionController selectionController;

   /**
    * The no-argument constructor always throws, so usable instances come only from the full
    * constructor.
    */
   public SelectionCapableStaticTextModifier() {
      super();
      throw null;
   }

   public SelectionCapableStaticTextModifier(AnnotatedText text, TextStyleSpec style, TextDefaults.Resolver fontResolver, int option, boolean flag, int firstLimit, int secondLimit, SelectionController selectionController, Listener listener) {
      this.selectionController = selectionController;
      TextModifierNode node = new TextModifierNode(text, style, fontResolver, option, flag, firstLimit, secondLimit, selectionController, listener);
      this.attachNode(node);
      this.delegate = node;
      // A null controller makes construction fail through Checks.fail, and
      // KotlinNothingValueException is thrown if that call returns.
      if (this.selectionController == null) {
         Checks.fail("Do not use SelectionCapableStaticTextModifier unless selectionController != null");
         throw new KotlinNothingValueException();
      }
   }

   @Override
   public final boolean isUpdateNeeded() {
      // Always reports that no update is needed.
      return false;
   }

   @Override
   public final int maxIntrinsicHeight(androidx.compose.ui.node.g scope, IntrinsicSource source, int size) {
      return this.delegate.maxIntrinsicHeight(scope, source, size);
   }

   @Override
   public final int maxIntrinsicWidth(androidx.compose.ui.node.g scope, IntrinsicSource source, int size) {
      return this.delegate.maxIntrinsicWidth(scope, source, size);
   }

   @Override
   public final MeasureOutcome measure(MeasureContext context, MeasureInput input, long constraints) {
      return this.delegate.measure(context, input, constraints);
   }

   @Override
   public final int minIntrinsicHeight(androidx.compose.ui.node.g scope, IntrinsicSource source, int size) {
      return this.delegate.minIntrinsicHeight(scope, source, size);
   }

   @Override
   public final int minIntrinsicWidth(androidx.compose.ui.node.g scope, IntrinsicSource source, int size) {
      return this.delegate.minIntrinsicWidth(scope, source, size);
   }

   @Override
   public final void onAttached(AttachScope scope) {
      this.delegate.onAttached(scope);
   }

   @Override
   public final void onCoordinatesChanged(androidx.compose.ui.node.k coordinator) {
      SelectionController controller = this.selectionController;
      // Without a controller, coordinate changes are ignored.
      if (controller != null) {
         controller.coordinates = LayoutSnapshot.copyWith(controller.coordinates, coordinator, null, 2);
         controller.updater.update();
      }
   }
}
