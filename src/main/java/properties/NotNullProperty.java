/*
 * Property delegate whose value starts unset and must be written with a non-null value before it
 * is read.
 */
package properties;

import androidx.compose.foundation.text.m_2;

import app.dispatch3.ThrowingAdapter;

import reflection.PropertyRef;

public final class NotNullProperty implements ReadWriteProperty {
    public Object value;

    public NotNullProperty() {
    }

    @Override
    public Object getValue(Object thisRef, PropertyRef property) {
      property.getClass();
      Object current = this.value;
      // A null field means no set has happened yet, so the read goes to
      // ThrowingAdapter.reportError with the property name instead of returning a stored value.
      if (current != null) {
         return current;
      } else {
         ThrowingAdapter.reportError(property.getName(), " should be initialized before get.", "Property ");
         return null;
      }
   }

    @Override
    public void setValue(Object thisRef, PropertyRef property, Object value) {
        property.getClass();
        // value.getClass() throws NullPointerException for null, so the field can only move from
        // unset to a non-null value.
        value.getClass();
        this.value = value;
    }

    @Override
    public String toString() {
        // The text shows either the value or that it is not initialized yet.
        return m_2.r(new StringBuilder("NotNullProperty("), value != null ? "value=" + value : "value not initialized yet", ')');
    }

    public NotNullProperty(int unused) {
    }
}
