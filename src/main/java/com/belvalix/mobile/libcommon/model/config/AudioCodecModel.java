/*
 * Keeps the AudioCodec table and an in-memory list of its rows in step, through a singleton that
 * is created lazily. Construction creates the table from the integer keys that a fresh
 * AudioCodecData carries, then loads the cache. It then seeds four preset codecs for account 0
 * when the table is empty. Inserts, updates and deletes by id reload the whole cache ordered on
 * Priority. The lookup methods scan that cache by AccountId and CodecId rather than querying the
 * database, and changes and reloads run under the base class's mModelSelfLock.
 */
package com.belvalix.mobile.libcommon.model.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.belvalix.mobile.libcommon.bean.AudioCodecData;
import com.belvalix.mobile.libcommon.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;

public class AudioCodecModel extends BaseConfigModel {
    /**
     * Set once by getInstance and never reset in this class.
     */
    private static AudioCodecModel mInstance = null;
    private String mTableName = "AudioCodec";
    private String mColId = "rowid"; //No need to put "id" in the struction
    private String mIsEnable = "IsEnable";
    private String mName = "Name";

    // Attributes
    private ArrayList<AudioCodecData> mAudioCodecDatas = null;

    /**
     * Creates the model on the first call that passes a non-null context. Until then, a null
     * context yields null, and after that the context argument is ignored.
     */
    public synchronized static AudioCodecModel getInstance(Context context) {
        if (null == mInstance && null != context) {
            mInstance = new AudioCodecModel(context);
        }

        return mInstance;
    }

    private AudioCodecModel(Context context) {
        initModel(context);
    }

    /**
     * Order matters here: the table must exist and the cache must be loaded before
     * insertPresetCodecs runs, because it decides from the cached row count whether to seed.
     */
    @Override
    protected int initModel(Context context) {
        super.initModel(context);
        createTable();
        insertPresetCodecs();

        return 0;
    }

    @Override
    protected int deInitModel() {
        return super.deInitModel();
    }

    public void updateCachedData() {
        updateCachedData(null);
    }

    /**
     * Builds a fresh list and swaps the field reference, so lists handed out earlier by getData
     * keep their contents. A null cursor leaves the cache untouched, and an empty result installs
     * an empty list. A non-null searchCondition is turned into column values by convertDataToCV
     * and passed to the base query as the filter.
     */
    public void updateCachedData(AudioCodecData searchCondition)
    {
        synchronized (mModelSelfLock) {
            ArrayList<AudioCodecData> audioCodecDatas = new ArrayList<AudioCodecData>();
            AudioCodecData audioCodecData;
            Cursor cur;

            if (null == searchCondition) {
                cur = super.getData(mTableName, "Priority", true);
            }
            else {
                cur = super.getData(mTableName,
                        convertDataToCV(searchCondition),
                        "Priority",
                        true);
            }

            if (null != cur) {
                if (!cur.moveToFirst()) {
                    cur.close();
                    mAudioCodecDatas = audioCodecDatas;
                }
                else {
                    cur.moveToFirst();
                    while (!cur.isAfterLast()) {
                        audioCodecData = new AudioCodecData();
                        int columnIndex;

                        columnIndex = cur.getColumnIndex(mColId);
                        audioCodecData.id = cur.getInt(columnIndex);

                        columnIndex = cur.getColumnIndex(mName);
                        audioCodecData.name = cur.getString(columnIndex);

                        // Each key already in the fresh map is read as an integer column of the
                        // same name, so every key needs a matching column, which createTable adds.
                        Iterator iterator = audioCodecData.intMap.keySet().iterator();

                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            columnIndex = cur.getColumnIndex(key);
                            audioCodecData.intMap.put(key, cur.getInt(columnIndex));
                        }

                        audioCodecDatas.add(audioCodecData);
                        cur.moveToNext();
                    }

                    cur.close();
                    mAudioCodecDatas = audioCodecDatas;
                }
            }
        }
    }

    /**
     * Builds the column list from rowid, Name and one INTEGER column per key of a fresh
     * AudioCodecData map. For example, the keys IsEnable and Priority give "rowid INTEGER PRIMARY
     * KEY, Name VARCHAR, IsEnable INTEGER, Priority INTEGER" once the trailing separator is cut.
     */
    public int createTable() {
        synchronized (mModelSelfLock) {
            Log.i("createTable");
            String columnDesc = new String("");

            columnDesc = columnDesc.concat(mColId + " INTEGER PRIMARY KEY, ");
            columnDesc = columnDesc.concat(mName + " VARCHAR, ");

            AudioCodecData audioCodecData = new AudioCodecData();
            Iterator it = audioCodecData.intMap.keySet().iterator();
            String intMapKey;

            while (it.hasNext()) {
                intMapKey = (String) it.next();
                columnDesc = columnDesc.concat(intMapKey + " INTEGER, ");
            }

            //Remove the last ", "
            columnDesc = columnDesc.substring(0, (columnDesc.length() - 2));

            // The base result is returned as is, and the cache is reloaded whatever that result
            // was.
            int ret = super.createTable(mTableName, columnDesc);

            updateCachedData();
            return ret;
        }
    }

    /**
     * Returns 0 and reloads the cache when the base insert reports a non-negative result. A null
     * argument or a negative result gives -1 and leaves the cache unchanged.
     */
    public int insertData(AudioCodecData audioCodecData) {
        synchronized (mModelSelfLock) {
            if (null != audioCodecData) {
                if (0 <= super.insertData(mTableName,
                        mColId,
                        convertDataToCV(audioCodecData))) {
                    updateCachedData();
                    return 0;
                }
            }

            return -1;
        }
    }

    /**
     * Empties the cached list in place instead of reloading it, so a list returned earlier by
     * getData becomes empty too.
     */
    public int clearTable() {
        synchronized (mModelSelfLock) {
            if (0 > super.deleteData(mTableName)) {
                return -1;
            }

            if (null != mAudioCodecDatas) {
                mAudioCodecDatas.clear();
            }

            return 0;
        }
    }

    /**
     * Returns 0 whatever the base call reports, and clears the cached list in place.
     */
    public int deleteTable() {
        synchronized (mModelSelfLock) {
            super.deleteTable(mTableName);

            if (null != mAudioCodecDatas) {
                mAudioCodecDatas.clear();
            }

            return 0;
        }
    }

    /**
     * Removes the row whose rowid equals dataId and then reloads the cache. A negative base result
     * returns -1 before any reload.
     */
    public int deleteData(int dataId) {
        synchronized (mModelSelfLock) {
            if (0 > super.deleteData(mTableName, mColId, dataId)) {
                return -1;
            }
            updateCachedData();
            return 0;
        }
    }

    /**
     * Reads the cached list without taking the lock, so it reflects the last reload, and it needs
     * the cache to have been loaded.
     */
    public int getDataCounts() {
        return mAudioCodecDatas.size();
    }

    public ArrayList<AudioCodecData> getData() {
        return mAudioCodecDatas;
    }

    /**
     * Returns the filtered rows, then reloads the whole table, so getData() and the lookup methods
     * still see every row.
     */
    public ArrayList<AudioCodecData> getData(AudioCodecData audioCodecData) {
        synchronized (mModelSelfLock) {
            updateCachedData(audioCodecData);
            ArrayList<AudioCodecData> filtered = mAudioCodecDatas;
            updateCachedData();
            return filtered;
        }
    }

    /**
     * Matches the row by audioCodecData.id as its rowid and sends only the non-null name and map
     * values, so fields left null keep their stored values. A result of 0 means at least one row
     * changed and the cache was reloaded.
     */
    public int updateData(AudioCodecData audioCodecData) {
        int updatedRowCount;

        synchronized (mModelSelfLock) {
            if (null != audioCodecData) {
                Log.i(audioCodecData.id + " " +convertDataToCV(audioCodecData).toString());
                updatedRowCount = super.updateData(audioCodecData.id,
                        mTableName,
                        convertDataToCV(audioCodecData),
                        mColId);

                if (0 < updatedRowCount) {
                    updateCachedData();
                    return 0;
                }
            }

            return -1;
        }
    }

    /**
     * Null input gives null. The id is never written, so on insert the database assigns the rowid.
     * For example, name "PCMA" with Priority 3 and a null Payload yields Name=PCMA and Priority=3,
     * with no Payload entry.
     */
    private ContentValues convertDataToCV(AudioCodecData audioCodecData) {
        ContentValues cv;

        if (null == audioCodecData) {
            cv = null;
        }
        else {
            cv = new ContentValues();

            if (null != audioCodecData.name) {
                cv.put(mName, audioCodecData.name);
            }

            Iterator iterator = audioCodecData.intMap.keySet().iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();

                if (null != audioCodecData.intMap.get(key)) {
                    cv.put(key, audioCodecData.intMap.get(key));
                }
            }
        }

        return cv;
    }

    /**
     * Negative ids return null without scanning. Otherwise it walks the cache under the lock and
     * returns the first row whose AccountId and CodecId both match.
     */
    private AudioCodecData searchData(int accountId, int codecId){
        if (0<=accountId && 0<=codecId) {
            synchronized (mModelSelfLock) {
            for (int i = 0; i < mAudioCodecDatas.size(); i++) {
                AudioCodecData audioCodecData = mAudioCodecDatas.get(i);

                if (audioCodecData.intMap.get("AccountId") == accountId && audioCodecData.intMap.get("CodecId") == codecId) {
                    return audioCodecData;
                }
            }
            }
        }
        return null;
    }

    /**
     * Seeding happens only when the cache is empty. A cached size of 1 logs and returns -1. Any
     * other non-zero size starts the loop at that size, which is not below 1, so nothing is
     * inserted.
     */
    private int insertPresetCodecs() {
        if(1 == getData().size()) {
            Log.i("Codes already loaded");
            return -1;
        }

        int codePayloads[] = {0, 8, 18, 9};
        String codeNames[] = {"PCMU", "PCMA", "G729", "G722"};

        // With an empty cache, this runs once, for account 0, and inserts the four codecs in array
        // order.
        for(int accountId = getData().size(); accountId < 1; accountId++ ){
            for(int codeId = 0; codeId < codePayloads.length; codeId++) {
                AudioCodecData data = new AudioCodecData();

                data.name = codeNames[codeId];
                data.intMap.put("IsEnable", 1);
                data.intMap.put("AccountId", accountId);
                data.intMap.put("CodecId", codeId);
                // Priorities fall from 4 to 1 in array order. For example, PCMU gets 4 with
                // payload 0 and G722 gets 1 with payload 9.
                data.intMap.put("Priority", codePayloads.length -codeId);
                data.intMap.put("Payload", codePayloads[codeId]);

                insertData(data);
            }
        }
        return 0;
    }

    /**
     * Any non-zero IsEnable counts as enabled, and no matching row gives false.
     */
    public boolean isAudioCodecEnable(int accountId, int codecId) {
        AudioCodecData data = searchData(accountId, codecId);
        boolean isEnabled = false;

        if(null != data){
            isEnabled = (0 != data.intMap.get("IsEnable"));
        }

        return isEnabled;
    }

    /**
     * Gives null when no cached row matches the account and codec ids.
     */
    public String getAudioCodecName(int accountId, int codecId) {
        AudioCodecData data = searchData(accountId, codecId);

        String name;
        if (null == data) {
            name = null;
        }
        else {
            name = data.name;
        }

        return name;
    }

    /**
     * Gives -1 when nothing matches. For the presets, account 0 with codec 2 gives priority 2.
     */
    public int getAudioCodecPriority(int accountId, int codecId) {
        AudioCodecData data = searchData(accountId, codecId);
        int priority;

        if (null == data) {
            priority = -1;
        }
        else {
            priority = data.intMap.get("Priority");
        }

        return priority;
    }

    /**
     * Gives -1 when nothing matches. For the presets, account 0 with codec 2 gives payload 18.
     */
    public int getAudioCodecPayload(int accountId, int codecId) {
        AudioCodecData data = searchData(accountId, codecId);

        int payload;
        if (null == data) {
            payload = -1;
        }
        else {
            payload = data.intMap.get("Payload");
        }

        return payload;
    }
}
