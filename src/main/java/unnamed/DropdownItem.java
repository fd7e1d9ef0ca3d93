package unnamed;

/** One entry of the login form's user dropdown: the user's id on the device and the shown label. */
public final class DropdownItem {
    public final String id;
    public final String label;

    public DropdownItem(String id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public String toString() {
        // the dropdown's adapter shows this text
        return label;
    }
}
