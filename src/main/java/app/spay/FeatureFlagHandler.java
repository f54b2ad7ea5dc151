/*
 * One class implements PaymentRepository for many features, told apart only by featureId. For any
 * id or state, loadOrder reports true and bindCallback does nothing. Only toString varies, naming
 * six features by a fixed config-enabled label. The private ignore methods all have empty bodies.
 */
package app.spay;

public final class FeatureFlagHandler implements PaymentRepository {
    /**
     * Ids 0 to 19 have explicit cases in the switches below. Other ids behave the same, because
     * the default matches every case.
     */
    public final int featureId;

    public FeatureFlagHandler(int featureId) {
        this.featureId = featureId;
    }

    private final void ignoreC(ResultMarker y) {
    }

    private final void ignoreD(ResultMarker y) {
    }

    private final void ignoreE(ResultMarker y) {
    }

    private final void ignoreF(ResultMarker y) {
    }

    private final void ignoreG(ResultMarker y) {
    }

    private final void ignoreH(ResultMarker y) {
    }

    private final void ignoreI(ResultMarker y) {
    }

    private final void ignoreJ(ResultMarker y) {
    }

    private final void ignoreK(ResultMarker y) {
    }

    private final void ignoreL(ResultMarker y) {
    }

    private final void ignoreM(ResultMarker y) {
    }

    private final void ignoreN(ResultMarker y) {
    }

    private final void ignoreO(ResultMarker y) {
    }

    private final void ignoreP(ResultMarker y) {
    }

    private final void ignoreQ(ResultMarker y) {
    }

    private final void ignoreR(ResultMarker y) {
    }

    private final void ignoreS(ResultMarker y) {
    }

    private final void ignoreT(ResultMarker y) {
    }

    private final void ignoreU(ResultMarker y) {
    }

    private final void ignoreV(ResultMarker y) {
    }

    private final void ignoreW(ResultMarker y) {
    }

    /**
     * Returns Boolean.TRUE for every featureId whatever the state: id 7 and id 42 both give true.
     */
    @Override
    public final Object loadOrder(FeatureState state) {
        return Boolean.valueOf(switch (this.featureId) {
            case 0 -> true;
            case 1 -> true;
            case 2 -> true;
            case 3 -> true;
            case 4 -> true;
            case 5 -> true;
            case 6 -> true;
            case 7 -> true;
            case 8 -> true;
            case 9 -> true;
            case 10 -> true;
            case 11 -> true;
            case 12 -> true;
            case 13 -> true;
            case 14 -> true;
            case 15 -> true;
            case 16 -> true;
            case 17 -> true;
            case 18 -> true;
            case 19 -> true;
            default -> true;
        });
    }

    /**
     * Every case, and any unmatched id, only breaks, so the marker passed in is neither stored nor
     * used.
     */
    @Override
    public final void bindCallback(ResultMarker y) {
        switch (this.featureId) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 15:
                break;
            case 16:
                break;
            case 17:
                break;
            case 18:
                break;
            case 19:
                break;
        }
    }

    /**
     * Ids 2, 3, 6, 11, 15 and 18 return a fixed label ending in =true. Every other id falls back
     * to Object.toString, giving the class name and hash.
     */
    @Override
    public String toString() {
        return switch (this.featureId) {
            case 2 -> "CompoundWalletFeatureImpl(isCompoundWalletEnabledByConfig=true)";
            case 3 -> "CardBalanceFeatureHandlerImpl(isCardBalanceEnabledByConfig=true)";
            case 6 -> "HelperBnplFeatureHandlerImpl(isHelperBnplEnabledByConfig=true)";
            case 11 -> "HelperDebitCardFeatureHandlerImpl(isHelperDebitCardEnabledByConfig=true)";
            case 15 -> "HelperSbpFeatureHandlerImpl(isHelperSbpEnabledByConfig=true)";
            case 18 -> "HelperCreditCardFeatureHandlerImpl(isHelperCreditCardEnabledByConfig=true)";
            default -> super.toString();
        };
    }
}
