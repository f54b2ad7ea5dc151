/*
 * Adds one value to a JoinState's builder and puts the separator before every value after the
 * first, so values a then b with separator "," give "a,b".
 */
package text.builder;

import java.util.function.BiConsumer;

import common.ComposeNodeFactory;

public final

class JoinAccumulator
implements BiConsumer<JoinState, CharSequence> {


// Overridden Methods

    @Override
    public final
    void accept ( final JoinState the_state, final CharSequence next_value ) {

        ComposeNodeFactory.requireNonNull( the_state.builder );

        if ( !the_state.first ) {

            the_state.builder.append( the_state.separator );

        }

        // A null value is written as the text null, because the Object overload of append is used.
        the_state.builder.append( (Object) next_value );

        the_state.first = false;

    }


}
