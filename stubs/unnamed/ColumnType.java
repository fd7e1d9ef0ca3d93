// Stand-in for DBFlow's SQLiteType: the column types an added column can have.
package unnamed;

public enum ColumnType {
    INTEGER, REAL, TEXT, BLOB
}
