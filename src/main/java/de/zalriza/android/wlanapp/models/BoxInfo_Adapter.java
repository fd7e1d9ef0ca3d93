/*
 * Maps BoxInfo objects to and from the `BoxInfo` table of a DBFlow database, whose five columns
 * are udn as primary key, username, password, the id of a linked CertificateFingerprint, and
 * gateway MAC. Writes go through either positional statement binding, whose order must match the
 * five placeholders in getCompiledStatementQuery, or ContentValues keyed by BoxInfo_Table column
 * names. In both paths a null field takes a separate branch, which for ContentValues is putNull.
 * Reads go through loadFromCursor, which finds columns by name and resolves the stored fingerprint
 * id with a further query on the CertificateFingerprint table.
 */
package de.zalriza.android.wlanapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.d_2;

import d.e.a.a.f.f.e_2;
import d.e.a.a.f.f.j_2;
import d.e.a.a.f.f.o_2;
import d.e.a.a.f.f.p;
import d.e.a.a.f.f.r.a;
import d.e.a.a.g.i_2;
import d.e.a.a.g.p.f_2;
import d.e.a.a.g.p.g_2;

import de.zalriza.android.wlanapp.ssl.CertificateFingerprint;
import de.zalriza.android.wlanapp.ssl.CertificateFingerprints;

public final class BoxInfo_Adapter extends i_2<BoxInfo> {
  /**
   * databaseDefinition is not passed on; only holderDefinition reaches the superclass.
   */
  public BoxInfo_Adapter(d_2 databaseDefinition, c_2 holderDefinition) {
    super(holderDefinition);
  }

  @Override
  public final Class<BoxInfo> getModelClass() {
    return BoxInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`BoxInfo`";
  }

  @Override
  public final void bindToInsertStatement(f_2 statement, BoxInfo model, int start) {
    if (model.udn != null) {
      statement.b(1 + start, model.udn);
    } else {
      statement.d(1 + start);
    }
    if (model.username != null) {
      statement.b(2 + start, model.username);
    } else {
      statement.d(2 + start);
    }
    if (model.password != null) {
      statement.b(3 + start, model.password);
    } else {
      statement.d(3 + start);
    }
    if (model.certificateFingerprint != null) {
      // Only the fingerprint's id is stored, serving as the foreign key into the fingerprint
      // table.
      statement.f(4 + start, model.certificateFingerprint.id);
    } else {
      statement.d(4 + start);
    }
    if (model.gatewayMac != null) {
      statement.b(5 + start, model.gatewayMac);
    } else {
      statement.d(5 + start);
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, BoxInfo model) {
    // Content values for this path and for inserts are identical, since both delegate to
    // bindToInsertValues.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BoxInfo model) {
    if (model.udn != null) {
      values.put(BoxInfo_Table.mUdn.a(), model.udn);
    } else {
      values.putNull(BoxInfo_Table.mUdn.a());
    }
    if (model.username != null) {
      values.put(BoxInfo_Table.username.a(), model.username);
    } else {
      values.putNull(BoxInfo_Table.username.a());
    }
    if (model.password != null) {
      values.put(BoxInfo_Table.password.a(), model.password);
    } else {
      values.putNull(BoxInfo_Table.password.a());
    }
    if (model.certificateFingerprint != null) {
      values.put(BoxInfo_Table.certificate_fingerprint.a(), model.certificateFingerprint.id);
    } else {
      values.putNull("`certificate_fingerprint`");
    }
    if (model.gatewayMac != null) {
      values.put(BoxInfo_Table.gateway.a(), model.gatewayMac);
    } else {
      values.putNull(BoxInfo_Table.gateway.a());
    }
  }

  @Override
  public final void bindToStatement(f_2 statement, BoxInfo model) {
    // Plain statement binding starts at offset 0, so slots 1 to 5 are used.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(BoxInfo model, g_2 wrapper) {
    // Existence is decided by a query over BoxInfo restricted by the primary-key condition and run
    // against the given wrapper; a result above 0 counts as present.
    return new o_2(j_2.k()).a(BoxInfo.class).p(getPrimaryConditionClause(model)).b(wrapper) > 0;
  }

  @Override
  public final e_2 getPrimaryConditionClause(BoxInfo model) {
    e_2 clause = e_2.H();
    // The condition uses udn alone, mirroring PRIMARY KEY(`mUdn`) in the creation query.
    clause.D(BoxInfo_Table.mUdn.b(model.udn));
    return clause;
  }

  @Override
  public final a getProperty(String columnName) {
    return BoxInfo_Table.getProperty(columnName);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Inserts reuse the compiled query, so its column order must stay in step with
    // bindToInsertStatement.
    return getCompiledStatementQuery();
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is resolved through FlowManager for CertificateFingerprint each
    // time this string is built; the foreign key points at its `mId` column with no action on
    // update or delete.
    return "CREATE TABLE IF NOT EXISTS `BoxInfo`(`mUdn` TEXT,`username` TEXT,`password` TEXT,`certificate_fingerprint` INTEGER,`gateway` TEXT, PRIMARY KEY(`mUdn`), FOREIGN KEY(`certificate_fingerprint`) REFERENCES "
    + FlowManager.l(CertificateFingerprint.class) + "(`mId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `BoxInfo`(`mUdn`,`username`,`password`,`certificate_fingerprint`,`gateway`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final d.e.a.a.f.f.r.c_2[] getAllColumnProperties() {
    return BoxInfo_Table.getAllColumnProperties();
  }

  @Override
  public final void loadFromCursor(Cursor cursor, BoxInfo model) {
    // Columns are found by unquoted name; getColumnIndex returns -1 when the cursor lacks the
    // column, which, like a SQL NULL, leaves the field null.
    int index_mUdn = cursor.getColumnIndex("mUdn");
    if (index_mUdn != -1 && !cursor.isNull(index_mUdn)) {
      model.udn = cursor.getString(index_mUdn);
    } else {
      model.udn = null;
    }
    int index_username = cursor.getColumnIndex("username");
    if (index_username != -1 && !cursor.isNull(index_username)) {
      model.username = cursor.getString(index_username);
    } else {
      model.username = null;
    }
    int index_password = cursor.getColumnIndex("password");
    if (index_password != -1 && !cursor.isNull(index_password)) {
      model.password = cursor.getString(index_password);
    } else {
      model.password = null;
    }
    int index_certificate_fingerprint = cursor.getColumnIndex("certificate_fingerprint");
    if (index_certificate_fingerprint != -1 && !cursor.isNull(index_certificate_fingerprint)) {
      // The stored integer is passed through CertificateFingerprints.FingerprintConverter and
      // applied to a query over CertificateFingerprint, whose result is cast and assigned; this
      // costs one extra query per loaded row.
      p where = new o_2().a(CertificateFingerprint.class).o();
      where.m(CertificateFingerprints.FingerprintConverter.b(cursor.getInt(index_certificate_fingerprint)));
      // Unlike the other fields, this one is only assigned when the column is present and
      // non-null; otherwise it keeps whatever value the model already held.
      model.certificateFingerprint = (CertificateFingerprint)where.l();
    }
    int index_gateway = cursor.getColumnIndex("gateway");
    if (index_gateway != -1 && !cursor.isNull(index_gateway)) {
      model.gatewayMac = cursor.getString(index_gateway);
    } else {
      model.gatewayMac = null;
    }
  }

  @Override
  public final BoxInfo newInstance() {
    // Empty instance that loadFromCursor then fills.
    return new BoxInfo();
  }
}
