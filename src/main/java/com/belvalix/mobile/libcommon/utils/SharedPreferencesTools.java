/*
 * Reads and writes single values in a named SharedPreferences file opened with MODE_PRIVATE. Every
 * method checks its arguments in the same order: context first, then a non-empty file name and
 * key, then the preferences and editor objects. It logs the first failure through Log.e and
 * returns a fallback result instead of throwing. Writes use commit, which blocks until the change
 * is stored and reports success, so the boolean results show whether the file was written.
 */
package com.belvalix.mobile.libcommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class SharedPreferencesTools {
    /**
     * Returns false without touching the file for a null context or an empty file or key. A null
     * value passes the checks, and the editor treats putString with null as removing the key.
     */
    public static boolean putString(Context context, String file, String key, String value) {
        boolean ret = false;SharedPreferences sharedPreferences;

        if (null == context) {
            Log.e("context is null");
        } else if (null == file || file.isEmpty() || null == key || key.isEmpty()) {
            Log.e("key string is null");
        } else if (null == (sharedPreferences = context.getSharedPreferences(file, Context
                .MODE_PRIVATE))) {
            Log.e("sharedPreferences is null");
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (null == editor) {
                Log.e("editor is null");
            } else {
                editor.putString(key, value);
                // Because commit is synchronous, it does disk I/O on the calling thread, so a call
                // from the main thread blocks it until the write finishes.
                ret = editor.commit();
            }
        }

        return ret;
    }

    /**
     * Mirrors putString's checks and commit, and only the editor call differs, so any change to
     * the validation has to be repeated in each method.
     */
    public static boolean putInt(Context context, String file, String key, int value) {
        boolean ret = false;
        SharedPreferences sharedPreferences;

        if (null == context) {
            Log.e("context is null");
        } else if (null == file || file.isEmpty() || null == key || key.isEmpty()) {
            Log.e("key string is null");
        } else if (null == (sharedPreferences = context.getSharedPreferences(file, Context
                .MODE_PRIVATE))) {
            Log.e("sharedPreferences is null");
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (null == editor) {
                Log.e("editor is null");
            } else {
                editor.putInt(key, value);
                ret = editor.commit();
            }
        }

        return ret;
    }

    public static boolean putBoolean(Context context, String file, String key, boolean value) {
        boolean ret = false;
        SharedPreferences sharedPreferences;

        if (null == context) {
            Log.e("context is null");
        } else if (null == file || file.isEmpty() || null == key || key.isEmpty()) {
            Log.e("key string is null");
        } else if (null == (sharedPreferences = context.getSharedPreferences(file, Context
                .MODE_PRIVATE))) {
            Log.e("sharedPreferences is null");
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (null == editor) {
                Log.e("editor is null");
            } else {
                editor.putBoolean(key, value);
                ret = editor.commit();
            }
        }

        return ret;
    }

    public static String getString(Context context, String file, String key, String defValue) {
        // Stays null when any check fails, so a null result can mean a failed check as well as a
        // stored or default null.
        String ret = null;
        SharedPreferences sharedPreferences;

        if (null == context) {
            Log.e("context is null");
        } else if (null == file || file.isEmpty() || null == key || key.isEmpty()) {
            Log.e("key string is null");
        } else if (null == (sharedPreferences = context.getSharedPreferences(file, Context
                .MODE_PRIVATE))) {
            Log.e("sharedPreferences is null");
        } else {
            ret = sharedPreferences.getString(key, defValue);
        }

        return ret;
    }

    public static int getInt(Context context, String file, String key, int defValue) {
        // On a failed check the result is -1, not defValue, so a stored -1 and a failed call look
        // the same to the caller. For example, getInt with defValue 0 and a null context returns
        // -1.
        int ret = -1;
        SharedPreferences sharedPreferences;

        if (null == context) {
            Log.e("context is null");
        } else if (null == file || file.isEmpty() || null == key || key.isEmpty()) {
            Log.e("key string is null");
        } else if (null == (sharedPreferences = context.getSharedPreferences(file, Context
                .MODE_PRIVATE))) {
            Log.e("context is null");
        } else {
            ret = sharedPreferences.getInt(key, defValue);
        }

        return ret;
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        // A failed check returns false whatever defValue is, so calling with defValue true and an
        // empty key gives false.
        boolean ret = false;
        SharedPreferences sharedPreferences;

        if (null == context) {
            Log.e("context is null");
        } else if (null == file || file.isEmpty() || null == key || key.isEmpty()) {
            Log.e("key string is null");
        } else if (null == (sharedPreferences = context.getSharedPreferences(file, Context
                .MODE_PRIVATE))) {
            Log.e("context is null");
        } else {
            ret = sharedPreferences.getBoolean(key, defValue);
        }

        return ret;
    }

    public static Map<String, ?> getAll(Context context, String file) {
        // Returns every entry of the file, or null when the context or file name is missing;
        // unlike the single-value methods, no key is checked.
        Map<String, ?> ret = null;
        SharedPreferences sharedPreferences;

        if (null == context) {
            Log.e("context is null");
        } else if (null == file || file.isEmpty()) {
            Log.e("key string is null");
        } else if (null == (sharedPreferences = context.getSharedPreferences(file, Context
                .MODE_PRIVATE))) {
            Log.e("sharedPreferences is null");
        } else {
            ret = sharedPreferences.getAll();
        }

        return ret;
    }

    public static boolean remove(Context context, String file, String key) {
        // Deletes one key through the editor and commits, returning false under the same failed
        // checks as the setters.
        boolean ret = false;
        SharedPreferences sharedPreferences;

        if (null == context) {
            Log.e("context is null");
        } else if (null == file || file.isEmpty() || null == key || key.isEmpty()) {
            Log.e("key string is null");
        } else if (null == (sharedPreferences = context.getSharedPreferences(file, Context
                .MODE_PRIVATE))) {
            Log.e("context is null");
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (null == editor) {
                Log.e("editor is null");
            } else {
                editor.remove(key);
                ret = editor.commit();
            }
        }

        return ret;
    }

    public static boolean clear(Context context, String file) {
        // Removes every key in the file using only a file name; the cleared state is stored by
        // commit before the method returns.
        boolean ret = false;
        SharedPreferences sharedPreferences;

        if (null == context) {
            Log.e("context is null");
        } else if (null == file || file.isEmpty()) {
            Log.e("key string is null");
        } else if (null == (sharedPreferences = context.getSharedPreferences(file, Context
                .MODE_PRIVATE))) {
            Log.e("context is null");
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (null == editor) {
                Log.e("editor is null");
            } else {
                editor.clear();
                ret = editor.commit();
            }
        }

        return ret;
    }
}
