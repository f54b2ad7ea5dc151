/*
 * Implements oj3 by passing each request and response pair to the captured u70 owner, together
 * with a payload fixed at construction. The owner therefore receives the same payload alongside
 * every completion.
 */
package app.dispatch3;

import yads.au;
import yads.lh5;
import yads.oj3;
import yads.u70;

public final class TransferCompletionListener implements oj3 {
    public final u70 owner;
    public final Object payload;
    
    public TransferCompletionListener(final u70 owner, final Object payload) {
        this.owner = owner;
        this.payload = payload;
    }
    
    @Override
    public final void a(final au request, final lh5 response) {
        this.owner.a(this.payload, request, response);
    }
}
