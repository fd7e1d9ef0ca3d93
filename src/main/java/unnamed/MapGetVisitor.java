/*
 * Looks a MapKey up in a MapHolder's map; a null holder or key throws NullPointerException via
 * getClass.
 */
package unnamed;

public final class MapGetVisitor implements Function2 {
    public static final MapGetVisitor INSTANCE = new MapGetVisitor();

    @Override
    public final Object get(Object container, Object key) {
        MapHolder holder = (MapHolder) container;
        MapKey mapKey = (MapKey) key;
        holder.getClass();
        mapKey.getClass();
        return holder.map.get(mapKey);
    }
}
