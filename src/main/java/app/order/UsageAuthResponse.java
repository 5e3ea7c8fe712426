/*
 * A BaseResponse subtype with no members of its own, filled by UsageAuthRequest.parseResponse.
 */
package app.order;

import app.api.BaseResponse;

public final class UsageAuthResponse extends BaseResponse {
}
