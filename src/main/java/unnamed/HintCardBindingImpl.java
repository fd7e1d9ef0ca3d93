package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import de.zalriza.android.wlanapp.R;

/** Puts the message into the card's text and the click handler onto the card. */
public class HintCardBindingImpl extends HintCardBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.hint_icon, 1);
        viewsWithIds.put(R.id.hint_text, 2);
    }

    // bit 0: message, bit 1: click handler, bit 2: everything (invalidateAll)
    public long dirtyFlags = -1L;

    public HintCardBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, viewsWithIds));
    }

    private HintCardBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (MaterialCardView) views[0], (ImageView) views[1], (TextView) views[2]);
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 5L) != 0) {
            hintText.setText(message);
        }
        if ((flags & 6L) != 0) {
            cardView.setOnClickListener(clickHandler);
            cardView.setClickable(clickHandler != null);
        }
    }
}
