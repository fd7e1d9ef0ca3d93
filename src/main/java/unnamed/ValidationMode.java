/*
 * Three validation levels, each with a lowercase name returned by getDescription; isWarn is true
 * only for WARN.
 */
package unnamed;

public enum ValidationMode
{
	IGNORE("ignore"),
	WARN("warn"),
	STRICT("strict");

	private final String description;

	ValidationMode(String description)
	{
		this.description = description;
	}

	public final String getDescription()
	{
		return description;
	}

	public final boolean isWarn()
	{
		return this == WARN;
	}
}
