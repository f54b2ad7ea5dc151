/*
 * Abstract Runnable with no members of its own; subclasses supply run.
 */
package fingerprint.collect;

public abstract class Task2 implements Runnable {
}
