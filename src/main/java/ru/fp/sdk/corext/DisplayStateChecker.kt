package ru.fp.sdk.corext

internal class DisplayStateChecker(
  private val manager: DisplayTracker,
  private val displayId: Int
) {

  /**
   * Does nothing when there is no display manager or no display with displayId.
   */
  internal suspend fun check() {
    val displayManager = manager.getDisplayManager()
    if (displayManager == null) {
      return
    }
    val display = displayManager.getDisplay(this.displayId)
    if (display == null) {
      return
    }
    // Display is off and not flagged as secure
    if (display.state == 1 && (display.flags and 2) == 0) {
      manager.updateDisplayState(this.displayId)
    }
  }
}
