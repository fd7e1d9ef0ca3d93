/*
 * One-argument function that describes a SemanticsNodeWrapper using the Resources captured at
 * construction; any other argument type throws ClassCastException.
 */
package unnamed;

import android.content.res.Resources;

public final class ResourcesMapperFunction extends FunctionBase implements ComposeCallback {
    final Resources resources;

    public ResourcesMapperFunction(Resources resources) {
        super(1);
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object object) {
        SemanticsNodeWrapper node = (SemanticsNodeWrapper) object;
        return ResourceLabels.describe(node, resources);
    }
}
