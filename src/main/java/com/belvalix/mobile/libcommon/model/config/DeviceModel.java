/*
 * Keeps a single cached list of DeviceData rows mirrored from the "Device" database table, and
 * applies key=value lines from a local config file to CbConfigWrap. Construction runs initModel,
 * which gets the wrapper, builds the key translation table, then creates the table and fills the
 * cache. Every write method holds mModelSelfLock and reloads the cache after a successful database
 * change. Lookups scan the cached list rather than querying the database. Loading a file reads it
 * line by line; lines from ".cfg" paths are mapped through the translation table to typed setInt
 * or setString calls.
 */
package com.belvalix.mobile.libcommon.model.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.belvalix.mobile.libcommon.bean.DeviceData;
import com.belvalix.mobile.libcommon.utils.FileTools;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.libcommon.wrapper.CbConfigWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DeviceModel extends BaseConfigModel {
	/**
	 * Created by the first getInstance call that passes a non-null context; later contexts are
	 * ignored.
	 */
	private static DeviceModel mInstance = null;

	/**
	 * Key types for ConfigId; BOOLEAN entries are looked up but parseCfgLine writes nothing for
	 * them.
	 */
	private static final int DEVICE_CONFIGID_KEY_TYPE_BOOLEAN = 0;
	private static final int DEVICE_CONFIGID_KEY_TYPE_INT = 1;
	private static final int DEVICE_CONFIGID_KEY_TYPE_STRING = 2;
	/**
	 * Maps a config file key such as "Config.Account1.SIP.Port" to its config id, key id and value
	 * type; built once in initModel.
	 */
	private Map<String, ConfigId> mTransTable = null;
	private String mTableName = "Device";
	private String mColId = "id";
	private CbConfigWrap mCbConfigWrapper = null;
	/**
	 * Replaced with a new list by updateCachedData, but clearTable and deleteTable empty it in
	 * place, so a list earlier returned by getData() is emptied too.
	 */
	private ArrayList<DeviceData> mDeviceDatas = null;

	private static final int DEVICE_DOWNLOAD_NET_TYPE_INVALID = -1;
	private static final int DEVICE_DOWNLOAD_NET_TYPE_HTTP = 0;

	private static final int DEVICE_PARSE_FILE_TYPE_INVALID = -1;
	private static final int DEVICE_PARSE_FILE_TYPE_CFG = 0;
	private static final int DEVICE_PARSE_FILE_TYPE_XML = 1;

	private DeviceModel(Context context) {
		initModel(context);
	}

	/**
	 * Returns null if no instance exists yet and context is null.
	 */
	public static synchronized DeviceModel getInstance(Context context) {
		if (mInstance == null && context != null) {
			mInstance = new DeviceModel(context);
		}
		return mInstance;
	}

	/** FilePath is local and full path */
	public int loadFile(String filePath) {
		FileReader fstream = null;
		try {
			// A null path makes new File throw, and an empty one makes FileReader throw, so both
			// end in the catch and return -1.
			int fileType = this.getFileType(filePath);

			fstream = new FileReader(new File(filePath));
			BufferedReader br = new BufferedReader(fstream);
			String strLine = null;
			// Per-line parse results are ignored, so 0 means the file was read, not that any key
			// was applied; lines of non-".cfg" files are read and skipped.
			while ((strLine = br.readLine()) != null) {
				this.parseLine(strLine, fileType);
			}
			// Closing the BufferedReader also closes fstream; the catch closes fstream only when
			// reading failed.
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
			if (fstream != null) {
				try {
					fstream.close();
				} catch (Exception closeException) {
					closeException.printStackTrace();
				}
			}
			return -1;
		}
		return 0;
	}

	/** FilePath is http or https path */
	public int downloadFile(String filePath) {
		// Returns -1 for anything but an "http:" or "https:" path; otherwise returns the FileTools
		// result for saving it under the name "config.cfg".
		int netType = this.getNetType(filePath);
		int ret = this.downFile(filePath, netType);
		return ret;
	}

	/**
	 * Eight boolean columns plus one column per stringMap key; entries with a null value are left
	 * out of the ContentValues.
	 */
	private ContentValues convertDataToCV(DeviceData deviceData) {
		if (deviceData == null) {
			return null;
		}
		ContentValues cv = new ContentValues();
		cv.put("UnlockEnable", deviceData.isUnlockEnable);
		cv.put("IsVideoPreview", deviceData.isVideoPreview);

		cv.put("IsRTSPEnable", deviceData.isRtspEnable);
		cv.put("RtspAudioEnable", deviceData.isRtspAudioEnable);
		cv.put("RtspVideoEnable", deviceData.isRtspVideoEnable);

		cv.put("IsRtspUsageInComing", deviceData.isRtspUsageInIncoming);
		cv.put("IsRtspUsageInAudioTalk", deviceData.isRtspUsageInAudioTalk);
		cv.put("IsBinded", deviceData.isBinded);

		Iterator<String> keyIterator = deviceData.stringMap.keySet().iterator();
		String key = null;
		while (keyIterator.hasNext()) {
			key = keyIterator.next();
			if (deviceData.stringMap.get(key) != null) {
				cv.put(key, deviceData.stringMap.get(key));
			}
		}
		return cv;
	}

	/**
	 * The "http:" and "https:" prefixes are recognised; any other path counts as invalid.
	 */
	private int getNetType(String filePath) {
		if (filePath == null || filePath.isEmpty()) {
			return DEVICE_DOWNLOAD_NET_TYPE_INVALID;
		}
		if (filePath.startsWith("http:") || filePath.startsWith("https:")) {
			return DEVICE_DOWNLOAD_NET_TYPE_HTTP;
		} else {
			return DEVICE_DOWNLOAD_NET_TYPE_INVALID;
		}
	}

	private int downFile(String filePath, int netType) {
		int ret = -1;
		switch (netType) {
		case DEVICE_DOWNLOAD_NET_TYPE_INVALID:
			break;
		case DEVICE_DOWNLOAD_NET_TYPE_HTTP:
			FileTools fileTools = new FileTools(mContext);
			ret = fileTools.downCfgFile(filePath, "config.cfg");
			break;
		default:
			break;
		}
		return ret;
	}

	private int getFileType(String filePath) {
		if (filePath == null || filePath.isEmpty()) {
			return DEVICE_PARSE_FILE_TYPE_INVALID;
		}
		// Case-sensitive suffix check; any other non-empty path, even one with no extension, is
		// treated as XML.
		if (filePath.endsWith(".cfg")) {
			return DEVICE_PARSE_FILE_TYPE_CFG;
		} else {
			return DEVICE_PARSE_FILE_TYPE_XML;
		}
	}

	private int parseLine(String line, int fileType) {
		int ret = -1;
		// Only CFG lines are parsed; XML and invalid types return -1 for every line.
		switch (fileType) {
		case DEVICE_PARSE_FILE_TYPE_CFG:
			ret = this.parseCfgLine(line);
			break;
		case DEVICE_PARSE_FILE_TYPE_INVALID:
			break;
		case DEVICE_PARSE_FILE_TYPE_XML:
			break;
		default:
			break;
		}
		return ret;
	}

	private int parseCfgLine(String line) {
		int ret = -1;
		// The wrapper check also covers mTransTable, because initModel only builds the table after
		// getting a non-null wrapper; after deInitModel every line returns -1.
		if (line == null || line.isEmpty() || mCbConfigWrapper == null) {
			return ret;
		}

		String delims = "=";
		String[] keyValue = line.split(delims);
		// Lines with no "=" or more than one are rejected: "a=b=c" splits into three parts, and
		// "key=" splits into just ["key"] since split drops trailing empty strings.
		if (keyValue == null || keyValue.length != 2) {
			return ret;
		}
		String key = keyValue[0].replace('=', '\0').trim();
		String value = keyValue[1].replace('=', '\0').trim();
		// Keys are matched exactly after trimming, so unknown keys or different case return -1.
		ConfigId configId = mTransTable.get(key);

		if (configId == null) {
			return ret;
		}

		int valueInt = 0;
		switch (configId.keyType) {
		case DEVICE_CONFIGID_KEY_TYPE_BOOLEAN:
			break;
		case DEVICE_CONFIGID_KEY_TYPE_INT:
			// Example: "Config.Account1.SIP.Port = 5060" trims to key "Config.Account1.SIP.Port"
			// and value "5060", giving setInt(CFG_ID_ACCOUNT_01, ACCOUNT_KEY_SIP_PORT, 5060); a
			// value such as "abc" writes 0 instead.
			if (SystemTools.isInteger(value)) {
				valueInt = Integer.parseInt(value);
			} else {
				valueInt = 0;
			}
			ret = mCbConfigWrapper.setInt(configId.cfgId, configId.keyId,
					valueInt);
			break;
		case DEVICE_CONFIGID_KEY_TYPE_STRING:
			ret = mCbConfigWrapper.setString(configId.cfgId, configId.keyId,
					value);
			break;
		default:
			break;
		}

		return ret;
	}

	@Override
	protected int initModel(Context context) {
		super.initModel(context);

		mCbConfigWrapper = CbConfigWrap.getInstance();
		// Returning here skips the translation table and createTable, so the cache stays null and
		// lookups return null or 0; the constructor ignores this result.
		if (mCbConfigWrapper == null) {
			return -1;
		}

		if (mTransTable == null) {
			// Anonymous HashMap subclass whose instance initializer fills the entries.
			mTransTable = new HashMap<String, ConfigId>() {
				private static final long serialVersionUID = 1L;

				{
					// ACCOUNT_01
					put("Config.Account1.GENERAL.AuthName", new ConfigId(
							ConstantsWrap.CFG_ID_ACCOUNT_01,
							ConstantsWrap.ACCOUNT_KEY_GENERAL_AUTHNAME,
							DEVICE_CONFIGID_KEY_TYPE_STRING));
					put("Config.Account1.GENERAL.DisplayName", new ConfigId(
							ConstantsWrap.CFG_ID_ACCOUNT_01,
							ConstantsWrap.ACCOUNT_KEY_GENERAL_DISPLAYNAME,
							DEVICE_CONFIGID_KEY_TYPE_STRING));
					put("Config.Account1.GENERAL.Enable", new ConfigId(
							ConstantsWrap.CFG_ID_ACCOUNT_01,
							ConstantsWrap.ACCOUNT_KEY_GENERAL_ENABLE,
							DEVICE_CONFIGID_KEY_TYPE_INT));
					put("Config.Account1.GENERAL.Label", new ConfigId(
							ConstantsWrap.CFG_ID_ACCOUNT_01,
							ConstantsWrap.ACCOUNT_KEY_GENERAL_LABEL,
							DEVICE_CONFIGID_KEY_TYPE_STRING));
					put("Config.Account1.GENERAL.Pwd", new ConfigId(
							ConstantsWrap.CFG_ID_ACCOUNT_01,
							ConstantsWrap.ACCOUNT_KEY_GENERAL_PWD,
							DEVICE_CONFIGID_KEY_TYPE_STRING));
					put("Config.Account1.GENERAL.UserName", new ConfigId(
							ConstantsWrap.CFG_ID_ACCOUNT_01,
							ConstantsWrap.ACCOUNT_KEY_GENERAL_USERNAME,
							DEVICE_CONFIGID_KEY_TYPE_STRING));
					put("Config.Account1.REG.Timeout", new ConfigId(
							ConstantsWrap.CFG_ID_ACCOUNT_01,
							ConstantsWrap.ACCOUNT_KEY_REG_TIMEOUT,
							DEVICE_CONFIGID_KEY_TYPE_INT));
					put("Config.Account1.REG.Timeout2", new ConfigId(
							ConstantsWrap.CFG_ID_ACCOUNT_01,
							ConstantsWrap.ACCOUNT_KEY_REG_TIMEOUT_2,
							DEVICE_CONFIGID_KEY_TYPE_INT));
					put("Config.Account1.SIP.Port", new ConfigId(
							ConstantsWrap.CFG_ID_ACCOUNT_01,
							ConstantsWrap.ACCOUNT_KEY_SIP_PORT,
							DEVICE_CONFIGID_KEY_TYPE_INT));
					put("Config.Account1.SIP.Port2", new ConfigId(
							ConstantsWrap.CFG_ID_ACCOUNT_01,
							ConstantsWrap.ACCOUNT_KEY_SIP_PORT_2,
							DEVICE_CONFIGID_KEY_TYPE_INT));
					put("Config.Account1.SIP.Server", new ConfigId(
							ConstantsWrap.CFG_ID_ACCOUNT_01,
							ConstantsWrap.ACCOUNT_KEY_SIP_SERVER,
							DEVICE_CONFIGID_KEY_TYPE_STRING));
					put("Config.Account1.SIP.Server2", new ConfigId(
							ConstantsWrap.CFG_ID_ACCOUNT_01,
							ConstantsWrap.ACCOUNT_KEY_SIP_SERVER_2,
							DEVICE_CONFIGID_KEY_TYPE_STRING));

					// DOORSETTING
					put("Config.DoorSetting.SPEEDDIAL.Indoor", new ConfigId(
							ConstantsWrap.CFG_ID_DOORSETTING,
							ConstantsWrap.DOORSETTING_KEY_SPEEDDIAL_INDOOR,
							DEVICE_CONFIGID_KEY_TYPE_STRING));
					put("Config.DoorSetting.SPEEDDIAL.Outdoor", new ConfigId(
							ConstantsWrap.CFG_ID_DOORSETTING,
							ConstantsWrap.DOORSETTING_KEY_SPEEDDIAL_OUTDOOR,
							DEVICE_CONFIGID_KEY_TYPE_STRING));
				}
			};
		}

		// Creating the table also loads the cache through updateCachedData.
		this.createTable();
		return 0;
	}

	@Override
	protected int deInitModel() {
		// Dropping the wrapper makes later parseCfgLine calls return -1.
		mCbConfigWrapper = null;
		return super.deInitModel();
	}

	public void updateCachedData() {
		updateCachedData(null);
	}

	/**
	 * Builds a fresh list from all rows, or from rows matching the filter's ContentValues when a
	 * filter is given, and stores it as the cache.
	 */
	public void updateCachedData(DeviceData deviceDataFilter) {
		ArrayList<DeviceData> deviceDatas = new ArrayList<DeviceData>();
		Cursor cursor = null;
		if (deviceDataFilter == null) {
			cursor = super.getData(mTableName);
		} else {
			ContentValues cvFilter = null;
			cvFilter = convertDataToCV(deviceDataFilter);
			cursor = super.getData(mTableName, cvFilter);
		}
		// A null cursor leaves the previous cache untouched; an empty result sets an empty list.
		if (cursor == null) {
			return;
		}

		if (!cursor.moveToFirst()) {
			cursor.close();
			mDeviceDatas = deviceDatas;
			return;
		}
		cursor.moveToFirst();
		DeviceData deviceData = null;
		int column = 0;
		while (cursor.isAfterLast() == false) {
			deviceData = new DeviceData();

			column = cursor.getColumnIndex(mColId);
			deviceData.id = cursor.getInt(column);

			column = cursor.getColumnIndex("UnlockEnable");
			// Booleans are stored as SMALLINT; any value above 0 reads as true.
			deviceData.isUnlockEnable = (cursor.getInt(column) > 0);

			column = cursor.getColumnIndex("IsVideoPreview");
			deviceData.isVideoPreview = (cursor.getInt(column) > 0);

			column = cursor.getColumnIndex("IsRTSPEnable");
			deviceData.isRtspEnable = (cursor.getInt(column) > 0);
			column = cursor.getColumnIndex("RtspAudioEnable");
			deviceData.isRtspAudioEnable = (cursor.getInt(column) > 0);
			column = cursor.getColumnIndex("RtspVideoEnable");
			deviceData.isRtspVideoEnable = (cursor.getInt(column) > 0);

			column = cursor.getColumnIndex("IsRtspUsageInComing");
			deviceData.isRtspUsageInIncoming = (cursor.getInt(column) > 0);
			column = cursor.getColumnIndex("IsRtspUsageInAudioTalk");
			deviceData.isRtspUsageInAudioTalk = (cursor.getInt(column) > 0);
			column = cursor.getColumnIndex("IsBinded");
			deviceData.isBinded = (cursor.getInt(column) > 0);

			// The string columns read are the keys of a new DeviceData's stringMap, the same set
			// createTable uses to define the columns.
			Iterator<String> keyIterator = deviceData.stringMap.keySet()
					.iterator();
			String key = null;
			while (keyIterator.hasNext()) {
				key = keyIterator.next();
				column = cursor.getColumnIndex(key);
				deviceData.stringMap.put(key, cursor.getString(column));
			}
			deviceDatas.add(deviceData);
			cursor.moveToNext();
		}
		cursor.close();
		mDeviceDatas = deviceDatas;
	}

	/**
	 * With stringMap keys Name and Number the column list ends "IsBinded SMALLINT, Name VARCHAR,
	 * Number VARCHAR".
	 */
	public int createTable() {
		synchronized (mModelSelfLock) {
			String colSQL = mColId
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "UnlockEnable SMALLINT, IsVideoPreview SMALLINT, "

					+ "IsRTSPEnable SMALLINT, RtspAudioEnable SMALLINT, RtspVideoEnable SMALLINT, "

					+ "IsRtspUsageInComing SMALLINT, IsRtspUsageInAudioTalk SMALLINT, "

					+ "IsBinded SMALLINT, ";

			DeviceData deviceData = new DeviceData();
			Iterator<String> keyIterator = deviceData.stringMap.keySet()
					.iterator();
			String key = null;
			while (keyIterator.hasNext()) {
				key = keyIterator.next();
				colSQL = colSQL + key + " VARCHAR, ";
			}
			// Removes the trailing ", "; with no string keys it removes the one after "IsBinded
			// SMALLINT".
			colSQL = colSQL.substring(0, colSQL.length() - 2);

			if (super.createTable(mTableName, colSQL) < 0) {
				return -1;
			}

			this.updateCachedData();

			return 0;
		}
	}

	/**
	 * The id column is not in the ContentValues, so the AUTOINCREMENT primary key assigns it; the
	 * cache reloads only when the insert result is 0 or more.
	 */
	public int insertData(DeviceData deviceData) {
		synchronized (mModelSelfLock) {
			if (deviceData == null) {
				return -1;
			}

			int ret = -1;
			ContentValues cv = null;
			cv = convertDataToCV(deviceData);
			if (super.insertData(mTableName, mColId, cv) >= 0) {
				this.updateCachedData();
				ret = 0;
			}

			return ret;
		}
	}

	/**
	 * Empties the cache in place rather than reloading it from the database.
	 */
	public int clearTable() {
		synchronized (mModelSelfLock) {
			if (super.deleteData(mTableName) < 0) {
				return -1;
			}
			if (mDeviceDatas != null) {
				mDeviceDatas.clear();
			}
			return 0;
		}
	}

	public int deleteTable() {
		synchronized (mModelSelfLock) {
			// Result of the table drop is ignored; this always returns 0.
			super.deleteTable(mTableName);
			if (mDeviceDatas != null) {
				mDeviceDatas.clear();
			}
			return 0;
		}
	}

	/**
	 * Deletes the row whose id column equals id, then reloads the cache.
	 */
	public int deleteData(int id) {
		synchronized (mModelSelfLock) {
			if (super.deleteData(mTableName, mColId, id) < 0) {
				return -1;
			}

			this.updateCachedData();
			return 0;
		}
	}

	public int getDataCounts() {
		synchronized (mModelSelfLock) {
			if (mDeviceDatas == null) {
				return 0;
			} else {
				return mDeviceDatas.size();
			}
		}
	}

	/**
	 * Skips the row with the given id, so a device being edited does not match its own Number;
	 * true only when another row has the same Number.
	 */
	public boolean isNumberExisted(int id, String number) {
		if (number == null || mDeviceDatas == null) {
			return false;
		}

		synchronized (mModelSelfLock) {
			for (DeviceData ddTmp : mDeviceDatas) {
				if (ddTmp == null || ddTmp.id == id) {
					continue;
				}

				if (number.equals(ddTmp.stringMap.get("Number"))) {
					return true;
				}
			}
			return false;
		}
	}

	public DeviceData getDeviceData(String number) {
		if (number == null || mDeviceDatas == null) {
			return null;
		}
		synchronized (mModelSelfLock) {
			// Returns the first cached row whose "Number" equals number.
			for (DeviceData deviceData : mDeviceDatas) {
				if (deviceData == null) {
					continue;
				}

				if (number.equals(deviceData.stringMap.get("Number"))) {
					return deviceData;
				}
			}
			return null;
		}
	}

	public String getRtspAddressUrlByMac(String mac) {
		if (mac == null || mDeviceDatas == null) {
			return null;
		}
		synchronized (mModelSelfLock) {
			for (DeviceData ddTmp : mDeviceDatas) {
				if (ddTmp == null) {
					continue;
				}

				// First row with a matching "Mac"; its "RTSP" value is returned even when null.
				if (mac.equals(ddTmp.stringMap.get("Mac"))) {
					return ddTmp.stringMap.get("RTSP");
				}
			}
			return null;
		}
	}

	/**
	 * Falls back to the number itself when nothing matches, but returns the "Name" value, possibly
	 * null, when a row matches.
	 */
	public String getDisplayNameByNumber(String number) {
		if (number == null || mDeviceDatas == null) {
			return number;
		}
		synchronized (mModelSelfLock) {
			for (DeviceData deviceData : mDeviceDatas) {
				if (deviceData == null) {
					continue;
				}

				if (number.equals(deviceData.stringMap.get("Number"))) {
					return deviceData.stringMap.get("Name");
				}
			}
			return number;
		}
	}

	public ArrayList<DeviceData> getData() {
		synchronized (mModelSelfLock) {
			return mDeviceDatas;
		}
	}

	/**
	 * Loads the filtered rows into the cache, keeps that list, then reloads the full cache;
	 * holding the lock stops other locked readers from seeing the filtered list. If the filtered
	 * query yields a null cursor, the result is the previous full list.
	 */
	public ArrayList<DeviceData> getData(DeviceData deviceDataFilter) {
		synchronized (mModelSelfLock) {
			this.updateCachedData(deviceDataFilter);
			ArrayList<DeviceData> result = mDeviceDatas;
			this.updateCachedData();
			return result;
		}
	}

	/**
	 * Returns the "Number" of the first cached row with this id, or null.
	 */
	public String getNumberByDeviceId(int deviceId) {
		if (mDeviceDatas == null) {
			return null;
		}
		synchronized (mModelSelfLock) {
			for (DeviceData deviceData : mDeviceDatas) {
				if (deviceData == null) {
					continue;
				}

				if (deviceId == deviceData.id) {
					return deviceData.stringMap.get("Number");
				}
			}
			return null;
		}
	}

	/**
	 * A new list, but it holds the same DeviceData objects as the cache.
	 */
	public ArrayList<DeviceData> getBindedDevices() {
		if (mDeviceDatas == null) {
			return null;
		}

		ArrayList<DeviceData> deviceDatas = new ArrayList<DeviceData>();

		synchronized (mModelSelfLock) {
			for (DeviceData deviceData : mDeviceDatas) {
				if (deviceData == null) {
					continue;
				}

				if (deviceData.isBinded) {
					deviceDatas.add(deviceData);
				}
			}
		}

		return deviceDatas;
	}

	/**
	 * First bound row whose "Name" is exactly "Indoor"; returns "" when none match, but null when
	 * the cache was never loaded.
	 */
	public String getBindedIndoorNumber() {
		if (mDeviceDatas == null) {
			return null;
		}

		synchronized (mModelSelfLock) {
			for (DeviceData deviceData : mDeviceDatas) {
				if (deviceData == null) {
					continue;
				}

				if (!deviceData.isBinded) {
					continue;
				}

				if ("Indoor".equals(deviceData.stringMap.get("Name"))) {
					return deviceData.stringMap.get("Number");
				}
			}
		}

		return "";
	}

	public int updateData(DeviceData deviceData) {
		synchronized (mModelSelfLock) {
			if (deviceData == null) {
				return -1;
			}

			ContentValues cv = null;
			cv = convertDataToCV(deviceData);

			// Succeeds only when the update affects more than 0 rows, so an id with no matching
			// row returns -1 and leaves the cache as it was.
			if (super.updateData(deviceData.id, mTableName, cv, mColId) > 0) {
				this.updateCachedData();
				return 0;
			} else {
				return -1;
			}
		}
	}

	/**
	 * Where a translated config key is written: config id, key id within it, and which setter
	 * parseCfgLine uses.
	 */
	private class ConfigId {
		private int cfgId;
		private int keyId;
		private int keyType;

		public ConfigId(int cfgId, int keyId, int keyType) {
			this.cfgId = cfgId;
			this.keyId = keyId;
			this.keyType = keyType;
		}
	}
}
