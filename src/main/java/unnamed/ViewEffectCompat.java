/*
 * Static forwarders to platform calls: one builds a blur RenderEffect chained on an input effect
 * with CLAMP edges, and the other sets extras on a ContentInfo.Builder.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ViewEffectCompat {
    public static RenderEffect createBlurEffect(float f, float f2, android.graphics.RenderEffect renderEffect) {
        return RenderEffect.createBlurEffect(f, f2, renderEffect, Shader.TileMode.CLAMP);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
