/*
 * Mutable state shared by JoinAccumulator and JoinCombiner: the separator, whether any value has
 * been added yet, and the builder that holds the text.
 */
package text.builder;

public final

class JoinState {


// Fields

    public final String separator;

    /**
     * Stays true until the first value is appended, so no separator comes before that value.
     */
    public boolean first = true;

    public StringBuilder builder = StringBuilders.newBuilder();



// Constructors

    public JoinState ( final String the_separator ) {

        this.separator = the_separator;


    }


}
