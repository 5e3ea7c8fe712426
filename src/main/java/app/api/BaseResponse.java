/*
 * Common response fields: isSuccess holds only when code equals "0", and getMessage returns the
 * token field.
 */
package app.api;

import dispatch.BaseResult;

public class BaseResponse extends BaseResult {
    public String token;
    /**
     * This default is used when the JSON has no code; it is not "0", so such a response counts as
     * failed.
     */
    public String code = "100000";

    @Override
    public final String getCode() {
        return String.valueOf(code);
    }

    @Override
    public final String getMessage() {
        return this.token;
    }

    @Override
    public final boolean isSuccess() {
        return this.code.equals("0");
    }
}
