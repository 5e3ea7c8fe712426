/*
 * Carries a fixed version code string, set once in the constructor.
 */
package app.info;

public class ProductCode {

    public ProductCode(){
        this.versionCode = "100000";
    }

    public final String versionCode;

}
