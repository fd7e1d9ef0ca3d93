/*
 * Four-argument function whose behaviour is chosen by the id byte, with its captured object cast
 * to match. Id 0 resolves a Typeface through the captured TextIntrinsics. Any other id treats the
 * captured object as a SqliteDatabaseWrapper and rebuilds a table.
 */
package unnamed;

import android.graphics.Typeface;

import de.zalriza.android.fundamentals.logger.AppLogger;

import java.util.List;

public final class MultiTaskFunction implements QuadFunction {
    public final byte id;
    public final Object captured;
    
    public MultiTaskFunction(final Object o, final byte id) {
        this.id = id;
        this.captured = o;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final byte id = this.id;
        final Object captured = this.captured;
        switch (id) {
            default: {
                final SqliteDatabaseWrapper sqliteDatabaseWrapper = (SqliteDatabaseWrapper)captured;
                final String s = (String)o;
                final String s2 = (String)o2;
                final List list = (List)o3;
                final List list2 = (List)o4;
                // getClass() throws NullPointerException for a null s, s2 or list before any SQL
                // runs.
                s.getClass();
                s2.getClass();
                list.getClass();
                // The old table s is renamed to s2 and a fresh s is created from the column
                // definitions in list, e.g. s "t" and s2 "t_old" give ALTER TABLE t RENAME TO
                // t_old; first. The list2 columns are then copied across and s2 is dropped.
                sqliteDatabaseWrapper.execSql("ALTER TABLE " + s + " RENAME TO " + s2 + ";");
                final StringBuilder sb = new StringBuilder("CREATE TABLE ");
                sb.append(s);
                sb.append("(");
                sb.append(CollectionHelper.joinToString(list, ",", null, null, null, 62));
                sb.append(");");
                sqliteDatabaseWrapper.execSql(sb.toString());
                // INSERT OR IGNORE skips rows that would break a constraint. If the copy throws,
                // it is logged and the new table stays empty, and the drop below still runs, so
                // the rows in s2 are discarded.
                try {
                    sqliteDatabaseWrapper.execSql("INSERT OR IGNORE INTO " + s + " SELECT " + CollectionHelper.joinToString(list2, ",", null, null, null, 62) + " FROM " + s2 + ";");
                }
                catch (Exception ex) {
                    AppLogger.log.getClass();
                    AppLogger.Log2.errorWithTagAndThrowable("V40", "INSERT into " + s + " failed, leave it empty", ex);
                }
                sqliteDatabaseWrapper.execSql("DROP TABLE IF EXISTS " + s2 + ";");
                return UnitValue.instance;
            }
            case 0: {
                final TextIntrinsics intrinsics = (TextIntrinsics)captured;
                final ResolvedFont result = intrinsics.fontResolver.resolve((FontFamilyKey)o, (FontWeightValue)o2, ((FontStyleValue)o3).value, ((FontSynthesisValue)o4).value);
                Typeface typeface;
                // A Fixed result yields its own value. Any other result becomes the new head of
                // intrinsics.typefaceChain, linked to the previous head, and the new node's value
                // is used.
                if (!(result instanceof ResolvedFont.Fixed)) {
                    final Object resolved = (intrinsics.typefaceChain = new TypefaceChainNode(result, intrinsics.typefaceChain)).value;
                    // Throws NullPointerException if the node's value is null, before the cast to
                    // Typeface.
                    resolved.getClass();
                    typeface = (Typeface)resolved;
                }
                else {
                    final Object fixed = ((ResolvedFont.Fixed)result).value;
                    fixed.getClass();
                    typeface = (Typeface)fixed;
                }
                return typeface;
            }
        }
    }
}
