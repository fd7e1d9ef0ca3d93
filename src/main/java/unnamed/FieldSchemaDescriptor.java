/*
 * Adds text columns after the base pre-migration step: kind 0 adds hardware_id, and any other kind
 * adds channel_width and frequency_band. Calling super first keeps the base setup ahead of the
 * added columns.
 */
package unnamed;

public final class FieldSchemaDescriptor extends AddColumnMigration {
    public final byte schemaKind;

    public FieldSchemaDescriptor(Class type, byte schemaKind) {
        super(type);
        this.schemaKind = schemaKind;
    }

    @Override
    public final void onPreMigrate() {
        switch (this.schemaKind) {
            case 0:
                super.onPreMigrate();
                addColumn(ColumnType.TEXT, "hardware_id");
                return;
            default:
                super.onPreMigrate();
                addColumn(ColumnType.TEXT, "channel_width");
                addColumn(ColumnType.TEXT, "frequency_band");
                return;
        }
    }
}
