/*
 * Forwards ContentCaptureBridge calls to one ContentCaptureSession bound to one View, and each
 * method makes a single session call. Appear, text-change and disappear events go out by autofill
 * id. createAutofillId and flush use the view's own autofill id as the parent of the virtual
 * children they name.
 */
package unnamed;

import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureBridgeImpl implements ContentCaptureBridge {
    public final ContentCaptureSession session;
    public final View view;

    public ContentCaptureBridgeImpl(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    @Override
    public final void autofill(AutofillId id) {
        // Reports the given id to the session as disappeared; no value is set here.
        session.notifyViewDisappeared(id);
    }

    @Override
    public final void setAutofillValue(AutofillId id, String value) {
        session.notifyViewTextChanged(id, value);
    }

    @Override
    public final void flush() {
        AutofillId autofillId = this.view.getAutofillId();
        // Long.MIN_VALUE is reported as the only disappeared virtual id
        long[] ids = {Long.MIN_VALUE};
        session.notifyViewsDisappeared(autofillId, ids);
    }

    @Override
    public final ViewStructureHolder createVirtualStructure(AutofillId autofillId, long virtualId) {
        ViewStructure structure = session.newVirtualViewStructure(autofillId, virtualId);
        return new ViewStructureHolder(structure);
    }

    @Override
    public final void onProvideAutofillStructure(ViewStructure structure) {
        session.notifyViewAppeared(structure);
    }

    @Override
    public final AutofillId createAutofillId(long virtualId) {
        // The returned id is scoped under the host view's autofill id, combined with virtualId.
        AutofillId autofillId = view.getAutofillId();
        return session.newAutofillId(autofillId, virtualId);
    }
}
