/*
 * Copies an element's shadow and clipping settings onto a ConfigBuilder: elevation converted with
 * toPx, shape, clip flag, and ambient and spot shadow colours. It returns the unit value.
 */
package unnamed;

public final class ConfigApplier extends fz2 implements ComposeCallback {
   final c65 element;

   public ConfigApplier(c65 element) {
      super(1);
      this.element = element;
   }

   @Override
   public final Object invoke(Object value) {
      ConfigBuilder builder = (ConfigBuilder)value;
      builder.setShadowElevation(builder.toPx(element.a));
      builder.setShape(element.c);
      builder.setClip(element.i);
      builder.setAmbientShadowColor(element.p);
      builder.setSpotShadowColor(element.q);
      return UnitValue.instance;
   }
}
