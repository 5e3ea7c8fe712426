package convert;

/**
 * Something that gives a snapshot of itself as draft data of type T.
 */
public interface DataConvertible<T> {
    T snapshot();
}
