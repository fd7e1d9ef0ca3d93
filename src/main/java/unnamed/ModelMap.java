package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A ModelCache specialised to a Map from Object keys to TModel values.
 */
public final class ModelMap<TModel> extends ModelCache<TModel, Map<Object, TModel>> {
    public ModelMap() {
        super(new HashMap<>());
    }
}
