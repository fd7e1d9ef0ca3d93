package unnamed;

public final class ChannelSchema extends AddColumnMigration {

    public final byte mode;

    public ChannelSchema(final Class ofType, final byte mode) {
        super(ofType);
        this.mode = mode;
    }

    @Override
    public final void onPreMigrate() {
         // Mode 0 adds a text channel column, and any other mode adds the latency and loss
         // columns; migrate then adds only those that the table lacks.
         switch (mode) {
             case 0:
                 super.onPreMigrate();
                 addColumn(ColumnType.TEXT, "channel");
                 break;

             default:
                 super.onPreMigrate();
                 addColumn(ColumnType.INTEGER, "max_latency");
                 addColumn(ColumnType.INTEGER, "min_latency");
                 addColumn(ColumnType.REAL, "avg_latency");
                 addColumn(ColumnType.REAL, "package_loss");
                 break;
         }
    }

}
