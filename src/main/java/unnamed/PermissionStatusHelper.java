package unnamed;

/** Picks the text of a product's supported software versions from a "key|text" string array. */
public final class PermissionStatusHelper {
    private PermissionStatusHelper() {
    }

    /**
     * The entry for the product's model name; a product without its own entry gets the "mesh"
     * entry when it runs in a mesh, the "default" entry otherwise.
     */
    public static String getProductVersionHighlights(String[] entries, String modelName, boolean isMeshProduct) {
        String text = ArrayLookup.lookup(entries, modelName);
        if (text == null) {
            text = ArrayLookup.lookup(entries, isMeshProduct ? "mesh" : "default");
        }
        return text == null ? "" : text;
    }
}
