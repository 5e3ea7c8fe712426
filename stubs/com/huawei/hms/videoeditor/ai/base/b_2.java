// Stand-in for the AI SDK's layer group (com.huawei.hms.videoeditor.ai.base.b_2): the list of layer items a group animation moves together.
package com.huawei.hms.videoeditor.ai.base;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public List a = new ArrayList();
}
