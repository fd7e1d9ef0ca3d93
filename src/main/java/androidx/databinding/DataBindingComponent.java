package androidx.databinding;

/**
 * The component that data binding hands to every binding. The app's binding adapters are all
 * static methods, so no instance getters are needed here.
 */
public interface DataBindingComponent {
}
