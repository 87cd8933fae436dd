/*
 * Keeps a SQLite table of per-account video codec settings and an in-memory list that mirrors it,
 * behind a process-wide singleton. Construction creates the table with one INTEGER column per key
 * of a fresh VideoCodecData intMap, loads the list, and seeds one default H264 row when the table
 * is empty. Inserts, updates, deletes by row and table creation all hold mModelSelfLock and reload
 * the whole list afterwards, while clearing and dropping the table empty the list in place. The
 * lookup methods scan that list by AccountId and CodecId. Callers of getData() receive the cached
 * list itself, not a copy.
 */
package com.belvalix.mobile.libcommon.model.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.belvalix.mobile.libcommon.bean.VideoCodecData;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.wrapper.struct.ProfileLevelWrap;

import java.util.ArrayList;
import java.util.Iterator;

public class VideoCodecModel extends BaseConfigModel {
    /**
     * Shared instance, created by the first getInstance call that passes a non-null context.
     */
    private static VideoCodecModel mInstance = null;
    private String mTableName = "VideoCodec";
    private String mColId = "rowid";
    private String mIsEnable = "IsEnable";
    private String mName = "Name";
    /**
     * Cache of the table rows, replaced by a new list on each successful reload; null until the
     * first load that gets a cursor.
     */
    private ArrayList<VideoCodecData> mVideoCodecDatas = null;


    private VideoCodecModel(Context context) {
        initModel(context);
    }

    /**
     * Returns null if no instance exists yet and context is null; once the instance exists, the
     * context argument is ignored.
     */
    public synchronized static VideoCodecModel getInstance(Context context) {
        if(mInstance == null && context != null)
            mInstance = new VideoCodecModel(context);
        return mInstance;
    }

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

    // Reloads the cache; a non-null filter restricts it to the matching rows
    public void updateCachedData(VideoCodecData videoCodecData) {
        synchronized(mModelSelfLock) {
            ArrayList<VideoCodecData> array = new ArrayList<VideoCodecData>();
            Cursor cur;
            if(videoCodecData == null)
                cur = super.getData(mTableName);
            else
                cur = super.getData(mTableName, convertDataToCV(videoCodecData));
            // A null cursor leaves the previous cache untouched, while an empty result below
            // installs an empty list.
            if(cur == null)
                return;
            if(!cur.moveToFirst()) {
                cur.close();
                mVideoCodecDatas = array;
                return;
            }
            cur.moveToFirst();
            while(!cur.isAfterLast()) {
                VideoCodecData oneData = new VideoCodecData();
                int columnIndex;

                columnIndex = cur.getColumnIndex(mColId);
                oneData.id = cur.getInt(columnIndex);

                columnIndex = cur.getColumnIndex(mName);
                oneData.name = cur.getString(columnIndex);

                // Columns are looked up by the intMap key names, the same names createTable turned
                // into columns, so each key has a matching column.
                for(String key : oneData.intMap.keySet()) {
                    columnIndex = cur.getColumnIndex(key);
                    oneData.intMap.put(key, cur.getInt(columnIndex));
                }

                array.add(oneData);
                cur.moveToNext();
            }
            cur.close();
            mVideoCodecDatas = array;
        }
    }

    public int createTable() {
        String colSQL;

        synchronized(mModelSelfLock) {

            // For intMap keys such as AccountId and CodecId this builds "rowid INTEGER PRIMARY
            // KEY, Name VARCHAR, AccountId INTEGER, CodecId INTEGER, " before the trailing
            // separator is trimmed.
            colSQL = mColId + " INTEGER PRIMARY KEY, " + mName + " VARCHAR, ";

            VideoCodecData videoCodecData = new VideoCodecData();
            for(String key : videoCodecData.intMap.keySet()) {
                colSQL += key + " INTEGER, ";
            }
            // Drops the comma and space left after the last column.
            colSQL = colSQL.substring(0, colSQL.length() - 2);

            if(super.createTable(mTableName, colSQL) < 0)
                return -1;

            // Loads the cache right after the table is ensured, so insertPresetCodecs sees the
            // current row count.
            updateCachedData();
        }
        return 0;
    }

    public int insertData(VideoCodecData videoCodecData) {
        synchronized(mModelSelfLock) {
            if(videoCodecData == null)
                return -1;
            // The row id is assigned by the table, because convertDataToCV never writes id.
            if(super.insertData(mTableName, mColId, convertDataToCV(videoCodecData)) < 0)
                return -1;

            updateCachedData();
        }
        return 0;
    }

    public int clearTable() {
        synchronized(mModelSelfLock) {
            if(super.deleteData(mTableName) < 0)
                return -1;
            // Empties the list in place, so any list previously returned by getData() becomes
            // empty as well.
            if(mVideoCodecDatas != null)
                mVideoCodecDatas.clear();
            return 0;
        }
    }

    public int deleteTable() {
        synchronized(mModelSelfLock) {
            super.deleteTable(mTableName);
            if(mVideoCodecDatas != null)
                mVideoCodecDatas.clear();
            return 0;
        }
    }

    /**
     * rowid is the value the cache load stored in VideoCodecData.id.
     */
    public int deleteData(int rowid) {
        synchronized(mModelSelfLock) {
            if(super.deleteData(mTableName, mColId, rowid) < 0)
                return -1;
            updateCachedData();
            return 0;
        }
    }

    public int getDataCounts() {
        return mVideoCodecDatas.size();
    }

    /**
     * A held reference keeps the rows as of the last reload, because each reload installs a new
     * list, except that clearTable and deleteTable empty this same list.
     */
    public ArrayList<VideoCodecData> getData() {
        return (ArrayList<VideoCodecData>) mVideoCodecDatas;
    }

    /**
     * Returns the filtered rows, then reloads the whole table, so getData() and the lookups below
     * still see every row.
     */
    public ArrayList<VideoCodecData> getData(VideoCodecData videoCodecData) {
        synchronized(mModelSelfLock) {
            updateCachedData(videoCodecData);
            ArrayList<VideoCodecData> filtered = mVideoCodecDatas;
            updateCachedData();
            return filtered;
        }
    }

    public int updateData(VideoCodecData videoCodecData) {
        synchronized(mModelSelfLock) {
            if(videoCodecData == null)
                return -1;
            Log.i(videoCodecData.id + " " + convertDataToCV(videoCodecData).toString());
            // The row is chosen by id, which convertDataToCV does not include, so id must come
            // from a row read into the cache; zero rows changed counts as failure.
            int rowNum = super.updateData(videoCodecData.id, mTableName, convertDataToCV(videoCodecData), mColId);
            if(rowNum <= 0)
                return -1;
            updateCachedData();
            return 0;
        }
    }

    /**
     * Only non-null fields are added, so the same values serve as a partial update in updateData
     * and as a match filter in getData(VideoCodecData).
     */
    private ContentValues convertDataToCV(VideoCodecData videoCodecData) {
        ContentValues contentValues;
        if (videoCodecData == null)
            return null;
        contentValues = new ContentValues();
        if (videoCodecData.name != null)
            contentValues.put(mName, videoCodecData.name);
        for (String key : videoCodecData.intMap.keySet()) {
            if (videoCodecData.intMap.get(key) != null)
                contentValues.put(key, videoCodecData.intMap.get(key));
        }
        return contentValues;
    }

    /**
     * Linear scan that returns the first cached row whose AccountId and CodecId both match;
     * negative ids return null without scanning.
     */
    private VideoCodecData searchData(int accountID, int codecID)
    {
        if(accountID < 0 || codecID < 0)
            return null;
        synchronized(mModelSelfLock) {
        for(int i=0; i<mVideoCodecDatas.size(); i++)
        {
            VideoCodecData videoCodecData = mVideoCodecDatas.get(i);
            if((videoCodecData.intMap.get("AccountId").intValue() == accountID) &&
                    (videoCodecData.intMap.get("CodecId").intValue() == codecID))
            {
                return videoCodecData;
            }
        }
        }

        return null;
    }

    private int insertPresetCodecs()
    {
        // Seeding only happens for an empty table: with one cached row this returns -1, and with
        // more the loop below starts past its bound and inserts nothing.
        if(getData().size()==1)
        {
            Log.i("Codes already loaded");
            return -1;
        }

        int[] payload = {104};
        String[] name = {"H264"};

        int arrayLength = name.length;

        // With an empty cache, i runs once (i = 0) and j runs once (j = 0), giving one enabled
        // row: H264, AccountId 0, CodecId 0, Priority 0, Payload 104, MaxBR 2048.
        for(int i=getData().size();i<1;i++)
        {
            for(int j=0;j<arrayLength;j++)
            {
                VideoCodecData videoCodecData = new VideoCodecData();
                videoCodecData.name = name[j];
                videoCodecData.intMap.put("IsEnable", 1);
                videoCodecData.intMap.put("AccountId", i);
                videoCodecData.intMap.put("CodecId", j);
                videoCodecData.intMap.put("Priority", j);
                videoCodecData.intMap.put("Payload", payload[j]);
                videoCodecData.intMap.put("ProfileLevel", ProfileLevelWrap.PROFILE_LEVEL_VGA);
                videoCodecData.intMap.put("MaxBR", 2048);
                // The start index was read once, so the cache reload inside insertData does not
                // change how many rows are seeded.
                insertData(videoCodecData);
            }
        }
        return 0;
    }

    /**
     * An unknown account and codec pair reads as disabled; otherwise any nonzero IsEnable counts
     * as enabled.
     */
    public boolean isVideoCodecEnable(int accountID, int codecID) {
        boolean ret = false;
        VideoCodecData videoCodecData = searchData(accountID, codecID);
        if(videoCodecData != null) {
            int _ret = videoCodecData.intMap.get(mIsEnable).intValue();
            ret = (_ret != 0);
        }
        return ret;
    }

    public String getVideoCodecName(int accountID, int codecID) {
        VideoCodecData videoCodecData = searchData(accountID, codecID);
        if(videoCodecData == null)
            return null;
        return videoCodecData.name;
    }

    /**
     * Each getter below returns -1 when no cached row matches the pair, otherwise the stored int
     * for its key.
     */
    public int getVideoCodecPriority(int accountID, int codecID) {
        VideoCodecData videoCodecData = searchData(accountID, codecID);
        if(videoCodecData == null)
            return -1;
        return videoCodecData.intMap.get("Priority");
    }

    public int getVideoCodecPayload(int accountID, int codecID) {
        VideoCodecData videoCodecData = searchData(accountID, codecID);
        if(videoCodecData == null)
            return -1;
        return videoCodecData.intMap.get("Payload");
    }

    public int getVideoCodecProfileLevel(int accountID, int codecID) {
        VideoCodecData videoCodecData = searchData(accountID, codecID);
        if(videoCodecData == null)
            return -1;
        return videoCodecData.intMap.get("ProfileLevel");
    }

    public int getVideoCodecPackageMode(int accountID, int codecID) {
        VideoCodecData videoCodecData = searchData(accountID, codecID);
        if(videoCodecData == null)
            return -1;
        return videoCodecData.intMap.get("PackageMode");
    }
    public int getVideoCodecMaxBR(int accountID, int codecID) {
        VideoCodecData videoCodecData = searchData(accountID, codecID);
        if(videoCodecData == null)
            return -1;
        return videoCodecData.intMap.get("MaxBR");
    }

    public int getVideoCodecBandwidth(int accountID, int codecID) {
        VideoCodecData videoCodecData = searchData(accountID, codecID);
        if(videoCodecData == null)
            return -1;
        return videoCodecData.intMap.get("Bandwidth");
    }
}
