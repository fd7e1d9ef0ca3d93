package de.zalriza.android.fundamentals.logger;

import android.content.Context;

import unnamed.CommonUtils2;
import unnamed.ComposeCallback;
import unnamed.Equality;
import unnamed.ReflectiveRequest;

/**
 * Function reference that returns the result of {@link CommonUtils2#isDarkTheme} for a context
 * as a string.
 */
public final class LoggerEnabledFunction extends ReflectiveRequest implements ComposeCallback {
	public LoggerEnabledFunction(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}

	/**
	 * Throws ClassCastException if the input is not a Context. The result is always the string
	 * "true" or "false", never a Boolean.
	 */
	@Override
	public final Object invoke(final Object input) {
		final Context context = (Context) input;
		return String.valueOf(Equality.areEqual(CommonUtils2.isDarkTheme(context), Boolean.TRUE));
	}
}
