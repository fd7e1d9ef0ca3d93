package unnamed;

import java.util.Map;

/**
 * A bk3 specialised to a Map from Object keys to TModel values.
 */
public final class ModelMap<TModel> extends bk3<TModel, Map<Object, TModel>> {}
