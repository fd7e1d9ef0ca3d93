/*
 * Contract for layers that report their bounds into a RectF under a matrix and draw onto a Canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface RenderableLayer extends mu0 {
    void computeBounds(RectF rectF, Matrix matrix, boolean z);

    void drawContent(Canvas canvas, Matrix matrix, int i, wf1 wf1Var);
}
