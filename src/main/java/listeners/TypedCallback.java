/*
 * Generic interface that declares no methods, so implementing it requires nothing for any T.
 */
package listeners;

public interface TypedCallback<T>
{
}
