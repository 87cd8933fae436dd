/*
 * Stores the audio processing settings as a single row in the Audio table, mirrored in one cached
 * AudioData object. Creating the singleton creates the table and loads the cache. If the table is
 * empty, the loader inserts factory presets, and that insert reloads the cache again. Updates
 * target the rowid remembered from the last load, and the getters read only the cache, falling
 * back to fixed defaults when nothing is cached.
 */
package com.belvalix.mobile.libcommon.model.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.belvalix.mobile.libcommon.bean.AudioData;
import com.belvalix.mobile.libcommon.utils.Log;

public final class AudioModel extends BaseConfigModel {
    private static AudioModel mInstance = null;
    private String mTableName = "Audio";
    private String mColId = "rowid"; //No need to put "id" in the struction

    // Attributes
    private AudioData mAudioData = null;
    /**
     * Rowid of the row last loaded, used by updateData as its target. It keeps 1 until a row has
     * been read, and clearing the table does not reset it.
     */
    private int mRowId = 1;

    private AudioModel(Context context) {
        initModel(context);
    }

    /**
     * Created on the first call with a non-null context. A null context before that returns null.
     */
    public synchronized static AudioModel getInstance(Context context) {
        if (null == mInstance && null != context) {
            mInstance = new AudioModel(context);
        }

        return mInstance;
    }

    @Override
    protected int initModel(Context context) {
        super.initModel(context);
        // createTable also loads the cache, and that load seeds the presets when the table is
        // empty.
        createTable();

        return 0;
    }

    @Override
    protected int deInitModel() {
        return super.deInitModel();
    }

    /**
     * Does not take the lock itself. The class's own callers invoke it from inside mModelSelfLock,
     * and because Java monitors are reentrant, the nested insertData call does not block.
     */
    public void updateCachedData() {
        AudioData audioData = new AudioData();

        Cursor cur = super.getData(mTableName);
        if (null != cur) {
            if (!cur.moveToFirst()) {
                // Table is empty, insert the factory preset data
                cur.close();
                // The cache is cleared before seeding. insertPresetData goes through insertData,
                // which calls this method again and this time finds the new row. If the insert
                // fails, the cache stays null.
                mAudioData = null;

                insertPresetData();
            }
            else {
                int columnIndex;

                columnIndex = cur.getColumnIndex("IsCancellation");
                // Flags are stored as integers, and any positive value reads as true.
                audioData.isEchoCancellation = (0 < cur.getInt(columnIndex));

                columnIndex = cur.getColumnIndex("IsCNG");
                audioData.isCNG = (0 < cur.getInt(columnIndex));

                columnIndex = cur.getColumnIndex("IsVAD");
                audioData.isVAD = (0 < cur.getInt(columnIndex));

                columnIndex = cur.getColumnIndex("IsAGCSendingSide");
                audioData.isAGCSendingSide = (0 < cur.getInt(columnIndex));

                columnIndex = cur.getColumnIndex("IsAGCReceivingSide");
                audioData.isAGCReceivingSide = (0 < cur.getInt(columnIndex));

                columnIndex = cur.getColumnIndex("AGCTarget");
                audioData.agcTarget = cur.getInt(columnIndex);

                // Only the first row is read. Its rowid is remembered so that later updates hit
                // the same row.
                columnIndex = cur.getColumnIndex(mColId);
                mRowId = cur.getInt(columnIndex);

                cur.close();
                mAudioData = audioData;
            }
        }
    }

    /**
     * The flags are SMALLINT and the target is INTEGER. If the base createTable returns a negative
     * value, this returns -1 and skips loading the cache.
     */
    public int createTable() {
        synchronized (mModelSelfLock) {
            String columnDesc =
                    (mColId + " INTEGER PRIMARY KEY AUTOINCREMENT, IsCancellation SMALLINT, "
                    + "IsCNG SMALLINT, IsVAD SMALLINT, IsAGCSendingSide SMALLINT, "
                    + "IsAGCReceivingSide SMALLINT, AGCTarget INTEGER ");

            if (0 > super.createTable(mTableName, columnDesc)) {
                return -1;
            }

            updateCachedData();
            return 0;
        }
    }

    /**
     * Returns 0 and reloads the cache after a non-negative base result. A null argument or a
     * negative result gives -1.
     */
    public int insertData(AudioData audioData) {
        synchronized (mModelSelfLock) {
            if (null != audioData) {
                if (0 <= super.insertData(mTableName,
                        mColId,
                        convertDataToCV(audioData))) {
                    updateCachedData();
                    return 0;
                }
            }

            return -1;
        }
    }

    /**
     * Only the cache is dropped. The next updateCachedData call finds the table empty and inserts
     * the presets again.
     */
    public int clearTable() {
        synchronized (mModelSelfLock) {
            if (0 > super.deleteData(mTableName)) {
                return -1;
            }

            mAudioData = null;

            return 0;
        }
    }

    public int deleteTable() {
        synchronized (mModelSelfLock) {
            super.deleteTable(mTableName);
            mAudioData = null;

            return 0;
        }
    }

    /**
     * Returns the cached object itself, which is null when nothing is loaded.
     */
    public AudioData getData() {
        return mAudioData;
    }

    /**
     * Targets the rowid of the cached row and returns -1 when no row has that id.
     */
    public int updateData(AudioData audioData) {
        int updatedRowCount;

        synchronized (mModelSelfLock) {
            if (null != audioData) {
                Log.i(convertDataToCV(audioData).toString());

                // There is only one line for audio setting. Here use the rowid of the loaded
                // line as it maybe the only line.
                updatedRowCount = super.updateData(mRowId,
                        mTableName,
                        convertDataToCV(audioData),
                        mColId);

                // 0 means at least one row changed and the cache was reloaded. Otherwise the
                // result is -1 and the cache stays as it was.
                if (0 < updatedRowCount) {
                    updateCachedData();
                    return 0;
                }
            }

            return -1;
        }
    }

    /**
     * Booleans go in through ContentValues, which SQLite stores as 1 or 0, matching the
     * positive-value test used when reading back. Null input gives null.
     */
    private ContentValues convertDataToCV(AudioData audioData) {
        ContentValues cv;

        if (null == audioData) {
            cv = null;
        }
        else {
            cv = new ContentValues();

            cv.put("IsCancellation", audioData.isEchoCancellation);
            cv.put("IsCNG", audioData.isCNG);
            cv.put("IsVAD", audioData.isVAD);
            cv.put("IsAGCSendingSide", audioData.isAGCSendingSide);
            cv.put("IsAGCReceivingSide", audioData.isAGCReceivingSide);
            cv.put("AGCTarget", audioData.agcTarget);
        }

        return cv;
    }

    /**
     * Presets turn on every flag and set the AGC target to 3. The result of insertData is not
     * checked, so this always returns 0.
     */
    private int insertPresetData() {
        AudioData data = new AudioData();

        data.isEchoCancellation = true;
        data.isCNG = true;
        data.isVAD = true;
        data.isAGCSendingSide = true;
        data.isAGCReceivingSide = true;
        data.agcTarget = 3;

        insertData(data);
        return 0;
    }

    /**
     * This and the other flag getters return false when nothing is cached, for example after
     * clearTable or a failed load.
     */
    public boolean isEchoCancellationEnable () {
        synchronized (mModelSelfLock) {
            boolean isEchoCancellationEnable;

            if (null == mAudioData) {
                isEchoCancellationEnable = false;
            }
            else {
                isEchoCancellationEnable = mAudioData.isEchoCancellation;
            }

            return isEchoCancellationEnable;
        }
    }

    public boolean isCngEnable() {
        synchronized (mModelSelfLock) {
            boolean isCngEnable;

            if (null == mAudioData) {
                isCngEnable = false;
            }
            else {
                isCngEnable = mAudioData.isCNG;
            }

            return isCngEnable;
        }
    }

    public boolean isVadEnable() {
        synchronized (mModelSelfLock) {
            boolean isVadEnable;

            if (null == mAudioData) {
                isVadEnable = false;
            }
            else {
                isVadEnable = mAudioData.isVAD;
            }

            return isVadEnable;
        }
    }

    public boolean isAgcSendEnable() {
        synchronized (mModelSelfLock) {
            boolean isAgcSendEnable;

            if (null == mAudioData) {
                isAgcSendEnable = false;
            }
            else {
                isAgcSendEnable = mAudioData.isAGCSendingSide;
            }

            return isAgcSendEnable;
        }
    }

    public boolean isAgcReceivegEnable() {
        synchronized (mModelSelfLock) {
            boolean isAgcReceivegEnable;

            if (null == mAudioData) {
                isAgcReceivegEnable = false;
            }
            else {
                isAgcReceivegEnable = mAudioData.isAGCReceivingSide;
            }

            return isAgcReceivegEnable;
        }
    }

    /**
     * Falls back to 3 when nothing is cached, the same value the presets write.
     */
    public int getAgcTarget() {
        synchronized (mModelSelfLock) {
            int agcTarget;

            if (null == mAudioData) {
                agcTarget = 3;
            }
            else {
                agcTarget = mAudioData.agcTarget;
            }

            return agcTarget;
        }
    }

    /**
     * Always 250, independent of the stored row and the cache.
     */
    public int getFilterFactorBase() {
        int factorBase;

        factorBase = 250;

        return factorBase;
    }
}
