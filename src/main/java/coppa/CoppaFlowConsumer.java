/*
 * Takes the decision on whether the COPPA dialog must appear, with a reason, and either reports
 * that reason at once or builds and shows the dialog. To show it, the code reads the latest GDPR
 * compliance record, loads HTML localizations from an asset file and picks one language. It then
 * merges the owner's app id and page settings with default asset pages and adds a dialog fragment.
 * The fragment's arguments carry the options and the result handler that CoppaImpl filled with
 * listeners.
 */
package coppa;

import app.holder.CoppaOptionsBuilder;
import app.holder.CoppaDialogFragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;


import fingerprint.collect.PipelineFunctions;

import games.my.mrgs.coppa.MRGSCOPPAShowResult;
import games.my.mrgs.coppa.internal.ResultHandler;
import games.my.mrgs.coppa.internal.data.Localization;
import games.my.mrgs.coppa.internal.data.UiLocalization;
import games.my.mrgs.coppa.internal.ui.CoppaOptions;
import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.gdpr.MRGSGDPRRegulation;
import games.my.mrgs.gdpr.internal.AgreementImpl;
import games.my.mrgs.gdpr.internal.ComplianceCenter;
import games.my.mrgs.gdpr.internal.ComplianceInfo;
import games.my.mrgs.gdpr.internal.DefaultGdprModule;
import games.my.mrgs.utils.optional.BiConsumer;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;

import util.StringUtils;

public final class CoppaFlowConsumer implements BiConsumer<Boolean, MRGSCOPPAShowResult.Reason> {
    public final Activity activity;
    public final ResultHandler handler;

    public final CoppaImpl owner;

    public CoppaFlowConsumer(CoppaImpl owner, Activity activity, ResultHandler handler) {
        this.owner = owner;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void accept(Boolean shouldShow, MRGSCOPPAShowResult.Reason reason) {
        final Localization localization;
        UiLocalization uiLocalization;
        MRGSCOPPAShowResult.Reason reason2 = reason;
        // When this is false, the reason goes unchanged to the handler and nothing is shown.
        if (shouldShow.booleanValue()) {
            DefaultGdprModule gdpr = (DefaultGdprModule) MRGSGDPR.getInstance();
            ComplianceCenter complianceStore = gdpr.repository;
            Activity activity = this.activity;
            ComplianceInfo latestCompliance = complianceStore.getLatestCompliance(activity);
            // With no stored record, the agreement is built from an empty JSON object, so the
            // regulation check below still has an object to read.
            if (latestCompliance == null) {
                latestCompliance = new ComplianceInfo(new JSONObject());
            }
            AgreementImpl agreement = new AgreementImpl(latestCompliance);
            // This second read gets no empty-object fallback, so it may be null; the language
            // check below tests for that before it reads the LGPD flag.
            ComplianceInfo latestCompliance2 = complianceStore.getLatestCompliance(activity);
            Log.d("COPPA", "agreement: " + agreement);

            final HashMap hashMap = new HashMap();
            try {
                String langsJson = StringUtils.readString(activity.getAssets().open("coppa/mrgscoppa_langs.json"));
                // An empty asset counts as broken; the throw lands in the outer catch, so the map
                // stays empty and the method does not fail here.
                if (StringUtils.isEmpty(langsJson)) {
                    throw new IllegalStateException("coppa/mrgscoppa_langs.json is broken.");
                }
                JSONArray localizationsArray = new JSONArray(langsJson);
                for (int i = 0; i < localizationsArray.length(); i++) {
                    try {
                        JSONObject localizationJson = localizationsArray.getJSONObject(i);
                        Localization localization2 = new Localization(localizationJson);
                        hashMap.put(localization2.getLanguage(), localization2);
                    } catch (Exception e2) {
                        Log.e("MRGSCOPPA", "Couldn't parse localization, cause: " + e2.getMessage(), e2);
                    }
                }
            } catch (Exception e) {

                // If the asset cannot be opened or is not a JSON array, the map stays empty, the
                // lookup below returns null, and the null check then stops the flow.
                Log.e("MRGSCOPPA", "Couldn't open localizations: coppa/mrgscoppa_langs.json", e);
            }
            // Language order: "ptbr" when latestCompliance2.isUnderBrazilLGPD is set and that language loaded,
            // then "ko" under PIPA when loaded, else "en".
            String str = "en";

            if (latestCompliance2 != null && latestCompliance2.isUnderBrazilLGPD && hashMap.containsKey("ptbr")) {
                str = "ptbr";
            } else if (agreement.getRegulation() == MRGSGDPRRegulation.PIPA) {
                str = hashMap.containsKey("ko") ? "ko" : "en";
            }

            // For example, under PIPA with a file that lacks "ko", the code falls back to "en"; if
            // "en" is also absent, this is null.
            localization = (Localization) hashMap.get(str);
            Map map = UiLocalization.p;

            Lazy uiLocalizations = (Lazy) map.get(str);
            // UI strings come from a fixed table of lazily built entries; a missing language, or a
            // lazy value of null, falls back to the English entry.
            if (uiLocalizations == null || (uiLocalization = (UiLocalization) uiLocalizations.getValue()) == null) {
                uiLocalization = (UiLocalization) ((Lazy) map.get("en")).getValue();
            }
            final CoppaOptionsBuilder optionsBuilder = new CoppaOptionsBuilder();
            optionsBuilder.appId = owner.appId;
            CoppaParameters params = owner.parameters;
            // The page paths and the restrict flag come from the owner's parameters; each empty
            // path is replaced below with the bundled asset page.
            optionsBuilder.birthdayFile = (String) params.b;
            optionsBuilder.emailFile = (String) params.c;
            optionsBuilder.checkFile = (String) params.d;
            optionsBuilder.restrictFile = (String) params.e;
            optionsBuilder.restrictEnabled = params.a;
            optionsBuilder.localization = localization;
            optionsBuilder.uiLocalization = uiLocalization;
            if (StringUtils.isEmpty((String) optionsBuilder.birthdayFile)) {
                optionsBuilder.birthdayFile = "coppa/mrgscoppa_birthday.html";
            }
            if (StringUtils.isEmpty((String) optionsBuilder.checkFile)) {
                optionsBuilder.checkFile = "coppa/mrgscoppa_check.html";
            }
            if (StringUtils.isEmpty((String) optionsBuilder.emailFile)) {
                optionsBuilder.emailFile = "coppa/mrgscoppa_email.html";
            }
            if (StringUtils.isEmpty((String) optionsBuilder.restrictFile)) {
                optionsBuilder.restrictFile = "coppa/mrgscoppa_restrict.html";
            }
            // Both localizations are required; if either is null, throwIllegalState is called and
            // the dialog is never added.
            if (((Localization) optionsBuilder.localization) == null) {
                PipelineFunctions.throwIllegalState("HtmlLocalization cannot be null.");
                return;
            }
            if (((UiLocalization) optionsBuilder.uiLocalization) == null) {
                PipelineFunctions.throwIllegalState("UiLocalization cannot be null.");
                return;
            }
            final CoppaOptions options = new CoppaOptions(optionsBuilder);
            int mode = CoppaDialogFragment.DEFAULT_MODE;
            Bundle bundle = new Bundle();
            bundle.putParcelable("coppa_options", options);
            bundle.putParcelable("callback", this.handler);
            final CoppaDialogFragment coppaDialogFragment = new CoppaDialogFragment(0);
            coppaDialogFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, so the fragment may be lost if that state is later restored.
            activity.getFragmentManager().beginTransaction().add(coppaDialogFragment, "MRGSCoppaDialog").commitAllowingStateLoss();
            return;
        }
        ResultHandler.sendResult(handler, reason2);
    }
}
