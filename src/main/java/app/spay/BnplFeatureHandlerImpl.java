/*
 * Holds three BNPL enablement flags, updates them from state markers, and answers feature queries
 * from them. bindCallback writes the flags as markers arrive, and loadOrder reads them later, so
 * answers reflect the most recent markers. Any flag not yet set by a marker stays false.
 */
package app.spay;

import com.mbridge.msdk.thrid.okhttp.e0_2;

public final class BnplFeatureHandlerImpl implements PaymentRepository {

    public boolean isBnplEnabledByMerch;
    public boolean isBnplEnabledByBank;
    public boolean isBnplEnabledByUser;

    @Override
    public final Object loadOrder ( FeatureKey featureKey ) {
        // Only BnplFeatureKey values are accepted, and any other key, including null, throws
        // UnknownOptionException carrying its string form.
        if ( ( featureKey instanceof BnplFeatureKey ? ( BnplFeatureKey ) featureKey : null ) == null ) {
            throw new UnknownOptionException ( String.valueOf ( featureKey ) );
        }
        int ordinal = ( ( BnplFeatureKey ) featureKey ).ordinal ();
        boolean enabled = true;
        // Ordinal 1 returns the user flag. Any ordinal other than 0 and 1 calls e0_2.p() and
        // returns null.
        if ( ordinal != 0 ) {
            if ( ordinal == 1 ) {
                return isBnplEnabledByUser;
            }
            e0_2.p ();
            return null;
        }
        // Ordinal 0 is true only when both the merchant and bank flags are true, and the user flag
        // plays no part. For example, merch true and bank false gives false.
        return !isBnplEnabledByMerch || !isBnplEnabledByBank ? false : enabled;
    }

    @Override
    public final void bindCallback ( ResultMarker marker ) {
        // Markers that are not a BaseState, or are a BaseState of another subtype, are ignored.
        // Each matching marker sets exactly one flag.
        if ( ( marker instanceof BaseState ? ( BaseState ) marker : null ) != null ) {
            BaseState baseState = ( BaseState ) marker;
            if ( baseState instanceof IsEnabledByBank ) {
                isBnplEnabledByBank = ( ( IsEnabledByBank ) baseState ).value;
                return;
            }
            if ( baseState instanceof MerchantEnabledState ) {
                isBnplEnabledByMerch = ( ( MerchantEnabledState ) baseState ).enabled;
                return;
            }
            if ( baseState instanceof IsEnabledByUser ) {
                isBnplEnabledByUser = ( ( IsEnabledByUser ) baseState ).enabled;
            }
        }
    }

    @Override
    public final String toString () {
        boolean byMerch = this.isBnplEnabledByMerch;
        boolean byBank = this.isBnplEnabledByBank;
        boolean byUser = this.isBnplEnabledByUser;
        // The text always reports isBnplEnabledByConfig=true because it is written into the string
        // rather than read from a field.
        return com.ironsource.ei_2.l ( ")",
                new StringBuilder ( "BnplFeatureHandlerImpl(isBnplEnabledByMerch=" ).append ( byMerch )
                .append ( ", isBnplEnabledByConfig=true, isBnplEnabledByBank=" ).append ( byBank ).append ( ", isBnplEnabledByUser=" ),
                byUser );
    }
}
