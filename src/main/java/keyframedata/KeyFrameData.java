package keyframedata;

import geometry.VideoTransform;

import java.util.HashMap;

/**
 * A key frame as saved in a draft: its time and type (1001 video, 1002 asset, 1003 float, 1004
 * attribute) and the values of that type.
 */
public class KeyFrameData {
    public long time;
    public int type;
    public float floatValue;
    public AttrData attrData;
    public AssetData assetData;
    public VideoFrameData videoData;

    /** Named int, long and float values of an attribute key frame. */
    public static class AttrData {
        public HashMap intValues;
        public HashMap longValues;
        public HashMap floatValues;
    }

    /** The value of an asset key frame. */
    public static class AssetData {
        public float value;
    }

    /** A video key frame: its transform, alpha and four attribute groups. */
    public static class VideoFrameData {
        public VideoTransform transform;
        public float alpha;
        public AttrData maskParams;
        public AttrData cropParams;
        public AttrData styleParams;
        public AttrData blendParams;
    }
}
