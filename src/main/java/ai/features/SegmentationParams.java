/*
 * Bundles a segmentation config, a frame size and region bounds; the constructor reports the
 * environment and starts with a new config, zero width and height, and all-zero bounds including
 * the scale.
 */
package ai.features;

import ai.detect.EnvironmentEvent;
import ai.detect.SegmentationConfig;
import com.huawei.hms.videoeditor.ai.HVEAIApplication;

/**
 * 参数传递类
 */
public final class SegmentationParams {
    /**
     * 配置
     */
    public SegmentationConfig config;

    /**
     * 分割宽度
     */
    public int frameWidth;

    /**
     * 分割高度
     */
    public int frameHeight;

    /**
     * 对应分割区域信息
     */
    public FloatBounds bounds;

    public SegmentationParams() {
        EnvironmentEvent.report(HVEAIApplication.a);
        this.config = new SegmentationConfig();
        this.bounds = new FloatBounds(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
    }
}
