package app.detect;

/**
 * The radio signal a network diagnosis records: Wi-Fi strength and the LTE cell's values, with when
 * they were taken.
 */
public interface SignalInfo {
    int getLteRssnr();

    int getLteCqi();

    int getLteRsrq();

    int getLteRsrp();

    int getLteRssi();

    int getLteDbm();

    long getSignalTimeStamp();

    int getWifiSignalStrength();
}
