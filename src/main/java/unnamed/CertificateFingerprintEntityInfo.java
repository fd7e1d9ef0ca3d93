/*
 * Maps CertificateFingerprint objects to rows of the CertificateFingerprint table, whose columns
 * are the autoincrement key mId and two TEXT fingerprint columns. The bind methods copy model
 * fields into ContentValues or numbered statement parameters, loadFromCursor copies a row back
 * into a model, and the query getters supply the SQL those parameters fill. Parameter positions in
 * each bind method must follow the column order of its matching query string. Insert paths leave
 * mId out so the database assigns it, and updateAutoIncrement writes a returned id back into the
 * model.
 */
package unnamed;

import android.content.ContentValues;

public final class CertificateFingerprintEntityInfo extends ModelAccessor {
  /**
   * Column properties used by getProperty and in the mId equality conditions built by exists and
   * getPrimaryConditionClause.
   */
  public static final Property<Integer> idProperty = new Property<>(CertificateFingerprint.class, "mId");

  public static final Property<String> certificateFingerprintProperty = new Property<>(CertificateFingerprint.class, "certificate_fingerprint");

  public static final Property<String> publicKeyFingerprintProperty = new Property<>(CertificateFingerprint.class, "public_key_fingerprint");

  /**
   * Same order as the columns in getCompiledStatementQuery and getCreationQuery: mId,
   * certificate_fingerprint, public_key_fingerprint.
   */
  public static final SelfBound[] allColumnProperties = new SelfBound[] {
      idProperty,certificateFingerprintProperty,publicKeyFingerprintProperty};

  public CertificateFingerprintEntityInfo(BaseDatabase base) {
    super(base);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Object o) {
    CertificateFingerprint model = (CertificateFingerprint) o;
    // Keys are backtick-quoted, the same spelling that getProperty matches against.
    contentValues.put("`mId`", model.id);
    contentValues.put("`certificate_fingerprint`", model.certificateFingerprint);
    contentValues.put("`public_key_fingerprint`", model.publicKeyFingerprint);
  }

  @Override
  public final void bindToStatement(SqlStatement statement, Object o) {
    CertificateFingerprint model = (CertificateFingerprint) o;
    // Positions 1 to 3 follow the column list of getCompiledStatementQuery, and null fingerprints
    // are bound through bindStringOrNull.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.certificateFingerprint);
    statement.bindStringOrNull(3, model.publicKeyFingerprint);
  }

  @Override
  public final void bindToInsertStatement(SqlStatement statement, Object o, int start) {
    CertificateFingerprint model = (CertificateFingerprint) o;
    // Positions follow getInsertStatementQuery, which leaves mId out.
    statement.bindStringOrNull(start + 1, model.certificateFingerprint);
    statement.bindStringOrNull(start + 2, model.publicKeyFingerprint);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Object o) {
    CertificateFingerprint model = (CertificateFingerprint) o;
    // mId is left out here, as it is in getInsertStatementQuery, so the database chooses the
    // AUTOINCREMENT key.
    contentValues.put("`certificate_fingerprint`", model.certificateFingerprint);
    contentValues.put("`public_key_fingerprint`", model.publicKeyFingerprint);
  }

  @Override
  public final void bindToUpdateStatement(SqlStatement statement, Object o) {
    CertificateFingerprint model = (CertificateFingerprint) o;
    // Three SET values, then the mId of the row at 4.
    bindToStatement(statement, model);
    // Positions 1 and 4 both get model.id, so for id 7 the statement sets mId to 7 where mId is 7,
    // and the key stays the same.
    statement.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(SqlStatement statement, Object o) {
    // Fills the single ? of getDeleteStatementQuery.
    statement.bindLong(1, ((CertificateFingerprint) o).id);
  }

  @Override
  public final String getTableName() {
    return "`CertificateFingerprint`";
  }

  @Override
  public final SingleModelSaver<CertificateFingerprint> createSingleModelSaver() {
    return new SingleModelSaverImpl<>();
  }

  @Override
  public final boolean exists(Object model, DatabaseWrapper databaseWrapper) {
    CertificateFingerprint fingerprint = (CertificateFingerprint) model;
    // An id of 0 or less skips the query and reports false, so a model that was never given an id
    // counts as absent without a database read.
    if (fingerprint.id > 0) {
      ConditionGroup2 select = new ConditionGroup2();
      QueryBuilder from = new QueryBuilder<>(select, CertificateFingerprint.class);
      ConditionGroup conditions = new ConditionGroup();
      Integer id = fingerprint.id;
      conditions.and(idProperty.isEqualTo(id));
      Condition[] conditionArray = {conditions};
      // True when selecting from the table where mId equals the model's id finds a row.
      if (new SelectQuery<>(from, conditionArray).hasData(databaseWrapper)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final SelfBound[] getAllColumnProperties() {
    return allColumnProperties;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "mId";
  }

  @Override
  public final Number getAutoIncrementingId(Object model) {
    return ((CertificateFingerprint) model).id;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CertificateFingerprint`(`mId`,`certificate_fingerprint`,`public_key_fingerprint`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table without failing.
    return "CREATE TABLE IF NOT EXISTS `CertificateFingerprint`(`mId` INTEGER PRIMARY KEY AUTOINCREMENT, `certificate_fingerprint` TEXT, `public_key_fingerprint` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CertificateFingerprint` WHERE `mId`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // bindToInsertStatement fills the two ? at start+1 and start+2, so with start 0 they are
    // positions 1 and 2.
    return "INSERT INTO `CertificateFingerprint`(`certificate_fingerprint`,`public_key_fingerprint`) VALUES (?,?)";
  }

  @Override
  public final Class<CertificateFingerprint> getModelClass() {
    return CertificateFingerprint.class;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Object o) {
    CertificateFingerprint model = (CertificateFingerprint) o;
    ConditionGroup clause = new ConditionGroup();
    Integer id = model.id;
    clause.and(idProperty.isEqualTo(id));
    return clause;
  }

  @Override
  public final Property getProperty(String columnName) {
    // The cases match the backtick-quoted column names, and any other name throws
    // IllegalArgumentException.
    columnName = StringUtils.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`mId`": {
        return idProperty;
      }
      case "`certificate_fingerprint`": {
        return certificateFingerprintProperty;
      }
      case "`public_key_fingerprint`": {
        return publicKeyFingerprintProperty;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CertificateFingerprint` SET `mId`=?,`certificate_fingerprint`=?,`public_key_fingerprint`=? WHERE `mId`=?";
  }

  @Override
  public final void loadFromCursor(CursorReader reader, Object o) {
    CertificateFingerprint model = (CertificateFingerprint) o;
    // Each column is read by name, so its position in the cursor does not matter.
    model.id = reader.getIntOrDefault("mId");
    model.certificateFingerprint = reader.getStringOrDefault("certificate_fingerprint");
    model.publicKeyFingerprint = reader.getStringOrDefault("public_key_fingerprint");
  }

  @Override
  public final Object newInstance() {
    return new CertificateFingerprint();
  }

  @Override
  public final void updateAutoIncrement(Object model, Number id) {
    ((CertificateFingerprint) model).id = id.intValue();
  }
}
