package unnamed;

import java.util.Stack;

/** A stack that keeps at most maxSize elements: a push beyond it drops the oldest (bottom) one. */
public final class BoundedStack<T> extends Stack<T> {
    public final int maxSize;

    public BoundedStack(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public T push(T item) {
        super.push(item);
        while (size() > maxSize) {
            remove(0);
        }
        return item;
    }
}
