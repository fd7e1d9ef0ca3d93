package unnamed;

public final class ChannelSchema extends SchemaBase {

    public final byte mode;

    public ChannelSchema(final Class ofType, final byte mode) {
        super(ofType);
        this.mode = mode;
    }

    @Override
    public final void addFields() {
         // The parent's columns always come first. Mode 0 adds a text channel column, and any
         // other mode adds the latency and loss columns.
         switch (mode) {
             case 0:
                 super.addFields();
                 addColumn(ColumnType.TEXT, "channel");
                 break;

             default:
                 super.addFields();
                 addColumn(ColumnType.INTEGER, "max_latency");
                 addColumn(ColumnType.INTEGER, "min_latency");
                 addColumn(ColumnType.REAL, "avg_latency");
                 addColumn(ColumnType.REAL, "package_loss");
                 break;
         }
    }

}
