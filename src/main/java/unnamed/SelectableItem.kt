package unnamed

/**
 * An entry of a selection list, such as a user of the box login: the title shown, whether it is
 * selected, and the value that it stands for (a user's password or info text).
 */
data class SelectableItem(
    @JvmField val title: String,
    @JvmField val isSelected: Boolean,
    @JvmField val value: String?
)
