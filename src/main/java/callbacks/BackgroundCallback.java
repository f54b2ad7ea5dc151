package callbacks;

/** The error callback that ThreadUtils.invokeInBackground(callable, callback) takes for a background task. */
public interface BackgroundCallback {
}
