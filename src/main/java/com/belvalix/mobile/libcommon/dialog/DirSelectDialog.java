/*
 * Dialog for browsing directories, starting from a path given at construction. It lists that
 * path's subdirectories through SystemTools.getPathDirs. Clicks never change the list themselves.
 * An item click posts LOG_UPDATE_BROWSER_LIST with the new path, and the OK button posts
 * LOG_CONFIRM_BROWSWER_PATH with the current path. Both go on the EventBus under
 * TAG_EXPORT_LOG_ACTIVITY. The list only moves when something calls updateList with a path.
 */
package com.belvalix.mobile.libcommon.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalix.mobile.atalk.R;
import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.defined.TagDefined;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.SystemTools;

import java.util.List;

import org.simple.eventbus.EventBus;

public class DirSelectDialog extends BaseDialog {
  private ClickListener mClickListener = null;

  private List<String> mSubDirs = null;
  private ArrayAdapter<String> mSubDirsAdapter = null;

  private TextView mTvChoosDir = null;
  private ListView mListDir = null;
  private Button mBtnOk = null;

  private String mChoosePath = null;

  /**
   * Separate from the inherited mContext; the methods of this class read only this field.
   */
  private Context mContext = null;

  /**
   * Default construction method
   */
  public DirSelectDialog(Context context, String defaultPath) {
    super(context);
    mChoosePath = defaultPath;
    // The listener is created before onCreate, which attaches it to both the OK button and the
    // list.
    mClickListener = new ClickListener();
    mContext = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.common_dialog_dirselect);

    // On any failure in this chain the views stay unwired and the adapter stays null. After that,
    // updateList always returns -1.
    if(mContext == null) {
      Log.e("bad context");
    }
    else {
      mSubDirs = SystemTools.getPathDirs(mContext, mChoosePath);
      if(mSubDirs == null) {
        Log.e("Bad default path " + mChoosePath);
      }
      else {
        mTvChoosDir = (TextView) findViewById(R.id.tv_choose_dir);
        mListDir = (ListView) findViewById(R.id.list_dir);
        mBtnOk = (Button) findViewById(R.id.bt_ok);
        if (mTvChoosDir == null || mListDir == null || mBtnOk == null) {
          Log.e("Bad layout");
        }
        else {
          mTvChoosDir.setText(mChoosePath);
          mBtnOk.setOnClickListener(mClickListener);

          // The adapter wraps mSubDirs itself rather than a copy, so updateList can refill that
          // list in place and then notify.
          mSubDirsAdapter = new ArrayAdapter<String>(mContext, R.layout.common_listitem_dir, mSubDirs);
          mListDir.setAdapter(mSubDirsAdapter);
          mListDir.setOnItemClickListener(mClickListener);
        }
      }
    }
  }

  /**
   * Returns 0 on success. Returns -1 if onCreate did not finish setup or the path cannot be
   * listed. On failure the shown path and the list keep their old values.
   */
  public int updateList(String path) {
    int ret = 0;

    if(mTvChoosDir == null || mSubDirs == null || mSubDirsAdapter == null || mContext == null) {
      ret = -1;
    }
    else {
      List<String> dirs = SystemTools.getPathDirs(mContext, path);
      if(dirs == null) {
        Log.e("Bad path " + path);
        ret = -1;
      }
      else {
        mChoosePath = path;
        mTvChoosDir.setText(mChoosePath);
        // Clearing and refilling the same list object keeps it attached to the adapter;
        // notifyDataSetChanged then redraws it.
        mSubDirs.clear();
        mSubDirs.addAll(dirs);
        mSubDirsAdapter.notifyDataSetChanged();
      }
    }

    return ret;
  }


  /**
   * Handles both the OK button and the row clicks, and turns each into an event instead of acting
   * on it directly.
   */
  private class ClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    @Override
    public void onClick(View v) {
      if(v != null) {
        int id = v.getId();
        if (id == R.id.bt_ok) {
          MessageEvent mse = new MessageEvent();
          mse.id = BaseMessageDefined.LOG_CONFIRM_BROWSWER_PATH;
          mse.object = mChoosePath;
          EventBus.getDefault().post(mse, TagDefined.TAG_EXPORT_LOG_ACTIVITY);
        }
        else {
          Log.w("unknown id " + id);
        }
      }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if(parent != null) {
        String curPath = (String)parent.getItemAtPosition(position);
        if(curPath != null) {
          // ".." moves up through getParentPath. Any other entry is appended to the current path,
          // so "/sdcard" plus "logs" gives "/sdcard/logs".
          if(curPath.equals("..")) {
            curPath = SystemTools.getParentPath(mChoosePath);
          }
          else {
            curPath = mChoosePath + "/" + curPath;
          }

          // A null parent path means nothing is posted.
          if(curPath != null) {
            MessageEvent mse = new MessageEvent();
            mse.id = BaseMessageDefined.LOG_UPDATE_BROWSER_LIST;
            mse.object = curPath;
            EventBus.getDefault().post(mse, TagDefined.TAG_EXPORT_LOG_ACTIVITY);
          }
        }
      }
    }
  }
}
