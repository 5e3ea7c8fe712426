// Stands in for the payment SDK's device-fingerprint bug-track RPC service
// (com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService): no such service is reached here.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String content);
}
