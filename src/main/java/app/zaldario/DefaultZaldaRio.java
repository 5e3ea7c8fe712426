/*
 * Concrete ZaldaRio whose single lazily created instance lives in InstanceHolder.
 */
package app.zaldario;

public final class DefaultZaldaRio extends ZaldaRio {
    public DefaultZaldaRio() {
        super();
    }

    public static final class InstanceHolder {
        public static final DefaultZaldaRio instance = new DefaultZaldaRio();
    }
}
