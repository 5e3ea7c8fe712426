/*
 * A generic callback used by getChildColumns, getTopColumns and checkResult, which deliver
 * failures through onError with a MaterialsException.
 */
package materials;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

public interface ResultCallback<T> {
    void onError(MaterialsException materialsException);

    void onResult(T t);

    void onFinish(T t);
}
