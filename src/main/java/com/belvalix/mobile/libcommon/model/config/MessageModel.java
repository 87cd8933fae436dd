/*
 * Keeps a SQLite message table and an in-memory list of messages grouped by sender number, with
 * each group tied to the DeviceData that DeviceModel returns for that number. getInstance builds
 * the model: it creates the table, fetches DeviceModel and builds the cache. Each successful
 * insert, update or delete by number rebuilds the whole cache. A rebuild reads the stored numbers
 * and then each number's rows ordered by Date. getData and getAllDataByDevice return that cached
 * list itself, and each rebuild assigns a new list, so a caller holding the old reference must
 * call getData again to see it.
 */
package com.belvalix.mobile.libcommon.model.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.belvalix.mobile.libcommon.bean.DeviceData;
import com.belvalix.mobile.libcommon.bean.MessageData;
import com.belvalix.mobile.libcommon.bean.MessagesData;
import com.belvalix.mobile.libcommon.utils.SystemTools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MessageModel extends BaseConfigModel {

    /**
     * Created by the first getInstance call that passes a non-null context; before that, a null
     * context gets null back.
     */
    private static MessageModel mInstance = null;

    private String mTableName = "Message";
    private String mColId = "Id";

    private DeviceModel mDeviceModel = null;

    /**
     * Cache with one MessagesData per number that has at least one row. It stays null until a
     * rebuild succeeds, is replaced on each rebuild, and is emptied in place by deleteTable.
     */
    private LinkedList<MessagesData> mAllMessagsData = null;

    //--------------------------------------------------
    private MessageModel(Context context) {
        initModel(context);
    }

    public static synchronized MessageModel getInstance(Context context) {
        if (mInstance == null && context != null) {
            mInstance = new MessageModel(context);
        }
        return mInstance;
    }

    //--------------------------------------------------
    @Override
    protected int initModel(Context context) {
        super.initModel(context);
        createTable();
        // mDeviceModel has to be set before updateCachedData, because the rebuild does nothing
        // while it is null.
        mDeviceModel = DeviceModel.getInstance(context);
        updateCachedData();
        return 0;
    }

    @Override
    protected int deInitModel() {
        mDeviceModel = null;
        return super.deInitModel();
    }

    //--------------------------------------------------
    public void updateCachedData() {
        updateCachedData(null);
    }
    //--------------------------------------------------
    public void updateCachedData(MessagesData messageData) {
        getAllMessagsDataGroupByNumberOrderByDate();
    }

    /**
     * Collects the non-empty Number values from the cursor that super.getData returns for this
     * table. A null cursor gives null, which the rebuild treats as a failed read and keeps the old
     * cache; an empty table gives an empty list.
     */
    public List<String> getAllNumbers() {
        List<String> list = new LinkedList<>();
        Cursor cursor = super.getData("Number", "Number", "Date",
                mTableName);
        if (cursor == null) {
            list = null;
        } else {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int idx = cursor.getColumnIndex("Number");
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

    /**
     * Runs one query for the numbers and then one query per number, and drops any number whose
     * query yields no rows. Example: numbers 101 and 102 with two rows and zero rows give a
     * one-element list that holds 101's two messages and its device.
     */
    public void getAllMessagsDataGroupByNumberOrderByDate() {
        if (mDeviceModel != null) {
            LinkedList<MessagesData> list = new LinkedList<>();
            MessagesData messagesData;

            List<String> numberList = getAllNumbers();

            // A failed number read leaves the previous cache in place, whereas an empty result
            // replaces it with an empty list.
            if (numberList == null) {
                return;
            }

            if (numberList.size() == 0) {
                mAllMessagsData = list;
                return;
            } else {
                for (String number : numberList) {
                    if (number == null || number.isEmpty()) {
                        continue;
                    }
                    Cursor cursor = getMessagesCursorByNumber(number);
                    if (cursor != null) {
                        messagesData = convertToMessageData(cursor);
                        cursor.close();
                        if (messagesData != null && messagesData.messageDatas.size() > 0) {
                            messagesData.deviceData = mDeviceModel.getDeviceData(number);
                            list.add(messagesData);
                        }
                    }
                }
                mAllMessagsData = list;
            }
        }
    }
    //--------------------------------------------------
    private MessagesData convertToMessageData(Cursor cur) {
        MessagesData messagesData = new MessagesData();
        if (cur == null) {
            messagesData = null;
        } else {
            if (cur != null && cur.getCount() == 0) {
                messagesData = null;
            } else {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    MessageData messageData = new MessageData();

                    int index = cur.getColumnIndex(mColId);
                    if (index != -1) {
                        messageData.id = cur.getInt(index);
                    }

                    index = cur.getColumnIndex("type");
                    if (index != -1) {
                        messageData.type = (int)cur.getInt(index);
                    }

                    index = cur.getColumnIndex("Date");
                    if (index != -1) {
                        messageData.date = cur.getLong(index);
                    }

                    index = cur.getColumnIndex("Status");
                    if (index != -1) {
                        messageData.status = (int)cur.getInt(index);
                    }

                    // Only string columns whose names are already keys in the new MessageData's
                    // stringMap are copied, so a column that is not a key there is never read.
                    Set<String> keySet = messageData.stringMap.keySet();
                    Iterator<String> itr = keySet.iterator();
                    while (itr.hasNext()) {
                        String key = itr.next();
                        index = cur.getColumnIndex(key);
                        if (index != -1) {
                            messageData.stringMap.put(key, cur.getString(index));
                        }
                    }

                    // type 2 with status 1 counts as unread
                    if (messageData.type == 2 && messageData.status == 1) {
                        messagesData.unReadMessageDatas.add(messageData);
                    }
                    // Unread messages are added to both lists, so unReadMessageDatas is always a
                    // subset of messageDatas.
                    messagesData.messageDatas.add(messageData);
                    cur.moveToNext();
                }
            }
        }

        return messagesData;
    }

    /**
     * One-off read that bypasses the cache. It returns null for a null cursor or for a number with
     * no rows, and it closes the cursor itself.
     */
    public MessagesData getMessagesDataByNumber(String number) {
        Cursor cur = getMessagesCursorByNumber(number);
        if (cur == null) {
            return null;
        }
        MessagesData messagesData = convertToMessageData(cur);
        cur.close();
        return messagesData;
    }

    /**
     * Filters on Number equal to the argument and orders by Date; the caller owns the returned
     * cursor and must close it.
     */
    public Cursor getMessagesCursorByNumber(String number) {
        ContentValues values = new ContentValues();
        values.put("Number", number);

        Cursor cursor = super.getData(mTableName, values, "Date", true);
        return cursor;
    }

    //--------------------------------------------------
    public int createTable() {
        synchronized (mModelSelfLock) {
            // Id is the autoincrement key. The VARCHAR columns are not named in convertDataToCV
            // and reach the table only through stringMap keys.
            String columnStatement = mColId + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    +"Status TINYINT, Number VARCHAR, Content VARCHAR," +
                    "Date TIMESTAMP, type TINYINT, Addr VARCHAR, Port VARCHAR ";
            if (super.createTable(mTableName, columnStatement) < 0) {
                return -1;
            }
            return 0;
        }
    }
    /**
     * Adds one message and, on success, rebuilds the whole cache so the new row appears in its
     * number's group. Null data returns -1 without touching the database.
     */
    public int insertData(MessageData data) {
        synchronized (mModelSelfLock) {
            int result = -1;
            if(data != null) {
                if(super.insertData(mTableName, mColId,
                        convertDataToCV(data)) >= 0) {
                    updateCachedData();
                    result = 0;
                }
            }
            return result;
        }
    }

    //--------------------------------------------------
    public LinkedList<MessagesData> getData() {
        return mAllMessagsData;
    }

    //--------------------------------------------------
    public LinkedList<MessagesData> getAllDataByDevice(ArrayList<DeviceData> deviceDatas) {
        if (mAllMessagsData == null) {
            return null;
        }

        for (int i = 0; i < mAllMessagsData.size(); i++) {
            LinkedList<MessageData> messages = mAllMessagsData.get(i).messageDatas;
            if (messages == null || messages.size() < 0) {
                continue;
            }

            MessageData messageData = messages.get(0);
            String msgnumber = messageData.stringMap.get("Number");
            if (SystemTools.isEmpty(msgnumber)) {
                continue;
            }

            // With no devices given, every group that has a number loses its device link.
            if (deviceDatas == null || deviceDatas.size() <= 0) {
                mAllMessagsData.get(i).deviceData = null;
                continue;
            }
            for (int j = 0; j < deviceDatas.size(); j++) {
                DeviceData deviceData = deviceDatas.get(j);
                if (deviceData == null) {
                    continue;
                }

                String number = deviceData.stringMap.get("Number");
                if (SystemTools.isEmpty(number)) {
                    continue;
                }

                // The loop does not stop at a match, so when two devices share a number the later
                // one wins. A group with no matching device keeps the link it already had.
                if (msgnumber.equals(number)) {
                    mAllMessagsData.get(i).deviceData = deviceData;
                }
            }
        }
        return mAllMessagsData;
    }

    //--------------------------------------------------
    private ContentValues convertDataToCV(MessageData data) {
        if (data == null) {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put("Date", data.date);
        values.put("type", data.type);
        values.put("Status", data.status);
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

    //--------------------------------------------------
    public int deleteTable() {
        super.deleteTable(mTableName);
        if (mAllMessagsData != null) {
            mAllMessagsData.clear();
        }
        return 0;
    }

    /**
     * Removes every row with this Number and rebuilds the cache on success, so that number's group
     * disappears from it.
     */
    public int deleteMessagesByNumber(String number) {
        if (super.deleteData(mTableName, "Number", number) < 0) {
            return -1;
        } else {
            updateCachedData();
            return 0;
        }
    }

    //--------------------------------------------------
    public int getDataCounts() {
        return mAllMessagsData == null ? 0 : mAllMessagsData.size();
    }

    //--------------------------------------------------
    public int updateData(MessageData data) {
        synchronized (mModelSelfLock) {
            int result = -1;
            if (data != null) {
                if(super.updateData(
                        data.id,
                        mTableName,
                        convertDataToCV(data),
                        mColId) > 0) {
                    updateCachedData();
                    result = 0;
                }
            }
            return result;
        }
    }

    /**
     * Sets status 2 on each message before writing it, which takes it out of the type 2 and status
     * 1 unread rule at the next rebuild. It stops at the first failed update, leaving earlier rows
     * already written and the caller's objects already changed. Each successful update rebuilds
     * the cache, so n messages cost n rebuilds.
     */
    public int updateData(LinkedList<MessageData> datas) {
        for (MessageData data : datas) {
            data.status = 2;
            if (updateData(data) < 0) {
                return -1;
            }
        }
        return 0;
    }
}
