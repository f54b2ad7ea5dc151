/*
 * Static helpers with no shared state among them. Two composable functions build a DefaultContent
 * row, pass it to d_2.f, and register a restart record that carries the values they used. The
 * other helpers force an Android component into the enabled state, copy or read streams in
 * 8192-byte chunks, return the default locale list from a cache keyed by identity, and run null
 * checks through Errors.failNull.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.LocaleList;
import android.os.UserManager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.v_2;
import androidx.compose.ui.m_2;

import app.config.SharedConfig;
import app.dispatch3.Errors;
import app.intl.AppLocale;
import app.intl.AppLocaleList;
import app.intl.AppLocales;
import app.listitem.DefaultContent;
import app.listitem.IconTextContent;
import app.recompose.PainterListItemRestart;
import app.recompose.TextListItemRestart;
import app.sync.SyncLock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import app.spay.mb0;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public abstract class ComposeUiUtils {
    public static int primaryLimit = 50;
    public static int secondaryLimit = 10;
    public static int tertiaryLimit = 10;
    public static int quaternaryLimit = 10;
    public static SharedConfig sharedConfig;
    public static boolean configured;
    public static int mode = 1;
    public static int bufferSize = 8192;
    public static boolean ready;
    public static boolean active = true;

    /**
     * When not skipped, this replaces the caller's textType, iconShape, modifier and enabled with
     * TextType.PRIMARY, IconShapeType.RECTANGLE, m_2.c and true. When skipped, the caller's values
     * are kept.
     */
    public static final void PainterListItem(String text, Modifier modifier, TextType textType, Painter defaultContent, long iconColor, boolean enabled, IconShapeType iconShape, Function0 onClickAction, Composer composer, int changed) {
        l_2 composerImpl = (l_2) composer;
        composerImpl.S(-35630751);
        // The caller's changed bits are combined with per-argument checks on text, the painter and
        // the color; the remaining bits are fixed constants.
        int dirty = changed | (composerImpl.f(text) ? 4 : 2) | 0x6db0 | (composerImpl.h(defaultContent) ? 131072 : 65536)
                | (composerImpl.e(iconColor) ? 1048576 : 524288) | 0x36c00000;
        int dirtyAction = (composerImpl.h(onClickAction) ? 256 : 128) | 0x36;
        Modifier modifier2;
        TextType textType2;
        IconShapeType iconShape2;
        // When the masked flags match the fixed patterns and composerImpl.x() agrees, the d_2.f
        // call is skipped and the incoming arguments are kept for the restart record.
        if ((dirty & 0x12492493) == 306783378 && (dirtyAction & 0x93) == 146 && composerImpl.x()) {
            composerImpl.K();
            modifier2 = modifier;
            textType2 = textType;
            iconShape2 = iconShape;
        }
        else {
            textType2 = TextType.PRIMARY;
            iconShape2 = IconShapeType.RECTANGLE;
            DefaultContent content = new DefaultContent(text, textType2);
            // A null painter means no icon content, and iconColor is then unused.
            IconTextContent iconContent = defaultContent != null ? new IconTextContent(defaultContent, new v_2(iconColor)) : null;
            int flags = 0x36030 | dirtyAction << 18 & 0xe000000;
            m_2 defaultModifier = m_2.c;
            ru.evtatia.sdk.two_fa.utils.d_2.f(content, defaultModifier, null, iconContent, onClickAction, composerImpl, flags);
            enabled = true;
            modifier2 = defaultModifier;
        }
        // The restart record receives the values actually used, together with the original changed
        // bits, so a later restart repeats the call with them.
        i1_2 endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new PainterListItemRestart(text, modifier2, textType2, defaultContent, iconColor, enabled, iconShape2, onClickAction, changed);
        }
    }

    /**
     * Bit 2 of defaults selects m_2.c as the modifier; otherwise the caller's modifier is used.
     * Outside the skip path, color becomes v_2.g, textType becomes PRIMARY and enabled becomes
     * true. Example: defaults 2 gives m_2.c, and defaults 0 keeps the caller's modifier.
     */
    public static final void TextListItem(String text, Modifier modifier, TextType textType, long color, boolean enabled, Function0 onClickAction, Composer composer, int changed, int defaults) {
        l_2 composerImpl = (l_2) composer;
        composerImpl.S(-499820187);
        int dirty = changed | (composerImpl.f(text) ? 4 : 2);
        int modifierDefault = defaults & 2;
        // The modifier is checked for changes only when the caller actually supplied it.
        int dirtyAll = (modifierDefault != 0 ? dirty | 0x30 : dirty | (composerImpl.f(modifier) ? 32 : 16)) | 0x36db6d80;
        int dirtyAction = (composerImpl.h(onClickAction) ? 32 : 16) | 6;
        Modifier modifier2;
        TextType textType2;
        if ((0x12492493 & dirtyAll) == 306783378 && (dirtyAction & 0x13) == 18 && composerImpl.x()) {
            composerImpl.K();
            modifier2 = modifier;
            textType2 = textType;
        }
        else {
            modifier2 = modifierDefault != 0 ? m_2.c : modifier;
            textType2 = TextType.PRIMARY;
            color = v_2.g;
            ru.evtatia.sdk.two_fa.utils.d_2.f(new DefaultContent(text, textType2), modifier2, null, null, onClickAction, composerImpl,
                    dirtyAll & 0x70 | 0x36000 | dirtyAction << 21 & 0xe000000);
            enabled = true;
        }
        i1_2 endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            // defaults is passed through as well, so a restart applies the same default choice.
            endRestartGroup.d = new TextListItemRestart(text, modifier2, textType2, color, enabled, onClickAction, changed, defaults);
        }
    }

    /**
     * Leaves the component alone when its setting is 1 (enabled) or when it is in the default
     * state and the manifest marks it enabled. In every other case it is set to enabled.
     */
    public static void ensureComponentEnabled(PackageManager packageManager, ComponentName componentName) {
        boolean componentEnabled;
        int componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName);
        if (componentEnabledSetting != 1) {
            // Setting 2 (disabled) skips the manifest lookup and goes straight to enabling.
            if (componentEnabledSetting != 2) {
                String packageName = componentName.getPackageName();
                String className = componentName.getClassName();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 516);
                    // The search order is activities, then services, then providers; the first
                    // entry whose name equals the class name decides.
                    ComponentInfo[][] componentInfoArr = {packageInfo.activities, packageInfo.services, packageInfo.providers};
                    int i = 0;
                    while (true) {
                        ComponentInfo componentInfo = null;
                        if (i < 3) {
                            ComponentInfo[] infos = componentInfoArr[i];
                            if (infos != null) {
                                int length = infos.length;
                                int i2 = 0;
                                while (true) {
                                    if (i2 < length) {
                                        ComponentInfo candidate = infos[i2];
                                        if (candidate.name.equals(className)) {
                                            componentInfo = candidate;
                                            break;
                                        }
                                        i2++;
                                    } else {
                                        break;
                                    }
                                }
                                // A match returns its manifest enabled flag; with no match in this
                                // array, the search moves on to the next array.
                                if (componentInfo != null) {
                                    componentEnabled = componentInfo.isEnabled();
                                    break;
                                }
                            }
                            i++;
                        } else {
                            // No match in any array counts as disabled, as does a missing package
                            // below, so the component gets enabled.
                            componentEnabled = false;
                            break;
                        }
                    }
                } catch (PackageManager.NameNotFoundException unused) {
                    componentEnabled = false;
                }
                if (componentEnabled) {
                    return;
                }
            }
            // Sets the state to 1 (enabled) with flag 1, which is DONT_KILL_APP.
            packageManager.setComponentEnabledSetting(componentName, 1, 1);
        }
    }

    /**
     * Errors.failNull is reached only for null; a non-null value returns with no effect.
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            Errors.failNull(str);
        }
    }

    public static void checkProvidesNotNull(Object obj) {
        if (obj == null) {
            Errors.failNull("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Example: a 20000-byte stream is written in chunks of 8192, 8192 and 3616 bytes, and the
     * method returns 20000.
     */
    public static final long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        long copied = 0;
        // The loop ends only on a negative read; a read of 0 bytes simply loops again.
        for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
            outputStream.write(buffer, 0, read);
            copied += read;
        }
        return copied;
    }

    public static boolean isUserUnlocked2(Context context) {
        return ((UserManager) context.getSystemService(UserManager.class)).isUserUnlocked();
    }

    public static final byte[] readBytes(InputStream inputStream) {
        try {
            // The starting capacity is at least 8192 bytes, or larger when available() reports
            // more.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
            copy(inputStream, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            return byteArray;
        } catch (Throwable th) {
            // A checked IOException is rethrown unchecked, so callers receive it even though it is
            // not declared.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the cached AppLocaleList unless none exists yet or the default LocaleList object has
     * changed. In that case it rebuilds the list and stores it under the cache lock.
     */
    public static AppLocaleList getLocales() {
        mb0 cache = AppLocales.cache;
        LocaleList localeList = LocaleList.getDefault();
        AppLocaleList cached;
        synchronized ((SyncLock) cache.f) {
            cached = (AppLocaleList) cache.e;
            // The comparison is by identity, so an equal but distinct LocaleList object still
            // triggers a rebuild.
            if (cached == null || localeList != (LocaleList) cache.d) {
                int size = localeList.size();
                ArrayList locales = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    locales.add(new AppLocale(localeList.get(i)));
                }
                AppLocaleList result = new AppLocaleList(locales);
                cache.d = localeList;
                cache.e = result;
                return result;
            }
        }
        return cached;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
