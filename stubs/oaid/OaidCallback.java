/*
 * Stand-in for the OAID library's id callback (reached as oaid.OaidCallback), which no registry serves:
 * receives the advertising id, or the failure to read one.
 */
package oaid;

public interface OaidCallback {
    void onSuccess(String oaid);

    void onFailure();
}
