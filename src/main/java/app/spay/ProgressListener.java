/*
 * Callback that is told of each step as an int through onStep.
 */
package app.spay;

public interface ProgressListener {
    void onStep(int step);
}
