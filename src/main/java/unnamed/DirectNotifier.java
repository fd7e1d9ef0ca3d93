/*
 * Shared registry of change listeners, keyed by class. addListener puts one Listener into both
 * maps and removeListener takes it out of both. notifyByType calls onTableChanged on the listeners
 * for a class, and notifyByModel calls onEvent with the model on the listeners for the accessor's
 * model class. Null entries are skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DirectNotifier implements ChangeNotifier {

    public static DirectNotifier instance;

    /**
     * In both maps each value is a LinkedHashSet created on the first add. A listener is therefore
     * held once per class and called in the order it was first added, and emptied sets stay in the
     * map.
     */
    public final LinkedHashMap<Class<?>, Set<Callback>> listenersByModel;
    public final LinkedHashMap<Class<?>, Set<TypeChangeListener>> listenersByType;

    /**
     * Creates the instance on the first call. The constructor's check still sees null at that
     * point, because the field is set only after construction returns.
     */
    public static DirectNotifier getInstance() {
        DirectNotifier helper = instance;
        if (helper == null) {
            helper = new DirectNotifier();
            instance = helper;
        }
        return helper;
    }

    public DirectNotifier() {
        listenersByModel = new LinkedHashMap<>();
        listenersByType = new LinkedHashMap<>();
        new ArrayList<>();
        // Once getInstance has run, any further direct construction fails here.
        if (instance != null) {
            throw new IllegalStateException("Cannot instantiate more than one DirectNotifier. Use DirectNotifier.getInstance()");
        }
    }

    @Override
    public <T> void notifyByType(Class<T> cls, BaseModel.NotifyMode notifyMode) {
        final Set<TypeChangeListener> set = listenersByType.get(cls);
        if (set != null) {
            // A listener must not add or remove listeners for the same class while this loop runs,
            // because the set's iterator may then throw ConcurrentModificationException.
            for (TypeChangeListener listener : set) {
                if (listener != null) {
                    listener.onTableChanged(notifyMode);
                }
            }
        }
    }

    @Override
    public <T> void notifyByModel(T t, ModelAccessor<T> modelAccessor, BaseModel.NotifyMode notifyMode) {
        // Looks up by the accessor's model class, not by the runtime class of t.
        final Class<T> modelClass = modelAccessor.getModelClass();
        final Set<Callback> set = listenersByModel.get(modelClass);
        if (set != null) {
            for (Callback callback : set) {
                if (callback != null) {
                    callback.onEvent(t, notifyMode);
                }
            }
        }
    }

    public final void addListener(final Class<?> cls, final Listener listener) {
        // додаємо Listener у спеціальну мапу
        Set<Callback> listeners = listenersByModel.get(cls);
        if (listeners == null) {
            listeners = new LinkedHashSet<Callback>();
            listenersByModel.put(cls, listeners);
        }
        listeners.add(listener);

        Set<TypeChangeListener> listeners2 = listenersByType.get(cls);
        if (listeners2 == null) {
            listeners2 = new LinkedHashSet<TypeChangeListener>();
            listenersByType.put(cls, listeners2);
        }
        listeners2.add(listener);
    }

    public final void removeListener(final Class<?> cls, final Listener listener) {
        // видаляємо цей Listener зі спеціальної мапи
        final Set<Callback> listeners = listenersByModel.get(cls);
        if (listeners != null) {
            listeners.remove(listener);
        }
        final Set<TypeChangeListener> listeners2 = listenersByType.get(cls);
        if (listeners2 != null) {
            listeners2.remove(listener);
        }
    }

    public interface Listener extends Callback, TypeChangeListener { // інтерфейс слухача змін на моделях
    }

    public interface Callback {

        void onEvent(Object model, BaseModel.NotifyMode notifyMode);
    }
}
