/*
 * Subclass of StateHolderBase that adds no fields or methods of its own.
 */
package unnamed;

public final class StateHolderStub extends StateHolderBase {
}
