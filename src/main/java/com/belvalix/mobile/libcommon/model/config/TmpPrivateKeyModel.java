/*
 * Stores temporary private keys in a SQLite table keyed by an autoincrement Id and linked to
 * devices through DeviceNumber. Keys can be read by device number or by bound state. Writes never
 * refresh the cached list. mTmpPrivateKeyDatas holds only the list from the most recent conversion
 * of a non-null cursor, whichever query produced it, and getData and getDataCounts report that
 * list. Methods that return cursors leave closing them to the caller, while the list-returning
 * methods close their own.
 */
package com.belvalix.mobile.libcommon.model.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.belvalix.mobile.libcommon.bean.DeviceData;
import com.belvalix.mobile.libcommon.bean.TmpPrivateKeyData;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class TmpPrivateKeyModel extends BaseConfigModel {

    private static TmpPrivateKeyModel mInstance = null;

    private String mTableName = "TMPPRIVATEKEY";
    private String mColId = "Id";

    /**
     * Result of the last query conversion. It is null until a non-null cursor is converted, and
     * deleteTable clears it in place.
     */
    private LinkedList<TmpPrivateKeyData> mTmpPrivateKeyDatas = null;
    //--------------------------------------------------
    public static synchronized TmpPrivateKeyModel getInstance(Context context) {
        if (mInstance == null && context != null) {
            mInstance = new TmpPrivateKeyModel(context);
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
    public List<String> getAllNumbers() {
        List<String> list = new LinkedList<>();
        Cursor cursor = super.getData("DeviceNumber", "DeviceNumber", "Id",
                mTableName);
        if (cursor == null) {
            list = null;
        } else {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int idx = cursor.getColumnIndex("DeviceNumber");
                if (idx != -1) {
                    String number = cursor.getString(idx);
                    if (number != null && !number.isEmpty()) {
                        list.add(number);
                    }
                }
                cursor.moveToNext();
            }
            cursor.close();
        }
        return list;
    }

    //--------------------------------------------------
    public int createTable() {
        synchronized (mModelSelfLock) {
            // Only DoorMask, StartDate, ExpiryDate, UsegeTime, IsLimitTimes and IsBinded are
            // written by name. Name, Code, Action, Display and DeviceNumber reach the table only
            // as stringMap keys, and Display is also set by updateData(int).
            String columnStatement = mColId
                    + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "Name VARCHAR, Code VARCHAR, Action VARCHAR,Display VARCHAR,"
                    + "DeviceNumber VARCHAR,ExpiryDate TIMESTAMP, StartDate TIMESTAMP, "
                    + "DoorMask TINYINT, UsegeTime TINYINT, IsLimitTimes SMALLINT,IsBinded SMALLINT";
            if (super.createTable(mTableName, columnStatement) < 0) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * @return negative is fail
     */
    public int insertData(TmpPrivateKeyData data) {
        synchronized (mModelSelfLock) {
            int result = -1;
            if (data != null) {
                if (super.insertData(mTableName, mColId,
                        convertDataToCV(data)) >= 0) {
                    // Inserting does not touch mTmpPrivateKeyDatas, so getData keeps returning the
                    // old list until the next query is converted.
                    result = 0;
                }
            }
            return result;
        }
    }

    //--------------------------------------------------
    public Cursor getTmpPrivateKeyCursorByNumber(String number) {
        if (number == null) {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put("DeviceNumber", number);

        Cursor cursor = super.getData(mTableName, values, "Id", true);
        return cursor;
    }

    /**
     * Builds the same DeviceNumber filter and Id order as the method above;
     * getTmpPrivateKeyDataByNumber reads through this one.
     */
    public Cursor getTmpPrivateKeyCursorByNumberShowOnly(String number) {
        if (number == null) {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put("DeviceNumber", number);

        Cursor cursor = super.getData(mTableName, values, "Id", true);
        return cursor;
    }

    /**
     * Selects rows with IsBinded equal to 1, which is the value convertDataToCV stores for true.
     */
    public Cursor getTmpPrivateKeyCursorByIsBinded() {
        ContentValues values = new ContentValues();
        values.put("IsBinded", 1);

        Cursor cursor = super.getData(mTableName, values, "IsBinded", true);
        return cursor;
    }

    /**
     * Looks up keys by the device's Number entry, and returns null for a device that has none.
     */
    public LinkedList<TmpPrivateKeyData> getDataByDeviceData(DeviceData deviceData) {
        String number = deviceData.stringMap.get("Number");
        if (number == null) {
            return null;
        }
        return getTmpPrivateKeyDataByNumber(number);
    }

    /**
     * Converts the rows and closes the cursor; the resulting list also becomes the list getData
     * returns.
     */
    public LinkedList<TmpPrivateKeyData> getTmpPrivateKeyDataByNumber(String number) {
        Cursor cur = getTmpPrivateKeyCursorByNumberShowOnly(number);
        if (cur == null) {
            return null;
        } else {
            LinkedList<TmpPrivateKeyData> datas = convertToTmpPrivateKeyData(cur);
            cur.close();
            return datas;
        }
    }

    public LinkedList<TmpPrivateKeyData> getTmpPrivateKeyDataByIsBinded() {
        Cursor cur = getTmpPrivateKeyCursorByIsBinded();
        if (cur == null) {
            return null;
        } else {
            LinkedList<TmpPrivateKeyData> datas = convertToTmpPrivateKeyData(cur);
            cur.close();
            return datas;
        }
    }

    /**
     * Deletes by Id and returns -1 only when the base call reports a negative result.
     */
    public int deleteData(int id) {
        if (super.deleteData(mTableName, mColId, id) < 0) {
            return -1;
        } else {
            return 0;
        }
    }

    public int deleteTmpPrivateKeyByNumber(String number) {
        if (super.deleteData(mTableName, "DeviceNumber", number) < 0) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Deletes by IsBinded; 1 selects bound keys and 0 unbound ones, matching how booleans are
     * stored.
     */
    public int deleteTmpPrivateKeyByIsBind(int isBind) {
        if (super.deleteData(mTableName, "IsBinded", isBind) < 0) {
            return -1;
        } else {
            return 0;
        }
    }

    //--------------------------------------------------
    private LinkedList<TmpPrivateKeyData> convertToTmpPrivateKeyData(Cursor cur) {
        LinkedList<TmpPrivateKeyData> tmpPrivateKeyDatas = new LinkedList<>();
        if (cur == null) {
            tmpPrivateKeyDatas = null;
        } else {
            if (cur != null && cur.getCount() == 0) {
                mTmpPrivateKeyDatas = tmpPrivateKeyDatas;
                tmpPrivateKeyDatas = mTmpPrivateKeyDatas;
            } else {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    TmpPrivateKeyData privateKeyData = new TmpPrivateKeyData();

                    int index = cur.getColumnIndex(mColId);
                    if (index != -1) {
                        privateKeyData.id = cur.getInt(index);
                    }

                    index = cur.getColumnIndex("DoorMask");
                    if (index != -1) {
                        privateKeyData.doorMask = cur.getInt(index);
                    }

                    index = cur.getColumnIndex("StartDate");
                    if (index != -1) {
                        privateKeyData.startDate = cur.getLong(index);
                    }

                    index = cur.getColumnIndex("ExpiryDate");
                    if (index != -1) {
                        privateKeyData.expiryDate = cur.getLong(index);
                    }

                    index = cur.getColumnIndex("UsegeTime");
                    if (index != -1) {
                        privateKeyData.userTimes =  (int)cur.getInt(index);
                    }

                    index = cur.getColumnIndex("IsLimitTimes");
                    if (index != -1) {
                        // IsLimitTimes treats any positive value as true, while IsBinded below is
                        // true only for exactly 1, so a stored 2 reads as limited but not bound.
                        privateKeyData.isLimitTimes = cur.getInt(index) > 0 ? true : false;
                    }

                    index = cur.getColumnIndex("IsBinded");
                    if (index != -1) {
                        privateKeyData.isBinded =  cur.getInt(index) == 1 ? true : false;
                    }

                    // Only string columns whose names are already keys in the new object's
                    // stringMap are copied.
                    Set<String> keySet = privateKeyData.stringMap.keySet();
                    Iterator<String> itr = keySet.iterator();
                    while (itr.hasNext()) {
                        String key = itr.next();
                        index = cur.getColumnIndex(key);
                        if (index != -1) {
                            privateKeyData.stringMap.put(key, cur.getString(index));
                        }
                    }
                    tmpPrivateKeyDatas.add(privateKeyData);

                    cur.moveToNext();
                }
                // The returned list and the cache are the same object, so a caller that edits the
                // result also edits what getData returns.
                mTmpPrivateKeyDatas = tmpPrivateKeyDatas;
                tmpPrivateKeyDatas =  mTmpPrivateKeyDatas;
            }
        }

        return tmpPrivateKeyDatas;
    }
    //--------------------------------------------------
    public LinkedList<TmpPrivateKeyData> getData() {
        return mTmpPrivateKeyDatas;
    }
    //--------------------------------------------------
    private ContentValues convertDataToCV(TmpPrivateKeyData data) {
        if (data == null) {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put("DoorMask", data.doorMask);
        values.put("StartDate", data.startDate);
        values.put("ExpiryDate", data.expiryDate);
        values.put("UsegeTime", data.userTimes);
        values.put("IsLimitTimes", data.isLimitTimes);
        values.put("IsBinded", data.isBinded);

        Set<String> keySet = data.stringMap.keySet();
        Iterator<String> itr = keySet.iterator();
        while (itr.hasNext()) {
            String key = itr.next();
            if (data.stringMap.get(key) != null) {
                values.put(key, data.stringMap.get(key));
            }
        }

        return values;
    }

    /**
     * Drops the table, empties the cached list in place and returns 0 whatever the base call
     * reports.
     */
    public int deleteTable() {
        super.deleteTable(mTableName);
        if (mTmpPrivateKeyDatas != null) {
            mTmpPrivateKeyDatas.clear();
        }
        return 0;
    }

    //--------------------------------------------------
    public int getDataCounts() {
        return mTmpPrivateKeyDatas == null ? 0 : mTmpPrivateKeyDatas.size();
    }

    //--------------------------------------------------
    public int updateData(TmpPrivateKeyData data) {
        synchronized (mModelSelfLock) {
            int result = -1;
            if (data != null) {
                if(super.updateData(
                        data.id,
                        mTableName,
                        convertDataToCV(data),
                        mColId) > 0) {
                    result = 0;
                }
            }
            return result;
        }
    }

    /**
     * Marks a key hidden by setting Display to hide. Only -1 is rejected as an id, and any
     * non-negative base result counts as success, so an id that matches no row still returns 0
     * when the base call reports zero rows.
     */
    public int updateData(int id) {
        synchronized (mModelSelfLock) {
            int result = -1;
            if(id != -1) {
                ContentValues values = new ContentValues();
                values.put("Display", "hide");

                if(super.updateData(
                        id,
                       mTableName,
                       values,
                       "Id") >= 0) {
                    result = 0;
                }
            }
            return result;
        }
    }

    private TmpPrivateKeyModel(Context context) {
        initModel(context);
    }
}
