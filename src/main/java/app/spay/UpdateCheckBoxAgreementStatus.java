/*
 * Event carrying the agreement checkbox state, with value equality on that state.
 */
package app.spay;

public final class UpdateCheckBoxAgreementStatus extends BaseCollector {

    public final boolean checked;

    public UpdateCheckBoxAgreementStatus ( boolean checked ) {
        super ();
        this.checked = checked;
    }

    @Override
    public final boolean equals ( Object obj ) {
        if ( this == obj ) {
            return true;
        }
        if ( !( obj instanceof UpdateCheckBoxAgreementStatus ) ) {
            return false;
        }
        // Two instances are equal exactly when their checked values match, regardless of identity.
        if ( this.checked != ( (UpdateCheckBoxAgreementStatus) obj ).checked )
            return false;
        return true;
    }

    @Override
    public final int hashCode () {
        int value = this.checked ? 1 : 0;
        // Gives 1 for checked and 0 for unchecked, which agrees with equals.
        return value != 0 ? 1 : value;
    }

    @Override
    public final String toString () {
        return com.applovin.impl.adview.u_2.o ( "UpdateCheckBoxAgreementStatus(isChecked=", ")", this.checked );
    }
}
