/*
 * A type source whose getType returns 0 on every instance.
 */
package materials;

public final class TypeProvider {
    public int getType() {
        return 0;
    }
}
