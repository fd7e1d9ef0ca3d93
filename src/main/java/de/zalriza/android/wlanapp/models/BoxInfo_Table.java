/*
 * Maps BoxInfo objects to rows of the `BoxInfo` table and back, as the DBFlow model accessor it
 * extends requires. The five Property constants name the columns, getProperty resolves a column
 * name to one of them, and ALL_COLUMN_PROPERTIES lists them in table order. The bind methods fill
 * the positional placeholders of the INSERT, UPDATE and DELETE strings further down, so each bind
 * order must follow the column order of those strings. maca is the primary key, and
 * certificate_fingerprint holds the id of a CertificateFingerprint, which loadFromCursor fetches
 * with a second query and saveForeignKeys saves.
 */
package de.zalriza.android.wlanapp.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;

import unnamed.BaseDatabase;
import unnamed.CertificateFingerprint;
import unnamed.CertificateFingerprintEntityInfo;
import unnamed.Condition;
import unnamed.ConditionGroup;
import unnamed.ConditionGroup2;
import unnamed.CursorReader;
import unnamed.DatabaseWrapper;
import unnamed.ModelAccessor;
import unnamed.Property;
import unnamed.QueryBuilder;
import unnamed.SelectQuery;
import unnamed.SelfBound;
import unnamed.SqlOperation;
import unnamed.SqlStatement;
import unnamed.StringUtils;

public final class BoxInfo_Table extends ModelAccessor<BoxInfo>
{
	public static final Property<String> maca = new Property(BoxInfo.class, "maca");

	public static final Property<String> username = new Property(BoxInfo.class, "username");

	public static final Property<String> password = new Property(BoxInfo.class, "password");

	public static final Property<Integer> certificate_fingerprint = new Property(BoxInfo.class, "certificate_fingerprint");

	public static final Property<String> gateway = new Property(BoxInfo.class, "gateway");

	/**
	 * Order matches the CREATE TABLE and INSERT column lists: maca, username, password,
	 * certificate_fingerprint, gateway.
	 */
	public static final SelfBound[] ALL_COLUMN_PROPERTIES = new SelfBound[] {maca, username, password, certificate_fingerprint, gateway};

	public BoxInfo_Table( BaseDatabase database)
	{
		super(database);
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
	public final BoxInfo newInstance() {
		return new BoxInfo();
	}

	@Override
	public final Property getProperty( String columnName) {
		// The cases only match backtick-quoted names, so the input goes through
		// StringUtils.quoteIfNeeded first; any unmatched name logs an error and returns null
		// rather than throwing.
		columnName = StringUtils.quoteIfNeeded(columnName);
		switch(columnName) {
			case "`maca`": {
				return maca;
			}
			case "`username`": {
				return username;
			}
			case "`password`": {
				return password;
			}
			case "`certificate_fingerprint`": {
				return certificate_fingerprint;
			}
			case "`gateway`": {
				return gateway;
			}
			default: {
				FlowLog.log(FlowLog.Level.E, "Invalid column name passed. Ensure you are calling the correct table's column", null);
				return null;
			}
		}
	}

	@Override
	public final void bindToInsertStatement( SqlStatement sqlStatement, BoxInfo model,  int start) {
		// Placeholders are numbered from start + 1. With start 0, maca takes slot 1 and gateway
		// slot 5; with start 5, they take slots 6 through 10. The order must match
		// getCompiledStatementQuery.
		String macA = model.macA;
		sqlStatement.bindStringOrNull(start + 1, macA);
		String username = model.username;
		sqlStatement.bindStringOrNull(start + 2, username);
		String password = model.getPassword();
		sqlStatement.bindStringOrNull(start + 3, password);
		CertificateFingerprint certificateFingerprint = model.getCertificateFingerprint();
		// Without a fingerprint the column is bound as NULL instead of an id, so the foreign key
		// stays empty.
		if (certificateFingerprint  != null) {
			sqlStatement.bindLong(start + 4, certificateFingerprint.id);
		} else {
			sqlStatement.bindNull(start + 4);
		}
		String gatewayMac = model.getGatewayMac();
		sqlStatement.bindStringOrNull(start + 5, gatewayMac);
	}

	@Override
	public final void bindToInsertValues( ContentValues values,  BoxInfo model) {
		// Keys are the backtick-quoted column names, and a null field is stored as a null entry.
		String macA = model.macA;
		values.put("`maca`", macA);
		String username = model.username;
		values.put("`username`", username);
		String password = model.getPassword();
		values.put("`password`", password);
		CertificateFingerprint certificateFingerprint = model.getCertificateFingerprint();
		if (certificateFingerprint  != null) {
			values.put("`certificate_fingerprint`", certificateFingerprint.id);
		} else {
			values.putNull("`certificate_fingerprint`");
		}
		String gatewayMac = model.getGatewayMac();
		values.put("`gateway`", gatewayMac);
	}

	@Override
	public final void bindToUpdateStatement( SqlStatement sqlStatement, BoxInfo model) {
		String macA = model.macA;
		sqlStatement.bindStringOrNull(1, macA);
		String username = model.username;
		sqlStatement.bindStringOrNull(2, username);
		String password = model.getPassword();
		sqlStatement.bindStringOrNull(3, password);
		CertificateFingerprint certificateFingerprint = model.getCertificateFingerprint();
		if (certificateFingerprint  != null) {
			sqlStatement.bindLong(4, certificateFingerprint.id);
		} else {
			sqlStatement.bindNull(4);
		}
		String gatewayMac = model.getGatewayMac();
		sqlStatement.bindStringOrNull(5, gatewayMac);
		// Slot 6 is the WHERE `maca`=? of getUpdateStatementQuery. It reads the same macA as slot
		// 1, so an update only rewrites a row whose key already equals the model's current macA.
		String macAWhere = model.macA;
		sqlStatement.bindStringOrNull(6, macAWhere);
	}

	@Override
	public final void bindToDeleteStatement( SqlStatement sqlStatement, BoxInfo model) {
		String macA = model.macA;
		// Binds the single WHERE placeholder of getDeleteStatementQuery.
		sqlStatement.bindStringOrNull(1, macA);
	}

	@Override
	public final void loadFromCursor( CursorReader cursorReader,  BoxInfo model) {
		model.macA = cursorReader.getStringOrDefault("maca");
		model.username = cursorReader.getStringOrDefault("username");
		model.setPassword(cursorReader.getStringOrDefault("password"));
		int index_CertificateFingerprint = cursorReader.getColumnIndex("certificate_fingerprint");
		// A missing column (index -1) or a NULL value sets the fingerprint to null and runs no
		// query.
		if(index_CertificateFingerprint != -1 && !cursorReader.isNull(index_CertificateFingerprint)) {
			// Look up the referenced fingerprint row by its id
			SelfBound allCols[] = new SelfBound[]{};
			ConditionGroup2 where = new ConditionGroup2(allCols);
			QueryBuilder queryBuilder = new QueryBuilder(where,CertificateFingerprint.class);
			Condition pks[] = new Condition[]{};
			SelectQuery selectQuery = new SelectQuery(queryBuilder,pks);
			
			// The stored id is read as an int and added as an equality condition on the
			// fingerprint's id property before one row is fetched.
			SqlOperation pkBinary = CertificateFingerprintEntityInfo.idProperty.eq(cursorReader.getInt(index_CertificateFingerprint));
			selectQuery.conditions.and(pkBinary);
			CertificateFingerprint certificateFingerprint = (CertificateFingerprint) selectQuery.querySingle();
			model.setCertificateFingerprint(certificateFingerprint);
		} else {
			model.setCertificateFingerprint(null);
		}
		model.setGatewayMac(cursorReader.getStringOrDefault("gateway"));
	}

	@Override
	public final boolean exists( BoxInfo model,  DatabaseWrapper wrapper) {
		ConditionGroup2 allCols = new ConditionGroup2();
		QueryBuilder queryBuilder = new QueryBuilder(allCols,BoxInfo.class);
		// Existence is decided by the primary-key condition alone, which is maca equal to
		// model.macA.
		Condition pks[] = new Condition[]{getPrimaryConditionClause(model)};
		SelectQuery selectQuery = new SelectQuery(queryBuilder,pks);
		return selectQuery.hasData(wrapper);
	}

	@Override
	public final SelfBound[] getAllColumnProperties() {
		return ALL_COLUMN_PROPERTIES;
	}

	@Override
	public final String getCreationQuery() {
		// The foreign key points at the `mId` column of the fingerprint table, whose name
		// FlowManager resolves each time this string is built.
		return "CREATE TABLE IF NOT EXISTS `BoxInfo`(`maca` TEXT, `username` TEXT, `password` TEXT, `certificate_fingerprint` INTEGER, `gateway` TEXT, PRIMARY KEY(`maca`), FOREIGN KEY(`certificate_fingerprint`) REFERENCES " + FlowManager.getTableName(CertificateFingerprint.class) + "(`mId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
	}

	@Override
	public final void saveForeignKeys( BoxInfo model,  DatabaseWrapper wrapper) {
		CertificateFingerprint certificateFingerprint;
		certificateFingerprint = model.getCertificateFingerprint();
		// Saves the referenced fingerprint through the same wrapper. When none is set, nothing is
		// saved.
		if(certificateFingerprint != null)
			certificateFingerprint.save(wrapper);
	}

	@Override
	public final String getCompiledStatementQuery() {
		return "INSERT INTO `BoxInfo`(`maca`,`username`,`password`,`certificate_fingerprint`,`gateway`) VALUES (?,?,?,?,?)";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `BoxInfo` SET `maca`=?,`username`=?,`password`=?,`certificate_fingerprint`=?,`gateway`=? WHERE `maca`=?";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `BoxInfo` WHERE `maca`=?";
	}

	@Override
	public final ConditionGroup getPrimaryConditionClause( BoxInfo model) {
		ConditionGroup clause = new ConditionGroup();
		// A single equality on maca, used by exists to find the model's row.
		clause.and(maca.eq(model.macA));
		return clause;
	}
}
