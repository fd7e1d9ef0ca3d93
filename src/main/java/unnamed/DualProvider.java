/*
 * A BaseProvider that also exposes a FirstPart and a SecondPart through two getters.
 */
package unnamed;

public interface DualProvider extends BaseProvider
{
	FirstPart getFirst();

	SecondPart getSecond();
}
