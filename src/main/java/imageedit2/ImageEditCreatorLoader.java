/*
 * Configures DynamicLoader for the image-edit module by supplying the creator class name and the
 * module name. It also turns the binder it receives into a creator, whose getDelegate yields the
 * delegate. A single shared loader is reached through CreatorHolder, whose instance is created
 * when that holder class is first used.
 */
package imageedit2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import ai.features.DynamicModuleLoader;

import app.util3.Logger2;
import imageedit.IImageEditCreator;

public final class ImageEditCreatorLoader extends DynamicModuleLoader {
    public static final int version;

    static {
        // Always 0, fixed in the static initializer.
        version = 0;
    }

    @Override
    public final String getImplClassName() {
        return "com.huawei.hms.mlkit.imageedit.ImageEditCreator";
    }

    @Override
    public final synchronized IInterface getDynamicDelegate() {
        // Synchronized, so concurrent callers take turns on this loader while the superclass
        // obtains the delegate.
        Logger2.debug("getDynamicDelegate|Enter!");
        return super.getDynamicDelegate();
    }

    @Override
    public final IInterface createDelegate(IBinder iBinder) throws RemoteException {
        Logger2.debug("generateDynamicDelegateBridge|Enter!");
        int stubVersion = IImageEditCreator.Stub.defaultCode;
        IImageEditCreator creator;
        if (iBinder == null) {
            creator = null;
        } else {
            // Use the local implementation when in the same process, otherwise a binder proxy
            IInterface localInterface = iBinder.queryLocalInterface("com.huawei.hms.videoeditor.ai.imageedit.common.IRemoteImageEditCreator");
            creator = localInterface != null && localInterface instanceof IImageEditCreator
                    ? (IImageEditCreator) localInterface
                    : new IImageEditCreator.Stub.Proxy(iBinder);
        }
        return creator == null ? null : creator.getDelegate();
    }

    @Override
    public final String getModuleName() {
        return "huawei_module_mlkit_imageedit";
    }

    public static final class CreatorHolder {
        public static final ImageEditCreatorLoader instance = new ImageEditCreatorLoader();
    }
}
