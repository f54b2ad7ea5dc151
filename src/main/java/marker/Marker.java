/*
 * Empty final class that implements Contract and adds no members of its own.
 */
package marker;

import contract.Contract;

public final class Marker
implements
    Contract
{


// Constructors
    public Marker(){}

}
