/*
 * Keeps history records in a local table with an in-memory copy, and reports each newly inserted
 * record to a server. Writes go through the base model's helpers and, on success, reload the cache
 * with updateCachedData. That method reads rows back into HistoryData objects with the same Date,
 * true and 100 arguments whether or not a filter is given. insertData first builds and sends an
 * HTTP post from the record's Number, Display, type and date, then stores the record locally. The
 * post's outcome is only logged.
 */
package com.belvalix.mobile.libcommon.model.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.belvalix.mobile.libcommon.bean.HistoryData;
import com.belvalix.mobile.libcommon.utils.DateTools;
import com.belvalix.mobile.libcommon.utils.EncryptTools;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.URLTools;
import com.belvalix.mobile.libcommon.utils.VolleyRequestTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryModel extends BaseConfigModel
{
    private static HistoryModel mInstance = null;
    /**
     * Set only when the instance is first created, and used later to build the post URL.
     */
    private static Context mContext = null;
    private String mTableName = "HistoryRecord";
    private String mColId = "id";
    private ArrayList<HistoryData> mHistoryData = null;

    private HistoryModel(Context context)
    {
        initModel(context);
    }

    public synchronized static HistoryModel getInstance(Context context)
    {
        // A null context before first creation yields null; the context kept is the one from that
        // first call.
        if (mInstance == null && context != null)
        {
            mInstance = new HistoryModel(context);
            mContext = context;
        }
        return mInstance;
    }

    private ContentValues convertDataToCV(HistoryData value)
    {
        if (value == null)
        {
            return null;
        }

        ContentValues ret = new ContentValues();

        // The id column is never written, so inserts get their id from the table's autoincrement
        // key.
        ret.put("Type", value.type);
        ret.put("Account", value.accountId);
        ret.put("Date", value.date);
        ret.put("Pattern", value.pattern);
        ret.put("Duration", value.duration);

        Iterator<String> iter = value.stringMap.keySet().iterator();
        while (iter.hasNext())
        {
            String key = iter.next();
            // Null string entries are skipped rather than stored as null.
            if (value.stringMap.get(key) != null)
            {
                ret.put(key, value.stringMap.get(key));
            }
        }

        return ret;

    }

    @Override
    protected int initModel(Context context)
    {

        super.initModel(context);
        createTable();
        return 0;
    }

    @Override
    protected int deInitModel()
    {
        return super.deInitModel();
    }

    public void updateCachedData()
    {
        updateCachedData(null);
    }

    /**
     * Rebuilds the cache: every row when value is null, otherwise rows matching value's converted
     * fields. A null cursor keeps the old cache; an empty result installs an empty list.
     */
    public void updateCachedData(HistoryData value)
    {
        ArrayList<HistoryData> array = new ArrayList<HistoryData>();
        Cursor cur = null;
        if (value == null)
        {
            cur = super.getData(mTableName, "Date", true, 100);
        }
        else
        {
            ContentValues cv = convertDataToCV(value);
            cur = super.getData(mTableName, cv, "Date", true, 100);
        }

        if (cur == null)
        {
           return;
        }
        if (cur.getCount() == 0)
        {
            cur.close();
            mHistoryData = array;
            return;
        }
        cur.moveToFirst();
        while (cur.isAfterLast() == false)
        {
            HistoryData addValue = new HistoryData();
            int colId = cur.getColumnIndex(mColId);
            addValue.id = cur.getInt(colId);
            colId = cur.getColumnIndex("Type");
            addValue.type = cur.getInt(colId);
            colId = cur.getColumnIndex("Account");
            addValue.accountId = cur.getInt(colId);
            colId = cur.getColumnIndex("Date");
            addValue.date = cur.getLong(colId);
            colId = cur.getColumnIndex("Pattern");
            addValue.pattern = cur.getInt(colId);
            colId = cur.getColumnIndex("Duration");
            addValue.duration = cur.getInt(colId);

            // Each key already in a fresh HistoryData's stringMap is read from the column of the
            // same name.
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
        // Assigns a new list instead of refilling the old one, which getData(HistoryData) relies
        // on.
        mHistoryData = array;
    }

    public int createTable()
    {
        int ret = 0;
        synchronized (mModelSelfLock)
        {

            // Display and Number are the text columns that postHistoryToServer reads through
            // stringMap.
            String colSQL = mColId + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Type TINYINT, "
                    + "Display VARCHAR, "
                    + "Number VARCHAR, "
                    + "Account TINYINT, "
                    + "Date TIMESTAMP, "
                    + "Pattern TINYINT," + " Duration INTEGER";

            ret = super.createTable(mTableName, colSQL);
            if (ret < 0)
            {
                ret = -1;
            }
            else
            {
                updateCachedData();
                ret = 0;
            }
        }
        return ret;
    }

    public int insertData(HistoryData value)
    {
        int ret = -1;
        if (value == null)
        {
            return ret;
        }

        // The post is started before the local insert and does not affect the return value, so a
        // record is reported even if storing it then fails.
        postHistoryToServer(value);

        ContentValues cv = convertDataToCV(value);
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

    /**
     * Size of the cache as last loaded, not a fresh count from the table.
     */
    public int getDataCounts()
    {
        return mHistoryData.size();
    }

    /**
     * Returns the cached list itself, not a copy.
     */
    public ArrayList<HistoryData> getData()
    {
        return mHistoryData;
    }

    public ArrayList<HistoryData> getData(HistoryData value)
    {
        // The shared cache is reloaded whole after the filtered query, so a later getData() still
        // returns every row.
        updateCachedData(value);
        // Holding this reference keeps the filtered rows, because the next reload assigns a fresh
        // list instead of changing this one.
        ArrayList<HistoryData> result = mHistoryData;
        updateCachedData();
        return result;
    }

    /**
     * Deletes every row and empties the cached list in place, so lists already handed out become
     * empty too.
     */
    public int clearTable()
    {
        if (super.deleteData(mTableName) < 0)
        {
            return -1;
        }
        else
        {
            if (mHistoryData != null)
            {
                mHistoryData.clear();
            }
            return 0;
        }
    }

    public int deleteTable()
    {
        super.deleteTable(mTableName);
        if (mHistoryData != null)
        {
            mHistoryData.clear();
        }
        return 0;
    }

    /**
     * Removes one row by id, then reloads the cache.
     */
    public int deleteData(int rowId)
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

    private void postHistoryToServer( HistoryData value)
    {
        if (value == null)
        {
            Log.e( "bad params");
            return;
        }
        // The record's details go out in this map, passed as the third argument of the post.
        final Map<String, String> header = new HashMap<String, String>();
        header.put("dev_sip", value.stringMap.get("Number"));
        header.put("dev_name", value.stringMap.get("Display"));
        // Type goes through localTypeTransToServerType, so an unmapped type is sent as -1.
        header.put("type",
                String.valueOf(localTypeTransToServerType(value.type)));
        // The stored timestamp is sent as text in yyyy-MM-dd HH:mm:ss form.
        header.put("time", DateTools.getDateDescFromUnixTimeStamp(value.date,
                "yyyy-MM-dd HH:mm:ss"));

        String tmpUrl = EncryptTools.Base64Decode(URLTools
                .getPostHistoryCallLogUrl(mContext));

        VolleyRequestTools.ResultCallback<String> requestPostCallback = new VolleyRequestTools.ResultCallback<String>(
                tmpUrl)
        {
            @Override
            public void onSuccess(String response)
            {
                // An empty reply is logged as a failure. Otherwise the JSON must hold message and
                // result fields; a missing field raises JSONException, which is caught and
                // printed.
                if (TextUtils.isEmpty(response))
                {
                    Log.e("failure ,response is null");
                }
                else
                {
                    try
                    {
                        JSONObject configResponse = new JSONObject(response);
                        String message = configResponse.getString("message");
                        int result = Integer.parseInt(configResponse
                                .getString("result"));

                        // A result of 0 means the server accepted the record; any other value is
                        // logged together with the server's message.
                        if (result == 0)
                        {
                            Log.e("success post  history" + message);
                        }
                        else
                        {
                            Log.e( "failure post  history" + message);
                        }

                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Exception e)
            {
                Log.e("failure = " + e.toString());
            }
        };

        VolleyRequestTools.post(tmpUrl, requestPostCallback, header);

    }

    /*
     * Maps a local history type to the type code the server expects.
     */
    private int localTypeTransToServerType(int type)
    {
        // Stays -1 for any type other than 1, 2 or 3; for example type 2 is sent as 0 and type 3
        // as 2, while 1 is sent unchanged.
        int serverType = -1;

        switch (type)
        {
            case 1:
                serverType = 1;
                break;
            case 2:
                serverType = 0;
                break;
            case 3:
                serverType = 2;
                break;
            default:
                break;
        }

        return serverType;

    }
}
