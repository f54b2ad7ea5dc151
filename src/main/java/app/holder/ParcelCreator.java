/*
 * Implements Parcelable.Creator for many unrelated classes, choosing one by the int type given at
 * construction. createFromParcel and newArray switch on the same codes, 0 to 28, so one instance
 * builds objects and arrays of a single class, and any code outside that range maps to
 * HostParameters in both. Each case reads values in a fixed sequence, so the parcel must have been
 * written in exactly that sequence; a count, marker or field out of step shifts every later read.
 * Several cases hand the parcel to a nested CREATOR or to a class's own Parcel constructor.
 */
package app.holder;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat.QueueItem;
import android.support.v4.media.session.MediaSessionCompat.ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat.Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import coil.memory.MemoryCache.Key;

import com.google.android.material.badge.BadgeState.State;
import com.privonor.android.login.jwt.JWT;
import com.privonor.android.payments.XPayments.Result;
import com.privonor.android.payments.XPayments.Status;

import games.my.mrgs.coppa.internal.ui.CoppaOptions;

import io.bidmachine.iab.vast.processor.VastAd;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;

import app.resultreceiver.ResultReceiverInterface;
import app.resultreceiver.ResultReceiverProxy;
import app.resultreceiver.ResultReceiverStub;
import app.theme.AppColors;
import app.theme.ThemeSet;
import app.util2.AppUtils;

import ru.evtatia.sdk.auth.OauthOrigin;
import ru.evtatia.sdk.auth.OauthParams;
import ru.evtatia.sdk.auth.PhoneIdentifier;
import ru.evtatia.sdk.auth.PrefilledData;
import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle;
import ru.evtatia.sdk.guiCompose.theme.style.FontResource;
import ru.evtatia.sdk.guiCompose.theme.style.PaletteParcelable;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.GooglePayCardNetwork;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.GooglePayParameters;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.HostParameters;

public final class ParcelCreator
implements Parcelable.Creator {
    /**
     * Chosen once in the constructor; it fixes which class this creator builds and which array
     * type newArray returns.
     */
    public final int type;

    public ParcelCreator(int n) {
        this.type = n;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = this.type;
        switch (n) {
            // Reached for any type not in 0 to 28, negative values included; the four strings are
            // passed on in the order they were read.
            default: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                String fourth = parcel.readString();
                return new HostParameters(first, second, third, fourth);
            }
            case 28: {
                // A negative count makes the LinkedHashSet constructor throw before any name is
                // read, and a zero count gives an empty set. Names that repeat collapse into one
                // entry, and a null name or one with no matching constant makes valueOf throw.
                n = parcel.readInt();
                LinkedHashSet<GooglePayCardNetwork> networks = new LinkedHashSet<>(n);
                for (int i = 0; i != n; ++i) {
                    networks.add(GooglePayCardNetwork.valueOf(parcel.readString()));
                }
                return new GooglePayParameters(networks);
            }
            case 27: {
                // Both values come through Java serialization; the casts throw ClassCastException
                // if the parcel holds other types there.
                BigDecimal value = (BigDecimal) parcel.readSerializable();
                Currency currency = (Currency) parcel.readSerializable();
                return new Amount(value, currency);
            }
            case 26: {
                n = parcel.readInt();
                // The int becomes the boolean: 0 gives false, and any other value, such as 1 or
                // -1, gives true. The 27 strings that follow go to the constructor in read order,
                // s0 first.
                boolean bl = true;
                if (n == 0) {
                    bl = false;
                }
                String s0 = parcel.readString();
                String s1 = parcel.readString();
                String s2 = parcel.readString();
                String s3 = parcel.readString();
                String s4 = parcel.readString();
                String s5 = parcel.readString();
                String s6 = parcel.readString();
                String s7 = parcel.readString();
                String s8 = parcel.readString();
                String s9 = parcel.readString();
                String s10 = parcel.readString();
                String s11 = parcel.readString();
                String s12 = parcel.readString();
                String s13 = parcel.readString();
                String s14 = parcel.readString();
                String s15 = parcel.readString();
                String s16 = parcel.readString();
                String s17 = parcel.readString();
                String s18 = parcel.readString();
                String s19 = parcel.readString();
                String s20 = parcel.readString();
                String s21 = parcel.readString();
                String s22 = parcel.readString();
                String s23 = parcel.readString();
                String s24 = parcel.readString();
                String s25 = parcel.readString();
                String s26 = parcel.readString();
                return new RemoteConfig(bl, s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19, s20, s21, s22, s23, s24, s25, s26);
            }
            // A single int comes before the two strings and is passed to the constructor first.
            case 25: {
                n = parcel.readInt();
                String first = parcel.readString();
                String second = parcel.readString();
                return new QrAuthConfig(n, first, second);
            }
            case 24: {
                // A leading int marks presence: 0 leaves the identifier null and reads no nested
                // data, while any other value reads a PhoneIdentifier through its CREATOR before
                // the trailing string.
                PhoneIdentifier identifier = null;
                if (parcel.readInt() != 0) {
                    identifier = (PhoneIdentifier) PhoneIdentifier.CREATOR.createFromParcel(parcel);
                }
                String value = parcel.readString();
                return new PrefilledData(identifier, value);
            }
            case 23: {
                String first = parcel.readString();
                String second = parcel.readString();
                return new PhoneIdentifier(first, second);
            }
            case 22: {
                // Unlike case 24, the string comes first and the presence marker for the origin
                // follows it; the origin name is read only when that marker is nonzero.
                String value = parcel.readString();
                OauthOrigin origin = null;
                if (parcel.readInt() != 0) {
                    origin = OauthOrigin.valueOf(parcel.readString());
                }
                return new OauthParams(value, origin);
            }
            case 21: {
                return new ParcelImpl(parcel);
            }
            case 20: {
                // The status travels as its constant name, so a name that no Status constant has
                // makes valueOf throw.
                Status status = Status.valueOf(parcel.readString());
                String value = parcel.readString();
                return new Result(status, value);
            }
            case 19: {
                // The first theme read becomes the first ThemeSet argument and the second theme
                // the second.
                AppColors first = AppUtils.readThemeFromParcel(parcel);
                AppColors second = AppUtils.readThemeFromParcel(parcel);
                ThemeSet themeSet = new ThemeSet(first, second);
                return new PaletteParcelable(themeSet);
            }
            case 18: {
                n = parcel.readInt();
                int second = parcel.readInt();
                return new FontResource(n, second);
            }
            case 17: {
                // Three markers guard this layout: the flag, then a palette marker, then a
                // font-list marker followed by a count. For example, the ints 1, 0, 1, 2 and then
                // two fonts give flag true, a null palette and a list of two fonts; a font marker
                // of 0 leaves the list null rather than empty.
                boolean flag = parcel.readInt() != 0;
                PaletteParcelable palette;
                if (parcel.readInt() == 0) {
                    palette = null;
                } else {
                    palette = (PaletteParcelable) PaletteParcelable.CREATOR.createFromParcel(parcel);
                }
                ArrayList<FontResource> fonts = null;
                if (parcel.readInt() != 0) {
                    int n2 = parcel.readInt();
                    fonts = new ArrayList<>(n2);
                    for (int i = 0; i != n2; ++i) {
                        fonts.add((FontResource) FontResource.CREATOR.createFromParcel(parcel));
                    }
                }
                return new ComposeStyle(flag, palette, fonts);
            }
            case 16: {
                // Each of these four starting values is overwritten below, because k, l, m and s
                // are all read from the parcel later.
                State state = new State(0);
                state.k = 255;
                state.l = -2;
                state.m = -2;
                state.s = Boolean.TRUE;
                state.c = parcel.readInt();
                // Values read with readSerializable are boxed, so a slot written as null comes
                // back null; the plain ints read with readInt cannot.
                state.d = (Integer) parcel.readSerializable();
                state.e = (Integer) parcel.readSerializable();
                state.f = (Integer) parcel.readSerializable();
                state.g = (Integer) parcel.readSerializable();
                state.h = (Integer) parcel.readSerializable();
                state.i = (Integer) parcel.readSerializable();
                state.j = (Integer) parcel.readSerializable();
                state.k = parcel.readInt();
                state.l = parcel.readInt();
                state.m = parcel.readInt();
                state.o = parcel.readString();
                state.p = parcel.readInt();
                state.r = (Integer) parcel.readSerializable();
                state.t = (Integer) parcel.readSerializable();
                state.u = (Integer) parcel.readSerializable();
                state.v = (Integer) parcel.readSerializable();
                state.w = (Integer) parcel.readSerializable();
                state.x = (Integer) parcel.readSerializable();
                state.y = (Integer) parcel.readSerializable();
                // s is read near the end, after the second block of boxed values, and n last;
                // swapping any two reads here misaligns every later field.
                state.s = (Boolean) parcel.readSerializable();
                state.n = (Locale) parcel.readSerializable();
                return state;
            }
            case 15: {
                return new VastAd(parcel);
            }
            case 14: {
                String key = parcel.readString();
                // getClass() is called only to fail with NullPointerException when the string is
                // null; the same is done for each name and value below.
                key.getClass();
                n = parcel.readInt();
                // Pairs are kept in read order; if a name repeats, put keeps the later value and
                // the map ends up smaller than the count.
                Map<String, String> extras = new LinkedHashMap<>(n);
                for (int i = 0; i < n; ++i) {
                    String name = parcel.readString();
                    name.getClass();
                    String value = parcel.readString();
                    value.getClass();
                    extras.put(name, value);
                }
                return new Key(key, extras);
            }
            case 13: {
                Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The sender must be present, since getClass() throws on null, while the intent
                // read next may be null; the two trailing ints follow in constructor order.
                parcelable.getClass();
                IntentSender sender = (IntentSender) parcelable;
                Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                n = parcel.readInt();
                int second = parcel.readInt();
                return new IntentSenderRequest(sender, intent, n, second);
            }
            case 12: {
                // The result code comes first, then a marker saying whether an Intent follows; a
                // marker of 0 leaves the intent null.
                n = parcel.readInt();
                Intent intent = null;
                if (parcel.readInt() != 0) {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                }
                return new ActivityResult(n, intent);
            }
            case 11: {
                return new JWT(parcel.readString());
            }
            case 10: {
                android.support.v4.os.ResultReceiver receiver = new android.support.v4.os.ResultReceiver();
                IBinder binder = parcel.readStrongBinder();
                // Reading the static field makes sure the stub class is initialized
                int transactionCode = ResultReceiverStub.transactionCode;
                ResultReceiverInterface remote = null;
                // A null binder leaves c null. When the binder lives in this process,
                // queryLocalInterface returns the local ResultReceiverInterface and it is used
                // directly; otherwise the binder is wrapped in a ResultReceiverProxy that holds it
                // as remote.
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface(ResultReceiverInterface.DESCRIPTOR);
                    if (localInterface != null && localInterface instanceof ResultReceiverInterface) {
                        remote = (ResultReceiverInterface) localInterface;
                    } else {
                        ResultReceiverProxy proxy = new ResultReceiverProxy();
                        remote = proxy;
                        proxy.remote = binder;
                    }
                }
                receiver.c = remote;
                return receiver;
            }
            case 9: {
                return new PlaybackStateCompat(parcel);
            }
            case 8: {
                ParcelableVolumeInfo info = new ParcelableVolumeInfo();
                // The five ints are read into c, e, f, g and then d, so the parcel must carry them
                // in that order, not in field-name order.
                info.c = parcel.readInt();
                info.e = parcel.readInt();
                info.f = parcel.readInt();
                info.g = parcel.readInt();
                info.d = parcel.readInt();
                return info;
            }
            case 7: {
                // The nested parcelable is read with a null loader, which means the default class
                // loader, and wrapped as it is.
                Parcelable parcelable = parcel.readParcelable(null);
                return new Token(parcelable);
            }
            case 6: {
                ResultReceiverWrapper wrapper = new ResultReceiverWrapper();
                // The platform ResultReceiver's CREATOR reads the wrapped receiver straight from
                // the same parcel.
                wrapper.c = ResultReceiver.CREATOR.createFromParcel(parcel);
                return wrapper;
            }
            case 5: {
                return new QueueItem(parcel);
            }
            case 4: {
                // The int is read before the float, matching the order of the constructor's two
                // arguments.
                n = parcel.readInt();
                return new RatingCompat(n, parcel.readFloat());
            }
            case 3: {
                return new MediaMetadataCompat(parcel);
            }
            case 2: {
                // The platform MediaDescription is read first and then converted; if its CREATOR
                // returns null, this case returns null too.
                MediaDescription description = MediaDescription.CREATOR.createFromParcel(parcel);
                if (description != null) {
                    String mediaId = description.getMediaId();
                    CharSequence title = description.getTitle();
                    CharSequence subtitle = description.getSubtitle();
                    CharSequence descriptionText = description.getDescription();
                    Bitmap iconBitmap = description.getIconBitmap();
                    Uri iconUri = description.getIconUri();
                    Bundle extras = description.getExtras();
                    Uri mediaUri = null;
                    if (extras != null) {
                        // The class loader is set before getParcelable so the stored Uri can be
                        // unparcelled from the extras bundle.
                        extras.setClassLoader(android.support.v4.media.session.a_2.class.getClassLoader());
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    // When a media URI was found in extras, the two helper keys are removed. For
                    // example, extras holding only the URI key and the null-bundle flag (size 2)
                    // become null, while extras holding the URI key and one other key keep just
                    // that other key. Without a URI in extras the bundle is left untouched, flag
                    // included.
                    if (mediaUri != null) {
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // A URI found in extras takes precedence over the description's own media URI.
                    Uri uri = mediaUri == null ? description.getMediaUri() : mediaUri;
                    MediaDescriptionCompat compat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, extras, uri);
                    // The platform object read above is kept on the compat object as k.
                    compat.k = description;
                    return compat;
                }
                return null;
            }
            case 1: {
                return new MediaItem(parcel);
            }
            case 0: {
                // As in several other cases, CoppaOptions reads its own fields from the parcel, so
                // its layout is defined by that constructor.
                return new CoppaOptions(parcel);
            }
        }
    }

    @Override
    public final Object[] newArray(int n) {
        // Mirrors createFromParcel: the same code selects the array's element type, with
        // HostParameters again the default.
        switch (this.type) {
            default: {
                return new HostParameters[n];
            }
            case 28: {
                return new GooglePayParameters[n];
            }
            case 27: {
                return new Amount[n];
            }
            case 26: {
                return new RemoteConfig[n];
            }
            case 25: {
                return new QrAuthConfig[n];
            }
            case 24: {
                return new PrefilledData[n];
            }
            case 23: {
                return new PhoneIdentifier[n];
            }
            case 22: {
                return new OauthParams[n];
            }
            case 21: {
                return new ParcelImpl[n];
            }
            case 20: {
                return new Result[n];
            }
            case 19: {
                return new PaletteParcelable[n];
            }
            case 18: {
                return new FontResource[n];
            }
            case 17: {
                return new ComposeStyle[n];
            }
            case 16: {
                return new State[n];
            }
            case 15: {
                return new VastAd[n];
            }
            case 14: {
                return new Key[n];
            }
            case 13: {
                return new IntentSenderRequest[n];
            }
            case 12: {
                return new ActivityResult[n];
            }
            case 11: {
                return new JWT[n];
            }
            case 10: {
                return new android.support.v4.os.ResultReceiver[n];
            }
            case 9: {
                return new PlaybackStateCompat[n];
            }
            case 8: {
                return new ParcelableVolumeInfo[n];
            }
            case 7: {
                return new Token[n];
            }
            case 6: {
                return new ResultReceiverWrapper[n];
            }
            case 5: {
                return new QueueItem[n];
            }
            case 4: {
                return new RatingCompat[n];
            }
            case 3: {
                return new MediaMetadataCompat[n];
            }
            case 2: {
                return new MediaDescriptionCompat[n];
            }
            case 1: {
                return new MediaItem[n];
            }
            // Case 0 has no body, so it leaves the switch and reaches the CoppaOptions return
            // below.
            case 0: 
        }
        return new CoppaOptions[n];
    }
}
