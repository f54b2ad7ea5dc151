/*
 * Wraps a platform KeyEvent in an inline class, usually without a wrapper object.
 */
package keyevent

inline class KeyEvent(val nativeKeyEvent: android.view.KeyEvent)
