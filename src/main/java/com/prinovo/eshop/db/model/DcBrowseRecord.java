/*
 * Room entity for dc_browse_record, holding one row per host. It also builds a record from a URL
 * and picks which icon to hand to a web page.
 */
package com.prinovo.eshop.db.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.lt.base.BaseApplication;
import com.lt.common.ConvertHelper;
import com.lt.crypto.Base64Encoder;
import com.prinovo.eshop.utils.ComUtils;

import java.io.File;

@Entity(tableName = "dc_browse_record")
public class DcBrowseRecord {
    @PrimaryKey
    @NonNull
    public String host;

    @ColumnInfo(name="last_url")
    public String lastUrl;

    @ColumnInfo(name="name")
    public String name;

    @ColumnInfo(name="rel_icon_url")
    public String relIconUrl;

    @ColumnInfo(name="touch_icon_url")
    public String touchIconUrl;

    @ColumnInfo(name="icon_id")
    public String iconId;

    @ColumnInfo(name="last_browse_ts")
    public long lastBrowseTs;

    /**
     * host comes from extractDomain and falls back to the whole url when that returns null. iconId
     * is the Base64 of host plus ".png", a cache-directory file name that getIconToWeb reads;
     * lastBrowseTs stays 0.
     */
    public static DcBrowseRecord New(String url){
        String host = ComUtils.extractDomain(url);
        if (host == null) host = url;
        DcBrowseRecord browseRecord = new DcBrowseRecord();
        browseRecord.host = host;
        browseRecord.lastUrl = url;
        browseRecord.iconId = Base64Encoder.getInstance().encode(host)+".png";
        return browseRecord;
    }

    /**
     * Order of preference is relIconUrl, then touchIconUrl, then iconId; empty strings are skipped
     * like null.
     */
    public String getFirstIcon(){
        if (! TextUtils.isEmpty(relIconUrl)){
            return relIconUrl;
        }else if (! TextUtils.isEmpty(touchIconUrl)){
            return touchIconUrl;
        }
        return iconId;
    }

    /**
     * A URL is returned unchanged. Any other value is read as a file in the app cache directory
     * and returned as Base64; a missing file or failed conversion gives "".
     */
    public String getIconToWeb(){
        String iconUrl = getFirstIcon();
        if (ComUtils.isUrl(iconUrl))return iconUrl;
        File file = new File(BaseApplication.getContext().getCacheDir(), iconUrl);
        if (file.exists()) {
            String b64 = ConvertHelper.getInstance().fileToBase64(file);
            if (b64 != null) return b64;
        }
        return "";
    }
}
