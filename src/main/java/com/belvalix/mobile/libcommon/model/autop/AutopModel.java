package com.belvalix.mobile.libcommon.model.autop;

import android.content.Context;

import com.belvalix.mobile.libcommon.model.BaseModel;
import com.belvalix.mobile.libcommon.utils.FileTools;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.libcommon.wrapper.CbConfigWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class AutopModel extends BaseModel {
  private static final int AUTOP_DOWNLOAD_NET_TYPE_INVALID = -1;
  private static final int AUTOP_DOWNLOAD_NET_TYPE_HTTP   = 0;
  private static final int AUTOP_DOWNLOAD_NET_TYPE_FTP    = 1;

  private static final int AUTOP_PARSE_FILE_TYPE_INVALID  = -1;
  private static final int AUTOP_PARSE_FILE_TYPE_CFG      = 0;
  private static final int AUTOP_PARSE_FILE_TYPE_XML      = 1;
  
  private static final int AUTOP_CONFIGID_KEY_TYPE_BOOLEAN = 0;
  private static final int AUTOP_CONFIGID_KEY_TYPE_INT     = 1;
  private static final int AUTOP_CONFIGID_KEY_TYPE_STRING  = 2;

  private static AutopModel mInstance = null;

  private Map<String, ConfigId> mTransTable = null;

  private CbConfigWrap mCbConfigWrapper = null;

  private AutopModel(Context context) {
    initModel(context);
  }

  public static synchronized AutopModel getInstance(Context context) {
    if(mInstance == null && context != null) {
      mInstance = new AutopModel(context);
    }

    return mInstance;
  }

  @Override
  protected int initModel(Context context) {
    super.initModel(context);

    int ret = 0;

    mCbConfigWrapper = CbConfigWrap.getInstance();
    if(mCbConfigWrapper == null) {
      ret = -1;
    }
    else {
      if(mTransTable == null) {
        mTransTable = new HashMap<String,ConfigId>() {
          private static final long serialVersionUID = 1L;

          {
            put("Config.Account1.GENERAL.AuthName",   new ConfigId(ConstantsWrap.CFG_ID_ACCOUNT_01, ConstantsWrap.ACCOUNT_KEY_GENERAL_AUTHNAME, AUTOP_CONFIGID_KEY_TYPE_STRING));
            put("Config.Account1.GENERAL.DisplayName",new ConfigId(ConstantsWrap.CFG_ID_ACCOUNT_01, ConstantsWrap.ACCOUNT_KEY_GENERAL_DISPLAYNAME, AUTOP_CONFIGID_KEY_TYPE_STRING));
            put("Config.Account1.GENERAL.Enable",     new ConfigId(ConstantsWrap.CFG_ID_ACCOUNT_01, ConstantsWrap.ACCOUNT_KEY_GENERAL_ENABLE, AUTOP_CONFIGID_KEY_TYPE_INT));
            put("Config.Account1.GENERAL.Label",      new ConfigId(ConstantsWrap.CFG_ID_ACCOUNT_01, ConstantsWrap.ACCOUNT_KEY_GENERAL_LABEL, AUTOP_CONFIGID_KEY_TYPE_STRING));
            put("Config.Account1.GENERAL.Pwd",        new ConfigId(ConstantsWrap.CFG_ID_ACCOUNT_01, ConstantsWrap.ACCOUNT_KEY_GENERAL_PWD, AUTOP_CONFIGID_KEY_TYPE_STRING));
            put("Config.Account1.GENERAL.UserName",   new ConfigId(ConstantsWrap.CFG_ID_ACCOUNT_01, ConstantsWrap.ACCOUNT_KEY_GENERAL_USERNAME, AUTOP_CONFIGID_KEY_TYPE_STRING));
            put("Config.Account1.REG.Timeout",        new ConfigId(ConstantsWrap.CFG_ID_ACCOUNT_01, ConstantsWrap.ACCOUNT_KEY_REG_TIMEOUT, AUTOP_CONFIGID_KEY_TYPE_INT));
            put("Config.Account1.REG.Timeout2",       new ConfigId(ConstantsWrap.CFG_ID_ACCOUNT_01, ConstantsWrap.ACCOUNT_KEY_REG_TIMEOUT_2, AUTOP_CONFIGID_KEY_TYPE_INT));
            put("Config.Account1.SIP.Port",           new ConfigId(ConstantsWrap.CFG_ID_ACCOUNT_01, ConstantsWrap.ACCOUNT_KEY_SIP_PORT, AUTOP_CONFIGID_KEY_TYPE_INT));
            put("Config.Account1.SIP.Port2",          new ConfigId(ConstantsWrap.CFG_ID_ACCOUNT_01, ConstantsWrap.ACCOUNT_KEY_SIP_PORT_2, AUTOP_CONFIGID_KEY_TYPE_INT));
            put("Config.Account1.SIP.Server",         new ConfigId(ConstantsWrap.CFG_ID_ACCOUNT_01, ConstantsWrap.ACCOUNT_KEY_SIP_SERVER, AUTOP_CONFIGID_KEY_TYPE_STRING));
            put("Config.Account1.SIP.Server2",        new ConfigId(ConstantsWrap.CFG_ID_ACCOUNT_01, ConstantsWrap.ACCOUNT_KEY_SIP_SERVER_2, AUTOP_CONFIGID_KEY_TYPE_STRING));
          }
        };
      }
    }

    return ret;
  }

  @Override
  protected int deInitModel() {
    int ret = 0;
    mCbConfigWrapper = null;

    ret = super.deInitModel();
    return ret;
  }

  public int loadFile(String filePath) {
    int fileType = 0;
    try {
      fileType = getFileType(filePath);

      File file = new File(filePath);

      try (BufferedReader br = new BufferedReader(new FileReader(file))) {

      String readLine = null;

      while ((readLine = br.readLine()) != null) {
        parseLine(readLine, fileType);
      }

      }

    } catch (Exception e) {
      e.printStackTrace();
      return -1;
    }

    return 0;
  }

  public int downloadFile(String url) {
    int ret = 0, netType = getNetType(url);
    ret = downFile(url, netType);

    return ret;
  }

  private int getNetType(String netType) {
    int ret = AUTOP_DOWNLOAD_NET_TYPE_INVALID;

    if (netType != null && !netType.isEmpty()) {
      if (netType.startsWith("http:") || netType.startsWith("https:")) {
        ret = AUTOP_DOWNLOAD_NET_TYPE_HTTP;
      } else {
        ret = AUTOP_DOWNLOAD_NET_TYPE_FTP;
      }
    }

    return ret;
  }

  private int downFile(String url, int fileType){
    int ret = 0;
    switch (fileType) {
      case AUTOP_DOWNLOAD_NET_TYPE_HTTP:
        ret = (new FileTools(mContext)).downCfgFile(url, "config.cfg");
        break;
      default:
        ret = -1;
        break;
    }

    return ret;
  }

  private int getFileType(String filePath) {
    int ret = AUTOP_PARSE_FILE_TYPE_INVALID;

    if (filePath != null && !filePath.isEmpty()) {
      if (filePath.endsWith(".cfg")) {
        ret = AUTOP_PARSE_FILE_TYPE_CFG;
      } else {
        ret = AUTOP_PARSE_FILE_TYPE_XML;
      }
    }

    return ret;
  }

  private int parseLine(String line, int fileType) {
    int ret = -1;
    switch (fileType) {
    case AUTOP_PARSE_FILE_TYPE_CFG:
      ret = parseCfgLine(line);
      break;

    case AUTOP_PARSE_FILE_TYPE_XML:
      break;
    }
    return ret;
  }

  private int parseCfgLine(String line) {
    int ret = -1;
    if(line != null && !line.isEmpty() && mCbConfigWrapper != null) {
      String[] keyValues = line.split("=", 2);
      if(keyValues != null && keyValues.length == 2) {
        String key = keyValues[0].replace('=', '\u0000').trim();
        String valStr = keyValues[1].trim();

        ConfigId config = mTransTable.get(key);
        if(config != null) {
          int valInt = 0;
          switch(config.keyType) {
            case AUTOP_CONFIGID_KEY_TYPE_BOOLEAN:
              break;

            case AUTOP_CONFIGID_KEY_TYPE_INT:
              if(SystemTools.isInteger(valStr)) {
                valInt = Integer.parseInt(valStr);
              }
              ret = mCbConfigWrapper.setInt(config.cfgId, config.keyId, valInt);
              break;

            case AUTOP_CONFIGID_KEY_TYPE_STRING:
              ret = mCbConfigWrapper.setString(config.cfgId, config.keyId, valStr);
              break;
          }
        }
      }
    }

    return ret;
  }

  private InputStream getInputStreamFromUrl(String urlStr) throws MalformedURLException, IOException {
    URL url = new URL(urlStr);
    HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
    InputStream inputStream = urlConn.getInputStream();

    return inputStream;
  }

  private class ConfigId {
    private int cfgId;
    private int keyId;
    private int keyType;

    public ConfigId(int cfgId, int keyId, int keyType) {
      this.cfgId = cfgId;
      this.keyId = keyId;
      this.keyType = keyType;
    }
  }
}
