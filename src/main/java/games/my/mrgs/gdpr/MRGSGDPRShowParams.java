/*
 * A mutable set of display options for one agreement show. It starts with null page files and
 * localization, a white background and every flag false. copy() copies each field one by one. The
 * two setBackgroundColor forms pack their colour parts into one ARGB int, the float form from
 * fractions and the int form from whole values.
 */
package games.my.mrgs.gdpr;

import android.graphics.Color;

import androidx.annotation.Nullable;

/**
 * How the agreement is shown: custom page files (assets), the localization, the background
 * colour, whether advertising consent is asked and whether links open in the SDK's web view.
 */
public final class MRGSGDPRShowParams {
    private String initialAgreementFile;
    private String updateAgreementFile;
    private String publisherUpdateFile;
    private String pipaInitialAgreementFile;
    private MRGSGDPRLocalization localization;
    private boolean withAdvertising;
    /**
     * Color.WHITE is opaque, so an unset background is fully opaque white.
     */
    private int backgroundColor = Color.WHITE;
    private boolean externalLinksInWebViewAllowed;
    private boolean automaticCOPPAFlowEnabled;

    /**
     * The copy is shallow, so the copy and the original share the same MRGSGDPRLocalization and
     * its JSONObject, and a change to that JSON shows in both.
     */
    public MRGSGDPRShowParams copy() {
        MRGSGDPRShowParams copy = new MRGSGDPRShowParams();
        copy.initialAgreementFile = initialAgreementFile;
        copy.updateAgreementFile = updateAgreementFile;
        copy.publisherUpdateFile = publisherUpdateFile;
        copy.pipaInitialAgreementFile = pipaInitialAgreementFile;
        copy.localization = localization;
        copy.withAdvertising = withAdvertising;
        copy.backgroundColor = backgroundColor;
        copy.externalLinksInWebViewAllowed = externalLinksInWebViewAllowed;
        copy.automaticCOPPAFlowEnabled = automaticCOPPAFlowEnabled;
        return copy;
    }

    @Nullable
    public String getInitialAgreementFile() {
        return initialAgreementFile;
    }

    public void setInitialAgreementFile(@Nullable String file) {
        initialAgreementFile = file;
    }

    @Nullable
    public String getUpdateAgreementFile() {
        return updateAgreementFile;
    }

    public void setUpdateAgreementFile(@Nullable String file) {
        updateAgreementFile = file;
    }

    @Nullable
    public String getPublisherUpdateFile() {
        return publisherUpdateFile;
    }

    public void setPublisherUpdateFile(@Nullable String file) {
        publisherUpdateFile = file;
    }

    @Nullable
    public String getPipaInitialAgreementFile() {
        return pipaInitialAgreementFile;
    }

    @Nullable
    public MRGSGDPRLocalization getLocalization() {
        return localization;
    }

    public void setLocalization(@Nullable MRGSGDPRLocalization localization) {
        this.localization = localization;
    }

    /**
     * The getter and the setter share the name withAdvertising and differ only in their arguments.
     */
    public boolean withAdvertising() {
        return withAdvertising;
    }

    public void withAdvertising(boolean withAdvertising) {
        this.withAdvertising = withAdvertising;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /** Colour parts from 0 to 1. */
    public void setBackgroundColor(float red, float green, float blue, float alpha) {
        // Color.argb takes alpha first. For example (1, 0.5, 0, 1) rounds to argb(255, 255, 128,
        // 0), because Math.round(127.5f) is 128, which gives 0xFFFF8000.
        backgroundColor = Color.argb(Math.round(alpha * 255), Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255));
    }

    /** Colour parts from 0 to 255. */
    public void setBackgroundColor(int red, int green, int blue) {
        // Color.rgb always sets alpha to 255, so this form cannot make a translucent background.
        // For example (255, 128, 0) gives 0xFFFF8000.
        backgroundColor = Color.rgb(red, green, blue);
    }

    public boolean isExternalLinksInWebViewAllowed() {
        return externalLinksInWebViewAllowed;
    }

    /**
     * The setter's name differs from its getter, isExternalLinksInWebViewAllowed, but both use the
     * same field.
     */
    public void setUseWebViewForExternalLinks(boolean use) {
        externalLinksInWebViewAllowed = use;
    }

    public boolean isAutomaticCOPPAFlowEnabled() {
        return automaticCOPPAFlowEnabled;
    }

    public void setAutomaticCOPPAFlowEnabled(boolean enabled) {
        automaticCOPPAFlowEnabled = enabled;
    }
}
