package games.my.mrgs.utils.optional;

/**
 * A callback that takes two values.
 */
public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
