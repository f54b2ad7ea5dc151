/*
 * Provider whose kind picks which dependency it reads from the stored component. Kind 0 returns an
 * HttpLoggingInterceptor, kind 1 a ClientHandler, and any other kind BnplParams. Each branch casts
 * the component to a fixed type, so a mismatched component throws ClassCastException. Each branch
 * rejects a null result through NullChecks.throwNullPointer with the same message.
 */
package app.spay;

import di.InstanceProvider;
import inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;
import util.NullChecks;

public final class InterceptorProvider
        implements Provider {

    public final int kind;
    public final Object component;

    public InterceptorProvider ( Object component, int kind ) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get () {
        switch ( this.kind ) {
            case 0: {
                // Requires the component to be a SpayComponentImpl, and reads its
                // downloadQueueManager provider.
                HttpLoggingInterceptor interceptor = ( HttpLoggingInterceptor ) ( ( SpayComponentImpl ) ( SpayComponent ) this.component ).downloadQueueManager.get ();
                if ( interceptor == null ) {
                    NullChecks.throwNullPointer ( "Cannot return null from a non-@Nullable component method" );
                    // This assignment is reached only if throwNullPointer returns normally.
                    interceptor = null;
                }
                return interceptor;
            }
            case 1: {
                ClientHandler clientHandler = ( ClientHandler ) ( ( SpayComponentImpl ) ( SpayComponent ) this.component ).deletionStatusProvider.get ();
                if ( clientHandler == null ) {
                    NullChecks.throwNullPointer ( "Cannot return null from a non-@Nullable component method" );
                    clientHandler = null;
                }
                return clientHandler;
            }
            default: {
                // Here the component must be an r_2, and its f field must be an InstanceProvider.
                BnplParams params = ( BnplParams ) ( ( InstanceProvider ) ( ( androidx.compose.runtime.r_2 ) this.component ).f ).get ();
                if ( params == null ) {
                    NullChecks.throwNullPointer ( "Cannot return null from a non-@Nullable component method" );
                    params = null;
                }
                return params;
            }
        }
    }
}
