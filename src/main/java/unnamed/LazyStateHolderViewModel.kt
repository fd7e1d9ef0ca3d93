/*
 * Keeps a state holder that StateInitializer creates only on first access.
 */
package unnamed

class LazyStateHolderViewModel : ViewModelBase() {
    val stateHolder = lazy(StateInitializer())
}
