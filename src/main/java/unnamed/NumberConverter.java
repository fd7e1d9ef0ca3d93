/*
 * Converts a UnitValue into a Number through one abstract method.
 */
package unnamed;

public interface NumberConverter {
    Number convert(UnitValue unitValue);
}
