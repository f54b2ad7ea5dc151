/*
 * Converts model values to and from strings for a navigation argument, with one integer kind
 * choosing which model type and serializer an instance handles. The types are Failure, Account,
 * lists of Account or of CountryCallingCode, WrappedOffsetDateTime, ProcessError, UserAccount,
 * BindSocialAccountResult and ApplicationInfo. put encodes a value with the shared codec and
 * stores the text in a Bundle under a key, and get reads that text back and decodes it.
 * serializeValue yields the encoded text percent-escaped by Uri.encode for a route, and parseValue
 * decodes a route string. Kind and codec are final, so an instance serves one type for its whole
 * life.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation;

import android.net.Uri;
import android.os.Bundle;

import navigation.NavArgType;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult;
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime;
import ru.evtatia.sdk.auth.api.model.Account;
import ru.evtatia.sdk.auth.api.model.ApplicationInfo;
import ru.evtatia.sdk.auth.api.model.CountryCallingCode;
import ru.evtatia.sdk.auth.api.model.Failure;
import ru.evtatia.sdk.auth.api.model.ProcessError;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;
import serialization.JsonCodec;
import serialization.StringDecoder;
import serializers.ListSerializerAdapter;
import util.ButtonComposables;

/**
 * Each of the four overrides is one switch on kind with a case for every value from 0 to 27 plus a
 * default. Each case repeats the same steps with a different serializer, so changing how one kind
 * is handled means editing its case in all four methods.
 */
public final class SerializableNavType extends NavArgType {
    /**
     * Selects the branch in get, parseValue, put and serializeValue. Values 0 to 27 have their own
     * cases, and any other value (for example 28 or -1) falls to the default branch, which handles
     * ApplicationInfo. Several kinds share the same handling. For example, kinds 3, 4 and 5 go
     * through identical code in every method, as do kinds 10 and 15.
     */
    public final int kind;
    /**
     * Shared by every branch of all four methods. It is called with decode in get and parseValue
     * and with encode in put and serializeValue, so the object passed in has to support both
     * directions.
     */
    public final StringDecoder codec;

    /**
     * Passes true to the NavArgType constructor, where the three-argument constructor passes
     * false. Nothing checks kind here, so an unexpected number is accepted and silently maps to
     * the default ApplicationInfo handling.
     */
    public SerializableNavType(StringDecoder codec, int kind) {
        // The superclass call has to come first in Java, so the fields are assigned only after
        // NavArgType is set up.
        super(true);
        this.kind = kind;
        this.codec = codec;
    }

    /**
     * Every branch first asks a_2.b(bundle, key, key) for a string and returns null straight away
     * when that yields null. Otherwise the string is decoded in one of two ways. One is
     * codec.decode with a model serializer passed through SmsConfirmScreenKt.wrapIfNeeded. The
     * other is c_2.c called with WrappedOffsetDateTime.Companion, the codec and the string.
     */
    @Override
    public final Object get(Bundle bundle, String key) {
        switch (kind) {
            case 0: {
                // The key is passed twice, as both the second and third arguments. A null result
                // ends the branch with null and the codec is never touched, so a null codec only
                // fails when there is text to decode.
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    JsonCodec codec = this.codec;
                    // getClass() on a null reference throws NullPointerException, so this line
                    // makes a missing codec fail before decode is reached.
                    codec.getClass();
                    // Kind 0 decodes a Failure, with the Failure serializer passed through
                    // wrapIfNeeded before decoding.
                    obj = codec.decode(required, SmsConfirmScreenKt.wrapIfNeeded(Failure.Companion.serializer()));
                } else {
                    obj = null;
                }
                return obj;
            }
            // Kind 1 takes the c_2.c route with WrappedOffsetDateTime.Companion instead of calling
            // codec.decode directly. In this method the same route serves kinds 3, 4, 5, 7, 12,
            // 13, 14, 17, 18, 19, 20, 22, 23, 24 and 26.
            case 1: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            // Kind 2 decodes a single Account through the wrapped Account serializer. Kind 21 runs
            // exactly the same code.
            case 2: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    JsonCodec codec = this.codec;
                    codec.getClass();
                    obj = codec.decode(required, SmsConfirmScreenKt.wrapIfNeeded(Account.Companion.serializer()));
                } else {
                    obj = null;
                }
                return obj;
            }
            // Kinds 3, 4 and 5 repeat the kind 1 route unchanged in this method.
            case 3: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            case 4: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            case 5: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            // Kind 6 decodes a list of Account. The element serializer goes into
            // ListSerializerAdapter with the constant 0, and the resulting list serializer is then
            // passed through wrapIfNeeded. Kind 25 is identical.
            case 6: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    JsonCodec codec = this.codec;
                    codec.getClass();
                    obj = codec.decode(required, SmsConfirmScreenKt.wrapIfNeeded(new ListSerializerAdapter(Account.Companion.serializer(), 0)));
                } else {
                    obj = null;
                }
                return obj;
            }
            case 7: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            // Kind 8 decodes a ProcessError, with its serializer wrapped by wrapIfNeeded in this
            // method.
            case 8: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    JsonCodec codec = this.codec;
                    codec.getClass();
                    obj = codec.decode(required, SmsConfirmScreenKt.wrapIfNeeded(ProcessError.Companion.serializer()));
                } else {
                    obj = null;
                }
                return obj;
            }
            // Kind 9 decodes a UserAccount through the wrapped UserAccount serializer.
            case 9: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    JsonCodec codec = this.codec;
                    codec.getClass();
                    obj = codec.decode(required, SmsConfirmScreenKt.wrapIfNeeded(UserAccount.Companion.serializer()));
                } else {
                    obj = null;
                }
                return obj;
            }
            // Kind 10 decodes a list of CountryCallingCode, built the same way as the kind 6
            // Account list: adapter with 0, then wrapIfNeeded. Kind 15 repeats it.
            case 10: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    JsonCodec codec = this.codec;
                    codec.getClass();
                    obj = codec.decode(required, SmsConfirmScreenKt.wrapIfNeeded(new ListSerializerAdapter(CountryCallingCode.Companion.serializer(), 0)));
                } else {
                    obj = null;
                }
                return obj;
            }
            // Kind 11 decodes a single CountryCallingCode rather than a list. Kind 16 is
            // identical.
            case 11: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    JsonCodec codec = this.codec;
                    codec.getClass();
                    obj = codec.decode(required, SmsConfirmScreenKt.wrapIfNeeded(CountryCallingCode.Companion.serializer()));
                } else {
                    obj = null;
                }
                return obj;
            }
            // Kinds 12, 13 and 14 all take the c_2.c route with WrappedOffsetDateTime.Companion
            // here.
            case 12: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            case 13: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            case 14: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            case 15: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    JsonCodec codec = this.codec;
                    codec.getClass();
                    obj = codec.decode(required, SmsConfirmScreenKt.wrapIfNeeded(new ListSerializerAdapter(CountryCallingCode.Companion.serializer(), 0)));
                } else {
                    obj = null;
                }
                return obj;
            }
            case 16: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    JsonCodec codec = this.codec;
                    codec.getClass();
                    obj = codec.decode(required, SmsConfirmScreenKt.wrapIfNeeded(CountryCallingCode.Companion.serializer()));
                } else {
                    obj = null;
                }
                return obj;
            }
            // Kinds 17 through 20 continue the same c_2.c route, and only kind 21 breaks the run.
            case 17: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            case 18: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            case 19: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            case 20: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            // Kind 21 duplicates kind 2 and yields a single Account.
            case 21: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    JsonCodec codec = this.codec;
                    codec.getClass();
                    obj = codec.decode(required, SmsConfirmScreenKt.wrapIfNeeded(Account.Companion.serializer()));
                } else {
                    obj = null;
                }
                return obj;
            }
            // Kinds 22, 23 and 24 use the c_2.c route as well.
            case 22: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            case 23: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            case 24: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            case 25: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    JsonCodec codec = this.codec;
                    codec.getClass();
                    obj = codec.decode(required, SmsConfirmScreenKt.wrapIfNeeded(new ListSerializerAdapter(Account.Companion.serializer(), 0)));
                } else {
                    obj = null;
                }
                return obj;
            }
            // Kind 26 is the last kind in this method that uses the c_2.c route.
            case 26: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    StringDecoder codec = this.codec;
                    codec.getClass();
                    obj = io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
                } else {
                    obj = null;
                }
                return obj;
            }
            // Kind 27 decodes a BindSocialAccountResult through its wrapped serializer.
            case 27: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    JsonCodec codec = this.codec;
                    codec.getClass();
                    obj = codec.decode(required, SmsConfirmScreenKt.wrapIfNeeded(BindSocialAccountResult.Companion.serializer()));
                } else {
                    obj = null;
                }
                return obj;
            }
            // Reached by any kind outside 0 to 27, so every unexpected value decodes as
            // ApplicationInfo rather than failing on the kind.
            default: {
                String required = android.support.v4.media.session.a_2.b(bundle, key, key);
                Object obj;
                if (required != null) {
                    JsonCodec codec = this.codec;
                    codec.getClass();
                    obj = codec.decode(required, SmsConfirmScreenKt.wrapIfNeeded(ApplicationInfo.Companion.serializer()));
                } else {
                    obj = null;
                }
                return obj;
            }
        }
    }

    /**
     * Decodes a string taken from a route. Every branch first passes the value and the codec to
     * ButtonComposables.requireValue and decodes the string it returns. Unlike get, no branch
     * returns null early on its own. The decoding takes one of three routes: a serializer passed
     * through wrapIfNeeded, a plain serializer, or c_2.c with WrappedOffsetDateTime.Companion.
     */
    @Override
    public final Object parseValue(String value) {
        switch (kind) {
            case 0: {
                StringDecoder codec = this.codec;
                // Kind 0 decodes a Failure through the wrapped serializer, using the string that
                // requireValue returned.
                return codec.decode(ButtonComposables.requireValue(value, codec), SmsConfirmScreenKt.wrapIfNeeded(Failure.Companion.serializer()));
            }
            case 1: {
                StringDecoder codec = this.codec;
                String required = ButtonComposables.requireValue(value, codec);
                // Kind 1 hands the string from requireValue to c_2.c. In this method that route
                // serves kinds 1, 7, 12, 13, 17, 18, 20 and 26.
                return io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
            }
            case 2: {
                StringDecoder codec = this.codec;
                // Kind 2 decodes an Account through the wrapped serializer, the same as kind 21.
                return codec.decode(ButtonComposables.requireValue(value, codec), SmsConfirmScreenKt.wrapIfNeeded(Account.Companion.serializer()));
            }
            case 3: {
                StringDecoder codec = this.codec;
                // Kind 3 decodes with the bare WrappedOffsetDateTime serializer, with no
                // wrapIfNeeded and no c_2.c. In this method kinds 3, 4, 5, 14, 19, 22, 23 and 24
                // take this route.
                return codec.decode(ButtonComposables.requireValue(value, codec), WrappedOffsetDateTime.Companion.serializer());
            }
            case 4: {
                StringDecoder codec = this.codec;
                return codec.decode(ButtonComposables.requireValue(value, codec), WrappedOffsetDateTime.Companion.serializer());
            }
            case 5: {
                StringDecoder codec = this.codec;
                return codec.decode(ButtonComposables.requireValue(value, codec), WrappedOffsetDateTime.Companion.serializer());
            }
            case 6: {
                StringDecoder codec = this.codec;
                // Kind 6 decodes a list of Account with the ListSerializerAdapter used directly,
                // not passed through wrapIfNeeded. Kind 25 does the same.
                return codec.decode(ButtonComposables.requireValue(value, codec), new ListSerializerAdapter(Account.Companion.serializer(), 0));
            }
            case 7: {
                StringDecoder codec = this.codec;
                String required = ButtonComposables.requireValue(value, codec);
                return io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
            }
            case 8: {
                StringDecoder codec = this.codec;
                // Kind 8 decodes a ProcessError with its bare serializer in this method.
                return codec.decode(ButtonComposables.requireValue(value, codec), ProcessError.Companion.serializer());
            }
            case 9: {
                StringDecoder codec = this.codec;
                // Kind 9 decodes a UserAccount through the wrapped serializer.
                return codec.decode(ButtonComposables.requireValue(value, codec), SmsConfirmScreenKt.wrapIfNeeded(UserAccount.Companion.serializer()));
            }
            case 10: {
                StringDecoder codec = this.codec;
                // Kind 10 decodes a list of CountryCallingCode with the adapter used directly.
                // Kind 15 is identical.
                return codec.decode(ButtonComposables.requireValue(value, codec), new ListSerializerAdapter(CountryCallingCode.Companion.serializer(), 0));
            }
            case 11: {
                StringDecoder codec = this.codec;
                // Kind 11 decodes a single CountryCallingCode through wrapIfNeeded, the same as
                // kind 16.
                return codec.decode(ButtonComposables.requireValue(value, codec), SmsConfirmScreenKt.wrapIfNeeded(CountryCallingCode.Companion.serializer()));
            }
            // Kinds 12 and 13 take the c_2.c route here, while kind 14 after them uses the bare
            // serializer.
            case 12: {
                StringDecoder codec = this.codec;
                String required = ButtonComposables.requireValue(value, codec);
                return io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
            }
            case 13: {
                StringDecoder codec = this.codec;
                String required = ButtonComposables.requireValue(value, codec);
                return io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
            }
            case 14: {
                StringDecoder codec = this.codec;
                return codec.decode(ButtonComposables.requireValue(value, codec), WrappedOffsetDateTime.Companion.serializer());
            }
            case 15: {
                StringDecoder codec = this.codec;
                return codec.decode(ButtonComposables.requireValue(value, codec), new ListSerializerAdapter(CountryCallingCode.Companion.serializer(), 0));
            }
            case 16: {
                StringDecoder codec = this.codec;
                return codec.decode(ButtonComposables.requireValue(value, codec), SmsConfirmScreenKt.wrapIfNeeded(CountryCallingCode.Companion.serializer()));
            }
            case 17: {
                StringDecoder codec = this.codec;
                String required = ButtonComposables.requireValue(value, codec);
                return io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
            }
            // Kinds 17 and 18 use c_2.c, kind 19 uses the bare serializer, and kind 20 goes back
            // to c_2.c.
            case 18: {
                StringDecoder codec = this.codec;
                String required = ButtonComposables.requireValue(value, codec);
                return io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
            }
            case 19: {
                StringDecoder codec = this.codec;
                return codec.decode(ButtonComposables.requireValue(value, codec), WrappedOffsetDateTime.Companion.serializer());
            }
            case 20: {
                StringDecoder codec = this.codec;
                String required = ButtonComposables.requireValue(value, codec);
                return io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
            }
            case 21: {
                StringDecoder codec = this.codec;
                return codec.decode(ButtonComposables.requireValue(value, codec), SmsConfirmScreenKt.wrapIfNeeded(Account.Companion.serializer()));
            }
            // Kinds 22 to 24 all decode with the bare WrappedOffsetDateTime serializer.
            case 22: {
                StringDecoder codec = this.codec;
                return codec.decode(ButtonComposables.requireValue(value, codec), WrappedOffsetDateTime.Companion.serializer());
            }
            case 23: {
                StringDecoder codec = this.codec;
                return codec.decode(ButtonComposables.requireValue(value, codec), WrappedOffsetDateTime.Companion.serializer());
            }
            case 24: {
                StringDecoder codec = this.codec;
                return codec.decode(ButtonComposables.requireValue(value, codec), WrappedOffsetDateTime.Companion.serializer());
            }
            case 25: {
                StringDecoder codec = this.codec;
                return codec.decode(ButtonComposables.requireValue(value, codec), new ListSerializerAdapter(Account.Companion.serializer(), 0));
            }
            // Kind 26 is the last c_2.c route in this method.
            case 26: {
                StringDecoder codec = this.codec;
                String required = ButtonComposables.requireValue(value, codec);
                return io.bidmachine.media3.common.audio.c_2.c(WrappedOffsetDateTime.Companion, codec, required);
            }
            case 27: {
                StringDecoder codec = this.codec;
                // Kind 27 decodes a BindSocialAccountResult through its wrapped serializer.
                return codec.decode(ButtonComposables.requireValue(value, codec), SmsConfirmScreenKt.wrapIfNeeded(BindSocialAccountResult.Companion.serializer()));
            }
            default: {
                StringDecoder codec = this.codec;
                // Any kind outside 0 to 27 decodes the route string as ApplicationInfo.
                return codec.decode(ButtonComposables.requireValue(value, codec), SmsConfirmScreenKt.wrapIfNeeded(ApplicationInfo.Companion.serializer()));
            }
        }
    }

    /**
     * Encodes value with the codec and stores the resulting string under key. Every branch calls
     * bundle.putString, so any earlier entry under the same key is replaced. Each kind picks a
     * serializer that is bare, passed through wrapIfNeeded, or a ListSerializerAdapter.
     */
    @Override
    public final void put(Bundle bundle, String key, Object value) {
        int i = kind;
        // This throws NullPointerException on a null key before any branch runs, so the bundle is
        // left unchanged in that case.
        key.getClass();
        switch (i) {
            case 0: {
                JsonCodec codec = this.codec;
                // The null check on the codec happens before encode, so a missing codec fails
                // before anything is written to the bundle.
                codec.getClass();
                // Kind 0 encodes a Failure through the wrapped serializer.
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(Failure.Companion.serializer()), value));
                return;
            }
            case 1: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 1 encodes through wrapIfNeeded around the WrappedOffsetDateTime serializer.
                // In this method kinds 1, 7, 12, 13, 17, 18, 20 and 26 do the same.
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                return;
            }
            case 2: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 2 encodes an Account through the wrapped serializer, as kind 21 does.
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(Account.Companion.serializer()), value));
                return;
            }
            case 3: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 3 encodes with the bare WrappedOffsetDateTime serializer. In this method
                // that route is shared by kinds 3, 4, 5, 14, 19, 22, 23 and 24.
                bundle.putString(key, codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                return;
            }
            case 4: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                return;
            }
            case 5: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                return;
            }
            case 6: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 6 encodes a list of Account with the ListSerializerAdapter used directly.
                // Kind 25 repeats this.
                bundle.putString(key, codec.encode(new ListSerializerAdapter(Account.Companion.serializer(), 0), value));
                return;
            }
            case 7: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                return;
            }
            case 8: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 8 encodes a ProcessError with its bare serializer.
                bundle.putString(key, codec.encode(ProcessError.Companion.serializer(), value));
                return;
            }
            case 9: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 9 encodes a UserAccount through the wrapped serializer.
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(UserAccount.Companion.serializer()), value));
                return;
            }
            case 10: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 10 encodes a list of CountryCallingCode with the adapter used directly, the
                // same as kind 15.
                bundle.putString(key, codec.encode(new ListSerializerAdapter(CountryCallingCode.Companion.serializer(), 0), value));
                return;
            }
            case 11: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 11 encodes a single CountryCallingCode through wrapIfNeeded, as kind 16
                // does.
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(CountryCallingCode.Companion.serializer()), value));
                return;
            }
            // Kinds 12 and 13 use the wrapped WrappedOffsetDateTime serializer, and kind 14 then
            // switches to the bare one.
            case 12: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                return;
            }
            case 13: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                return;
            }
            case 14: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                return;
            }
            case 15: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(new ListSerializerAdapter(CountryCallingCode.Companion.serializer(), 0), value));
                return;
            }
            case 16: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(CountryCallingCode.Companion.serializer()), value));
                return;
            }
            case 17: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                return;
            }
            // Kinds 17 and 18 use the wrapped serializer, kind 19 the bare one, and kind 20 the
            // wrapped one again.
            case 18: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                return;
            }
            case 19: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                return;
            }
            case 20: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                return;
            }
            case 21: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(Account.Companion.serializer()), value));
                return;
            }
            // Kinds 22 to 24 encode with the bare WrappedOffsetDateTime serializer.
            case 22: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                return;
            }
            case 23: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                return;
            }
            case 24: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                return;
            }
            case 25: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(new ListSerializerAdapter(Account.Companion.serializer(), 0), value));
                return;
            }
            case 26: {
                JsonCodec codec = this.codec;
                codec.getClass();
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                return;
            }
            case 27: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 27 stores a BindSocialAccountResult encoded through its wrapped serializer.
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(BindSocialAccountResult.Companion.serializer()), value));
                return;
            }
            default: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Any kind outside 0 to 27 is written as ApplicationInfo, whatever the runtime
                // type of value.
                bundle.putString(key, codec.encode(SmsConfirmScreenKt.wrapIfNeeded(ApplicationInfo.Companion.serializer()), value));
                return;
            }
        }
    }

    /**
     * Builds the text that goes into a route. For each kind it uses the same serializer as put,
     * then passes the encoded string through Uri.encode so that reserved characters cannot break
     * the route. For example, encoded text of {"id":1} would become %7B%22id%22%3A1%7D.
     */
    @Override
    public final String serializeValue(Object value) {
        switch (kind) {
            case 0: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Uri.encode percent-escapes every character outside letters, digits and a few
                // unreserved marks, so slashes, spaces, quotes and braces in the encoded text all
                // become %XX sequences.
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(Failure.Companion.serializer()), value));
                // Uri.encode returns null for null input, so this check throws
                // NullPointerException if the codec produced null. That way the method never
                // returns null.
                encoded.getClass();
                return encoded;
            }
            case 1: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 1 uses the wrapped WrappedOffsetDateTime serializer, as do kinds 7, 12, 13,
                // 17, 18, 20 and 26 in this method.
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                encoded.getClass();
                return encoded;
            }
            case 2: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 2 encodes an Account through the wrapped serializer, matching kind 21.
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(Account.Companion.serializer()), value));
                encoded.getClass();
                return encoded;
            }
            case 3: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 3 uses the bare WrappedOffsetDateTime serializer. Kinds 4, 5, 14, 19, 22,
                // 23 and 24 do the same.
                String encoded = Uri.encode(codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                encoded.getClass();
                return encoded;
            }
            case 4: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                encoded.getClass();
                return encoded;
            }
            case 5: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                encoded.getClass();
                return encoded;
            }
            case 6: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 6 escapes an Account list encoded with the adapter used directly. Kind 25
                // matches.
                String encoded = Uri.encode(codec.encode(new ListSerializerAdapter(Account.Companion.serializer(), 0), value));
                encoded.getClass();
                return encoded;
            }
            case 7: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                encoded.getClass();
                return encoded;
            }
            case 8: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 8 encodes a ProcessError with its bare serializer before escaping.
                String encoded = Uri.encode(codec.encode(ProcessError.Companion.serializer(), value));
                encoded.getClass();
                return encoded;
            }
            case 9: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 9 encodes a UserAccount through the wrapped serializer before escaping.
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(UserAccount.Companion.serializer()), value));
                encoded.getClass();
                return encoded;
            }
            case 10: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 10 escapes a CountryCallingCode list encoded with the adapter used
                // directly, as kind 15 does.
                String encoded = Uri.encode(codec.encode(new ListSerializerAdapter(CountryCallingCode.Companion.serializer(), 0), value));
                encoded.getClass();
                return encoded;
            }
            case 11: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 11 escapes a single CountryCallingCode encoded through wrapIfNeeded,
                // matching kind 16.
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(CountryCallingCode.Companion.serializer()), value));
                encoded.getClass();
                return encoded;
            }
            // Kinds 12 and 13 use the wrapped serializer, and kind 14 uses the bare one.
            case 12: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                encoded.getClass();
                return encoded;
            }
            case 13: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                encoded.getClass();
                return encoded;
            }
            case 14: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                encoded.getClass();
                return encoded;
            }
            case 15: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(new ListSerializerAdapter(CountryCallingCode.Companion.serializer(), 0), value));
                encoded.getClass();
                return encoded;
            }
            case 16: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(CountryCallingCode.Companion.serializer()), value));
                encoded.getClass();
                return encoded;
            }
            case 17: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                encoded.getClass();
                return encoded;
            }
            // Kinds 17, 18 and 20 use the wrapped serializer, while kind 19 between them uses the
            // bare one.
            case 18: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                encoded.getClass();
                return encoded;
            }
            case 19: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                encoded.getClass();
                return encoded;
            }
            case 20: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                encoded.getClass();
                return encoded;
            }
            case 21: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(Account.Companion.serializer()), value));
                encoded.getClass();
                return encoded;
            }
            // Kinds 22 to 24 use the bare WrappedOffsetDateTime serializer before escaping.
            case 22: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                encoded.getClass();
                return encoded;
            }
            case 23: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                encoded.getClass();
                return encoded;
            }
            case 24: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(WrappedOffsetDateTime.Companion.serializer(), value));
                encoded.getClass();
                return encoded;
            }
            case 25: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(new ListSerializerAdapter(Account.Companion.serializer(), 0), value));
                encoded.getClass();
                return encoded;
            }
            case 26: {
                JsonCodec codec = this.codec;
                codec.getClass();
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(WrappedOffsetDateTime.Companion.serializer()), value));
                encoded.getClass();
                return encoded;
            }
            case 27: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kind 27 escapes a BindSocialAccountResult encoded through its wrapped
                // serializer.
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(BindSocialAccountResult.Companion.serializer()), value));
                encoded.getClass();
                return encoded;
            }
            default: {
                JsonCodec codec = this.codec;
                codec.getClass();
                // Kinds outside 0 to 27 are encoded and escaped as ApplicationInfo.
                String encoded = Uri.encode(codec.encode(SmsConfirmScreenKt.wrapIfNeeded(ApplicationInfo.Companion.serializer()), value));
                encoded.getClass();
                return encoded;
            }
        }
    }

    // Variant whose values may not be null.
    public SerializableNavType(StringDecoder codec, int kind, boolean notNullable) {
        // Passes false to NavArgType where the two-argument constructor passes true. Choosing this
        // constructor is what selects that flag.
        super(false);
        // Stores kind and codec exactly as the other constructor does, so all four methods behave
        // the same for both variants apart from the superclass flag.
        this.kind = kind;
        this.codec = codec;
    }
}
