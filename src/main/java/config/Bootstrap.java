package config;

import store.Holder;

public abstract class Bootstrap {
    // Forces Holder to be initialized when this class loads
    static {
         Object config = Holder.value;
    }

    /**
     * A single-method interface, so a lambda or method reference can implement it.
     */
    public interface FinishListener {
        void onFinish();
    }
}
