/*
 * Interface with one method that supplies a Marker; implementations decide where it comes from.
 */
package ru.fp.sdk.corext;

public interface Provider2 {
  Marker getSource();
}
