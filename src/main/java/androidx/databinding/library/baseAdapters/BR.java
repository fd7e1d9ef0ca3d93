package androidx.databinding.library.baseAdapters;

/**
 * Ids of the bindable variables and properties that the app's bindings name (normally generated
 * by the data binding compiler). _all stands for "every property".
 */
public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int entry = 22;
    public static final int state = 84;
    public static final int viewModel = 93;
}
