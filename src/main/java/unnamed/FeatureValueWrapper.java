/*
 * FeatureValue-typed BaseFeature whose constructor passes its MetricsSource to the base.
 */
package unnamed;

public final class FeatureValueWrapper extends BaseFeature<FeatureValue> {
    public FeatureValueWrapper(MetricsSource metrics) {
        super(metrics);
    }
}
