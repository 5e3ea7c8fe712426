package encoding;

/**
 * A request body as text, with the charset it is sent in and its kind (2 = plain text).
 */
public abstract class EncodedContent {
    public final int kind;
    public String charsetName;

    public EncodedContent(int kind) {
        this.kind = kind;
    }
}
