/*
 * A two-argument function that draws the captured rulers. It casts its first argument to the draw
 * scope and its second to a width, then delegates to RulerDrawing.drawRulers with false.
 */
package unnamed;

public final class RulersPainter
        extends LambdaBase
        implements BinaryFunction {
    final Ruler[] $rulers;

    public RulersPainter(Ruler[] rulers) {
        // The 2 is the function's arity.
        super(2);
        this.$rulers = rulers;
    }

    @Override
    public final Object invoke(Object scope, Object width) {
        Placement.DrawScopeParams $this$DrawBehind = (Placement.DrawScopeParams) scope;
        // Any Number type is accepted and narrowed to float.
        final float slateWidth = ((Number) width).floatValue();
        return RulerDrawing.drawRulers($this$DrawBehind, false, this.$rulers, slateWidth);
    }
}
