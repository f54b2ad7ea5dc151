/*
 * Merges two JoinStates by appending the second state's text to the first state's builder and
 * returning the first state.
 */
package text.builder;

import java.util.function.BinaryOperator;

import common.ComposeNodeFactory;

public final

class JoinCombiner
implements BinaryOperator<JoinState> {


// Overridden Methods

    @Override
    public final
    JoinState apply ( final JoinState a_first, final JoinState a_second ) {

        final String temp = StringBuilders.toText( a_second.builder );

        // The second state's builder is set to null once its text is taken, so that state must not
        // be passed to the accumulator or combiner again.
        a_second.builder = null;

        ComposeNodeFactory.requireNonNull( a_first.builder );

        a_first.builder.append( (Object) temp );

        return a_first;

    }




}
