package io.bidmachine;

/**
 * A step that runs with one argument.
 */
public interface Executable {

    void execute(Object ref);
}
