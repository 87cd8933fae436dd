/*
 * Keeps a table of event records in the local database and mirrors it in an in-memory list that
 * callers read. Each write (insert, update, delete by row id) goes to the base model's database
 * helpers under mModelSelfLock. On success it reloads the whole list with updateCachedData, so the
 * cache follows the table after every successful change. convertDataToCV turns an EventData into
 * column values for writes and filtered reads, and updateCachedData turns cursor rows back into
 * EventData objects. Readers pick events by device number or by eventClass, 0 for alarm lists and
 * 1 for motion lists.
 */
package com.belvalix.mobile.libcommon.model.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.belvalix.mobile.libcommon.bean.EventData;

import java.util.ArrayList;
import java.util.Iterator;

public class EventModel extends BaseConfigModel
{
    /**
     * Shared instance made by getInstance; the constructor stays public, so other instances can
     * also exist.
     */
    private static EventModel mInstance = null;
    private String mTableName = "Event";
    private String mColId = "Id";
    /**
     * Cached rows; null until the first successful load, then replaced by a new list on each
     * reload.
     */
    private ArrayList<EventData> mEventDatas = null;

    public EventModel(Context context)
    {
        // Creating the table here also fills the cache, so a new model can be read at once.
        initModel(context);
    }

    public static synchronized EventModel getInstance(Context context)
    {
        // With no instance yet and a null context this returns null; once an instance exists,
        // later contexts are ignored.
        if (mInstance == null && context != null)
        {
            mInstance = new EventModel(context);
        }
        return mInstance;
    }

    protected int initModel(Context context)
    {
        super.initModel(context);
        createTable();
        return 0;
    }

    protected int deInitModel()
    {
        return super.deInitModel();
    }

    protected int updateData(int colID, String tableName, ContentValues cv, String colIdName)
    {
        return super.updateData(colID, tableName, cv, colIdName);
    }

    public int createTable()
    {
        int ret = 0;
        synchronized (mModelSelfLock)
        {
            // Id is filled by the database on insert, since convertDataToCV never writes it.
            String colSQL = mColId + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "EventClass TINYINT, " +
                    "EventDate TIMESTAMP, " +
                    "EventTimeArea TINYINT, " +
                    "EventContent VARCHAR, " +
                    "EventAddress VARCHAR, " +
                    "EventType TINYINT, " +
                    "EventPriority TINYINT, " +
                    "DeviceNumber VARCHAR"
                    ;

            ret = super.createTable(mTableName, colSQL);
            // Any negative base result becomes -1; on success the cache is loaded from the rows
            // already stored.
            if (ret < 0)
            {
                ret = -1;
            }
            else
            {
                updateCachedData();
                ret = 0;
            }
            return ret;
        }
    }

    public void updateCachedData()
    {
        updateCachedData(null);

    }

    /**
     * Rebuilds the cache from the table: all rows when value is null, otherwise only rows matching
     * value's converted fields. A null cursor leaves the old cache untouched, while an empty
     * result installs an empty list.
     */
    public void updateCachedData(EventData value)
    {
        ArrayList<EventData> array = new ArrayList<EventData>();
        Cursor cur = null;
        if (value == null)
        {
            cur = super.getData(mTableName, "EventDate", true);
        }
        else
        {
            ContentValues cv = convertDataToCV(value);
            cur = super.getData(mTableName, cv, "EventDate", true);
        }

        if (cur == null)
        {
            return;
        }

        if (cur.moveToFirst() == false)
        {
            cur.close();
            mEventDatas = array;
            return;
        }
        cur.moveToFirst();
        while (cur.isAfterLast() == false)
        {
            EventData addValue = new EventData();
            int colId = cur.getColumnIndex(mColId);
            addValue.id = cur.getInt(colId);


            colId = cur.getColumnIndex("EventClass");
            addValue.eventClass = cur.getInt(colId);

            colId = cur.getColumnIndex("EventTimeArea");
            addValue.eventTimeArea = cur.getInt(colId);

            colId = cur.getColumnIndex("EventType");
            addValue.eventType = cur.getInt(colId);

            colId = cur.getColumnIndex("EventPriority");
            addValue.eventPriority = cur.getInt(colId);

            colId = cur.getColumnIndex("EventDate");
            addValue.date = cur.getLong(colId);

            // Only keys already present in a fresh EventData's stringMap are read, each taken as a
            // column name, so string columns come back under the same keys used for writes.
            Iterator<String> iter = addValue.stringMap.keySet().iterator();
            while (iter.hasNext())
            {
                String key = iter.next();
                colId = cur.getColumnIndex(key);
                addValue.stringMap.put(key, cur.getString(colId));
            }

            array.add(addValue);
            cur.moveToNext();
        }

        cur.close();
        // A new list is assigned rather than the old one refilled, so a list handed out earlier
        // keeps its old contents.
        mEventDatas = array;
    }

    /**
     * Entries whose string value is null are left out of the values rather than written as null.
     */
    private ContentValues convertDataToCV(EventData value)
    {
        ContentValues ret = null;
        if (value == null)
        {
            return ret;
        }

        ret = new ContentValues();

        ret.put("EventClass", value.eventClass);
        ret.put("EventTimeArea", value.eventTimeArea);
        ret.put("EventType", value.eventType);
        ret.put("EventPriority", value.eventPriority);
        ret.put("EventDate", value.date);

        Iterator<String> iter = value.stringMap.keySet().iterator();
        while (iter.hasNext())
        {
            String key = iter.next();
            if (value.stringMap.get(key) != null)
            {
                ret.put(key, value.stringMap.get(key));
            }
        }

        return ret;
    }

    public int insertData(EventData value)
    {
        int ret = -1;

        synchronized (mModelSelfLock)
        {
            if (value == null)
            {
                return ret;
            }

            ContentValues cv = convertDataToCV(value);
            // Any non-negative base result counts as success; only then is the cache reloaded.
            if (super.insertData(mTableName, mColId, cv) >= 0)
            {
                updateCachedData();
                ret = 0;
            }
            else
            {
                ret = -1;
            }

            return ret;
        }
    }

    public int deleteTable()
    {
        synchronized (mModelSelfLock)
        {
            super.deleteTable(mTableName);
            if (mEventDatas != null)
            {
                // The list is emptied in place, so callers holding it from getData see it empty
                // too.
                mEventDatas.clear();
            }
            return 0;
        }
    }

    public int deleteData(int rowId)
    {
        synchronized (mModelSelfLock)
        {
            if (super.deleteData(mTableName, mColId, rowId) < 0)
            {
                return -1;
            }
            else
            {
                updateCachedData();
                return 0;
            }
        }
    }

    /**
     * Returns the first cached event whose DeviceNumber string equals number, skipping null
     * entries; null when nothing matches or no cache exists.
     */
    public EventData getEventData(String number)
    {
        if (number == null || mEventDatas == null)
        {
            return null;
        }


        synchronized (mModelSelfLock)
        {
            Iterator<EventData> iter = mEventDatas.iterator();
            while (iter.hasNext())
            {
                EventData tmpIter = iter.next();
                if (tmpIter == null)
                {
                    continue;
                }

                if (number.equals(tmpIter.stringMap.get("DeviceNumber")))
                {
                    return tmpIter;
                }
            }

            return null;
        }
    }

    /**
     * Hands out the cached list itself, not a copy.
     */
    public ArrayList<EventData> getData()
    {
        synchronized (mModelSelfLock)
        {
            return mEventDatas;
        }
    }

    /**
     * Collects cached events with eventClass 0 into a new list; returns null when no cache has
     * been loaded.
     */
    public ArrayList<EventData> getAlarmDataList()
    {
        ArrayList<EventData> mAlarmList = new ArrayList<EventData>();
        if(mEventDatas == null)
        {
            mAlarmList = null;
        }
        else
        {
            synchronized (mModelSelfLock)
            {
                for(EventData AlarmData:mEventDatas)
                {
                    if(AlarmData.eventClass == 0)
                    {
                        mAlarmList.add(AlarmData);
                    }
                }
            }
        }
        return mAlarmList;
    }

    /**
     * Same as getAlarmDataList but for eventClass 1.
     */
    public ArrayList<EventData> getMotionDataList()
    {
        ArrayList<EventData> mMotionEventList = new ArrayList<EventData>();
        if(mEventDatas == null)
        {
            mMotionEventList = null;
        }
        else
        {
            synchronized (mModelSelfLock)
            {
                for(EventData motionData:mEventDatas)
                {
                    if(motionData.eventClass == 1)
                    {
                        mMotionEventList.add(motionData);
                    }
                }
            }
        }
        return mMotionEventList;
    }

    /**
     * Rows are matched on newData.id; unlike insertData, only a positive base result counts as
     * success.
     */
    public int updateData(EventData newData)
    {
        int ret = -1;
        synchronized (mModelSelfLock)
        {
            if (newData == null)
            {
                return ret;
            }

            ContentValues cv = convertDataToCV(newData);
            if (super.updateData(newData.id, mTableName, cv, mColId) > 0)
            {
                updateCachedData();
                ret = 0;
            }
            else
            {
                ret = -1;
            }
            return ret;
        }

    }

}
