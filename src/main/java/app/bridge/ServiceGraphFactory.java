/*
 * Holds a Context and serves two roles. a() runs a task, on a single background thread named for
 * emoji initialization, that receives this factory, the callback and the executor. buildConfig()
 * wires a v7.k_2 component from objects derived from that Context. Several providers are wrapped
 * with x7.a_2.a, stored on the component and reused as inputs to later providers.
 */
package app.bridge;

import android.content.Context;

import app.dispatch3.NamedThreadFactory;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ServiceGraphFactory implements k2.f_2 {
    public Context context = null;

    public ServiceGraphFactory(Context context, int i) {
        // Kind 1 stores the application context instead of the one passed in; any other value
        // stores the context as given.
        switch (i) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    @Override
    public final void a(a.a_2 callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory(2, "EmojiCompatInitializer");
        // Zero core threads, a maximum of one thread and an unbounded deque mean queued tasks run
        // one at a time on a single worker, and that worker ends after 15 seconds idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new io.bidmachine.rendering.internal.adform.video.b_2(this, callback, threadPoolExecutor, 7));
    }

    public v7.k_2 buildConfig() {
        Context context = this.context;
        // The no-argument constructor leaves context null. A context must be supplied through the
        // other constructor or the public field before buildConfig(), otherwise
        // IllegalStateException is thrown.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        v7.k_2 component = new v7.k_2();
        component.c = x7.a_2.a(v7.m_2.a);
        w7.d_2 version = new w7.d_2(context, 1);
        component.d = version;
        w7.d_2 filter = new w7.d_2(version, 0);
        component.e = x7.a_2.a(new c8.i(version, filter, 1));
        // The order matters: d must be set before f and the data-storage provider are built from
        // it, and c, e and g must exist before the final providers that take them.
        w7.d_2 loader = component.d;
        component.f = new c8.c_2(loader, 1);
        hf.a_2 dataStorage = x7.a_2.a(new c8.c_2(loader, 0));
        c8.c_2 manager = component.f;
        hf.a_2 httpClient = x7.a_2.a(new c8.i(manager, dataStorage, 0));
        component.g = httpClient;
        a8.e_2 httpClientConfig = new a8.e_2(0);
        w7.d_2 track = component.d;
        a8.f_2 connectivityMonitor = new a8.f_2(track, httpClient, httpClientConfig, 0);
        hf.a_2 scheduled = component.c;
        hf.a_2 transport = component.e;
        // The same httpClient provider object is passed in several argument slots here and below,
        // so those consumers share it rather than each getting its own.
        a8.d_2 httpClientCreator = new a8.d_2(scheduled, transport, connectivityMonitor, httpClient, httpClient);
        b8.k_2 subreddits = new b8.k_2(track, transport, httpClient, connectivityMonitor, scheduled, httpClient, httpClient);
        b8.l_2 hosts = new b8.l_2(scheduled, httpClient, connectivityMonitor, httpClient);
        component.h = x7.a_2.a(new a8.f_2(httpClientCreator, subreddits, hosts, 1));
        return component;
    }

    public ServiceGraphFactory() {}
}
