/*
 * Stand-in for the vendor route service's request info (network-grs, not served by any
 * registry): the serving country a lookup is made for.
 */
package com.huawei.hms.framework.network.grs;

public class GrsBaseInfo {
    private String serCountry;

    public void setSerCountry(String serCountry) {
        this.serCountry = serCountry;
    }

    public String getSerCountry() {
        return serCountry;
    }
}
