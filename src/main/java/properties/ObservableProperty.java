/*
 * Property delegate that keeps a value and lets subclasses veto or react to writes. setValue calls
 * beforeChange with the old and new values, stores the new value only if it returns true, then
 * calls afterChange. By default every change is accepted and nothing runs afterwards.
 */
package properties;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import reflection.PropertyRef;

public abstract class ObservableProperty implements ReadWriteProperty {
    private Object value;

    public ObservableProperty(Object initialValue) {
        this.value = initialValue;
    }

    public void afterChange(PropertyRef property, Object oldValue, Object newValue) {
        property.getClass();
    }

    public boolean beforeChange(@NotNull PropertyRef property, Object oldValue, Object newValue) {
        property.getClass();
        return true;
    }

    @Override
    public Object getValue(@Nullable Object thisRef, @NotNull PropertyRef property) {
        property.getClass();
        return this.value;
    }

    @Override
    public void setValue(@Nullable Object thisRef, @NotNull PropertyRef property, Object value) {
        property.getClass();
        // oldValue is captured before the write so afterChange still sees the value that was
        // replaced.
        Object oldValue = this.value;
        if (this.beforeChange(property, oldValue, value)) {
            this.value = value;
            this.afterChange(property, oldValue, value);
        }
    }

    @Override
    @NotNull
    public String toString() {
        return "ObservableProperty(value=" + this.value + ')';
    }
}
