/*
 * Keeps application settings in a one-row SQLite table and mirrors that row in mSettingData along
 * with its rowid. Creating the table loads the row into the cache; if the table is empty, preset
 * values are inserted, and that insert reloads the cache. Getters read the cache under
 * mModelSelfLock and fall back to fixed defaults when it is null. updateData writes back to the
 * remembered rowid and then reloads. A further group of SIP and network options returns fixed
 * values and is not stored.
 */
package com.belvalix.mobile.libcommon.model.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.bean.SettingData;
import com.belvalix.mobile.libcommon.utils.PackageTools;

// ------------------------------------------------------
public class SettingModel extends BaseConfigModel {

    private static SettingModel mInstance = null;

    private String mTableName = "Setting";
    /**
     * The id column is SQLite's rowid. updateData targets the id of the row last read into the
     * cache; AUTOINCREMENT gives a row inserted after clearTable a new id.
     */
    private String mColId = "rowid";

    /**
     * Cached copy of the settings row. It is null until the first successful read, and again after
     * clearTable or deleteTable.
     */
    private SettingData mSettingData = null;
    /**
     * Rowid of the row last read. It starts at 1 and is not reset by clearTable or deleteTable.
     */
    private int mRowId = 1;

    //--------------------------------------------------
    private SettingModel(Context context) {
        initModel(context);
    }

    public static synchronized SettingModel getInstance(Context context) {
        if (mInstance == null && context != null) {
            mInstance = new SettingModel(context);
        }
        return mInstance;
    }

    //--------------------------------------------------
    @Override
    protected int initModel(Context context) {
        super.initModel(context);
        createTable();
        return 0;
    }

    @Override
    protected int deInitModel() {
        return super.deInitModel();
    }

    //--------------------------------------------------
    @Override
    protected int updateData(int id, String tableName, ContentValues contentValues,
                             String condCol) {
        return super.updateData(id, tableName, contentValues, condCol);
    }

    //--------------------------------------------------
    public void updateCachedData() {
        SettingData data = new SettingData();
        Cursor cur = super.getData(mTableName);
        // A null cursor leaves both the cache and mRowId as they were.
        if (cur == null) {
            // Nothing
        } else {
            if (cur.moveToFirst() == false) {
                cur.close();
                // Insert preset data
                insertPresetData();
            } else {
                int index = 0;
                index = cur.getColumnIndex("LogLevel");
                data.logLevel = cur.getInt(index);

                index = cur.getColumnIndex("AutoRotation");
                data.autoRotation = cur.getInt(index);

                index = cur.getColumnIndex("AutoServerIp");
                data.autoServerIp = cur.getString(index);

                index = cur.getColumnIndex("AutoServerPort");
                data.autoServerPort = cur.getInt(index);

                index = cur.getColumnIndex("HangupCallAfterUnlock");
                // Stored as an integer; any positive value reads as true.
                data.isHangupCallAfterUnlock = (cur.getInt(index) > 0) ? true : false;

                index = cur.getColumnIndex("FcmToken");
                data.fcmToken = cur.getString(index);

                index = cur.getColumnIndex(mColId);
                mRowId = cur.getInt(index);

                cur.close();
                mSettingData = data;
            }
        }
    }

    //--------------------------------------------------
    public int createTable() {
        // The cache load runs inside the lock, so the preset insert also happens here. insertData
        // takes the same lock again, which Java's reentrant monitors allow.
        synchronized (mModelSelfLock) {
            String columnStatement = mColId + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "LogLevel INTEGER, AutoRotation INTEGER, AutoServerIp VARCHAR,"
            + " AutoServerPort INTEGER, HangupCallAfterUnlock SMALLINT, FcmToken VARCHAR ";

            if (super.createTable(mTableName, columnStatement) < 0) {
                return -1;
            } else {
                updateCachedData();
            }
            return 0;
        }
    }

    //--------------------------------------------------
    public int insertData(SettingData data) {
        // Adds a row and reloads the cache from the table. A null argument returns -1 without a
        // database call.
        synchronized (mModelSelfLock) {
            int result = -1;
            if (data != null) {
                if (super.insertData(mTableName, mColId,
                        convertDataToCV(data)) >= 0) {
                    updateCachedData();
                    result = 0;
                }
            }
            return result;
        }
    }

    //--------------------------------------------------
    public int clearTable() {
        // Deletes all rows and drops the cache, so getters return their defaults until
        // updateCachedData runs again. That run finds the table empty and inserts the preset row.
        synchronized (mModelSelfLock) {
            if (super.deleteData(mTableName) < 0) {
                return -1;
            } else {
                mSettingData = null;
                return 0;
            }
        }
    }

    /**
     * Drops the table and the cache under the lock, and returns 0 whatever the base call reports.
     */
    public int deleteTable() {
        synchronized (mModelSelfLock) {
            super.deleteTable(mTableName);
            mSettingData = null;
            return 0;
        }
    }

    public SettingData getData() {
        return mSettingData;
    }

    //--------------------------------------------------
    public int updateData(SettingData data) {
        // Writes the row last read into the cache. Success needs at least one changed row.
        synchronized (mModelSelfLock) {
            int result = -1;
            if (data != null) {
                if (super.updateData(
                        mRowId,
                        mTableName,
                        convertDataToCV(data),
                        mColId) > 0) {
                    // The reload keeps the cache equal to the row as it is now stored.
                    updateCachedData();
                    result = 0;
                }
            }
            return result;
        }
    }

    //--------------------------------------------------
    private ContentValues convertDataToCV(SettingData data) {
        if (data == null) {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put("LogLevel", data.logLevel);
        values.put("AutoRotation", data.autoRotation);
        values.put("AutoServerIp", data.autoServerIp);
        values.put("AutoServerPort", data.autoServerPort);
        values.put("HangupCallAfterUnlock", data.isHangupCallAfterUnlock);
        values.put("FcmToken", data.fcmToken);
        return values;
    }

    //--------------------------------------------------
    private int insertPresetData() {
        if(mContext == null) {
            return -1;
        }
        SettingData data = new SettingData();
        data.logLevel = 3;
        data.isHangupCallAfterUnlock =
                mContext.getResources().getBoolean(R.bool.commonIsHangupCallAfterUnlockDefault);
        insertData(data);
        return 0;
    }

    //--------------------------------------------------
    public int getLogLevel() {
        synchronized (mModelSelfLock) {
            if (mSettingData == null) {
                return 3;
            }
            return mSettingData.logLevel;
        }
    }

    public int getServerPort() {
        synchronized (mModelSelfLock) {
            if (mSettingData == null) {
                return 0;
            }
            return mSettingData.autoServerPort;
        }
    }

    public String getServerIp() {
        synchronized (mModelSelfLock) {
            if (mSettingData == null) {
                return null;
            }
            return mSettingData.autoServerIp;
        }
    }

    public boolean isHangupCallAfterUnlock() {
        synchronized (mModelSelfLock) {
            if (mSettingData == null) {
                return false;
            }
            return mSettingData.isHangupCallAfterUnlock;
        }
    }

    // ---------- direct ip setting
    public boolean isDirectIpEnable() {
        // From here on the values are fixed returns, not columns of the Setting table, so neither
        // updateData nor clearTable affects them.
        return true;
    }

    // ---------- sip dns ip port reserved
    public boolean isPortReserved() {
        return false;
    }

    // ---------- user agent
    public String getUserAgent() {
        // Joins a fixed prefix with the version that PackageTools reports for mContext.
        return "App-SmartPlus-Android " + PackageTools.getVersion(mContext);
    }

    // ---------- dns cache level
    public int getDnsCacheLevel() {
        return 0;
    }

    // ---------- srtp accept level
    public int getAcceptTrusted() {
        return 0;
    }

    // ---------- star escape switch
    public boolean isStarEscapedEnable() {
        return false;
    }

    // ---------- sip connect timeout
    public int getSipConnectingTimeout() {
        return 180;
    }

    // ---------- call waiting
    public boolean isCallWaitingEnable() {
        return false;
    }

    // ---------- t1 timeout
    public float getSipDefaultT1() {
        return  0.5f;
    }

    // ---------- t2 timeout
    public float getSipDefaultT2() {
        return  4.0f;
    }
}
