/*
 * Abstract input-to-input transform, plus a shared identity implementation that returns the same
 * reference it receives.
 */
package unnamed;

public abstract class Transformation {
	public abstract TransformInput transform(TransformInput var1);

	public static final class IdentityTransformation extends Transformation {
		public static final Transformation.IdentityTransformation INSTANCE = new Transformation.IdentityTransformation();

		@Override
		public final TransformInput transform(TransformInput var1) {
			return var1;
		}
	}
}
