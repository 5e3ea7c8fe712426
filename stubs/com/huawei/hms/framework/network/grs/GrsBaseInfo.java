// Stands in for the service framework's route service (GRS) base info (com.huawei.hms.framework.network.grs.GrsBaseInfo):
// the serving country a lookup is made for.
package com.huawei.hms.framework.network.grs;

public class GrsBaseInfo {
    private String serCountry;

    public String getSerCountry() {
        return serCountry;
    }

    public void setSerCountry(String serCountry) {
        this.serCountry = serCountry;
    }
}
