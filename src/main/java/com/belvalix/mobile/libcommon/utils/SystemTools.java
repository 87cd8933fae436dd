package com.belvalix.mobile.libcommon.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Vibrator;

import com.belvalix.mobile.libcommon.base.BaseApplication;
import com.belvalix.mobile.libcommon.service.MainService;
import com.belvalix.mobile.libcommon.wrapper.struct.TimeStampWrap;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * System tools
 */
public final class SystemTools {

	/**
	 * 检测最大的服务数目 */
	private static final int mMaxCheckNum = 30;

	/*
	 * The following 4 variables are used to get system property.
	 */

	private static Class<?> mClassType = null;

	/**
	 * Each cached Method stays null until its init*Method lookup succeeds. While null, the lookup
	 * is retried on every property read.
	 */
	private static Method   mGetStringMethod = null;

	private static Method   mGetIntMethod = null;

	private static Method   mGetBooleanMethod = null;

	/* For Power Manager */
	private static PowerManager mPowerManager = null;
	
	private static PowerManager.WakeLock mWakeLock = null;
	
	/**
	 * Hex digits for Md5
	 */
	private static final String[] strDigits = {"0", "1", "2", "3",
											   "4", "5", "6", "7",
											   "8", "9", "a", "b",
											   "c", "d", "e", "f"};

	/**
	 * @return the vision number for SDK, eg.
	 *         Build.VERSION.SDK_INT
	 *
	 */
	public static int getSDKVersion() {
		int version = Build.VERSION.SDK_INT;
		return version;
	}
	
	/**
	 * @return the model for current device, eg.
	 *         Build.MODEL
	 *
	 */
	public static String getSDKModel() {
		String model = Build.MODEL;
		return model;
	}
	
	/**
	 * @return the current device software version, eg.
	 *         Build.VERSION.RELEASE
	 *
	 */
	public static String getSDKFirmware() {
		String release = Build.VERSION.RELEASE;
		return release;
	}

	/**
	 * @return the name of the overall industrial design of the product, eg.
	 *         Build.BRAND
	 *
	 */
	public static String getSDKVendor() {
		String brand = Build.BRAND;
		return brand;
	}

	/**
	 * @param filePath specify which file path you want to check. MUST BE A FULL PATH
	 * @return true, if the specified file or directory exists.
	 *         false, the file or directory doesn't exists or some errors occur.
	 *
	 */
	public static boolean isFileExists(String filePath) {
		boolean result = false;
		if (filePath != null) {
			try {
				File f = new File(filePath);
				result = f.exists();
			} catch (Exception e) {
			}
		}
		return result;
	}
	
	public static boolean isParentPathExists(String filePath){
		boolean result = false;
		if(filePath != null){
			String cmd = "ls -d "+ new File(filePath).getParent();
			String ret = execCommand(cmd);
			
			if( ret != null && !ret.isEmpty()){
				result = true;
			}
		}
		return result;
	}

	/**
	 * Get the number of milliseconds that have passed from 00:00:00 o'clock on 1 January 1970.
	 *
	 * @return the milliseconds from 00:00:00 o'clock on 1 January 1970.
	 *
	 */
	public static long getCurTime() {
		return (System.currentTimeMillis());
	}

	/**
	 * Get the current time split into seconds and milliseconds.
	 *
	 * @return the seconds since 00:00:00 o'clock on 1 January 1970 and the remaining milliseconds.
	 *
	 */
	public static TimeStampWrap getCurTimeStamp() {
		long curTime = getCurTime();

		TimeStampWrap timeStamp = new TimeStampWrap();
		// Splits milliseconds into whole seconds and a remainder, e.g. 1234567 gives sec 1234 and
		// msec 567.
		timeStamp.setSec((int)(curTime / 1000));
		timeStamp.setMsec((int)(curTime % 1000));
		return timeStamp;
	}

	/**
	 * @param seconds sleep for how much seconds.
	 * @return 0 for success. -1 failed.
	 *
	 */
	public static int sleepSeconds(int seconds) {
		int result;
		try {
			Thread.sleep(seconds * 1000);
			result = 0;
		} catch (InterruptedException e) {
			Log.e("Sleep failed!, It's a bad error");
			result = -1;
		}
		return result;
	}

	/**
	 * @param millis sleep for how much milliseconds.
	 * @return 0 for success. -1 failed.
	 *
	 */
	public static int sleepMillis(int millis) {
		int result;
		try {
			Thread.sleep(millis);
			result = 0;
		} catch (InterruptedException e) {
			Log.e("Sleep failed!, It's a bad error");
			result = -1;
		}
		return result;
	}

	/**
	 * @param context The context. It should be the Activity.this or Activity.mActivity.
	 * @param pid process pid.
	 * @return the process name. If the specified pid can not find the corresponding process name,
	 *         it will return null.
	 */
	public static String getProcessName(Context context, int pid) {
		String processName = null;

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();

		if (runningApps != null) {
			for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
				if (procInfo.pid == pid) {
					processName = procInfo.processName;
					break;
				}
			}
		}
		return processName;
	}

	/**
	 * @param context The context. It should be the Activity.this or Activity.mActivity.
	 * @param processName process name (Not the APK name).
	 *                    On general, the process name can be obtained from the PackageManager,
	 *                    there may be a difference between process and application.
	 * @return true, if the specified process is running. otherwise, false.
	 *
	 */
	public static boolean isProcessRunning(final Context context
											  , final String processName) {
		boolean result = false;

		if ((context != null) && (processName != null)) {
			ActivityManager am = (ActivityManager) context.
												   getSystemService(Context.ACTIVITY_SERVICE);
			List<RunningAppProcessInfo> processList = am.getRunningAppProcesses();

			if (processList != null) {
				for (final ActivityManager.RunningAppProcessInfo curProcess : processList) {
					if (processName.equals(curProcess.processName)) {
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * @param context The context. It should be the Activity.this or Activity.mActivity.
	 * @param serviceName service name.
	 * @return true, if the specified service is running. otherwise, false.
	 *
	 */
	public static boolean isServiceRunning(Context context, String serviceName) {
		boolean result = false;

		if ((context != null) && (serviceName != null)) {
			ActivityManager am = (ActivityManager) context.
												   getSystemService(Context.ACTIVITY_SERVICE);
			// Only the first mMaxCheckNum (30) running services are examined. A service beyond
			// that count reports false.
			List<RunningServiceInfo> serviceList = am.getRunningServices(mMaxCheckNum);

			if (serviceList != null && serviceList.size() > 0) {
				for (ActivityManager.RunningServiceInfo curService : serviceList) {
					if (null == curService || null == curService.service) {
						continue;
					}
					// Matches on the component's class name only; the package is not compared.
					if (serviceName.equals(curService.service.getClassName())) {
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Get string system property value by key.
	 * @param key key
	 * @param defaultVal default value if get the value failed.
	 * @return the value for specified key
	 *
	 */
	public static String getStringProperty(final String key
										 , final String defaultVal) {
		String value = defaultVal;

		// The || short-circuits, so lookups run only while a cache is still null. Reflection
		// failure leaves the value at defaultVal.
		if (((null != mClassType) || (0 == initClassType()))
		 && ((null != mGetStringMethod) || (0 == initStringMethod()))) {
			try {
				// The receiver is ignored because the method is static. defaultVal is not passed
				// to this lookup, so it is returned only when reflection fails or throws.
				Object object = mGetStringMethod.invoke(mClassType,key);
				value = (String) object;
			}catch (Exception e) {
				Log.e("Catch an exception = " + e);
			}
		}
		return value;
	}

	/**
	 * Get integer system property value by key.
	 * @param key key
	 * @param defaultVal default value if get the value failed.
	 * @return the value for specified key
	 *
	 */
	public static int getIntProperty(final String key
								   , final int defaultVal) {
		int value = defaultVal;

		if (((null != mClassType) || (0 == initClassType()))
		 && ((null != mGetIntMethod) || (0 == initIntMethod()))){
			try {
				// defaultVal is passed to getInt as well, so the lookup itself falls back to it.
				Object object = mGetIntMethod.invoke(mClassType, key, new Integer(defaultVal));
				value = ((Integer) object).intValue();
			}catch (Exception e) {
				Log.e("Catch an exception = " + e);
			}
		}
		return value;
	}

	/**
	 * Get boolean system property value by key.
	 * @param key key
	 * @param defaultVal default value if get the value failed.
	 * @return the value for specified key
	 *
	 */
	public static boolean getBooleanProperty(final String key
										   , final boolean defaultVal) {
		boolean value = defaultVal;

		if (((null != mClassType) || (0 == initClassType()))
		 && ((null != mGetBooleanMethod) || (0 == initBooleanMethod()))){
			try {
				// defaultVal is passed to getBoolean as well, so the lookup itself falls back to
				// it.
				Object object = mGetBooleanMethod.invoke(mClassType, key, new Boolean(defaultVal));
				value = ((Boolean) object).booleanValue();
			}catch (Exception e) {
				Log.e("Catch an exception = " + e);
			}
		}
		return value;
	}

	/**
	 * Execute a command and read its standard output.
	 * @param command to be executed
	 *
	 * @return return result.
	 * The return result is null when the command is null or an IOException occurs.
	 * Other time, it is the output lines joined together.
	 *
	 */
	public static String execCommand(String command) {
		String result = null;
		if (command != null) {
			try {
				// Runtime.exec(String) splits the command on whitespace and runs it directly, not
				// through a shell. Only standard output is read.
				Process process = Runtime.getRuntime().exec(command);
				BufferedReader buff = new BufferedReader(new InputStreamReader(process.getInputStream()));
				String line = "";
				StringBuilder stringBuilder = new StringBuilder(line);
				// Lines are appended with no separator, so output "a\nb" becomes "ab". A command
				// with no output gives "", not null.
				while((line = buff.readLine()) != null) {
					stringBuilder.append(line);
				}
				result = stringBuilder.toString();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Judge string value is integer.
	 * @param value string value.
	 * @return true, if the specified string is integer. otherwise, false.
	 *
	 */
	public static boolean isInteger(String value){
		boolean result = false;
		try{
			Integer.parseInt(value);
			result = true;
		}catch(NumberFormatException e){
		}
		return result;
	}
	
	/**
	 * Judge string value is double.
	 * @param value string value.
	 * @return true, if the specified string is double. otherwise, false.
	 *
	 */
	public static boolean isDouble(String value){
		boolean result = false;
		try{
			Double.parseDouble(value);
			// A successful parse alone is not enough; a '.' is also required. So "3" and "1e5" are
			// false, "1." and "2.5" are true. value must be non-null, since a null parse does not
			// throw NumberFormatException and escapes the catch.
			result = value.contains(".");
		}catch(NumberFormatException e){
		}
		return result;
	}
	
	/**
	 * Judge string value is number(integer/double).
	 * @param value string value.
	 * @return true, if the specified string is number. otherwise, false.
	 *
	 */
	public static boolean isNumber(String value){
		// isInteger returns false for null, but isDouble is then reached, so value must be
		// non-null here too.
		return (isInteger(value)) || (isDouble(value));
	}
	
	/**
	 * Judge string value is empty.
	 * @param value string value.
	 * @return true, if the specified string is empty. otherwise, false.
	 *
	 */
	public static boolean isEmpty(String value){
		return (null == value) || (value.isEmpty());
	}
	
	/**
	 * Kill the current process and exit.
	 * @param exitCode other module Exit code.
	 *
	 */
	public static int exit(int exitCode){
		// The process is killed first. System.exit and the return only run if that kill has not
		// yet ended the process.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(exitCode);
		return 0;
	}

	/**
	 * create file and dir.
	 * @param path file path.
	 * @param filename file name.
	 * @return file.
	 *
	 */
	public static File createFile(String path,String filename){
		File f = null;
        try {
            // The directories are made before the file, because createNewFile needs an existing
            // parent. Failures are only printed, so the returned File may not exist on disk.
            f = new File(path);
            if (!f.exists()) {
                f.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            f = new File(path, filename);
            if (!f.exists()) {
                f.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		return f;
	}
	
	
	/**
	 * Judge current screen is lockd.
	 * @param context The context. It should be the Activity.this or Activity.mActivity.
	 * @return true if current screen is lockd.
	 *
	 */
	public static boolean isScreenLocked(Context context) {   
		boolean result = false;
		
		if (context != null) {
			KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);  
	        if (keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode()) {
	            result = true;  
	        }  
		}
		return result;
	}
	
	/**
	 * Judge whether the system is idle.
	 * @param context The context. It should be the Activity.this or Activity.mActivity.
	 * @return always false.
	 *
	 */
	public static boolean isSystemInIdle(Context context) {   
		boolean result = false;
		return result;
	}

	/**
	 * Get lancher intent array
	 * @param context The context. It should be the Activity.this or Activity.mActivity.
	 * @return lancher packageName array
	 *
	 */
	public static List<String> getLauncherPackageName(Context context) {
		List<String> packName = new ArrayList<>();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent,  PackageManager.MATCH_DEFAULT_ONLY);
		// One entry per home activity, so a package with several home activities appears more than
		// once.
		for (ResolveInfo r : resolveInfos) {
			if (r != null) {
				packName.add(r.activityInfo.packageName);
			}
		}
		return packName;
	}

	/**
	 * Get SDCard path
	 * @return SDCard path or null if no SDCard
	 *
	 */
	public static String getSDCardPath() {
		String sdcardpath = null;

		// Only MEDIA_MOUNTED counts. A read-only mount also yields null.
		boolean isSdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);

		if (isSdCardExist) {
			sdcardpath = Environment.getExternalStorageDirectory().toString();
		}
		
		return sdcardpath;
	}


	/**
	 * Get parent path from path.
	 * @param path String path.
	 * @return parent path string, or null if there is none.
	 *
	 */
	public static String getParentPath(final String path) {
		String parentPath = null;

		if (path == null) {
			return parentPath;
		}

		// For "/a/b/c.txt" this gives "/a/b". For a bare name such as "c.txt" it gives null.
		File temp = new File(path);
		if (temp != null) {
			parentPath = temp.getParent();
		}
		return parentPath;
	}

	/**
	 * Get all directories in specified path.
	 * @param context The context. It should be the Activity.this or Activity.mActivity.
	 * @param path String path.
	 * @return String list of all directories in specified path.
	 *
	 */
	public static List<String> getPathDirs(Context context, final String path) {
		List<String> dirs = null;

		if ((null == path) || (null == context)) {
			return dirs;
		}

		File temp = new File(path);
		if (null != temp) {
			dirs = new ArrayList<String>();
			// ".." is offered everywhere except inside a directory named after this app's package,
			// which acts as the top of the listing.
			if (!context.getPackageName().equals(temp.getName())) {
				dirs.add("..");
			}
			// listFiles is null when path is not a readable directory; the result is then just
			// [".."] or empty. Plain files are skipped.
			File[] list = temp.listFiles();
			if (null != list) {
				for (File curFile : list) {
					if (curFile.isDirectory()) {
						String tempf = curFile.toString();
						// Keeps the part after the last '/', e.g. "/sdcard/logs" becomes "logs".
						int pos = tempf.lastIndexOf("/");
						String subTemp = tempf.substring (pos + 1, tempf.length());
						dirs.add(subTemp);
					}
				}
			}
		}
		return dirs;
	}

	/**
	 * Get current device serial number.
	 * @return serial number.
	 *
	 */
	public static String getSerialNumber() {
		String serial = null;

		Class<?> clazz;
		try {
			clazz = Class.forName("android.os.SystemProperties");
			Method get = clazz.getMethod("get", String.class);
			// Returns null if any reflection step throws.
			serial = (String)get.invoke(clazz, "ro.serialno");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serial;
	}

	/**
	 * Init class type, which is used to get property.
	 *
	 * @return 0 if successfully, -1 if failed.
	 *
	 */
	private static int initClassType() {
		int result = 0;

		if (null == mClassType) {
			try {
				mClassType = Class.forName("android.os.SystemProperties");
			} catch (Exception e) {
				Log.e("Catch an exception = " + e);
				result = -1;
			}
		}
		return result;
	}

	/**
	 * Init string method to get string property.
	 *
	 * @return 0 if successfully, -1 if failed.
	 *
	 */
	private static int initStringMethod() {
		int result = -1;

		if ((null != mClassType) || (0 == initClassType())) {
			try {
				mGetStringMethod = mClassType.getDeclaredMethod("get", new Class<?>[]{String.class});
				result = 0;
			} catch (Exception e) {
				Log.e("Catch an exception = " + e);
			}
		}
		return result;
	}

	/**
	 * Init integer method to get integer property.
	 *
	 * @return 0 if successfully, -1 if failed.
	 *
	 */
	private static int initIntMethod() {
		int result = -1;

		if ((null != mClassType) || (0 == initClassType())) {
			try {
				mGetIntMethod = mClassType.getDeclaredMethod("getInt", new Class<?>[]{String.class, int.class});
				result = 0;
			} catch (Exception e) {
				Log.e("Catch an exception = " + e);
			}
		}
		return result;
	}
	/**
	 * Init boolean method to get boolean property.
	 *
	 * @return 0 if successfully, -1 if failed.
	 *
	 */
	private static int initBooleanMethod() {
		int result = -1;

		if ((null != mClassType) || (0 == initClassType())) {
			try {
				mGetBooleanMethod = mClassType.getDeclaredMethod("getBoolean", new Class<?>[]{String.class, boolean.class});
				result = 0;
			} catch (Exception e) {
				Log.e("Catch an exception = " + e);
			}
		}
		return result;
	}

	/**
	 * 通过正则表达式来判断一个字段是否为整数
	 * 
	 * @param text
	 *            传入的字符串
	 * @return 是整数返回true,否则返回false
	 */
	public static boolean isNumeric(String text) {
		// "*" also accepts the empty string, so "" is true. Signs and decimals are rejected. text
		// must be non-null.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(text);
		return isNum.matches();
	}

	/**
	 * @param context The context. It should be the Activity.this or Activity.mActivity.
	 * @return 0.
	 *
	 */
	public static int startVibrator(final Context context) {
		int result = 0;
		// Durations are in milliseconds, 1000 ms in total.
		long[] pattern = {100, 400, 100, 400}; // 停止 开启 停止 开启
		Vibrator vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(pattern, -1); // -1 表示不重复
		return result;

	}

	public static boolean isTopActivity(Context context, String clsName) {
		boolean result = false;
		ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> list = am.getRunningAppProcesses();
		if (list.size() != 0) {
			for (RunningAppProcessInfo process : list) {
				// Compares a process name against clsName, and only among processes at foreground
				// importance.
				if (process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					if (process.processName.equals(clsName)) {
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}

	private static String byteToArrayString(byte bByte)
	{
	 // Maps a signed byte to 0..255 and then to two lowercase hex digits. For example, -1 becomes
	 // 255, which becomes "ff", and 10 becomes "0a".
	 int iRet = bByte;
	 if (iRet < 0)
	 {
	 iRet += 256;
	 }
	 int iD1 = iRet / 16;
	 int iD2 = iRet % 16;
	 return strDigits[iD1] + strDigits[iD2];
	}


	private static String byteToString(byte[] bByte)
	{
	 StringBuffer sBuffer = new StringBuffer();
	 for (int i = 0; i < bByte.length; i++)
	 {
	 sBuffer.append(byteToArrayString(bByte[i]));
	 }
	 return sBuffer.toString();
	}


	public static String GetMD5Code(String strObj)
	{
	 String resultString = null;
	 try
	 {
	 // If MD5 is unavailable the input text itself is returned. strObj must be non-null.
	 resultString = new String(strObj);
	 MessageDigest md = MessageDigest.getInstance("MD5");
	 // md.digest() 该函数返回值为存放哈希值结果的byte数组
	 resultString = byteToString(md.digest(strObj.getBytes()));
	 }
	 catch (NoSuchAlgorithmException ex)
	 {
	 ex.printStackTrace();
	 }
	 return resultString;
	}

	/**
	 * 判断APP是否在前台
	 */
	public static boolean isForeground(Context mContext) {
		// The application context must be a BaseApplication, or the cast throws
		// ClassCastException.
		BaseApplication application = (BaseApplication) mContext.getApplicationContext();
		boolean isForeground = getApplicationValue(application);
		return isForeground;
	}

	public static boolean getApplicationValue(BaseApplication application) {
		// The app counts as in the foreground while getAppCount() is above zero.
		boolean isForeground = application.getAppCount() > 0 ? true:false;
		return isForeground;
	}

	/**
	 * 判断Application是否初始化完毕
	 */
	public static boolean isApplicationInit(Context mContext) {
		BaseApplication application = (BaseApplication) mContext.getApplicationContext();
		boolean isInit = getApplicationInit(application);
		return isInit;
	}

	public static boolean getApplicationInit(BaseApplication application) {
		boolean isInit = application.getIsInitApplicationFinish();
		return isInit;
	}

	public static boolean isServiceInit(Context mContext) {
		// The context passed in must itself be the MainService instance, not any other context.
		MainService application = (MainService) mContext;
		boolean isInit = getServiceInit(application);
		return isInit;
	}

	public static boolean getServiceInit(MainService application) {
		boolean isInit = application.getIsInitServiceFinish();
		return isInit;
	}

}
