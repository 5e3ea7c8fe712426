/*
 * Stand-in for the OAID library's device id source (reached as oaid.OaidSource), which no registry
 * serves: a vendor's provider tells whether it is there and hands the advertising id to a callback.
 */
package oaid;

public interface OaidSource {
    boolean isSupported();

    void loadOaid(OaidCallback callback);
}
