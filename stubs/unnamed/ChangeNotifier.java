// Stand-in for DBFlow's ModelNotifier: told of every saved, inserted, updated or deleted model.
package unnamed;

public interface ChangeNotifier {
    <T> void notifyByType(Class<T> table, BaseModel.NotifyMode mode);

    <T> void notifyByModel(T model, ModelAccessor<T> adapter, BaseModel.NotifyMode mode);
}
