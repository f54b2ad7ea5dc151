package games.my.mrgs.utils.optional;

/**
 * A callback that takes one value.
 */
public interface Consumer<T> {
    void accept(T t);
}
