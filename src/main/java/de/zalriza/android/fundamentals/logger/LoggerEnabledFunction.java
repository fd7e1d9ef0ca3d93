/*
 * Kotlin function reference that turns a Context into the text "true" or "false", depending on the
 * dark-theme check.
 */
package de.zalriza.android.fundamentals.logger;

import android.content.Context;

import unnamed.UiModes;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference that returns the result of {@link UiModes#isDarkTheme} for a context
 * as a string.
 */
public final class LoggerEnabledFunction extends FunctionReferenceImpl implements Function1 {
	/**
	 * Forwards the arity, receiver, owner, name, signature and flags unchanged to
	 * FunctionReferenceImpl.
	 */
	public LoggerEnabledFunction(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(final Object input) {
		// Any input that is not a Context fails here with ClassCastException.
		final Context context = (Context) input;
		// Comparing against Boolean.TRUE makes a null or false result give "false".
		return String.valueOf(Intrinsics.areEqual(UiModes.isDarkTheme(context), Boolean.TRUE));
	}
}
