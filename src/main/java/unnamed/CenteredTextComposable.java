/*
 * Builds a box whose modifier has a bottom gap of the spacingM token, the value from gt4.a(18f)
 * and the theme's surface color, then shows the string resource from tm6.I inside it with
 * PaddedLabel in onSurfaceColor. Spacing comes from LocalDimens.CURRENT and colors come from
 * LocalColors.CURRENT, both read through marker.D. The calls on marker run in a fixed order: o,
 * then j or x, then the five l38 updates, then the label, then G.
 */
package unnamed;

import androidx.compose.ui.node.e$a;

public final class CenteredTextComposable implements d52
{
	@Override
	public final Object s(Object scope, Object composer_raw, Object $changed)
	{
		fd composable_scope = (fd)scope; zq0 marker = (zq0)composer_raw;
		((Integer)$changed).getClass ();

		composable_scope.getClass ();
		oh5 spacing_local = LocalDimens.CURRENT;
		float bottom_spacing = ((SpacingTokens) marker.D (spacing_local)).spacingM;
		lk3 modifier = z66.e (xj2.S (lk3.a.a, 0.0f, 0.0f, 0.0f, bottom_spacing, 7), gt4.a (18.0f));

		oh5 color_local = LocalColors.CURRENT;
		lk3 box = ku5.f (modifier, ((ThemeColors) marker.D (color_local)).surface, fj4.a);
		xf3 box_measure = nz.c (j6.a.a, false);

		// Computed before the node is set up and handed to l38.n together with sq0.a.f below.
		int hash_code = Long.hashCode (marker.t ());
		h64 local_map = marker.w ();
		lk3 box_modifier = yq0.b (marker, box);

		sq0.d_3.getClass ();
		e$a node_constructor = sq0.a.b_3;
		// If marker.p() returns null, the method ends in sf3.y() and a throw, so the node steps
		// only run when it returns a non-null value.
		if (marker.p () == null) {
			sf3.y (); throw null;
		}
		marker.o ();
		// k() chooses between j with the e$a constructor from sq0.a.b_3 and x. Both branches are
		// followed by the same l38 updates.
		if (marker.k ())
		{
			marker.j (node_constructor);
		}
		else
		{
			marker.x ();
		}

		l38.C (marker, sq0.a.e_3, box_measure);
		l38.C (marker, sq0.a.d_3, local_map);
		l38.n (marker, hash_code, sq0.a.f);
		l38.t (marker, sq0.a.g);
		l38.C (marker, sq0.a.c_3, box_modifier);
		String register_text = tm6.I (2131886901, marker);

		long text_color = ((ThemeColors) marker.D (color_local)).onSurfaceColor;
		float vertical = ((SpacingTokens) marker.D (spacing_local)).spacingVertical;
		float horizontal = ((SpacingTokens) marker.D (spacing_local)).spacingS;
		// The first and third padding values are spacingS and the second and fourth are
		// spacingVertical. 106 is passed through as given.
		PaddedLabel.show (register_text, null, new i34 (horizontal, vertical, horizontal, vertical), 0, text_color, 0, 0, marker, 0, 106);

		marker.G ();

		return u26.a;
	}
}
