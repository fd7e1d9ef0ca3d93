/*
 * Abstract ReflectiveMember base that hands all five constructor arguments unchanged to
 * ReferenceBase.
 */
package unnamed;

public abstract class AbstractTypedAdapter extends ReferenceBase implements ReflectiveMember {
    public AbstractTypedAdapter(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
