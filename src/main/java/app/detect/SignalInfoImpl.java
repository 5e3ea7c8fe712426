/*
 * Holds one snapshot of radio signal readings. The LTE values are fetched once, in the
 * constructor, from NetworkUtil using the context held by AppContextHolder. The Wi-Fi
 * strength and timestamp are public fields that the caller fills in. Each LTE getter reads its own
 * key from that map through getLteValue.
 */
package app.detect;

import analytics.AppContextHolder;
import com.huawei.hms.framework.common.NetworkUtil;

import java.util.Map;

public final class SignalInfoImpl implements SignalInfo {

    public int wifiSignalStrength;
    public long signalTimeStamp;
    /**
     * This map may be null, and getLteValue allows for that; the code here only reads the map and
     * never changes it.
     */
    public final Map<String, Integer> lteSignalInfo;

    public SignalInfoImpl() {
        this.lteSignalInfo = NetworkUtil.getLteSignalInfo(AppContextHolder.appContext);
    }

    @Override
    public String toString() {
        return "SignalInfoImpl{" + "wifiSignalStrength=" + wifiSignalStrength
                + ", signalTimeStamp=" + signalTimeStamp
                + ", MobileSignalStrength=" + this.getLteDbm()
                + ", LteRsrq=" + this.getLteRsrq()
                + ", LteRssi=" + this.getLteRssi()
                + ", LteRssnr=" + this.getLteRssnr()
                + ", LteRsrp=" + this.getLteRsrp()
                + ", LteCqi=" + this.getLteCqi()
                + '}';
    }

    @Override
    public int getLteRssnr() {
        return this.getLteValue("lteRssnr");
    }

    @Override
    public int getLteCqi() {
        return this.getLteValue("lteCqi");
    }

    // Integer.MAX_VALUE marks a missing value
    public int getLteValue(String key) {
        int value;
        // A null map and an absent or null entry both give the sentinel, so callers cannot tell
        // the two cases apart; for example, a missing lteCqi entry returns 2147483647.
        if (lteSignalInfo != null && lteSignalInfo.get(key) != null) {
            value = lteSignalInfo.get(key);
        } else {
            value = Integer.MAX_VALUE;
        }
        return value;
    }

    @Override
    public int getLteRsrq() {
        return this.getLteValue("lteRsrq");
    }

    @Override
    public int getLteRsrp() {
        return this.getLteValue("lteRsrp");
    }

    @Override
    public int getLteRssi() {
        return this.getLteValue("lteRssi");
    }

    @Override
    public int getLteDbm() {
        return this.getLteValue("lteDbm");
    }

    @Override
    public long getSignalTimeStamp() {
        return this.signalTimeStamp;
    }

    @Override
    public int getWifiSignalStrength() {
        return this.wifiSignalStrength;
    }
}
