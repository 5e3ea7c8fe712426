package com.ixneren.freenovelreader.data.bean;

import androidx.databinding.ObservableBoolean;

import org.litepal.crud.LitePalSupport;

/**
 * A video kept in the vault (a LitePal row): its name, where it is stored, and where it came from.
 * isSelect and selectStatus are screen state (is it chosen; is the list choosing), not stored.
 */
public class PrivacyVideo extends LitePalSupport {
    private String imgName = "";
    private String imgUrl = "";
    private String imgInitialUrl = "";
    public final transient ObservableBoolean isSelect = new ObservableBoolean(false);
    public final transient ObservableBoolean selectStatus = new ObservableBoolean(false);

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgInitialUrl() {
        return imgInitialUrl;
    }

    public void setImgInitialUrl(String imgInitialUrl) {
        this.imgInitialUrl = imgInitialUrl;
    }
}
