/*
 * Abstract request type on a_2 that adds only a toString of inherited fields and a constructor
 * passing null upward.
 */
package app.request;

import com.huawei.hms.network.file.api.a_2;

/**
 * Request子类
 *
 */
public abstract class BodyRequest extends a_2 {
    @Override
    public final String toString() {
        return "BodyRequest{" +
                ", config=" + c +
                ", name='" + g +
                "', id=" + i +
                '}';
    }

    protected BodyRequest() {
        super(null);
    }
}
