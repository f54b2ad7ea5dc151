/*
 * Builds the list of privacy adapters whose SDK is present in the app, once per construction.
 * IronSource is checked first. Each entry of the adapter enum is then created reflectively through
 * createLibrary and kept only if its SDK class is found. When IronSource is present, a network
 * with an IronSource mediation adapter on the classpath is skipped, but MyTarget is always
 * considered.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.ReflectionHelper;

import java.util.ArrayList;
import java.util.Locale;

public final class PrivacyLibraryRegistry {

    /**
     * Filled only by the constructor: IronSource first, then the enum entries in declaration
     * order.
     */
    @NonNull
    public final ArrayList<PrivacyLibrary> libraries = new ArrayList<>();

    public PrivacyLibraryRegistry(Context context) {
        IronSourcePrivacy ironSourcePrivacy = new IronSourcePrivacy(context);
        if (ironSourcePrivacy.isLibraryExists()) {
            libraries.add(ironSourcePrivacy);
        }
        boolean isIronSourceExists = ironSourcePrivacy.isLibraryExists();

        for (PrivacyMediator$Adapters adapters : PrivacyMediator$Adapters.values()) {
            // MyTarget skips the IronSource adapter check and, unlike other entries, logs nothing
            // when its SDK is absent.
            if (adapters == PrivacyMediator$Adapters.MY_TARGET) {
                PrivacyLibrary library = createLibrary(context, adapters.privacyClass);
                if (library != null && library.isLibraryExists()) {
                    libraries.add(library);
                }
                continue;
            }

            // Networks mediated through an IronSource adapter are handled by IronSource itself
            if (isIronSourceExists) {
                boolean isIronSourceAdapterFound = isFindIronSourceAdapter(adapters);
                MRGSLog.d("b" + " IronSourceAdapter " + (isIronSourceAdapterFound ? " FOUND: " : " NOT FOUND: ") + getIronSrcAdaptersClassName(adapters));
                if (isIronSourceAdapterFound) {
                    MRGSLog.d("b" + " skip creation PrivacyLibrary " + adapters.privacyClass.getName());
                    continue;
                }
            }

            PrivacyLibrary library = createLibrary(context, adapters.privacyClass);
            if (library != null) {
                if (library.isLibraryExists()) {
                    libraries.add(library);
                } else {
                    MRGSLog.d("b" + " " + adapters.name + " not found");
                }
            }
        }
    }

    /**
     * Derives the IronSource adapter class from the display name; for example, AppLovin gives
     * com.ironsource.adapters.applovin.AppLovinAdapter. Entries that share a name, such as both
     * Chartboost versions, map to the same class.
     */
    private static String getIronSrcAdaptersClassName(@NonNull PrivacyMediator$Adapters adapters) {
        String str = "com.ironsource.adapters.";

        str += adapters.name.toLowerCase(Locale.ENGLISH);
        str += ".";
        str += adapters.name;
        str += "Adapter";
        return str;
    }

    private static boolean isFindIronSourceAdapter(@NonNull PrivacyMediator$Adapters adapters) {
        String className = getIronSrcAdaptersClassName(adapters);
        return ReflectionHelper.classExists(className);
    }

    /**
     * Needs a declared constructor with a single Context parameter. Any Exception from the lookup,
     * the instantiation or the cast is logged and null is returned, so callers must check for
     * null.
     */
    public static PrivacyLibrary createLibrary(final Context context, final Class adapterClass) {
        PrivacyLibrary library = null;
        PrivacyLibrary rv;

        try {
            library = rv = (PrivacyLibrary) adapterClass.getDeclaredConstructor(Context.class).newInstance(context);
            MRGSLog.d("b" + " PrivacyLibrary " + "CREATED: " + adapterClass.getName());
        } catch (Exception ex) {
            rv = library;
            MRGSLog.error("b", ex);
        }

        return rv;
    }
}
