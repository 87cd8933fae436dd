/*
 * Wraps one SQLite file, "Config.db" at schema version 25, behind protected table and row helpers
 * for subclasses of BaseModel. Each outer method turns null names or negative ids into -1 (or a
 * null Cursor) and otherwise forwards to the private SQLiteOpenHelper subclass, which builds the
 * SQL and runs it. initModel must run before any helper, since it creates that subclass. When the
 * stored version is older, onUpgrade falls through a chain of step methods from the stored version
 * up to 25, and they all share the handle the framework passes in, kept in
 * mDefaultWritableDatabase. A downgrade drops the known tables and then calls onCreate.
 */
package com.belvalix.mobile.libcommon.model.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.model.BaseModel;
import com.belvalix.mobile.libcommon.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * onCreate adds no tables, so every table comes into being through createTable calls made via
 * these protected helpers.
 */
public abstract class BaseConfigModel extends BaseModel {

	/**
	 * Stays null until initModel runs; every helper below dereferences it.
	 */
	protected DatabaseHelper mDatabaseHelper = null;

	protected int initModel(Context ctx) {
		super.initModel(ctx);
		// SQLiteOpenHelper defers onCreate, onUpgrade and onDowngrade until the first
		// getWritableDatabase call, so nothing runs here yet. Raising this version needs a
		// matching case in onUpgrade and a new step method.
		mDatabaseHelper = new DatabaseHelper(mContext, "Config.db", null, 25);
		return 0;
	}

	protected int deInitModel() {
		return super.deInitModel();
	}

	/**
	 * colSQL is the column list placed inside the parentheses, e.g. "id INTEGER PRIMARY KEY, Name
	 * VARCHAR". The result is 0 on success and -1 only for null arguments; SQL errors surface as
	 * exceptions.
	 */
	protected int createTable(String tableName, String colSQL) {
		if (tableName == null || colSQL == null)
			return -1;
		return mDatabaseHelper.createTable(tableName, colSQL);
	}

	/**
	 * Returns the new row id cast to int, or -1 when SQLiteDatabase.insert reports failure.
	 * defaultNullCol is the column insert fills with NULL if cv is empty, and it must be non-null
	 * here.
	 */
	protected int insertData(String tableName, String defaultNullCol,
			ContentValues cv) {
		if (tableName == null || defaultNullCol == null || cv == null)
			return -1;
		return mDatabaseHelper.insertData(tableName, defaultNullCol, cv);
	}

	protected int deleteTable(String tableName) {
		if (tableName == null)
			return -1;
		return mDatabaseHelper.deleteTable(tableName);
	}

	/**
	 * Negative ids are rejected before any SQL runs. The id is bound as a string argument, so "id
	 * = ?" receives "7" for id 7.
	 */
	protected int deleteData(String tableName, String idName, int id) {
		if (tableName == null || idName == null || id < 0)
			return -1;
		return mDatabaseHelper.deleteData(tableName, idName, id);
	}

	/**
	 * Deletes every row whose column name equals value, binding value as an argument.
	 */
	protected int deleteData(String tableName, String name, String value) {
		if (tableName == null || name == null || value == null)
			return -1;
		return mDatabaseHelper.deleteData(tableName, name, value);
	}

	/**
	 * The helper returns the number of rows removed. An empty table gives 0, which is mapped to
	 * -1, so callers get the same -1 for "nothing deleted" as for a null table name.
	 */
	protected int deleteData(String tableName) {
		int res = -1;
		if (tableName == null)
			return -1;
		res = mDatabaseHelper.deleteData(tableName);
		if (res == 0) {
			res = -1;
		}
		return res;
	}

	protected Cursor getData(String tableName) {

		if (tableName == null)
			return null;
		return mDatabaseHelper.getData(tableName, null, false);
	}

	protected Cursor getData(String tableName, String orderColoumn) {
		if (tableName == null)
			return null;
		return mDatabaseHelper.getData(tableName, orderColoumn, false);
	}

	protected Cursor getData(String tableName, String orderColoumn,
			boolean isDesc) {
		if (tableName == null)
			return null;
		return mDatabaseHelper.getData(tableName, orderColoumn, isDesc);
	}

	/**
	 * The limit is honoured only together with isDesc; see the helper overload.
	 */
	protected Cursor getData(String tableName, String orderColoumn,
			boolean isDesc, int limitSize) {
		if (tableName == null)
			return null;
		return mDatabaseHelper.getData(tableName, orderColoumn, isDesc,
				limitSize);
	}

	/**
	 * Each cv entry becomes an equality filter; entries whose value is null or "-1" are left out
	 * of the WHERE clause.
	 */
	protected Cursor getData(String tableName, ContentValues cv) {

		if (tableName == null || cv == null)
			return null;
		return mDatabaseHelper.getData(tableName, cv, null, false, -1);
	}

	protected Cursor getData(String tableName, ContentValues cv,
			String orderColoumn) {
		if (tableName == null || cv == null)
			return null;
		return mDatabaseHelper.getData(tableName, cv, orderColoumn, false, -1);
	}

	/**
	 * Argument order differs from the other overloads: the selected columns come first and the
	 * table name last.
	 */
	protected Cursor getData(String selectValue, String groupValue, String orderValue, String tableName) {
		if (tableName == null || selectValue == null)
			return null;
		return mDatabaseHelper.getData(selectValue, groupValue, orderValue, tableName);
	}

	protected Cursor getData(String tableName, ContentValues cv,
			String orderColoumn, boolean isDesc) {
		if (tableName == null || cv == null)
			return null;
		return mDatabaseHelper.getData(tableName, cv, orderColoumn, isDesc, -1);
	}

	protected Cursor getData(String tableName, ContentValues cv,
			String orderColoumn, boolean isDesc, int limitSize) {
		if (tableName == null || cv == null)
			return null;
		return mDatabaseHelper.getData(tableName, cv, orderColoumn, isDesc,
				limitSize);
	}

	/**
	 * Returns the number of rows updated, as reported by SQLiteDatabase.update.
	 */
	protected int updateData(int id, String tableName, ContentValues cv,
			String idName) {
		if (tableName == null || cv == null || idName == null || id < 0)
			return -1;
		return mDatabaseHelper.updateData(id, tableName, cv, idName);
	}

	/**
	 * Non-static inner class, so its upgrade steps can read the outer model's mContext. Its own
	 * deleteTable and updateData shadow the outer ones inside its body.
	 */
	private class DatabaseHelper extends SQLiteOpenHelper {

		/**
		 * Set from onCreate, onUpgrade and onDowngrade to the handle the framework passes in.
		 * Calling super.getWritableDatabase() from inside those callbacks throws
		 * IllegalStateException, so the step methods must use this handle. Once set, it is kept
		 * and reused for every later call.
		 */
		private SQLiteDatabase mDefaultWritableDatabase = null;

		public DatabaseHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		/**
		 * Returns the cached handle when one exists; otherwise the framework call opens the file
		 * and may trigger onCreate or onUpgrade first.
		 */
		public SQLiteDatabase getWritableDatabase() {
			SQLiteDatabase db;

			if (mDefaultWritableDatabase != null) {
				db = mDefaultWritableDatabase;
			} else {
				db = super.getWritableDatabase();
			}
			return db;
		}
		  
		//创建数据库
		@Override
		public void onCreate(SQLiteDatabase db) {
			// Only records the handle; no schema is created here.
			mDefaultWritableDatabase = db;
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Stored before the steps run, because every step executes SQL through this field.
			mDefaultWritableDatabase = db;
			Log.i("onUpgrade, oldVersion " + oldVersion + " -> newVersion "
					+ newVersion);
			// No case has a break, so each matching case falls through to all later ones. A stored
			// version of 22 runs onUpgrade22to23, onUpgrade23to24 and onUpgrade24to25. The order
			// matters: onUpgrade8to9 adds RtspCaching, which onUpgrade17to18 later overwrites with
			// 1000. Versions below 1 or at 25 and above reach only default.
			switch (oldVersion) {
			case 1:
				onUpgrade1to2();
			case 2:
				onUpgrade2to3();
			case 3:
				onUpgrade3to4();
			case 4:
				onUpgrade4to5();
			case 5:
				onUpgrade5to6();				
			case 6:
				onUpgrade6to7();
			case 7:
				onUpgrade7to8();
			case 8:
				onUpgrade8to9();
            case 9:
                onUpgrade9to10();
            case 10:
                onUpgrade10to11();
			case 11:
			    onUpgrade11to12();
            case 12:
                onUpgrade12to13();
            case 13:
                onUpgrade13to14();
            case 14:
                onUpgrade14to15();
            case 15:
                onUpgrade15to16();
            case 16:
                onUpgrade16to17();
            case 17:
                onUpgrade17to18();
            case 18:
                onUpgrade18to19();
            case 19:
                onUpgrade19to20();
            case 20:
                onUpgrade20to21();
            case 21:
                onUpgrade21to22();
            case 22:
                onUpgrade22to23();
            case 23:
                onUpgrade23to24();
            case 24:
                onUpgrade24to25();
            default:
                break;
			}
		}

		@Override
		public void onDowngrade(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			// All rows in the listed tables are lost. The tables only return when createTable is
			// called again, since onCreate builds nothing.
			mDefaultWritableDatabase = db;
			Log.e("onDowngrade, oldVersion " + oldVersion + " -> newVersion "
					+ newVersion);
			// remove old data
			deleteTable("Device");
			deleteTable("Account");
			deleteTable("AudioCodec");
			deleteTable("VideoCodec");
			deleteTable("HistoryRecord");
			deleteTable("Message");
			deleteTable("Audio");
			deleteTable("Video");
			deleteTable("Setting");
			deleteTable("TMPPRIVATEKEY");
			deleteTable("Event");
			// reinitialization new data
			onCreate(db);
		}

		/**
		 * "if not exists" makes repeat calls with the same name a no-op, so a changed column list
		 * never reaches a table that already exists; that is why the upgrade steps use ALTER TABLE
		 * instead.
		 */
		public int createTable(String tableName, String colSQL) {
			String sql = null;
			sql = "CREATE TABLE if not exists " + tableName + " (" + colSQL
					+ " )";
			getWritableDatabase().execSQL(sql);
			return 0;
		}

		public int insertData(String tableName, String defaultNullCol,
				ContentValues cv) {
			return (int) getWritableDatabase().insert(tableName,
					defaultNullCol, cv);
		}

		/**
		 * "IF EXISTS" lets onDowngrade and the upgrade steps drop tables that may never have been
		 * created without throwing.
		 */
		public int deleteTable(String tableName) {
			String sql = "DROP TABLE IF EXISTS " + tableName;
			getWritableDatabase().execSQL(sql);
			return 0;
		}

		public int deleteData(String tableName, String name, String value) {
			return getWritableDatabase().delete(tableName, name + " = ?",
					new String[] { value });
		}

		public int deleteData(String tableName, String idName, int id) {
			return getWritableDatabase().delete(tableName, idName + " = ?",
					new String[] { Integer.toString(id) });
		}

		public int deleteData(String tableName) {
			// A null where clause makes SQLiteDatabase.delete remove every row and return how many
			// it removed.
			String whereClause = null;
			String[] whereArgs = null;
			return getWritableDatabase()
					.delete(tableName, whereClause, whereArgs);
		}

		/**
		 * Example: ("Message", "Time", true) gives "SELECT * FROM Message ORDER BY Time DESC". The
		 * names are concatenated into the SQL, not bound.
		 */
		public Cursor getData(String tableName, String orderColumn,
				boolean isDesc) {
			String sql = "SELECT * FROM " + tableName;
			if (orderColumn != null) {
				sql += " ORDER BY " + orderColumn;
			}
			if (isDesc) {
				sql += " DESC";
			}
			return getWritableDatabase().rawQuery(sql, null);
		}

		/**
		 * Example: ("A", "A", "T", "X") gives "SELECT A, max(T) as 'T'  FROM X GROUP BY A ORDER BY
		 * T  DESC". That is one row per A with its largest T, with the newest group first. Without
		 * orderValue there is no max column and no ordering.
		 */
		public Cursor getData(String selectedValue, String groupValue, String orderValue,  String tableName) {
			String sql = "SELECT " + selectedValue;
			if (orderValue != null) {
				sql += ", max("+orderValue+") as '" + orderValue + "' ";
			}
			sql += " FROM " + tableName;
			if (groupValue != null) {
				sql += " GROUP BY " + groupValue;
			}
			if (orderValue != null) {
				sql += " ORDER BY " + orderValue + " ";
				sql += " DESC";
			}
			return getWritableDatabase().rawQuery(sql, null);
		}

		/**
		 * LIMIT is appended only inside the DESC branch; with isDesc false, limitSize has no
		 * effect.
		 */
		public Cursor getData(String tableName, String orderColumn,
				boolean isDesc, int limitSize) {
			String sql = "SELECT * FROM " + tableName;
			if (orderColumn != null) {
				sql += " ORDER BY " + orderColumn;
			}
			if (isDesc) {
				sql += " DESC";
				if (limitSize > 0) {
					sql += " LIMIT " + limitSize;
				}
			}
			return getWritableDatabase().rawQuery(sql, null);
		}

		public Cursor getData(String tableName, ContentValues cv,
				String orderColumn, boolean isDesc, int limitSize) {
			if (cv == null) {
				return getData(tableName, orderColumn, isDesc);
			} else {
				String sql = "SELECT * FROM " + tableName + " WHERE ";
				// values are bound as query arguments instead of being inlined
				List<String> args = new ArrayList<String>();
				// Each kept entry appends "name=? AND " and adds its value to args in the same
				// order, so the placeholders and arguments stay paired.
				for (String name : cv.keySet()) {
					String value = cv.getAsString(name);
					Log.e(name + "   " + value);
					// "-1" marks a field that should not filter; such entries add neither a clause
					// nor an argument.
					if (value != null && !value.equals("-1")) {
						sql += name + "=?";
						args.add(value);
						sql += " AND ";
					}
				}
				// Cuts the trailing " AND " (5 characters). Example: {Name:"a", Id:"-1"} builds
				// "SELECT * FROM T WHERE Name=? AND ", which becomes "... WHERE Name=?" with args
				// ["a"].
				sql = sql.substring(0, sql.length() - 5);
				if (orderColumn != null) {
					sql += " ORDER BY " + orderColumn;
				}
				if (isDesc) {
					sql += " DESC";
					if (limitSize > 0) {
						sql += " LIMIT " + limitSize;
					}
				}
				return getWritableDatabase().rawQuery(sql,
						args.toArray(new String[0]));
			}
		}

		/**
		 * The where clause is built inline, e.g. "id = 3"; the return value is the count of rows
		 * changed.
		 */
		public int updateData(int id, String tableName, ContentValues cv,
				String idName) {
			return getWritableDatabase().update(tableName, cv,
					idName + " = " + Integer.toString(id), null);
		}

		/**
		 * Existing Device rows get NULL in the new RTSP column.
		 */
		private int onUpgrade1to2() {
			String sql = "ALTER TABLE Device ADD COLUMN RTSP VARCHAR";
			mDefaultWritableDatabase.execSQL(sql);
			return 0;
		}

		/**
		 * Drops both codec tables and adds AccountId to Account, then sets it to 0 on the row
		 * whose id column is 1.
		 */
		private int onUpgrade2to3() {
			deleteTable("AudioCodec");
			deleteTable("VideoCodec");
			String sql = "ALTER TABLE Account ADD COLUMN " + "AccountId"
					+ " INTEGER";
			mDefaultWritableDatabase.execSQL(sql);
			ContentValues cv = new ContentValues();
			cv.put("AccountId", 0);
			updateData(1, "Account", cv, "id");
			return 0;
		}

		/**
		 * Removes HistoryRecord entirely; onUpgrade20to21 has to check whether it exists again.
		 */
		private int onUpgrade3to4() {
			deleteTable("HistoryRecord");
			return 0;
		}

		/**
		 * Adds three proxy columns to Account; existing rows read NULL for each.
		 */
		private int onUpgrade4to5() {
			String sql = "ALTER TABLE Account ADD COLUMN " + "IsOutboundProxy"
					+ " SMALLINT";
			mDefaultWritableDatabase.execSQL(sql);
			sql = "ALTER TABLE Account ADD COLUMN " + "ProxyServerURL"
					+ " VARCHAR";
			mDefaultWritableDatabase.execSQL(sql);
			sql = "ALTER TABLE Account ADD COLUMN " + "ProxyServerPort"
					+ " VARCHAR";
			mDefaultWritableDatabase.execSQL(sql);
			return 0;
		}

		private int onUpgrade5to6() {
			String sql = "ALTER TABLE Device ADD COLUMN IsRTSPEnable SMALLINT";
			mDefaultWritableDatabase.execSQL(sql);
			return 0;
		}

		/**
		 * Drops AudioCodec again for databases that passed version 3 before it was recreated.
		 */
		private int onUpgrade6to7() {
			deleteTable("AudioCodec");
			return 0;
		}

		private int onUpgrade7to8() {
			String sql = "ALTER TABLE Audio ADD COLUMN " + "IsCancellation"
					+ " SMALLINT";
			mDefaultWritableDatabase.execSQL(sql);
			ContentValues cv = new ContentValues();
			cv.put("IsCancellation", true);
			// rowid 1 is the first row inserted into Audio. The Boolean true is stored as the
			// integer 1.
			updateData(1, "Audio", cv, "rowid");
			return 0;
		}

		private int onUpgrade8to9() {
			String sql = "ALTER TABLE Video ADD COLUMN IsIpDirectVideoPreview SMALLINT";
			mDefaultWritableDatabase.execSQL(sql);
			sql = "ALTER TABLE Video ADD COLUMN IpDirectResolution VARCHAR";
			mDefaultWritableDatabase.execSQL(sql);
			sql = "ALTER TABLE Video ADD COLUMN RtspCaching SMALLINT";
			mDefaultWritableDatabase.execSQL(sql);

			// The framework opens the database before onUpgrade, so reading through the cached
			// handle is allowed here.
			Cursor cur = getData("Setting", null, false);
			int column;

			// When Setting has a row, the new Video values come from its first row; otherwise
			// fixed defaults are written. cur.getInt(column) > 0 turns the stored number into a
			// boolean.
			if (cur != null && cur.moveToFirst()) {
				ContentValues cv = new ContentValues();
				column = cur.getColumnIndex("IPDirectVideoProfileLevel");
				cv.put("IsIpDirectVideoPreview", cur.getInt(column) > 0);
				column = cur.getColumnIndex("IPDirectVideoProfileLevel");
				cv.put("IpDirectResolution", cur.getString(column));
				cv.put("RtspCaching", 300);
				// The cursor is closed before the update so it is not left open once the branch
				// ends.
				cur.close();
				updateData(1, "Video", cv, "rowid");
			} else {
				if (cur != null) {
					cur.close();
				}
				ContentValues cv = new ContentValues();
				cv.put("IsIpDirectVideoPreview", true);
				cv.put("IpDirectResolution", "4CIF");
				cv.put("RtspCaching", 300);
				updateData(1, "Video", cv, "rowid");
			}

			return 0;
		}


        /**
         * Three new Device flags; existing rows read NULL until the app writes them.
         */
        private int onUpgrade9to10() {
            String sql = "ALTER TABLE Device ADD COLUMN IsVideoPreview SMALLINT";
            mDefaultWritableDatabase.execSQL(sql);
            sql = "ALTER TABLE Device ADD COLUMN IsRtspUsageInComing SMALLINT";
            mDefaultWritableDatabase.execSQL(sql);
            sql = "ALTER TABLE Device ADD COLUMN IsRtspUsageInAudioTalk SMALLINT";
            mDefaultWritableDatabase.execSQL(sql);
            return 0;
        }

        private int onUpgrade10to11() {
            String sql= "ALTER TABLE Device ADD COLUMN RtspAudioEnable SMALLINT";
            mDefaultWritableDatabase.execSQL(sql);
            sql= "ALTER TABLE Device ADD COLUMN RtspVideoEnable SMALLINT";
            mDefaultWritableDatabase.execSQL(sql);
            return 0;
        }

		private int onUpgrade11to12() {
			String sql = "ALTER TABLE Device ADD COLUMN UnlockEnable SMALLINT";
			mDefaultWritableDatabase.execSQL(sql);
			sql = "ALTER TABLE Device ADD COLUMN UnlockDtmf VARCHAR";
			mDefaultWritableDatabase.execSQL(sql);
			return 0;
		}

        /**
         * AutoRotation is added to Setting with NULL in existing rows.
         */
        private int onUpgrade12to13() {
            String sql = "ALTER TABLE Setting ADD COLUMN AutoRotation INTEGER";
            mDefaultWritableDatabase.execSQL(sql);
            return 0;
        }

        private int onUpgrade13to14() {
            String sql = "ALTER TABLE Setting ADD COLUMN AutoServerIp VARCHAR";
            mDefaultWritableDatabase.execSQL(sql);
            sql = "ALTER TABLE Setting ADD COLUMN AutoServerPort INTEGER";
            mDefaultWritableDatabase.execSQL(sql);
            return 0;
        }

        /**
         * Adds a TINYINT column to TMPPRIVATEKEY.
         */
        private int onUpgrade14to15() {
            String sql = "ALTER TABLE TMPPRIVATEKEY ADD COLUMN UsegeTime TINYINT";
            mDefaultWritableDatabase.execSQL(sql);
            return 0;
        }

        private int onUpgrade15to16() {
            String sql = "ALTER TABLE TMPPRIVATEKEY ADD COLUMN IsLimitTimes SMALLINT";
            mDefaultWritableDatabase.execSQL(sql);
            return 0;
        }

        private int onUpgrade16to17() {
            final String TABLE_VIDEO = "Video";
            String sql = "ALTER TABLE " + TABLE_VIDEO + " ADD COLUMN IsShowRate SMALLINT";
            mDefaultWritableDatabase.execSQL(sql);

            Cursor cur = getData(TABLE_VIDEO, null, false);
            int column;

            // Existing rows read NULL for the column just added, so isNull(column) makes the
            // stored value true.
            if (cur != null && cur.moveToFirst()) {
                ContentValues cv = new ContentValues();
                column = cur.getColumnIndex("IsShowRate");
                cv.put("IsShowRate", cur.isNull(column) || cur.getInt(column) > 0);
                cur.close();
                updateData(1, TABLE_VIDEO, cv, "rowid");
            } else {
                if (cur != null) {
                    cur.close();
                }
                ContentValues cv = new ContentValues();
                cv.put("IsShowRate", true);
                updateData(1, TABLE_VIDEO, cv, "rowid");
            }
            return 0;
        }

        private int onUpgrade17to18() {
            final String TABLE_VIDEO = "Video";
            // Both branches write RtspCaching 1000 to rowid 1. When Video is empty, the update
            // changes no rows.
            Cursor cur = getData(TABLE_VIDEO, null, false);
            if (cur != null && cur.moveToFirst()) {
                ContentValues cv = new ContentValues();
                cv.put("RtspCaching", 1000);
                cur.close();
                updateData(1, TABLE_VIDEO, cv, "rowid");
            } else {
                if (cur != null) {
                    cur.close();
                }
                ContentValues cv = new ContentValues();
                cv.put("RtspCaching", 1000);
                updateData(1, TABLE_VIDEO, cv, "rowid");
            }
            return 0;
        }

        private int onUpgrade18to19() {
            final String TABLE_SETTING = "Setting";
            String sql = "ALTER TABLE " + TABLE_SETTING + " ADD COLUMN HangupCallAfterUnlock SMALLINT";
            mDefaultWritableDatabase.execSQL(sql);

            Cursor cur = getData(TABLE_SETTING, null, false);
            if (cur != null && cur.moveToFirst()) {
                ContentValues cv = new ContentValues();
                // The default comes from a boolean resource read through the outer model's
                // mContext.
                cv.put("HangupCallAfterUnlock",mContext.getResources().getBoolean(R.bool.commonUpdateIsHangupCallAfterUnlockDefault));
                cur.close();
                updateData(1, TABLE_SETTING, cv, "rowid");
            } else {
                if (cur != null) {
                    cur.close();
                }
                ContentValues cv = new ContentValues();
                cv.put("HangupCallAfterUnlock",mContext.getResources().getBoolean(R.bool.commonUpdateIsHangupCallAfterUnlockDefault));
                updateData(1, TABLE_SETTING, cv, "rowid");
            }
            return 0;
        }
        private int onUpgrade19to20() {
            final String TABLE_VIDEO = "Video";
            Cursor cur = getData(TABLE_VIDEO, null, false);
            // Writes IsNACK as false on rowid 1 in either branch.
            if (cur != null && cur.moveToFirst()) {
                ContentValues cv = new ContentValues();
                cv.put("IsNACK", false);
                cur.close();
                updateData(1, TABLE_VIDEO, cv, "rowid");
            } else {
                if (cur != null) {
                    cur.close();
                }
                ContentValues cv = new ContentValues();
                cv.put("IsNACK", false);
                updateData(1, TABLE_VIDEO, cv, "rowid");
            }
            return 0;
        }
        private int onUpgrade20to21() {
            final String TABLE_HISTORY_RECORD = "HistoryRecord";
            String sql = "ALTER TABLE " + TABLE_HISTORY_RECORD + " ADD COLUMN Duration INTEGER";
            // The ALTER runs only when sqlite_master lists HistoryRecord, because ALTER TABLE on a
            // missing table throws and onUpgrade3to4 dropped it.
            Cursor cur = mDefaultWritableDatabase.rawQuery(
                    "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                    new String[] { TABLE_HISTORY_RECORD });
            boolean exists = cur.moveToFirst();
            cur.close();
            if (exists) {
                mDefaultWritableDatabase.execSQL(sql);
            }

            return 0;
        }
        private int onUpgrade21to22() {
            final String TABLE_VIDEO = "Video";
            // A single update on rowid 1 both turns the new flag on and sets IpDirectResolution to
            // "720P".
            String sql = "ALTER TABLE " + TABLE_VIDEO + " ADD COLUMN IsHwAcceleration SMALLINT";
            mDefaultWritableDatabase.execSQL(sql);
            ContentValues cv = new ContentValues();
            cv.put("IsHwAcceleration", true);
			cv.put("IpDirectResolution", "720P");
            updateData(1, TABLE_VIDEO, cv, "rowid");
            return 0;
        }
        private int onUpgrade22to23() {
            final String TABLE_Device = "Device";
            // Adds a Mac column to Device; existing rows hold NULL.
            String sql = "ALTER TABLE " + TABLE_Device + " ADD COLUMN Mac" + " VARCHAR";
            mDefaultWritableDatabase.execSQL(sql);
            return 0;
        }
		private int onUpgrade23to24() {
			final String TABLE_Device = "Device";
			// Adds RtspPassWd to Device; existing rows hold NULL until written.
			String sql = "ALTER TABLE " + TABLE_Device + " ADD COLUMN RtspPassWd" + " VARCHAR";
			mDefaultWritableDatabase.execSQL(sql);
			return 0;
		}
		private int onUpgrade24to25() {
			final String TABLE_SETTING = "Setting";
			// Adds FcmToken to Setting. This is the final step, matching version 25 in initModel.
			String sql = "ALTER TABLE " + TABLE_SETTING + " ADD COLUMN FcmToken VARCHAR";
			mDefaultWritableDatabase.execSQL(sql);
			return 0;
		}
	}
}
