/*
 * Emits a divider with start padding f and color j inside a restartable group, reading theme
 * values from the dimens and colors locals in the default branch, and registers a callback that
 * replays the call with the same arguments.
 */
package unnamed;

public final class DividerKt {
  public static final void Divider(float f, long j, zq0 composer, int i, int i2) {
    int i3;
    float f2 = f;
    long j2 = j;
    int i4 = i;
    int i5 = i2;
    q62 startRestartGroup = composer.m(-237244113);
    // Bit 0 of i2 marks f as defaulted; otherwise 4 records a changed f and 2 an unchanged one,
    // and 16 is always set.
    i3 = i4 | ((i5 & 1) == 0 && startRestartGroup.K(f2) ? 4 : 2) | 16;
    if (startRestartGroup.y(i3 & 1, (i3 & 19) != 18)) {
      startRestartGroup.u0();
      if ((i4 & 1) == 0 || startRestartGroup.a0()) {
        if ((i5 & 1) != 0) {
          f2 = ((Dimens) startRestartGroup.D(LocalDimens.local)).spacingZero;
        }
        j2 = ((AppColors) startRestartGroup.D(LocalColors.local)).surface;
      } else {
        startRestartGroup.s();
      }
      startRestartGroup.S();
      nz.a(ku5.f(VisibilityUtils.padding(ua5.b(ua5.a_5, 1.0f), f2, 0.0f, 0.0f, 0.0f, 14), j2, fj4.a), startRestartGroup, 0);
    } else {
      startRestartGroup.s();
    }
    gi4 scope = startRestartGroup.T();
    if (scope != null) {
      scope.d = new DividerRestart(f2, j2, i4, i5);
    }
  }
}
