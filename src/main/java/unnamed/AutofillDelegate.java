/*
 * Declares what an implementer supplies to expose virtual views to Android autofill: building
 * ViewStructure entries, creating AutofillIds per virtual id, setting values and flushing.
 */
package unnamed;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;

public interface AutofillDelegate {
    public ViewStructureHolder createVirtualStructure(AutofillId parentId, long virtualId);
    public void onProvideAutofillStructure(ViewStructure structure);

    AutofillId createAutofillId(long virtualId);

    void autofill(AutofillId endAutofillId);

    void setAutofillValue(AutofillId autofillId, String value);

    void flush();
}
