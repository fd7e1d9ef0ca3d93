package unnamed;

public final class FieldSchemaDescriptor extends SchemaBase {
    public final byte schemaKind;

    public FieldSchemaDescriptor(Class type, byte schemaKind) {
        this.schemaKind = schemaKind;
        super(type);
    }

    @Override
    public final void addFields() {
        // Base fields come first in both cases. Kind 0 adds a hardware id column; any other kind
        // adds channel width and frequency band.
        switch (this.schemaKind) {
            case 0:
                super.addFields();
                addColumn(ColumnType.TEXT, "hardware_id");
                return;
            default:
                super.addFields();
                addColumn(ColumnType.TEXT, "channel_width");
                addColumn(ColumnType.TEXT, "frequency_band");
                return;
        }
    }
}
