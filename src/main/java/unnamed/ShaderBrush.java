/*
 * Sets up a paint with a shader that subclasses build for a given size. The shader is created once
 * and rebuilt only when the size changes. applyTo caches the shader in shaderHolder together with
 * the size it was built for. An unspecified size clears the cache, so the paint gets no shader.
 * Then the base color, shader and alpha are each set only when they differ from the paint's
 * current value.
 */
package unnamed;

import android.graphics.Shader;

public abstract class ShaderBrush extends PaintBrush {

    public ConverterHolder shaderHolder;
    // packed "unspecified" size
    public long size = 9205357640488583168L;

    public abstract Shader createShader(long size);

    @Override
    public final void applyTo(float alpha, long size, BrushPaint paint) {
        ConverterHolder converterHolder;
        if (shaderHolder == null || !SizeUtil.isSameSize(this.size, size)) {
            if (SizeUtil.isUnspecified(size)) {
                converterHolder = null;
                shaderHolder = null;
                this.size = 9205357640488583168L;
            } else {
                // A rebuild reuses the existing holder and replaces only its value.
                converterHolder = shaderHolder;
                if (converterHolder == null) {
                    converterHolder = new ConverterHolder((byte) 4, false);
                    shaderHolder = converterHolder;
                }
                converterHolder.value = this.createShader(size);
                shaderHolder = converterHolder;
                this.size = size;
            }
        }
        converterHolder = shaderHolder;
        long color = paint.getColor();
        long color2 = PaintColors.BASE_COLOR;
        if (!ColorUtil.isSameColor(color, color2)) {
            paint.setColor(color2);
        }
        if (!Intrinsics.areEqual(paint.shader, converterHolder == null ? null : (Shader) converterHolder.value)) {
            paint.setShader(converterHolder == null ? null : (Shader) converterHolder.value);
        }
        if (paint.getAlpha() == alpha) {
            return;
        }
        paint.setAlpha(alpha);
    }
}
