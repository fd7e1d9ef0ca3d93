/*
 * Maps NetworkDevice objects to rows of the `NetworkDevice` table and back. Twenty column
 * properties are declared. Most are bound directly, box_version passes through a
 * BoxVersionConverter owned by each table instance, and the three Wi-Fi enum columns are stored as
 * their constant names. The insert, update and delete binders fill positional placeholders whose
 * order must match the SQL strings built further down. loadFromCursor reverses the mapping and
 * substitutes defaults for missing or NULL columns. maca is the primary key that update, delete
 * and exists use, while mId is stored as an ordinary column.
 */
package de.zalriza.android.wlanapp.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;

import de.zalriza.efa.api.models.boxconfig.BoxVersion;

import unnamed.BaseDatabase;
import unnamed.Condition;
import unnamed.ConditionGroup;
import unnamed.ConditionGroup2;
import unnamed.ConvertedProperty;
import unnamed.CursorReader;
import unnamed.DatabaseWrapper;
import unnamed.MappedProperty;
import unnamed.ModelAccessor;
import unnamed.Property;
import unnamed.QueryBuilder;
import unnamed.SelectQuery;
import unnamed.SelfBound;
import unnamed.SqlStatement;
import unnamed.StringUtils;
import unnamed.ValueConverter;

public final class NetworkDevice_Table extends ModelAccessor<NetworkDevice>
{
	public static final Property<Integer> mId = new Property(NetworkDevice.class, "mId");

	public static final Property<String> uuid = new Property(NetworkDevice.class, "uuid");

	public static final Property<String> friendly_name = new Property(NetworkDevice.class, "friendly_name");

	public static final Property<String> model_name = new Property(NetworkDevice.class, "model_name");

	public static final Property<String> location = new Property(NetworkDevice.class, "location");

	public static final Property<String> maclist = new Property(NetworkDevice.class, "maclist");

	/**
	 * box_version converts between the stored String and BoxVersion. The getter asks FlowManager
	 * for the adapter registered for the model class, casts it to NetworkDevice_Table, and reads
	 * that instance's converter. It therefore works only once such an adapter is registered, and a
	 * different adapter type would fail the cast.
	 */
	public static final ConvertedProperty<String, BoxVersion> box_version = new ConvertedProperty(NetworkDevice.class, "box_version", new ConvertedProperty.ConverterGetter() {

		@Override
		public ValueConverter getTypeConverter( Class<?> modelClass) {
			return NetworkDevice_Table.getBoxVersionConverter((NetworkDevice_Table) FlowManager.getModelAdapter(modelClass));
		}
	});

	public static final Property<Boolean> is_avm_product = new Property(NetworkDevice.class, "is_avm_product");

	public static final Property<String> last_known_external_ip = new Property(NetworkDevice.class, "last_known_external_ip");

	public static final Property<Long> external_ip_timestamp = new Property(NetworkDevice.class, "external_ip_timestamp");

	public static final Property<Integer> missing_upnp_answer_count = new Property(NetworkDevice.class, "missing_upnp_answer_count");

	public static final Property<Long> bitrate_wan_downstream = new Property(NetworkDevice.class, "bitrate_wan_downstream");

	public static final Property<Long> bitrate_wan_upstream = new Property(NetworkDevice.class, "bitrate_wan_upstream");

	public static final Property<String> link_type = new Property(NetworkDevice.class, "link_type");

	public static final Property<Boolean> is_link_up = new Property(NetworkDevice.class, "is_link_up");

	/**
	 * The three MappedProperty columns hold enum values. The binders write name(), and
	 * loadFromCursor reads the value back through valueOf.
	 */
	public static final MappedProperty<String, WifiStandard> wifi_standard = new MappedProperty(NetworkDevice.class, "wifi_standard");

	public static final MappedProperty<String, WifiChannelWidth> channel_width = new MappedProperty(NetworkDevice.class, "channel_width");

	public static final MappedProperty<String, WifiFrequencyBand> frequency_band = new MappedProperty(NetworkDevice.class, "frequency_band");

	public static final Property<String> maca = new Property(NetworkDevice.class, "maca");

	public static final Property<String> gateway_maca = new Property(NetworkDevice.class, "gateway_maca");

	/**
	 * Order mirrors the CREATE TABLE and INSERT column lists, from mId first to gateway_maca last.
	 */
	public static final SelfBound[] ALL_COLUMN_PROPERTIES = new SelfBound[] {mId, uuid, friendly_name, model_name, location, maclist, box_version, is_avm_product, last_known_external_ip, external_ip_timestamp, missing_upnp_answer_count, bitrate_wan_downstream, bitrate_wan_upstream, link_type, is_link_up, wifi_standard, channel_width, frequency_band, maca, gateway_maca};

	/**
	 * Built once per table instance in the constructor. The static box_version getter reaches it
	 * only through getBoxVersionConverter.
	 */
	private final BoxVersionConverter typeConverterBoxVersionConverter;

	public NetworkDevice_Table( BaseDatabase database)
	{
		super(database);
		typeConverterBoxVersionConverter = new BoxVersionConverter();
	}

	@Override
	public final Class<NetworkDevice> getModelClass() {
		return NetworkDevice.class;
	}

	@Override
	public final String getTableName() {
		return "`NetworkDevice`";
	}

	@Override
	public final NetworkDevice newInstance() {
		return new NetworkDevice();
	}

	@Override
	public final Property getProperty( String columnName) {
		// The cases only match backtick-quoted names, so the input is passed through
		// StringUtils.quoteIfNeeded first; an unmatched name logs an error and returns null.
		columnName = StringUtils.quoteIfNeeded(columnName);
		switch(columnName) {
			case "`mId`": {
				return mId;
			}
			case "`uuid`": {
				return uuid;
			}
			case "`friendly_name`": {
				return friendly_name;
			}
			case "`model_name`": {
				return model_name;
			}
			case "`location`": {
				return location;
			}
			case "`maclist`": {
				return maclist;
			}
			case "`box_version`": {
				return box_version;
			}
			case "`is_avm_product`": {
				return is_avm_product;
			}
			case "`last_known_external_ip`": {
				return last_known_external_ip;
			}
			case "`external_ip_timestamp`": {
				return external_ip_timestamp;
			}
			case "`missing_upnp_answer_count`": {
				return missing_upnp_answer_count;
			}
			case "`bitrate_wan_downstream`": {
				return bitrate_wan_downstream;
			}
			case "`bitrate_wan_upstream`": {
				return bitrate_wan_upstream;
			}
			case "`link_type`": {
				return link_type;
			}
			case "`is_link_up`": {
				return is_link_up;
			}
			case "`wifi_standard`": {
				return wifi_standard;
			}
			case "`channel_width`": {
				return channel_width;
			}
			case "`frequency_band`": {
				return frequency_band;
			}
			case "`maca`": {
				return maca;
			}
			case "`gateway_maca`": {
				return gateway_maca;
			}
			default: {
				FlowLog.log(FlowLog.Level.E, "Invalid column name passed. Ensure you are calling the correct table's column", null);
				return null;
			}
		}
	}

	@Override
	public final void bindToInsertStatement( SqlStatement sqlStatement, NetworkDevice model,  int start) {
		// Slot start + n holds the n-th column of getCompiledStatementQuery. With start 0, mId is
		// slot 1 and gateway_maca slot 20. Adding or reordering a column means shifting every
		// later index here, in bindToInsertValues, in bindToUpdateStatement and in all three SQL
		// strings together.
		sqlStatement.bindLong(start + 1, model.getId());
		String uuid = model.uuid;
		sqlStatement.bindStringOrNull(start + 2, uuid);
		String friendlyName = model.friendlyName;
		sqlStatement.bindStringOrNull(start + 3, friendlyName);
		String modelName = model.modelName;
		sqlStatement.bindStringOrNull(start + 4, modelName);
		String locationUrl = model.locationUrl;
		sqlStatement.bindStringOrNull(start + 5, locationUrl);
		String mMacList = model.mMacList;
		sqlStatement.bindStringOrNull(start + 6, mMacList);
		BoxVersion boxVersion = model.boxVersion;
		// A null boxVersion skips the converter and binds NULL. Otherwise the converter's String
		// form is stored in the TEXT column.
		sqlStatement.bindStringOrNull(start + 7, boxVersion != null ? typeConverterBoxVersionConverter.getDBValue(boxVersion) : null);
		// Booleans go into INTEGER columns as 1 or 0, so isAvmProduct true binds 1 and false binds
		// 0.
		int is_avm_productindex =  model.isAvmProduct ? 1 : 0;
		sqlStatement.bindLong(start + 8, is_avm_productindex);
		String externalIp = model.externalIp;
		sqlStatement.bindStringOrNull(start + 9, externalIp);
		// The timestamp, the count and both bitrates are bound through bindLong, so these columns
		// are never written as NULL on insert.
		long external_ip_timestampindex =  model.externalIpTimestamp;
		sqlStatement.bindLong(start + 10, external_ip_timestampindex);
		int missing_upnp_answer_countindex =  model.missingUpnpAnswerCount;
		sqlStatement.bindLong(start + 11, missing_upnp_answer_countindex);
		sqlStatement.bindLong(start + 12, model.getWanBitrateDownstream());
		long bitrate_wan_upstreamindex =  model.getWanBitrateUpstream();
		sqlStatement.bindLong(start + 13, bitrate_wan_upstreamindex);
		String linkType = model.linkType;
		sqlStatement.bindStringOrNull(start + 14, linkType);
		int is_link_upindex =  model.isLinkUp ? 1 : 0;
		sqlStatement.bindLong(start + 15, is_link_upindex);
		WifiStandard wifiStandard = model.wifiStandard;
		// Each enum is stored as the text of its name(), and a null enum binds NULL.
		// loadFromCursor depends on this to find the constant again.
		sqlStatement.bindStringOrNull(start + 16, wifiStandard != null ? wifiStandard.name() : null);
		WifiChannelWidth channelWidth = model.channelWidth;
		sqlStatement.bindStringOrNull(start + 17, channelWidth != null ? channelWidth.name() : null);
		WifiFrequencyBand frequencyBand = model.frequencyBand;
		sqlStatement.bindStringOrNull(start + 18, frequencyBand != null ? frequencyBand.name() : null);
		String maca = model.getMacA();
		sqlStatement.bindStringOrNull(start + 19, maca);
		String gateway_maca = model.getGatewayMacA();
		sqlStatement.bindStringOrNull(start + 20, gateway_maca);
	}

	@Override
	public final void bindToInsertValues( ContentValues values,  NetworkDevice model) {
		// Holds the same twenty columns as the statement binder, keyed by backtick-quoted column
		// names for ContentValues.
		values.put("`mId`", model.getId());
		String uuid = model.uuid;
		values.put("`uuid`", uuid);
		String friendlyName = model.friendlyName;
		values.put("`friendly_name`", friendlyName);
		String modelName = model.modelName;
		values.put("`model_name`", modelName);
		String locationUrl = model.locationUrl;
		values.put("`location`", locationUrl);
		String mMacList = model.mMacList;
		values.put("`maclist`", mMacList);
		BoxVersion boxVersion = model.boxVersion;
		// The null check comes before the converter, as in the statement binders, so a null
		// boxVersion is stored as a null entry.
		values.put("`box_version`", boxVersion != null ? typeConverterBoxVersionConverter.getDBValue(boxVersion) : null);
		int is_avm_productindex =  model.isAvmProduct ? 1 : 0;
		values.put("`is_avm_product`", is_avm_productindex);
		String externalIp = model.externalIp;
		values.put("`last_known_external_ip`", externalIp);
		long external_ip_timestampindex =  model.externalIpTimestamp;
		values.put("`external_ip_timestamp`", external_ip_timestampindex);
		int missing_upnp_answer_countindex =  model.missingUpnpAnswerCount;
		values.put("`missing_upnp_answer_count`", missing_upnp_answer_countindex);
		values.put("`bitrate_wan_downstream`", model.getWanBitrateDownstream());
		long bitrate_wan_upstreamindex =  model.getWanBitrateUpstream();
		values.put("`bitrate_wan_upstream`", bitrate_wan_upstreamindex);
		String linkType = model.linkType;
		values.put("`link_type`", linkType);
		int is_link_upindex =  model.isLinkUp ? 1 : 0;
		values.put("`is_link_up`", is_link_upindex);
		WifiStandard wifiStandard = model.wifiStandard;
		values.put("`wifi_standard`", wifiStandard != null ? wifiStandard.name() : null);
		WifiChannelWidth channelWidth = model.channelWidth;
		values.put("`channel_width`", channelWidth != null ? channelWidth.name() : null);
		WifiFrequencyBand frequencyBand = model.frequencyBand;
		values.put("`frequency_band`", frequencyBand != null ? frequencyBand.name() : null);
		String maca = model.getMacA();
		values.put("`maca`", maca);
		String gateway_maca = model.getGatewayMacA();
		values.put("`gateway_maca`", gateway_maca);
	}

	@Override
	public final void bindToUpdateStatement( SqlStatement sqlStatement, NetworkDevice model) {
		// Slots 1 to 20 fill the SET list in the order of getUpdateStatementQuery, with no start
		// offset.
		sqlStatement.bindLong(1, model.getId());
		String uuid = model.uuid;
		sqlStatement.bindStringOrNull(2, uuid);
		String friendlyName = model.friendlyName;
		sqlStatement.bindStringOrNull(3, friendlyName);
		String modelName = model.modelName;
		sqlStatement.bindStringOrNull(4, modelName);
		String locationUrl = model.locationUrl;
		sqlStatement.bindStringOrNull(5, locationUrl);
		String mMacList = model.mMacList;
		sqlStatement.bindStringOrNull(6, mMacList);
		BoxVersion boxVersion = model.boxVersion;
		sqlStatement.bindStringOrNull(7, boxVersion != null ? typeConverterBoxVersionConverter.getDBValue(boxVersion) : null);
		int is_avm_productindex =  model.isAvmProduct ? 1 : 0;
		sqlStatement.bindLong(8, is_avm_productindex);
		String externalIp = model.externalIp;
		sqlStatement.bindStringOrNull(9, externalIp);
		long external_ip_timestampindex =  model.externalIpTimestamp;
		sqlStatement.bindLong(10, external_ip_timestampindex);
		int missing_upnp_answer_countindex =  model.missingUpnpAnswerCount;
		sqlStatement.bindLong(11, missing_upnp_answer_countindex);
		sqlStatement.bindLong(12, model.getWanBitrateDownstream());
		long bitrate_wan_upstreamindex =  model.getWanBitrateUpstream();
		sqlStatement.bindLong(13, bitrate_wan_upstreamindex);
		String linkType = model.linkType;
		sqlStatement.bindStringOrNull(14, linkType);
		int is_link_upindex =  model.isLinkUp ? 1 : 0;
		sqlStatement.bindLong(15, is_link_upindex);
		WifiStandard wifiStandard = model.wifiStandard;
		sqlStatement.bindStringOrNull(16, wifiStandard != null ? wifiStandard.name() : null);
		WifiChannelWidth channelWidth = model.channelWidth;
		sqlStatement.bindStringOrNull(17, channelWidth != null ? channelWidth.name() : null);
		WifiFrequencyBand frequencyBand = model.frequencyBand;
		sqlStatement.bindStringOrNull(18, frequencyBand != null ? frequencyBand.name() : null);
		String maca = model.getMacA();
		sqlStatement.bindStringOrNull(19, maca);
		String gateway_maca = model.getGatewayMacA();
		sqlStatement.bindStringOrNull(20, gateway_maca);
		// Slot 21 is the WHERE `maca`=? and reads the same getMacA() as slot 19. An update
		// therefore only rewrites a row whose key already equals the model's current getMacA()
		// value.
		String macAWhere = model.getMacA();
		sqlStatement.bindStringOrNull(21, macAWhere);
	}

	@Override
	public final void bindToDeleteStatement( SqlStatement sqlStatement, NetworkDevice model) {
		// Binds the single WHERE placeholder of getDeleteStatementQuery with the primary key.
		String macA = model.getMacA();
		sqlStatement.bindStringOrNull(1, macA);
	}

	@Override
	public final void loadFromCursor( CursorReader cursorReader,  NetworkDevice model) {
		// Plain columns use the OrDefault readers, which find each column by its unquoted name.
		model.setId(cursorReader.getIntOrDefault("mId"));
		model.uuid = cursorReader.getStringOrDefault("uuid");
		model.friendlyName = cursorReader.getStringOrDefault("friendly_name");
		model.modelName = cursorReader.getStringOrDefault("model_name");
		model.locationUrl = cursorReader.getStringOrDefault("location");
		model.mMacList = cursorReader.getStringOrDefault("maclist");
		int index_BoxVersion = cursorReader.getColumnIndex("box_version");
		// When box_version is missing or NULL, the field keeps whatever value the model already
		// had. The boolean columns below are reset to false instead.
		if(index_BoxVersion != -1 && !cursorReader.isNull(index_BoxVersion)) {
			model.boxVersion = typeConverterBoxVersionConverter.getModelValue(cursorReader.getString(index_BoxVersion));
		}
		int index_isAvmProduct = cursorReader.getColumnIndex("is_avm_product");
		// A missing or NULL flag loads as false, the same result as the 0 the binders write for
		// false.
		if(index_isAvmProduct != -1 && !cursorReader.isNull(index_isAvmProduct)) {
			model.isAvmProduct = cursorReader.getBoolean(index_isAvmProduct);
		} else {
			model.isAvmProduct = false;
		}
		model.externalIp = cursorReader.getStringOrDefault("last_known_external_ip");
		model.externalIpTimestamp = cursorReader.getLongOrDefault("external_ip_timestamp");
		model.missingUpnpAnswerCount = cursorReader.getIntOrDefault("missing_upnp_answer_count");
		model.setWanBitrateDownstream(cursorReader.getLongOrDefault("bitrate_wan_downstream"));
		model.setWanBitrateUpstream(cursorReader.getLongOrDefault("bitrate_wan_upstream"));
		model.linkType = cursorReader.getStringOrDefault("link_type");
		int index_IsLinkUp = cursorReader.getColumnIndex("is_link_up");
		if(index_IsLinkUp != -1 && !cursorReader.isNull(index_IsLinkUp)) {
			model.isLinkUp = cursorReader.getBoolean(index_IsLinkUp);
		} else {
			model.isLinkUp = false;
		}
		int index_WifiStandard = cursorReader.getColumnIndex("wifi_standard");
		// A missing or NULL column leaves wifiStandard unchanged. A stored name that matches no
		// constant makes valueOf throw IllegalArgumentException, and that loads as null instead of
		// failing the whole row.
		if(index_WifiStandard != -1 && !cursorReader.isNull(index_WifiStandard)) {
			try {
				model.wifiStandard = WifiStandard.valueOf(cursorReader.getString(index_WifiStandard));
			} catch(IllegalArgumentException iae) {
				model.wifiStandard =  null;
			}
		}
		int index_ChannelWidth = cursorReader.getColumnIndex("channel_width");
		// Same rule as wifi_standard: a missing or NULL column leaves the field untouched, and an
		// unknown name loads as null.
		if(index_ChannelWidth != -1 && !cursorReader.isNull(index_ChannelWidth)) {
			try {
				model.channelWidth = WifiChannelWidth.valueOf(cursorReader.getString(index_ChannelWidth));
			} catch(IllegalArgumentException iae) {
				model.channelWidth =  null;
			}
		}
		int index_FrequencyBand = cursorReader.getColumnIndex("frequency_band");
		// Same rule again for the frequency band: a missing or NULL column leaves it unchanged,
		// and an unrecognised name becomes null.
		if(index_FrequencyBand != -1 && !cursorReader.isNull(index_FrequencyBand)) {
			try {
				model.frequencyBand = WifiFrequencyBand.valueOf(cursorReader.getString(index_FrequencyBand));
			} catch(IllegalArgumentException iae) {
				model.frequencyBand =  null;
			}
		}
		// The primary key and gateway key are set through setters rather than by field assignment,
		// unlike most fields above.
		model.setMacA(cursorReader.getStringOrDefault("maca"));
		model.setGatewayMacA(cursorReader.getStringOrDefault("gateway_maca"));
	}

	@Override
	public final boolean exists( NetworkDevice model,  DatabaseWrapper wrapper) {
		// Existence is decided by the primary-key condition alone, which is maca equal to
		// model.getMacA().
		ConditionGroup2 allCols = new ConditionGroup2();
		QueryBuilder queryBuilder = new QueryBuilder(allCols,NetworkDevice.class);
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
		// maca is the only primary key. mId is declared as a plain INTEGER column with no key or
		// uniqueness constraint in this statement.
		return "CREATE TABLE IF NOT EXISTS `NetworkDevice`(`mId` INTEGER, `uuid` TEXT, `friendly_name` TEXT, `model_name` TEXT, `location` TEXT, `maclist` TEXT, `box_version` TEXT, `is_avm_product` INTEGER, `last_known_external_ip` TEXT, `external_ip_timestamp` INTEGER, `missing_upnp_answer_count` INTEGER, `bitrate_wan_downstream` INTEGER, `bitrate_wan_upstream` INTEGER, `link_type` TEXT, `is_link_up` INTEGER, `wifi_standard` TEXT, `channel_width` TEXT, `frequency_band` TEXT, `maca` TEXT, `gateway_maca` TEXT, PRIMARY KEY(`maca`))";
	}

	@Override
	public final String getCompiledStatementQuery() {
		return "INSERT INTO `NetworkDevice`(`mId`,`uuid`,`friendly_name`,`model_name`,`location`,`maclist`,`box_version`,`is_avm_product`,`last_known_external_ip`,`external_ip_timestamp`,`missing_upnp_answer_count`,`bitrate_wan_downstream`,`bitrate_wan_upstream`,`link_type`,`is_link_up`,`wifi_standard`,`channel_width`,`frequency_band`,`maca`,`gateway_maca`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getUpdateStatementQuery() {
		// The WHERE clause adds a 21st placeholder after the 20 SET values, and
		// bindToUpdateStatement fills it with the model's key.
		return "UPDATE `NetworkDevice` SET `mId`=?,`uuid`=?,`friendly_name`=?,`model_name`=?,`location`=?,`maclist`=?,`box_version`=?,`is_avm_product`=?,`last_known_external_ip`=?,`external_ip_timestamp`=?,`missing_upnp_answer_count`=?,`bitrate_wan_downstream`=?,`bitrate_wan_upstream`=?,`link_type`=?,`is_link_up`=?,`wifi_standard`=?,`channel_width`=?,`frequency_band`=?,`maca`=?,`gateway_maca`=? WHERE `maca`=?";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `NetworkDevice` WHERE `maca`=?";
	}

	@Override
	public final ConditionGroup getPrimaryConditionClause( NetworkDevice model) {
		ConditionGroup clause = new ConditionGroup();
		// A single equality on maca, matching the WHERE clauses of the update and delete strings.
		clause.and(maca.eq(model.getMacA()));
		return clause;
	}

	/**
	 * Static so that the anonymous ConverterGetter on box_version, which only holds the adapter,
	 * can reach the instance's private converter field.
	 */
	public static BoxVersionConverter getBoxVersionConverter(NetworkDevice_Table table) {
		return table.typeConverterBoxVersionConverter;
	}
}
