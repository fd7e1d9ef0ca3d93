/*
 * Self-typed, cloneable base that holds a Glide transition factory, set to NoTransition's factory,
 * and bases equals and hashCode on that factory alone.
 */
package unnamed;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;

public abstract class uw5<CHILD extends uw5<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    public final TransitionFactory<? super TranscodeType> transitionFactory = NoTransition.getFactory();

    @Override
    public final CHILD clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same factory. The cast to
            // CHILD is unchecked and relies on each subclass naming itself as CHILD.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof uw5)) {
            return false;
        }
        uw5 other = (uw5) obj;
        return EqualityUtil.nullSafeEquals(this.transitionFactory, other.transitionFactory);
    }

    @Override
    public int hashCode() {
        int i;
        TransitionFactory<? super TranscodeType> transitionFactory = this.transitionFactory;
        if (transitionFactory != null) {
            i = transitionFactory.hashCode();
        } else {
            i = 0;
        }
        return i;
    }
}
