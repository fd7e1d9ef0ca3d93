package unnamed;

import com.raizlabs.android.dbflow.config.FlowManager;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.models.NetworkDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NetworkDeviceMigration extends Migration {
   @Override
   public final void migrate(DatabaseWrapper database) {
      super.migrate(database);
      // These names are backtick-quoted and compared with the column definitions of the table's
      // creation query.
      Iterable<String> columns = Arrays.asList("version", "last_update_check_timestamp", "new_version", "is_labor_update_available", "hardware_id");
      ArrayList<String> columnParts = new ArrayList<>();
      ArrayList<String> otherParts = new ArrayList<>();
      ModelAccessor accessor = (ModelAccessor)FlowManager.getAppDatabase().tableAdapters.get(NetworkDevice.class);
      if (accessor != null) {
         String creationQuery = accessor.getCreationQuery();
         ArrayList<String> quotedColumns = new ArrayList<>();
         for (String column : columns) {
            // Names already starting with a backtick are left as they are, so none gets quoted
            // twice.
            if (column.charAt(0) != '`') {
               column = "`" + column + "`";
            }

            quotedColumns.add(column);
         }

         // Group 1 is the CREATE prefix before the first backtick. Group 2 is the backtick-quoted
         // table name. Group 3 is the text inside the parentheses that close the query, with an
         // optional trailing semicolon.
         Matcher match = Pattern.compile("(CREATE[^`]+?)\\s*?(`[^`]+`)\\s*?\\((.+?)\\);?$").matcher(creationQuery);
         if (!match.find()) {
            throw new IllegalStateException("Unexpected creation query of NetworkDevice: " + creationQuery);
         }
         // Every part of the column list is kept except the definitions of the dropped columns.
         // The names of the kept backtick-quoted columns are the ones copied.
         new CommaListProcessor(quotedColumns, columnParts, otherParts).invoke(match.group(1), match.group(2), match.group(3));
         String tableName = accessor.getTableName();
         char quote;
         // An empty name gets a blank in place of a quote, so it takes the unquoted branch.
         if (tableName.length() == 0) {
            quote = ' ';
         } else {
            quote = tableName.charAt(0);
         }

         String tempTableName;
         // A plain name t becomes t_temp; a quoted `t` becomes `t_temp`, with the suffix inside
         // the quotes.
         if (quote != '"' && quote != '`') {
            tempTableName = tableName + "_temp";
         } else {
            // strip the surrounding quotes before appending the suffix; needs at least two
            // characters, so a lone quote character is never stripped to nothing.
            String quoteText = String.valueOf(quote);
            boolean quoted = tableName.length() >= 2 * quoteText.length() && tableName.startsWith(quoteText) && tableName.endsWith(quoteText);
            String bareName = quoted ? tableName.substring(1, tableName.length() - 1) : tableName;
            tempTableName = quote + bareName + "_temp" + quote;
         }

         // Order matters. The old table is renamed so the new table can take its name, rows are
         // copied from the renamed table, and only then is it dropped.
         database.execSql("ALTER TABLE " + tableName + " RENAME TO " + tempTableName + ";");
         database.execSql("CREATE TABLE " + tableName + "(" + String.join(",", columnParts) + ");");
         try {
            // OR IGNORE skips rows that break a constraint of the new schema.
            database.execSql("INSERT OR IGNORE INTO " + tableName + " (" + String.join(",", otherParts) + ") SELECT " + String.join(",", otherParts) + " FROM " + tempTableName + ";");
         } catch (Exception ex) {
            // A failed copy is only logged. The new table stays empty and the old table is still
            // dropped below.
            FileLog.Log2.errorWithTagAndThrowable("V40", "INSERT into " + tableName + " failed, leave it empty", ex);
         }
         database.execSql("DROP TABLE IF EXISTS " + tempTableName + ";");
      } else {
         // An unregistered model only logs a warning; no migration runs.
         FileLog.Log2.warn("MIGRATION", "Model " + NetworkDevice.class + " not known to DB");
      }

   }
}
