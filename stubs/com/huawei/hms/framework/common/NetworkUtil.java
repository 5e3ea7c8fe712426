// Stands in for the service framework's network info (com.huawei.hms.framework.common.NetworkUtil): the LTE
// signal of the current cell (lteRsrp, lteRsrq, lteRssi, lteRssnr, lteCqi, lteDbm), empty when unknown.
package com.huawei.hms.framework.common;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.CellSignalStrengthLte;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NetworkUtil {
    public static Map<String, Integer> getLteSignalInfo(Context context) {
        Map<String, Integer> info = new HashMap<>();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            List<CellInfo> cells = tm == null ? null : tm.getAllCellInfo();
            if (cells != null) {
                for (CellInfo cell : cells) {
                    if (cell instanceof CellInfoLte && cell.isRegistered()) {
                        CellSignalStrengthLte lte = ((CellInfoLte) cell).getCellSignalStrength();
                        info.put("lteRsrp", lte.getRsrp());
                        info.put("lteRsrq", lte.getRsrq());
                        info.put("lteRssi", lte.getRssi());
                        info.put("lteRssnr", lte.getRssnr());
                        info.put("lteCqi", lte.getCqi());
                        info.put("lteDbm", lte.getDbm());
                    }
                }
            }
        } catch (RuntimeException e) {
            // no permission or no telephony: unknown
        }
        return info;
    }
}
