/*
 * Factory whose get() builds the object selected by kind without any providers. Kinds 2 and 8 both
 * create a new NetworkClient2, kind 7 returns the result of b0_2.b applied to k0_2.a, and the
 * other listed kinds each construct one class anew on every call.
 */
package app.spay;

import di.InstanceFactory;

import kotlinx.coroutines.k0_2;

public final class ServiceFactory2 implements InstanceFactory {
    public final int kind;

    public ServiceFactory2(int i2) {
        this.kind = i2;
    }

    public ServiceFactory2(Object obj, int i2) {
        this.kind = i2;
    }

    @Override
    public final Object get() {
        switch (this.kind)
        {
            case 0:
                return new ViewStateStore();
            case 1:
                return new ErrorEntityMapper();
            case 2:
                return new NetworkClient2();
            case 3:
                return new ErrorMapper();
            case 4:
                return new ToggleState();
            case 5:
                return new SessionStore();
            case 6:
                return new EmptyMarker();
            case 7:
                return kotlinx.coroutines.b0_2.b(k0_2.a);
            case 8:
                return new NetworkClient2();
            case 9:
                return new SdkInitHolder();
            case 10:
                return new PendingMessage();
            // Any kind above 10, or a negative one, yields a new DefaultValueHolder preset to
            // SpayUtils.defaultValue().
            default:
                ValueHolder holder = new DefaultValueHolder();
                holder.setValue(SpayUtils.defaultValue());
                return holder;
        }
    }
}
