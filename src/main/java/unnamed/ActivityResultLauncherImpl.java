/*
 * Starts a registered request by looking up this launcher's key in the shared registry and
 * dispatching the contract with the given input. The registry owns both the key-to-code map and
 * the list of launched keys, and unregister hands the key back to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncherImpl extends ResultLauncher<Object> {

    public final ResultContract<Object, Object> contract;
    public final String key;
    public final RequestRegistry registry;


    public ActivityResultLauncherImpl(RequestRegistry registry, String key, ResultContract<Object, Object> contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }


    @Override
    public final void launch(Object input) {
        ArrayList keyList = registry.keyList;
        LinkedHashMap keyToRequestCode = registry.keyToRequestCode;
        Object requestCode = keyToRequestCode.get(key);

        // A key with no stored request code has never been registered or was unregistered, so
        // nothing is dispatched.
        if (requestCode != null) {
            int code = ((Number) requestCode).intValue();
            // The key is added to the registry's list before dispatch and removed again if
            // dispatch throws, so a failed launch leaves no entry behind before the exception is
            // rethrown.
            keyList.add(key);
            try {
                registry.dispatch(code, contract, input);
            } catch (Exception e) {
                keyList.remove(key);
                throw e;
            }
        } else {
            // An unregistered launch is reported here instead of being dispatched.
            ErrorLog.report(
                    "Attempting to launch an unregistered ActivityResultLauncher with contract ",
                    this.contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
    }

    public final void unregister() {
        registry.unregisterKey(key);
    }
}
