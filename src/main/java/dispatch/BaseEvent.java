/*
 * Base request event: each instance gets a random UUID id, valid set to true and a fresh extras
 * map holding a default IdentifierTag entry. Every field is marked to be left out of
 * serialization.
 */
package dispatch;

import serialization.SerializeOption;
import strings.StringUtils;
import app.render3.DelayTracker;

import java.util.HashMap;
import java.util.UUID;

/***
 * 消息体基类
 */
public abstract class BaseEvent {
    /***
     * 消息体标识
     */
    @SerializeOption(serialize = false)
    public final String eventId;
    /***
     * 消息有效性标记。用于标识消息是同步或者异步推送给开发者
     */
    @SerializeOption(serialize = false)
    public final boolean valid;
    /***
     * 当前消息的类型标记
     */
    @SerializeOption(serialize = false)
    public int type = 1002;
    /***
     * 请求扩展参数
     */
    @SerializeOption(serialize = false)
    public HashMap<String, Object> extras;
    /***
     * 消息是否已取消的标记
     */
    @SerializeOption(serialize = false)
    public boolean canceled;
    /**
     * 消息体标签，用于区分不同的消息体
     */
    @SerializeOption(serialize = false)
    public String tag;

    /**
     * NetworkTask.run sets this to the task's tracer, so code holding the event can reach its
     * timing marks.
     */
    @SerializeOption(serialize = false)
    public DelayTracker timeline;

    @SerializeOption(serialize = false)
    public String label;

    @SerializeOption(serialize = false)
    public boolean ready = false;

    /***
     * 构造函数
     */
    public BaseEvent() {
        this.valid = true;
        this.eventId = UUID.randomUUID().toString();
        ready = true;
        // No field initializer creates extras, so this check always passes here and the map exists
        // before the tag is put.
        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put("IdentifierTag", "Default-HttpInterceptTag");
    }

    /**
     * 获取event tag
     * @return NULL or String(tag)
     */
    public final String getTag() {
        return StringUtils.isNotEmpty(tag) ? tag : null;
    }

    @Override
    public String toString() {
        return "[InnerEvent]";
    }
}
