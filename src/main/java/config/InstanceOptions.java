package config;

import android.content.Context;

/**
 * What an instance provider answers: its context and the identifier it is kept under.
 */
public interface InstanceOptions {
    Context getContext();

    String getIdentifier();
}
