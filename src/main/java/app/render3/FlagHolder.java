package app.render3;

public final class FlagHolder {

    public boolean enabled;

    public FlagHolder() {
    }

    /**
     * INSTANCE is created only when SingletonHolder is first accessed.
     */
    public static final class SingletonHolder {
        public static final FlagHolder INSTANCE = new FlagHolder();
    }
}
