/*
 * Density with a fixed density and font scale whose sp conversions go through a FontConverter.
 * Equality, hashing and toString all cover the three fields.
 */
package unnamed;

public final class DensityWithConverter implements Density {
   public final float density;
   public final float fontScale;
   public final FontConverter converter;

   public DensityWithConverter(float density, float fontScale, FontConverter converter) {
      this.density = density;
      this.fontScale = fontScale;
      this.converter = converter;
   }

   @Override
   public final float toPx(long value) {
      float px;
      // Only values whose packed type equals the constant that toSp also packs with are converted.
      // Any other value goes to Registry2.fail, and 0 is returned if that call returns.
      if (TextUnitType.isSame(TextUnit.getType(value), 4294967296L)) {
         px = this.converter.fromSp(TextUnit.getValue(value));
      } else {
         Registry2.fail("Only Sp can convert to Px");
         px = 0.0F;
      }

      return px;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DensityWithConverter) {
            DensityWithConverter that = (DensityWithConverter)other;
            // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
            if (Float.compare(this.density, that.density) == 0 && Float.compare(this.fontScale, that.fontScale) == 0 && this.converter.equals(that.converter)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final float getDensity() {
      return this.density;
   }

   @Override
   public final int hashCode() {
      return this.converter.hashCode() + HashUtils.combine(this.fontScale, Float.hashCode(this.density) * 31, 31);
   }

   @Override
   public final float getFontScale() {
      return this.fontScale;
   }

   @Override
   public final long toSp(float value) {
      // Packs the converter's result with the same type constant toPx accepts, so toPx(toSp(v))
      // takes the conversion path.
      return TextUnitPacker.pack(4294967296L, this.converter.toSp(value));
   }

   @Override
   public final String toString() {
      return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ')';
   }
}
