package app.detect;

/**
 * Base of a model's descriptor: the name the model is stored and queried under, and the three
 * strategies its download uses (reading the local record, querying the server, naming the path).
 */
public abstract class MessageConverter {

    /** The model name in lower case. */
    public abstract String getModelName();

    public abstract com.google.common.primitives.b_2 getLocalModelHandler();

    public abstract com.google.common.primitives.b_2 getQueryHandler();

    public abstract com.google.common.hash.b_2 getPathHandler();

    public final String getName() {
        return getModelName();
    }

    public final com.google.common.primitives.b_2 getHandler() {
        return getLocalModelHandler();
    }
}
