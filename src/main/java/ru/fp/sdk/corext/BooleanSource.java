/*
 * Reports a fixed device state: never enabled, no settings, and available only when built with the
 * no-argument constructor.
 */
package ru.fp.sdk.corext;

public final class BooleanSource
    implements DeviceState {
  public final boolean enabled;

  public BooleanSource() {
    this.enabled = true;
  }

  @Override
  public final boolean isEnabled() {
    return false;
  }

  @Override
  public final boolean isAvailable() {
    return this.enabled;
  }

  @Override
  public final TokenBundle getSettings() {
    return null;
  }

  public BooleanSource(int i) {
    this.enabled = false;
  }
}
