package instanceimpl;

import android.content.Context;

import instance.InstanceProvider;

/**
 * The instance provider of one package: the context it was created with and the package name.
 */
public final class InstanceProviderImpl extends InstanceProvider {
    private final Context context;
    private final String identifier;

    public InstanceProviderImpl(Context context, String identifier) {
        this.context = context;
        this.identifier = identifier;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }
}
