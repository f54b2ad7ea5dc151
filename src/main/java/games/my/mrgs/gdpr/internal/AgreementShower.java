/*
 * Chooses a consent page for a show reason and agreement, then either opens it in a dialog
 * fragment or reports why it was not shown. The reason and agreement arrive through accept. A NONE
 * reason returns at once with a result based on the stored agreed version. Otherwise a page file
 * is picked from the show params or a bundled default, a localization is matched to the device
 * locale, and ShowOptions are packed with a ShowAgreementResultReceiver into the fragment
 * arguments. Early results and reported errors go to the owner's onShowListener first and then to
 * the callback.
 */
package games.my.mrgs.gdpr.internal;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import fingerprint.collect.HostConfig;

import app.consent.GdprDialogFragment;

import games.my.mrgs.MRGSError;
import games.my.mrgs.MRGService;
import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.gdpr.MRGSGDPRAgreement;
import games.my.mrgs.gdpr.MRGSGDPRLocalization;
import games.my.mrgs.gdpr.MRGSGDPRRegulation;
import games.my.mrgs.gdpr.MRGSGDPRShowParams;
import games.my.mrgs.gdpr.MRGSGDPRShowReason;
import games.my.mrgs.gdpr.MRGSGDRPShowResult;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.utils.optional.BiConsumer;



import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;


/**
 * Holds everything accept needs except the reason and agreement, which arrive as its two
 * arguments.
 */
public final class AgreementShower implements BiConsumer {
    /**
     * Supplies the repository, listener, agreement store, localizations and project id that accept
     * reads.
     */
    public final DefaultGdprModule owner;
    /**
     * Used to read stored consent state and assets, and to host the dialog.
     */
    public final Activity activity;
    /**
     * Optional, and each use checks it for null. It gets (result, null) for an early result and
     * (null, error) for a failure. On the dialog path it goes to the result receiver instead.
     */
    public final BiConsumer callback;
    /**
     * Supplies custom page files, localization, background colour and link handling. Once the
     * reason is not NONE it is dereferenced with no null check.
     */
    public final MRGSGDPRShowParams params;

    public AgreementShower(DefaultGdprModule owner, Activity activity, BiConsumer callback, MRGSGDPRShowParams params) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
        this.params = params;
    }

    /**
     * arg1 must be a MRGSGDPRShowReason and arg2 a MRGSGDPRAgreement or null. Any other type fails
     * the casts with ClassCastException.
     */
    @Override
    public final void accept(Object arg1, Object arg2) {
        final DefaultGdprModule owner = this.owner;
        final ComplianceCenter repository = owner.repository;
        final MRGSGDPRShowReason reason = (MRGSGDPRShowReason) arg1;
        final MRGSGDPRAgreement agreement = (MRGSGDPRAgreement) arg2;
        MRGSGDPRShowReason none = MRGSGDPRShowReason.NONE;
        final Activity activity = this.activity;
        BiConsumer callback = this.callback;
        if (reason == none) {
            // These getClass calls throw NullPointerException if activity or repository is null,
            // so they act as null checks.
            activity.getClass();
            repository.getClass();
            ShowResultImpl result;
            final int version = owner.repository.getAgreedVersion(activity);
            // An agreed version of 1 or more counts as up to date: for example, version 3 gives
            // NO_AGREEMENT_UPDATES. A value of 0 or below gives NOT_COMPLIANT.
            if (version >= 1) {
                Log.d("MRGSGDPR", "#showAgreement: No need to show agreement, cause: All up-to-date.");
                result = new ShowResultImpl(MRGSGDRPShowResult.Reason.NO_AGREEMENT_UPDATES, null);
            } else {
                Log.d("MRGSGDPR", "#showAgreement: No need to show agreement, cause: User is not under GDPR.");
                result = new ShowResultImpl(MRGSGDRPShowResult.Reason.NOT_COMPLIANT, null);
            }
            // The listener is notified before the callback, and both get the same result object.
            MRGSGDPR.OnShowListener listener = owner.onShowListener;
            if (listener != null) {
                listener.onAgreementAccepted(result);
            }
            if (callback != null) {
                callback.accept(result, null);
            }
            return;
        }
        final ComplianceInfo info = repository.getLatestCompliance(activity);
        Log.d("MRGSGDPR", "#showAgreement with reason: " + reason + " and compliance: " + info);
        reason.getClass();
        // Read only by the version-update branch, so that users who already accepted advertising
        // skip the advertising variant.
        boolean adsStatus = owner.repository.isAdvertisingAccepted(activity);
        MRGSGDPRShowReason initial = MRGSGDPRShowReason.INITIAL;
        String fileName2 = null;
        MRGSGDPRShowParams params = this.params;
        // Pick the agreement page: a custom file from the params, else the bundled default for the reason.
        if (reason == initial && (agreement != null ? agreement.getRegulation() : null) == MRGSGDPRRegulation.PIPA) {
            // The PIPA initial case is checked before the switch. A null or empty custom file
            // falls back to the bundled PIPA advertising page.
            String pipaInitialAgreementFile = params.getPipaInitialAgreementFile();
            if (pipaInitialAgreementFile == null || pipaInitialAgreementFile.length() == 0) {
                fileName2 = "mrgspipa_advertising.html";
            } else {
                fileName2 = params.getPipaInitialAgreementFile();
            }
        } else {
            // Any reason the switch does not match leaves fileName2 null, which ends in the error
            // branch at the bottom.
            switch (reason) {
                case INITIAL:
                    String initialAgreementFile = params.getInitialAgreementFile();
                    boolean usingAdvertising = params.withAdvertising();
                    // A custom file wins. Without one, withAdvertising chooses between the
                    // advertising and plain bundled pages.
                    if (initialAgreementFile != null && initialAgreementFile.length() != 0) {
                        fileName2 = initialAgreementFile;
                    } else if (usingAdvertising) {
                        fileName2 = "mrgsgdpr_advertising.html";
                    } else {
                        fileName2 = "mrgsgdpr.html";
                    }
                    break;
                case PUBLISHER_UPDATE:
                    String fileName3 = params.getPublisherUpdateFile();
                    if (fileName3 == null || fileName3.length() == 0) {
                        fileName2 = "mrgsgdpr_publisher_update.html";
                    } else {
                        fileName2 = fileName3;
                    }
                    break;
                case VERSION_UPDATE:
                    String fileName6 = params.getUpdateAgreementFile();
                    // True only when advertising is requested and not yet accepted.
                    // withAdvertising true with adsStatus false picks
                    // mrgsgdpr_update_advertising.html; adsStatus true picks mrgsgdpr_update.html.
                    boolean shouldShowAdvertising = params.withAdvertising() && !adsStatus ? true : false;
                    if (fileName6 == null || fileName6.length() == 0) {
                        if (shouldShowAdvertising) {
                            fileName2 = "mrgsgdpr_update_advertising.html";
                        } else {
                            fileName2 = "mrgsgdpr_update.html";
                        }
                    } else {
                        fileName2 = fileName6;
                    }
                    break;
            }
        }
        // Null and empty names are both rejected here before anything touches assets.
        if (fileName2 != null && fileName2.length() != 0) {
            // A localization given in params skips locale matching entirely.
            MRGSGDPRLocalization customLocalization = params.getLocalization();
            if (customLocalization == null) {
                List<MRGSGDPRLocalization> localizations2 = owner.getLocalizations(activity);
                // The cast requires getLocalizations to return an ArrayList; any other List type
                // throws ClassCastException.
                ArrayList localizations = (ArrayList) localizations2;
                LinkedHashMap localizationsMap = new LinkedHashMap();
                for (Object o : localizations) {
                    Object tmp1 = o;
                    Object tmp2 = ((MRGSGDPRLocalization) tmp1).getLanguage();
                    // Keyed by language string. A later entry with the same language replaces the
                    // earlier one.
                    localizationsMap.put(tmp2, tmp1);
                }
                Locale locale = Locale.getDefault();
                StringBuilder sb = new StringBuilder();
                sb.append(locale.getLanguage());
                sb.append("-");
                String country = locale.getCountry();
                sb.append(country);
                // Builds language-country, such as pt-BR. A locale with no country gives a value
                // like de-, which only matches a key spelled exactly that way.
                String localeIdentifier = sb.toString();
                MRGSGDPRLocalization f = (MRGSGDPRLocalization) localizationsMap.get(localeIdentifier);
                // Lookup order is full tag, then language alone, then en, then no localization.
                // For example, pt-BR tries pt-BR, then pt, then en.
                if (f == null) {
                    String tag = locale.getLanguage();
                    f = (MRGSGDPRLocalization) localizationsMap.get(tag);
                }
                if (f != null) {
                    Log.w("MRGSGDPR", "Find localization for locale: ".concat(localeIdentifier));
                    customLocalization = f;
                } else {
                    String lang = "en";
                    customLocalization = (MRGSGDPRLocalization) localizationsMap.get(lang);
                    if (customLocalization != null) {
                        Log.w("MRGSGDPR", "Find localization for default language: en");
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("Couldn't find localization ");
                        sb2.append("neither for locale: ");
                        sb2.append(localeIdentifier);
                        sb2.append(" nor for default language: en");
                        String message = sb2.toString();
                        Log.w("MRGSGDPR", message);
                        // A null localization is allowed; the options then carry no Localization.
                        customLocalization = null;
                    }
                }
            }
            MRGService service = MRGService.getInstance();
            service.getClass();
            // The cast requires the singleton to be an MRGServiceImpl so that its hostConfig can
            // be read.
            MRGServiceImpl impl = (MRGServiceImpl) service;
            HostConfig hostConfig = impl.hostConfig;
            hostConfig.getClass();
            // Only a host different from the compared default is passed on; the default leaves
            // customHost null.
            boolean isDefaultHost = "service.example/".equals(hostConfig.host);
            String customHost = !isDefaultHost ? hostConfig.hostUrl() : null;
            // Defaults to empty so ShowOptions always gets a non-null publisher id. The receiver
            // below can still get null.
            String publisherId = "";
            if (info != null) {
                String s2 = info.publisher;
                if (s2 != null) {
                    publisherId = s2;
                }
            }
            // If projectId is null this throws NullPointerException outside the try block, so the
            // error reaches the caller instead of the listener or callback.
            String projectId = Objects.requireNonNull(owner.projectId);
            // toJson must return non-null; its output is wrapped in the Localization that the
            // dialog gets.
            Localization localizationOrNull = customLocalization != null ? new Localization(Objects.requireNonNull(customLocalization.toJson())) : null;
            ShowOptions options = new ShowOptions(projectId, fileName2, publisherId, params.getBackgroundColor(), params.isExternalLinksInWebViewAllowed(), customHost, localizationOrNull);
            // Checked before using the fragment manager, since a dialog cannot attach to a
            // finishing or destroyed activity.
            if (activity.isFinishing() || activity.isDestroyed()) {
                String obj = "Couldn't attach an agreement window to dying Activity: " + activity;
                Log.d("MRGSGDPR", obj);
                MRGSError error = new MRGSError(-1, obj);
                MRGSGDPR.OnShowListener listener2 = owner.onShowListener;
                if (listener2 != null) {
                    listener2.onAgreementError(error);
                }
                if (callback != null) {
                    callback.accept(null, error);
                }
                return;
            }
            try {
                // Opens and closes the asset only to prove the page exists. A missing file throws
                // into the catch block before any open event is sent.
                activity.getAssets().open(fileName2).close();
                int version2 = owner.repository.getServerVersion(activity);
                String publisher;
                if (info != null) {
                    publisher = info.publisher;
                } else {
                    publisher = null;
                }
                // The open event is sent before the dialog is shown, so an exception from show
                // still leaves it sent.
                owner.agreementStore.sendOpenAgreement(version2, projectId);
                Log.d("MRGSGDPR", "#show dialog with options: " + options);
                int dialogFlags = GdprDialogFragment.DEFAULT_FLAGS;
                Activity activity3 = (Activity) activity;
                // Carries the server version, publisher, compliance and project id captured here,
                // and takes over the callback on this path.
                ShowAgreementResultReceiver agreementReceiver = new ShowAgreementResultReceiver(owner, activity3, version2, publisher, info, projectId, callback);
                GdprDialogFragment fragment = new GdprDialogFragment();
                Bundle args = new Bundle();
                // The fragment reads these back under the keys receiver and show_options.
                args.putParcelable("receiver", agreementReceiver);
                args.putParcelable("show_options", options);
                fragment.setArguments(args);
                // The tag MRGSGDPR identifies this dialog in the activity's fragment manager.
                fragment.show(activity3.getFragmentManager(), "MRGSGDPR");
            } catch (Exception e) {
                String message5 = e.getMessage();
                Log.e("MRGSGDPR", "#showAgreement failed, cause: " + message5, e);
                String message2 = "Couldn't showAgreement cause: " + e.getMessage();
                MRGSError error2 = new MRGSError(-1, message2);
                MRGSGDPR.OnShowListener listener3 = owner.onShowListener;
                if (listener3 != null) {
                    listener3.onAgreementError(error2);
                }
                if (callback != null) {
                    callback.accept(null, error2);
                }
            }
        } else {
            // Reached when no branch produced a file name, or when a custom name was empty after
            // selection.
            String message4 = "File name can't be null or empty: " + fileName2;
            Log.e("MRGSGDPR", "#showAgreement failed, cause: ".concat(message4));
            MRGSError error3 = new MRGSError(-1, message4);
            MRGSGDPR.OnShowListener listener4 = owner.onShowListener;
            if (listener4 != null) {
                listener4.onAgreementError(error3);
            }
            if (callback != null) {
                callback.accept(null, error3);
            }
        }
    }


}
