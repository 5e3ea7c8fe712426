// Stands in for the AI kit's R8-merged base class (com.huawei.hms.videoeditor.ai.base, obfuscated name b), in
// the one role the network dispatch gives it: a holder whose field a carries the event being handled.
package com.huawei.hms.videoeditor.ai.base;

public class b_2 {
    public Object a;
}
