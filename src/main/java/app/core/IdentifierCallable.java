/*
 * Gets an identifier from discovered services through a ServiceDiscovery and blocks until the
 * request is marked done. If the manager is already ready, the request is queued and dispatched at
 * once. Otherwise it checks permission and discovery, then queues the request. The first caller to
 * set the busy flag binds every discovered service, each through its own ServiceConnectionHandler.
 * call then polls done every 500 ms and returns whatever result holds at that point.
 */
package app.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Message;

import games.my.mrgs.internal.identifier.OpenUDIDServicesNotAvailableException;
import games.my.mrgs.internal.identifier.OpenUDIDServicesPermissionException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class IdentifierCallable implements Callable {
    /**
     * call loops until this is true, so if nothing ever sets it, call blocks until its thread is
     * interrupted.
     */
    public final AtomicBoolean done;
    public final ServiceDiscovery manager;
    public volatile String result;

    public IdentifierCallable(final ServiceDiscovery mgr) {
        manager = mgr;
        done = new AtomicBoolean(false);
    }

    @Override
    public final Object call() throws InterruptedException {
        ServiceDiscovery manager = this.manager;
        TaskHolder taskHolder = new TaskHolder(this);
        ArrayList<ComponentName> result = (ArrayList<ComponentName>) manager.services;
        List<TaskHolder> tasks = (List<TaskHolder>) manager.pending;

        if (((AtomicBoolean) manager.ready).get()) {
            tasks.add(taskHolder);
            manager.dispatchPending();
        } else {
            // A missing permission or a failed discovery ends the wait at once, with result still
            // null.
            if (!manager.hasOpenUdidPermission()) {
                new OpenUDIDServicesPermissionException();
                done.set(true);
            } else if (!manager.discoverServices()) {
                new OpenUDIDServicesNotAvailableException();
                done.set(true);
            } else {
                tasks.add(taskHolder);
                // getAndSet lets only the first concurrent caller bind services; later callers
                // only queue their holder and wait.
                if (!((AtomicBoolean) manager.busy).getAndSet(true)) {
                    ((AtomicInteger) manager.pendingCount).set(result.size());
                    // One Message with what 1 is shared by every connection made in the loop;
                    // pendingCount was set to the service count just before.
                    final Message msg = Message.obtain(null, 1);

                    for (ComponentName cmp : result) {
                        Intent intent = new Intent();
                        intent.setComponent(cmp);
                        ServiceConnectionHandler connection = new ServiceConnectionHandler(manager, intent, Objects.requireNonNull(msg));
                        MultiHandler handler = connection.listener = new MultiHandler(manager, 24);
                        // Flag 1 is Context.BIND_AUTO_CREATE. If bindService throws, the exception
                        // is stored in config, the service is reported complete and the connection
                        // unbound, so one failing service does not stop the loop.
                        try {
                            ((Application) connection.manager.context).bindService(connection.intent, connection, 1);
                        } catch (Exception e) {
                            ServiceDiscovery mgr = (ServiceDiscovery) handler.payload;
                            mgr.config = e;
                            ServiceDiscovery.onServiceCompleted(mgr);
                            connection.unbind();
                        }
                    }
                }
            }
        }

        while (!done.get()) Thread.sleep(500L);
        return this.result;
    }
}
