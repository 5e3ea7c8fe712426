// Opens the animation library's package-private keyframe parsers (Lottie 2.8.0's KeyframesParser,
// KeyframeParser and JsonUtils, the last release that reads android.util.JsonReader) to the app's
// copies of Lottie's value parsing in app.imageload.RequestUtils and app.util2.AppUtils, which call
// them. Lottie 2.8.0 has no separate x/y interpolators, so the multi-dimensional flag is not used.
package com.airbnb.lottie.parser;

import android.graphics.PointF;
import android.util.JsonReader;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

public final class KeyframesAccess {
    @SuppressWarnings("unchecked")
    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition, float scale,
            Object valueParser, boolean multiDimensional) throws IOException {
        return KeyframesParser.parse(reader, composition, scale, (ValueParser<T>) valueParser);
    }

    @SuppressWarnings("unchecked")
    public static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition, float scale,
            Object valueParser, boolean animated, boolean multiDimensional) throws IOException {
        return KeyframeParser.parse(reader, composition, scale, (ValueParser<T>) valueParser, animated);
    }

    public static void linkKeyframes(List<? extends Keyframe<?>> keyframes) {
        KeyframesParser.setEndFrames(keyframes);
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        return JsonUtils.jsonToPoint(reader, scale);
    }
}
