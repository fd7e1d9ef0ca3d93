/*
 * Unpacks a ComponentData into three typed fields by casting its untyped members, with deviceInfo
 * taken from items; a member of the wrong type throws ClassCastException during construction.
 */
package unnamed;

public final class ComponentBundle
{
    public final SessionStore sessionStore;
    public final NetworkInfo networkInfo;
    public final DeviceInfo deviceInfo;
    
    public ComponentBundle(ComponentData data)
    {
        sessionStore = (SessionStore)data.sessionStore;
        networkInfo = (NetworkInfo)data.networkInfo;
        deviceInfo = (DeviceInfo)data.items;
    }
}
