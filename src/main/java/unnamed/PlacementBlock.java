/*
 * A placement callback that puts one measured item at position (0, 0) using the Placer passed to
 * invoke. It returns the unit value.
 */
package unnamed;

public final class PlacementBlock extends LambdaBase implements ComposeCallback {
    final PlacedItem placeable;

    public PlacementBlock(PlacedItem placedItem) {
        super(1);
        this.placeable = placedItem;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacedItem.Placer placer = (PlacedItem.Placer) obj;
        placer.getClass();
        PlacedItem.Placer.placeAt(placer, this.placeable, 0, 0);
        return UnitValue.instance;
    }
}
