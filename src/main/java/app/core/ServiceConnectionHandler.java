/*
 * Binds one service, sends it a request message and passes the reply to a MultiHandler listener.
 * onServiceConnected marks the connection live, sets this handler's Messenger as replyTo and sends
 * the message through the service's binder. The reply arrives in handleMessage on the main looper.
 * Every exit path (reply, send failure, dead binding, null binding, disconnect) calls unbind, and
 * the connected flag ensures unbindService runs at most once per connection.
 */
package app.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ServiceConnectionHandler extends Handler implements ServiceConnection {
    public final Message message;
    public final Messenger messenger;
    public final ServiceDiscovery manager;
    public final Intent intent;
    public final AtomicBoolean connected;

    public MultiHandler listener;

    public ServiceConnectionHandler(final ServiceDiscovery mgr, Intent sourceInt, Message message) {
        // Replies are handled on the main thread because the handler is tied to the main looper.
        super(Looper.getMainLooper());
        // Calling getClass acts as a null check: a null message throws NullPointerException here.
        message.getClass();
        this.manager = mgr;
        this.intent = sourceInt;
        this.message = message;
        this.messenger = new Messenger(this);
        this.connected = new AtomicBoolean(false);
    }

    @Override
    public final void handleMessage(Message msg) {
        msg.getClass();
        try {
            final MultiHandler listener = this.listener;
            if (listener != null) {
                listener.handleMessage(this, msg);
            }
        } finally {
            unbind();
        }
    }

    public final void unbind() {
        // getAndSet(false) returns true only for the first caller after a connect, so repeated
        // callbacks cannot unbind twice, and nothing is unbound before a connection.
        if (connected.getAndSet(false)) {
            ((Application) manager.context).unbindService(ServiceConnectionHandler.this);
        }
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        unbind();
    }

    @Override
    public final void onNullBinding(ComponentName name) {
        unbind();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        connected.set(true);

        Message m = message;
        // replyTo points the service's answer back at this handler.
        m.replyTo = messenger;
        final Messenger messenger = new Messenger(service);
        try {
            messenger.send(m);
        } catch (RemoteException e) {
            MultiHandler listener = this.listener;
            if (listener != null) {
                ServiceDiscovery manager = (ServiceDiscovery) listener.payload;
                manager.config = e;
                ServiceDiscovery.onServiceCompleted(manager);
            }
            unbind();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        unbind();
    }
}
