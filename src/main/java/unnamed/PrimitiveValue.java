/*
 * JSON primitive holding a non-null number, string or boolean, with conversions between these
 * forms. Numeric strings become numbers through a LazyNumber. Equality goes by numeric value
 * rather than boxed type: integral values compare as long or BigInteger, two BigDecimals compare
 * with compareTo, and other numbers compare as double. hashCode uses a matching double-based rule
 * so that equal values hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class PrimitiveValue extends JsonElement {
    public final Serializable value;

    public PrimitiveValue(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public PrimitiveValue(String string) {
        Objects.requireNonNull(string);
        this.value = string;
    }

    public PrimitiveValue(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count as integral; Float, Double, BigDecimal
     * and numeric strings do not.
     */
    public static boolean isIntegral(PrimitiveValue primitiveValue) {
        Serializable serializable = primitiveValue.value;
        if (serializable instanceof Number) {
            Number number = (Number) serializable;
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.JsonElement
    public final String getAsString() {
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        // Numbers go through getAsNumber, so the text is the number's own toString; for example,
        // Long 5 gives "5".
        if (serializable instanceof Number) {
            return getAsNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        Preconditions.throwUnexpected(serializable.getClass(), "Unexpected value type: ");
        return null;
    }

    /**
     * Non-integral values are parsed from their text. A Double 3.0 therefore becomes "3.0", which
     * the BigInteger constructor rejects with NumberFormatException.
     */
    public final BigInteger getAsBigInteger() {
        Serializable serializable = this.value;
        if (serializable instanceof BigInteger) {
            return (BigInteger) serializable;
        }
        if (isIntegral(this)) {
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        String string = getAsString();
        ColorMath.checkNotNull(string);
        return new BigInteger(string);
    }

    public final boolean getAsBoolean() {
        Serializable serializable = this.value;
        // Non-boolean values are parsed, which yields true only for the text true in any letter
        // case.
        return serializable instanceof Boolean ? ((Boolean) serializable).booleanValue() : Boolean.parseBoolean(getAsString());
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrimitiveValue.class != obj.getClass()) {
            return false;
        }
        PrimitiveValue primitiveValue = (PrimitiveValue) obj;
        Serializable serializable = this.value;
        Serializable serializable2 = primitiveValue.value;
        if (serializable == null) {
            return serializable2 == null;
        }
        // Here Integer 5 equals Long 5. The BigInteger path is taken only when either side is a
        // BigInteger, which keeps values beyond long range exact.
        if (isIntegral(this) && isIntegral(primitiveValue)) {
            if (!(serializable instanceof BigInteger) && !(serializable2 instanceof BigInteger)) {
                return getAsNumber().longValue() == primitiveValue.getAsNumber().longValue();
            }
            return getAsBigInteger().equals(primitiveValue.getAsBigInteger());
        }
        // Non-numbers, and a number compared with a string, fall back to equals on the raw values,
        // so "5" and 5 are not equal.
        if (!(serializable instanceof Number) || !(serializable2 instanceof Number)) {
            return serializable.equals(serializable2);
        }
        // Mixed numbers compare as doubles, so Integer 5 and Double 5.0 are equal, and two NaN
        // values count as equal.
        if (!(serializable instanceof BigDecimal) || !(serializable2 instanceof BigDecimal)) {
            double asDouble = getAsDouble();
            double asDouble2 = primitiveValue.getAsDouble();
            return asDouble == asDouble2 || (Double.isNaN(asDouble) && Double.isNaN(asDouble2));
        }
        BigDecimal bigDecimal = serializable instanceof BigDecimal ? (BigDecimal) serializable : ColorMath.toBigDecimal(getAsString());
        BigDecimal bigDecimal2 = serializable2 instanceof BigDecimal ? (BigDecimal) serializable2 : ColorMath.toBigDecimal(primitiveValue.getAsString());
        // compareTo ignores scale, so BigDecimal 1.0 and 1.00 are equal.
        return bigDecimal.compareTo(bigDecimal2) == 0;
    }

    public final double getAsDouble() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return getAsNumber().doubleValue();
        }
        return Double.parseDouble(getAsString());
    }

    public final Number getAsNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        if (serializable instanceof String) {
            return new LazyNumber((String) serializable);
        }
        // Booleans reach this branch: a warning is logged and null is returned.
        Logger2.warn("Primitive is neither a number nor a string");
        return null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Serializable serializable = this.value;
        if (serializable == null) {
            return 31;
        }
        // Integral values hash through their double value. This gives Integer 5 and Double 5.0,
        // which equals treats as equal, the same hash.
        if (isIntegral(this)) {
            long jLongValue = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (jLongValue ^ (jLongValue >>> 32));
        }
        if (!(serializable instanceof Number)) {
            return serializable.hashCode();
        }
        // Adding 0.0 turns -0.0 into 0.0, whose bit patterns differ. This matches equals, where
        // -0.0 == 0.0 holds.
        long jDoubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue() + 0.0d);
        return (int) (jDoubleToLongBits ^ (jDoubleToLongBits >>> 32));
    }
}
