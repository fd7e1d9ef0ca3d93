/*
 * AdapterBase subclass that only passes its textfield.a delegate to the superclass.
 */
package unnamed;

public final class TextInputAdapter extends AdapterBase {
    public TextInputAdapter(com.google.android.material.textfield.a delegate) {
        super(delegate);
    }
}
