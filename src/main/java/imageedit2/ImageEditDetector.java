/*
 * Runs image-edit tasks on a remotely loaded delegate obtained from the shared
 * ImageEditCreatorLoader. Callers use the DetectorHolder singleton: detectFromRemote checks that
 * the module is available, initializes the delegate once with the task options, converts the frame
 * into a request and asks the delegate for results. The initialized flag and the optional config
 * are shared across calls, and initialize and detectFromRemote are synchronized on the detector so
 * they do not interleave. Failures are logged and reported as -1 or as an empty list rather than
 * thrown.
 */
package imageedit2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.IInterface;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

import analyzer.FrameData;
import wrapper.AppContextWrapper;

import app.zaldario.DefaultZaldaRio;
import app.zaldario.ZaldaRio;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.util3.Logger2;
import imageedit.IImageEditDelegate;
import imageedit.ImageEditRequest;
import imageedit.ImageResult;
import imageedit.ImageTaskConfig;

import imageedit3.FrameSource;

public final class ImageEditDetector {

    /**
     * Set once initialize succeeds; after that, initialize returns 0 without calling the delegate
     * again.
     */
    public boolean initialized = false;

    /**
     * When set, convertFrame adds its bitmap as the mask and its kind as the mode of every
     * request.
     */
    public FrameSource config = null;

    /**
     * Returns the level of the remote model, -1 if no delegate is available.
     */
    public static int getModelLevel() {
        Logger2.debug("getModelLevel");
        int version = ImageEditCreatorLoader.version;
        ImageEditCreatorLoader instance = ImageEditCreatorLoader.CreatorHolder.instance;
        IInterface delegate = instance.getDynamicDelegate();
        if (delegate == null) {
            Logger2.error("getModelLevel|delegate is null, return!");
            return -1;
        }
        try {
            // A delegate of another type, or a call that throws, is reported as level 1 rather
            // than -1.
            return delegate instanceof IImageEditDelegate ? ((IImageEditDelegate) delegate).getVersion() : 1;
        } catch (Exception e) {
            androidx.collection.b_2.g("getModelLevel|has exception: ", e);
            return 1;
        }
    }

    public final synchronized int initialize(ImageTaskConfig options) {
        if (initialized) {
            return 0;
        }
        Logger2.debug("initialize|[1.3.0.300]");
        int version = ImageEditCreatorLoader.version;
        ImageEditCreatorLoader instance = ImageEditCreatorLoader.CreatorHolder.instance;
        IInterface delegate = instance.getDynamicDelegate();
        if (delegate == null) {
            Logger2.error("initialize|delegate is null!");
            return -1;
        }

        try {
            // The loader's context is wrapped so that it can be passed across the binder to
            // process.
            IObjectWrapper wrap = new AppContextWrapper<>(instance.getModuleContext());
            int result = -1;
            if (delegate instanceof IImageEditDelegate) {
                result = ((IImageEditDelegate) delegate).process(wrap, options);
            }
            // Only a result of exactly 0 counts as success; any other code is reported as -1.
            if (result == 0) {
                initialized = true;
                Logger2.debug("initialize|success!");
                return result;
            }
            Logger2.error("initialize|failure " + result);
            return -1;
        } catch (Exception e) {
            Logger2.error("initialize|has exception: " + e);
            return -1;
        }
    }

    public final synchronized List<ImageResult> detectFromRemote(Context context, FrameData imageFrame, ImageTaskConfig options) {
        int logLevel = Logger2.logLevel;
        ZaldaRio instance = DefaultZaldaRio.InstanceHolder.instance;
        int version = ImageEditCreatorLoader.version;
        ImageEditCreatorLoader instance2 = ImageEditCreatorLoader.CreatorHolder.instance;
        if (!instance.checkAvailable(context, instance2)) {
            Logger2.error("detectFromRemote|APK is not available, return!");
            return new ArrayList<>();
        }
        if (!initialized) {
            // initialize returns only 0 or -1, so this marks success alone; a failure falls
            // through to the check below.
            int initialize = initialize(options);
            if (initialize >= 0) {
                initialized = true;
            }
        }
        if (!initialized) {
            Logger2.error("detectFromRemote|is not initialed, return!");
            return new ArrayList<>();
        }
        IInterface delegate = instance2.getDynamicDelegate();
        if (delegate == null) {
            Logger2.error("detectFromRemote|delegate is null, return!");
            return new ArrayList<>();
        }
        List<ImageResult> results = new ArrayList<>();
        try {
            if (delegate instanceof IImageEditDelegate) {
                // Priority 7 sends no frame data: the request is null and convertFrame is skipped.
                if (options.priority == 7) {
                    results = ((IImageEditDelegate) delegate).getResults(null, options);
                } else {
                    results = ((IImageEditDelegate) delegate).getResults(convertFrame(imageFrame), options);
                }

            }
        } catch (Exception e) {
            Logger2.error("detectFromRemote|has exception: " + e);
        }
        // results stays an empty list if the delegate is of another type or the call throws, so
        // callers never receive null.
        return results;
    }

    public final ImageEditRequest convertFrame(FrameData image) {
        FrameData.FrameInfo frameInfo = image.frameInfo;
        ImageEditRequest remoteImage = new ImageEditRequest();
        remoteImage.width = frameInfo.width;
        remoteImage.height = frameInfo.height;
        remoteImage.offsetY = frameInfo.top;
        remoteImage.offsetX = frameInfo.left;
        ByteBuffer byteBuffer = image.byteBuffer;
        if (byteBuffer != null) {
            // array() exposes the buffer's whole backing array, so the buffer must be
            // array-backed, and the request takes the entire array regardless of position and
            // limit.
            remoteImage.inputBytes = byteBuffer.array();
        }
        Bitmap bitmap = image.bitmap;
        if (bitmap == null) {
            remoteImage.sourceBitmap = null;
        } else {
            remoteImage.sourceBitmap = bitmap;
        }
        if (config != null) {
            remoteImage.maskBitmap = config.bitmap;
            // With a config present, the strength is forced to 0 and the mask bytes are cleared,
            // so only the mask bitmap describes the mask.
            remoteImage.strength = 0.0F;
            remoteImage.maskBytes = null;
            remoteImage.mode = config.kind;
        }

        return remoteImage;
    }

    public static final class DetectorHolder {
        public static final ImageEditDetector instance = new ImageEditDetector();
    }
}
