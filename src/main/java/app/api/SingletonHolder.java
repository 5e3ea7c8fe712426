/*
 * Lazily created shared instance; getInstance builds it on the first call under the class lock and
 * returns the same object after that.
 */
package app.api;

public final class SingletonHolder {

    public static SingletonHolder instance;

    public static SingletonHolder getInstance() {
        synchronized (SingletonHolder.class) {
            if (instance == null) {
                instance = new SingletonHolder();
            }
        }
        return instance;
    }

}
