/*
 * Forwards all arguments to ReflectiveReference; the constructor without klass passes
 * BoundReference.NoReceiver.INSTANCE in its place.
 */
package unnamed;

public class ReflectiveRequest extends ReflectiveReference {

    public ReflectiveRequest(int id, Class aClass, String name, String signature, int access) {
        super(id, BoundReference.NoReceiver.INSTANCE, aClass, name, signature, access);
    }

    public ReflectiveRequest(int id, Object klass, Class aClass, String name, String signature, int access) {
        super(id, klass, aClass, name, signature, access);
    }

}
