package unnamed;

import com.raizlabs.android.dbflow.config.FlowManager;

import de.zalriza.android.wlanapp.models.NetworkDevice;

import java.util.ArrayList;
import java.util.Iterator;

public final class NetworkDeviceMigration extends BaseMigration {
   @Override
   public final void migrate(SqliteDatabaseWrapper database) {
      super.migrate(database);
      // These names are backtick-quoted and passed to CommaListProcessor along with the parts of
      // the table's creation query.
      Iterable columns = VisibilityUtils.asList(new String[]{"version", "last_update_check_timestamp", "new_version", "is_labor_update_available", "hardware_id"});
      MultiTaskFunction migrator = new MultiTaskFunction(database, (byte)1);
      ArrayList columnParts = new ArrayList();
      ArrayList otherParts = new ArrayList();
      ModelAccessor accessor = (ModelAccessor)FlowManager.d().b.get(NetworkDevice.class);
      if (accessor != null) {
         String creationQuery = accessor.getCreationQuery();
         creationQuery.getClass();
         ArrayList quotedColumns = new ArrayList(CollectionsKt.sizeOrDefault(columns));
         Iterator iterator = columns.iterator();

         while(iterator.hasNext()) {
            String column = (String)iterator.next();
            // Names already starting with a backtick are left as they are, so none gets quoted
            // twice.
            if (column.charAt(0) != '`') {
               column = Logger2.wrap("`", column, "`");
            }

            quotedColumns.add(column);
         }

         CommaListProcessor processor = new CommaListProcessor(quotedColumns, columnParts, otherParts);
         // Group 1 is the CREATE prefix before the first backtick. Group 2 is the backtick-quoted
         // table name. Group 3 is the text inside the parentheses that close the query, with an
         // optional trailing semicolon.
         RegexMatchResult match = RegexSplitter.find(new RegexSplitter("(CREATE[^`]+?)\\s*?(`[^`]+`)\\s*?\\((.+?)\\);?$"), creationQuery);
         // Throws NullPointerException if find yields null.
         match.getClass();
         processor.apply(((RegexMatchResult.GroupList)match.getGroups()).get(1), ((RegexMatchResult.GroupList)match.getGroups()).get(2), ((RegexMatchResult.GroupList)match.getGroups()).get(3));
         String tableName = accessor.getTableName();
         tableName.getClass();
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
            // strip the surrounding quotes before appending the suffix
            String quoteText = String.valueOf(quote);
            quoteText.getClass();
            int length = tableName.length();
            int quoteLength = quoteText.length();
            boolean quoted;
            // Needs at least two characters, so a lone quote character is never stripped to
            // nothing.
            if (length >= quoteLength + quoteText.length() && StringSearchKt.startsWith(quoteText, tableName) && StringSearchKt.endsWith(tableName, quoteText)) {
               quoted = true;
            } else {
               quoted = false;
            }

            String bareName;
            if (quoted) {
               bareName = tableName.substring(quoteText.length(), tableName.length() - quoteText.length());
            } else {
               bareName = tableName;
            }

            tempTableName = quote + bareName + "_temp" + quote;
         }

         String currentTableName = accessor.getTableName();
         currentTableName.getClass();
         migrator.apply(currentTableName, tempTableName, columnParts, otherParts);
      } else {
         // An unregistered model only logs a warning; no migration runs.
         Registry2.warn("Model ", NetworkDevice.class, " not known to DB");
      }

   }
}
