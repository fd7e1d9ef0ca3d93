/*
 * Builds a floating action button out of two inflated children, a base button and a progress ring,
 * and keeps them in step. Styled attributes are read once in the constructor and passed on to the
 * children through the same setters callers use. Each setter first forwards its value to one or
 * both children, then records it in a field that the matching getter returns. Child lookups go
 * through findCachedViewById, which requires the layout to be inflated first. The ring reports
 * back through onComplete, which hides the ring when hideProgressOnComplete is set.
 */
package de.zalriza.fundamentals.views.fab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import generated.android.res.Id;
import generated.android.res.Layout;
import generated.android.res.Styleable;

import java.util.HashMap;

/**
 * Combines a {@link FloatingActionProgressButtonBase} with a {@link ProgressRingView} that shows the progress.
 */
public final class FloatingActionProgressButton extends FrameLayout implements FabProgressCallback {
	/**
	 * color, progressColor and indeterminate start with the same defaults the constructor passes
	 * when an attribute is absent.
	 */
	private int color = Color.BLACK;
	private int progressColor = Color.RED;
	private boolean indeterminate = true;
	/**
	 * Stays 0 until setProgress is called, because the constructor never sets it.
	 */
	private float progress;
	private boolean hideProgressOnComplete;
	/**
	 * Stays null when no src attribute is given, because setIcon(Drawable) ignores null.
	 */
	private Drawable icon;
	private HashMap<Integer, View> viewCache;

	public FloatingActionProgressButton(Context context, AttributeSet attrs) {
		// Passes 0 as defStyleAttr, so only the XML attributes and the styleable defaults apply.
		this(context, attrs, 0);
	}

	public FloatingActionProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Inflation must happen before any findCachedViewById call, because fab_base and fab_ring
		// exist only once the layout is attached to this view.
		inflate(context, Layout.floating_action_progress_button, this);
		// Lets the children draw outside this layout's bounds instead of being clipped to it.
		setClipChildren(false);

		((ProgressRingView) findCachedViewById(Id.fab_ring)).setFabProgressCallback(this);

		final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.FloatingActionProgressButton);

		setColor(a.getColor(Styleable.FloatingActionProgressButton_android_color, Color.BLACK));
		setProgressColor(a.getColor(Styleable.FloatingActionProgressButton_progressColor, Color.RED));
		setIndeterminate(a.getBoolean(Styleable.FloatingActionProgressButton_android_indeterminate, true));
		setIcon(a.getDrawable(Styleable.FloatingActionProgressButton_android_src));
		// The current field value, false, serves as the default when the attribute is absent.
		hideProgressOnComplete = a.getBoolean(Styleable.FloatingActionProgressButton_hideProgressOnComplete, hideProgressOnComplete);
		float max = a.getFloat(Styleable.FloatingActionProgressButton_android_max, 100);
		boolean auto_start = a.getBoolean(Styleable.FloatingActionProgressButton_autoStart, false);
		// The same ratio goes to both the base and the ring further down. The default is 0.14.
		float ringWidthRatio = a.getFloat(Styleable.FloatingActionProgressButton_progressRingWidthRatio, 0.14f);
		((FloatingActionProgressButtonBase) findCachedViewById(Id.fab_base))
				.setShowShadow(a.getBoolean(Styleable.FloatingActionProgressButton_showShadow, true));

		// Every attribute is copied into locals or applied before the TypedArray is recycled, so
		// nothing reads it afterwards.
		a.recycle();

		((FloatingActionProgressButtonBase) findCachedViewById(Id.fab_base)).setRingWidthRatio(ringWidthRatio);
		((ProgressRingView) findCachedViewById(Id.fab_ring)).setMaxProgress(max);
		((ProgressRingView) findCachedViewById(Id.fab_ring)).setRingWidthRatio(ringWidthRatio);
		// autoStart is applied last, so the ring starts with its final max and ring width already
		// set.
		if (auto_start) setLoading(true);
	}

	@Override
	public void onComplete() {
		// When hideProgressOnComplete is false, completion leaves both children as they are.
		// Otherwise it runs the same steps as setLoading(false).
		if (hideProgressOnComplete) {
			((FloatingActionProgressButtonBase) findCachedViewById(Id.fab_base)).setLoading(false);
			((ProgressRingView) findCachedViewById(Id.fab_ring)).setVisibility(View.GONE);
			((ProgressRingView) findCachedViewById(Id.fab_ring)).setLoading(true);
		}
	}

	/**
	 * Switches the button and the ring between loading and idle.
	 *
	 * @param b if true, show the ring and start it; otherwise hide it
	 */
	public final void setLoading(boolean b) {
		((FloatingActionProgressButtonBase) findCachedViewById(Id.fab_base)).setLoading(b);
		// true makes the ring visible and starts it. false hides it and calls the ring's
		// setLoading(true), matching onComplete.
		if (b) {
			((ProgressRingView) findCachedViewById(Id.fab_ring)).setVisibility(View.VISIBLE);
			((ProgressRingView) findCachedViewById(Id.fab_ring)).start();
		}
		else {
			((ProgressRingView) findCachedViewById(Id.fab_ring)).setVisibility(View.GONE);
			((ProgressRingView) findCachedViewById(Id.fab_ring)).setLoading(true);
		}
	}

	public final int getColor() {
		return color;
	}

	public final Drawable getIcon() {
		return icon;
	}

	public final boolean getIndeterminate() {
		return indeterminate;
	}

	public final float getProgress() {
		return progress;
	}

	public final int getProgressColor() {
		return progressColor;
	}

	public final void setColor(int color) {
		((FloatingActionProgressButtonBase) findCachedViewById(Id.fab_base)).setColor(color);
		// The field is written after the child, so getColor returns the last value forwarded.
		this.color = color;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The enabled state is passed to both children, so they follow the container.
		super.setEnabled(enabled);
		((FloatingActionProgressButtonBase) findCachedViewById(Id.fab_base)).setEnabled(enabled);
		((ProgressRingView) findCachedViewById(Id.fab_ring)).setEnabled(enabled);
	}

	public final void setIcon(Drawable icon) {
		// A null Drawable changes neither the child nor the field.
		if (icon == null) return;

		((FloatingActionProgressButtonBase) findCachedViewById(Id.fab_base)).setIcon(icon);
		this.icon = icon;
	}

	/**
	 * This overload does not update the icon field, so getIcon still returns the last Drawable
	 * passed in.
	 */
	public final void setIcon(int resId) {
		((FloatingActionProgressButtonBase) findCachedViewById(Id.fab_base)).setIcon(resId);
	}

	public final void setIndeterminate(boolean indeterminate) {
		((ProgressRingView) findCachedViewById(Id.fab_ring)).setIndeterminate(indeterminate);
		this.indeterminate = indeterminate;
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// The same listener goes to the container and to both children, so a click on any of the
		// three reaches it.
		super.setOnClickListener(l);
		((ProgressRingView) findCachedViewById(Id.fab_ring)).setOnClickListener(l);
		((FloatingActionProgressButtonBase) findCachedViewById(Id.fab_base)).setOnClickListener(l);
	}

	/**
	 * Sets the current progress of the button
	 */
	public final void setProgress(float progress) {
		((ProgressRingView) findCachedViewById(Id.fab_ring)).setProgress(progress);
		// The value is passed on as given, with no clamping against the ring's max.
		this.progress = progress;
	}

	/**
	 * Sets the current progressColor of the button
	 */
	public final void setProgressColor(int progressColor) {
		((ProgressRingView) findCachedViewById(Id.fab_ring)).setProgressColor(progressColor);
		this.progressColor = progressColor;
	}

	/**
	 * Looks up a child view by id and remembers it for later calls.
	 */
	public View findCachedViewById(int id) {
		// The map is created on the first lookup, which happens during construction.
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = viewCache.get(id);
		// A lookup that returns null stores null, but the next call sees null again and searches
		// once more. Only views that were found are served from the map.
		if (view == null) {
			view = findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}
}
