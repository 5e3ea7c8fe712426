package netconfig;

import dispatch.ResponseListener;

/**
 * What a usage-authorization request reports its answer to.
 */
public interface RequestConfig extends ResponseListener {
}
