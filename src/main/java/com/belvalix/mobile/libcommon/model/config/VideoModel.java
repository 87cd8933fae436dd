/*
 * Stores video settings as a single row in a SQLite table and caches that row in one VideoData
 * object behind a process-wide singleton. When a cache load finds the table empty, it inserts a
 * preset row, which triggers another load, so after construction the cache normally holds either
 * the stored values or the presets. insertData, updateData, clearTable and deleteTable hold
 * mModelSelfLock, and insertData and updateData reload the cache after they succeed. Updates
 * target the row id captured by the last load. The getters read the cache and fall back to fixed
 * values when it is null, and several encoder parameters are constants that never touch the table.
 */
package com.belvalix.mobile.libcommon.model.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import com.belvalix.mobile.libcommon.bean.VideoData;
import com.belvalix.mobile.libcommon.wrapper.jni.IMAGE_QUALITY_MODE;
import com.belvalix.mobile.libcommon.wrapper.struct.H264ProfileWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.RateControlModeWrap;

public final class VideoModel extends BaseConfigModel {
    /**
     * Shared instance, created by the first getInstance call that passes a non-null context.
     */
    private static VideoModel mInstance = null;
    private String mTableName = "Video";
    private String mColId = "rowid";
    /**
     * Cache of the settings row; null until a load succeeds, and null again after clearTable or
     * deleteTable.
     */
    private VideoData mVideoData = null;
    // Id of the settings row read into mVideoData
    private int mRowId = 1;
    // Device models on which hardware acceleration is always reported as disabled
    private String[] mUnHwAccelerationMobileModelLists = {"MI 2SC", "MI 2S"};

    private VideoModel(Context context) {
        initModel(context);
    }

    /**
     * Returns null if no instance exists yet and context is null; once the instance exists, the
     * context argument is ignored.
     */
    public synchronized static VideoModel getInstance(Context context) {
        if(mInstance == null && context != null)
            mInstance = new VideoModel(context);
        return mInstance;
    }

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

    /**
     * Takes no lock itself; createTable, insertData and updateData call it while holding
     * mModelSelfLock. Only the first row of the cursor is read.
     */
    public void updateCachedData() {
        VideoData videoData = new VideoData();
        Cursor cur = super.getData(mTableName);
        if(cur == null)
            return;
        // insertPresetData goes through insertData, which reloads the cache only when the insert
        // succeeds, and that reload then finds the row, so the recursion stops after one level.
        if(!cur.moveToFirst()) {
            cur.close();
            insertPresetData();
            return;
        }
        
        int columnIndex;

        columnIndex = cur.getColumnIndex("IsHwAcceleration");
        // Stored flags count as true only for values above zero, so 0 and negative values both
        // mean false.
        videoData.isHwAcceleration = (cur.getInt(columnIndex) <= 0)?false:true;

        columnIndex = cur.getColumnIndex("IsIpDirectVideoPreview");
        videoData.isIpDirectVideoPreview = (cur.getInt(columnIndex) <= 0)?false:true;

        columnIndex = cur.getColumnIndex("IpDirectResolution");
        videoData.ipDirectVideoResolution = cur.getString(columnIndex);

        columnIndex = cur.getColumnIndex("RtspCaching");
        videoData.rtspCaching = cur.getInt(columnIndex);

        columnIndex = cur.getColumnIndex("IsNACK");
        videoData.isNACK = (cur.getInt(columnIndex) <= 0)?false:true;

        columnIndex = cur.getColumnIndex("IsTmmbr");
        videoData.isTmmbr = (cur.getInt(columnIndex) <= 0)?false:true;

        columnIndex = cur.getColumnIndex("IsColorEnhancement");
        videoData.isColorEnhancement = (cur.getInt(columnIndex) <= 0)?false:true;

        columnIndex = cur.getColumnIndex("ImageQuality");
        videoData.imageQuality = cur.getInt(columnIndex);

        columnIndex = cur.getColumnIndex("IsShowRate");
        videoData.isShowRate = (cur.getInt(columnIndex) <= 0)?false:true;

        columnIndex = cur.getColumnIndex(mColId);
        // getColumnIndex returns -1 when the query result has no rowid column; in that case the
        // previous mRowId, 1 at start, is kept.
        int rowId = (columnIndex < 0) ? mRowId : cur.getInt(columnIndex);

        cur.close();
        // Row id and data are set together only after a full read, so a load that returns early
        // leaves both unchanged.
        mRowId = rowId;
        mVideoData = videoData;
    }

    public int createTable() {

        String colSQL;

        synchronized(mModelSelfLock) {

            // With AUTOINCREMENT, rowids are not reused. updateData targets the id of the row
            // last read into the cache.
            colSQL = mColId + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "IsHwAcceleration" + " SMALLINT, "
                    + "IsIpDirectVideoPreview" + " SMALLINT, "
                    + "IpDirectResolution" + " VARCHAR, "
                    + "RtspCaching" + " SMALLINT, "
                    + "IsNACK" + " SMALLINT, "
                    + "IsTmmbr" + " SMALLINT, "
                    + "IsColorEnhancement" + " SMALLINT, "
                    + "ImageQuality" + " INTEGER, "
                    + "IsShowRate" + " SMALLINT ";

            if(super.createTable(mTableName, colSQL) < 0)
                return -1;

            // On first run this load finds the table empty and seeds the preset row.
            updateCachedData();
        }
        return 0;
    }

    public int insertData(VideoData videoData) {
        synchronized(mModelSelfLock) {
            if(videoData == null)
                return -1;
            if(super.insertData(mTableName, mColId, convertDataToCV(videoData)) < 0)
                return -1;

            updateCachedData();
        }
        return 0;
    }

    public int clearTable() {
        synchronized(mModelSelfLock) {
            if(super.deleteData(mTableName) < 0)
                return -1;
            // With the cache null, the getters return their fallback values until the next load,
            // and that load would insert the preset row again because the table is now empty.
            mVideoData = null;
            return 0;
        }
    }

    public int deleteTable() {
        synchronized(mModelSelfLock) {
            super.deleteTable(mTableName);
            mVideoData = null;
            return 0;
        }
    }

    public VideoData getData() {
        return mVideoData;
    }

    public int updateData(VideoData videoData) {
        synchronized(mModelSelfLock) {
            if(videoData == null)
                return -1;
            // The table holds a single settings row
            int rowNum = super.updateData(mRowId, mTableName,
                    convertDataToCV(videoData), mColId);
            // Zero rows changed, for example when the row with mRowId no longer exists, is
            // reported as failure and leaves the cache as it was.
            if(rowNum <= 0)
                return -1;
            updateCachedData();
            return 0;
        }
    }

    /**
     * Every field is written, including null and false, so an update replaces the whole row;
     * booleans go in as Boolean values and are read back through the above-zero test in
     * updateCachedData.
     */
    private ContentValues convertDataToCV(VideoData videoData) {
        if(videoData == null)
            return null;

        ContentValues contentValues = new ContentValues();
        contentValues.put("IsHwAcceleration", videoData.isHwAcceleration);
        contentValues.put("IsIpDirectVideoPreview", videoData.isIpDirectVideoPreview);
        contentValues.put("IpDirectResolution", videoData.ipDirectVideoResolution);
        contentValues.put("RtspCaching", videoData.rtspCaching);
        contentValues.put("IsNACK", videoData.isNACK);
        contentValues.put("IsTmmbr", videoData.isTmmbr);
        contentValues.put("IsColorEnhancement", videoData.isColorEnhancement);
        contentValues.put("ImageQuality", videoData.imageQuality);
        contentValues.put("IsShowRate", videoData.isShowRate);
        return contentValues;
    }

    private int insertPresetData() {
        VideoData videoData = new VideoData();
        videoData.isHwAcceleration = true;
        videoData.isIpDirectVideoPreview = true;
        videoData.ipDirectVideoResolution = "720P";
        // Same value that getRtspCaching returns when nothing is cached.
        videoData.rtspCaching = 1000;
        videoData.isNACK = false;
        videoData.isTmmbr = true;
        videoData.isColorEnhancement = true;
        videoData.isShowRate = true;
        videoData.imageQuality = IMAGE_QUALITY_MODE.IMAGE_QUALITY_MODE_HIGH;
        insertData(videoData);
        return 0;
    }

    /**
     * These four return fixed values that do not depend on the table: hardware encode and decode
     * are reported off, the frame rate getter returns 30 and the MTU getter 1400.
     */
    public boolean isHwEncEnable() {
        return false;
    }

    public boolean isHwDecEnable() {
        return false;
    }

    public int getFramerate() {
        return 30;
    }

    public int getMtu() {
        return 1400;
    }

    public boolean isHwAccelerationEnable() {
        boolean bIsHwAcceleration = false;
        synchronized(mModelSelfLock) {
            // A device whose Build.MODEL exactly equals a listed model (case-sensitive) gets false
            // before the stored setting is consulted.
            for (int i = 0; i < mUnHwAccelerationMobileModelLists.length; i++) {
                if (mUnHwAccelerationMobileModelLists[i].equals(Build.MODEL)) {
                    return bIsHwAcceleration;
                }
            }

            // On other devices the cached flag decides, with false when nothing is cached.
            if(mVideoData == null){
                bIsHwAcceleration = false;
            }else{
                bIsHwAcceleration = mVideoData.isHwAcceleration;
            }

            return bIsHwAcceleration;
        }
    }

    public boolean isIpDirectPreviewEnable() {
        // This getter and the ones below return the cached field, or a fallback when no row is
        // cached: false for flags, null for the resolution, 1000 for RTSP caching and 0 for image
        // quality.
        synchronized(mModelSelfLock) {
            if (mVideoData == null)
                return false;
            return mVideoData.isIpDirectVideoPreview;
        }
    }

    public String getIpDirectVideoResolution() {
        synchronized(mModelSelfLock) {
            if (mVideoData == null)
                return null;
            return mVideoData.ipDirectVideoResolution;
        }
    }

    public int getRtspCaching() {
        synchronized(mModelSelfLock) {
            if(mVideoData == null)
                return 1000;
            return mVideoData.rtspCaching;
        }
    }

    public boolean isColorEnhanceEnable() {
        synchronized(mModelSelfLock) {
            if (mVideoData == null)
                return false;
            return mVideoData.isColorEnhancement;
        }
    }

    public boolean isShowRateEnable() {
        synchronized(mModelSelfLock) {
            if (mVideoData == null)
                return false;
            return mVideoData.isShowRate;
        }
    }

    public int getImageQuality() {
        synchronized(mModelSelfLock) {
            if (mVideoData == null)
                return 0;
            return mVideoData.imageQuality;
        }
    }

    public boolean isNackEnable() {
        synchronized(mModelSelfLock) {
            if (mVideoData == null)
                return false;
            return mVideoData.isNACK;
        }
    }

    public boolean isTmmbrEnable() {
        synchronized(mModelSelfLock) {
            if (mVideoData == null)
                return false;
            return mVideoData.isTmmbr;
        }
    }

    /**
     * The profile, level, IDR and rate-control getters return constants and are never stored in
     * the table.
     */
    public int getH264Profile(){
        return H264ProfileWrap.BASE_PROFILE;
    }

    public int getH264Level(){
        return 8;
    }

    public int getIdr(){
        return 10;
    }

    public int getRateControlMode(){
        return RateControlModeWrap.RATE_CRF;
    }
}
