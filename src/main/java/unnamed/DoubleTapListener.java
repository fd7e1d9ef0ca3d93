package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class DoubleTapListener implements View.OnTouchListener
{
    public final Dropdown owner;

    /**
     * Instantiates a new double tap listener.
     *
     * @param owner the owner
     */
    public DoubleTapListener(final Dropdown owner)
    {
        this.owner = owner;
    }


    @Override
    public final boolean onTouch(final View v, final MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // A negative gap also resets tappedRecently, as does any gap over 300 ms. For example,
            // taps at 1000 and 1250 ms count as repeated.
            final long mClickTime = SystemClock.uptimeMillis();
            // Taps more than 300 ms apart do not count as a repeated tap
            if (mClickTime - owner.lastTapTime < 0 || mClickTime - owner.lastTapTime > 300)
            {
                owner.tappedRecently = false;
            }
            // handleTap sees the flag from the previous tap, before it is set for this one.
            owner.handleTap();
            owner.tappedRecently = true;
            owner.lastTapTime = SystemClock.uptimeMillis();
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
