/*
 * Declares a ContentScope subtype that adds no members of its own.
 */
package ui.base;

public interface BaseContentScope extends ContentScope {
}
