/*
 * Builds whichever default value the stored integer selects. Each call to invoke switches on that
 * integer and returns one result: a value from n_2.K, a serializer, a card brand list, text
 * decoded from Base64, a shared singleton or one of three UiLocalization sets. The instance keeps
 * no state besides the integer, so repeated calls rerun the chosen case and build any constructed
 * object again. The phone confirmation screen in this package creates it with 0 and hands it to
 * a_2.c as the initial value for its dialog flag.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import android.util.Base64;

import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.w_2;

import com.jalrorel.game.free.superfarmers.R;

import games.my.mrgs.coppa.internal.data.UiLocalization;

import instances.PrimaryEntry;
import instances.TertiaryEntry;

import java.lang.annotation.Annotation;
import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

import ru.evtatia.sdk.auth.confirmationHelp.impl.ConfirmationHelpFactory;
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute$AuthSuccess;
import ru.evtatia.sdk.auth.router.AuthRoute$IdentificationInfo;
import ru.evtatia.sdk.auth.router.AuthRoute$OauthFailure;
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity;
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity;
import ru.evtatia.sdk.two_fa.Route;

// Each variant lazily supplies a different default value.
public final class DefaultsProvider implements Function0 {
    /**
     * Picks the branch in invoke. Any value outside 0 to 26, negatives included, falls to the
     * default branch rather than failing.
     */
    public final int variant;

    public DefaultsProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 1, 6 and 9 run the same n_2.K expression. Cases 5, 10, 11 and 18 all return
        // Unit.INSTANCE. So different numbers can give equal results.
        switch (this.variant) {
            case 0:
                return androidx.compose.runtime.n_2.K(Boolean.FALSE, s0_2.h);
            case 1:
                return androidx.compose.runtime.n_2.K(Boolean.FALSE, s0_2.h);
            case 2:
                // Cases 2 to 4 hand off to static factory methods on route classes. The first is
                // named buildSerializer and the other two createSerializer.
                return QrAuthRoute$AuthSuccess.buildSerializer();
            case 3:
                return AuthRoute$IdentificationInfo.createSerializer();
            case 4:
                return AuthRoute$OauthFailure.createSerializer();
            case 5:
                return Unit.INSTANCE;
            case 6:
                return androidx.compose.runtime.n_2.K(Boolean.FALSE, s0_2.h);
            case 7:
                int esiaCode = EsiaActivity.INITIAL_CODE;
                // Cases 7 and 8 differ only in the integer given to ConfirmationHelpFactory, 4 for
                // the first and 5 for the second.
                return new ConfirmationHelpFactory(4);
            case 8:
                int sberCode = SberIdActivity.INITIAL_CODE;
                return new ConfirmationHelpFactory(5);
            case 9:
                return androidx.compose.runtime.n_2.K(Boolean.FALSE, s0_2.h);
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                // Builds a new read-only list of five CardBrand entries on every call. Each entry
                // pairs a brand key with a list of two-character prefix strings and a drawable id.
                // The last entry, "unknown", has an empty prefix list.
                return CollectionsKt.listOf(
                        new ru.evtatia.sdk.kassa.payments.utils.CardBrand(
                                "visa",
                                CollectionsKt.listOf(new String[]{"40", "41", "42", "43", "44", "45", "46", "47", "48", "49"}),
                                R.drawable.ym_ic_card_type_visa_l),
                        new ru.evtatia.sdk.kassa.payments.utils.CardBrand(
                                "union_pay",
                                CollectionsKt.listOf(new String[]{"62", "81"}),
                                R.drawable.ym_ic_cardbrand_cup),
                        new ru.evtatia.sdk.kassa.payments.utils.CardBrand(
                                "mir",
                                CollectionsKt.listOf(new String[]{"22", "35", "94", "90", "91", "99"}),
                                R.drawable.ym_ic_cardbrand_mir),
                        new ru.evtatia.sdk.kassa.payments.utils.CardBrand(
                                "mastercard",
                                CollectionsKt.listOf(new String[]{"67", "50", "51", "52", "53", "54", "55", "56", "58", "63"}),
                                R.drawable.ym_ic_card_type_mc_l),
                        new ru.evtatia.sdk.kassa.payments.utils.CardBrand(
                                "unknown",
                                CollectionsKt.emptyList(),
                                R.drawable.ym_ic_unknown_list));
            case 13:
                // Cases 13 to 15 each wrap a Route singleton in an ObjectRouteSerializer. The
                // serializer takes the fully qualified name of its route and an empty annotation
                // array.
                return new serializers.ObjectRouteSerializer("ru.evtatia.sdk.two_fa.Route.EmailConfirm", Route.EmailConfirm.INSTANCE, new Annotation[0]);
            case 14:
                return new serializers.ObjectRouteSerializer("ru.evtatia.sdk.two_fa.Route.EntryPoint", Route.EntryPoint.INSTANCE, new Annotation[0]);
            case 15:
                return new serializers.ObjectRouteSerializer("ru.evtatia.sdk.two_fa.Route.SmsConfirm", Route.SmsConfirm.INSTANCE, new Annotation[0]);
            case 16:
                // Base64.decode is called with flag 0, which is Base64.DEFAULT. The resulting
                // bytes are read as UTF-8, and a new String is allocated on every call.
                Charset charset = Charsets.UTF_8;
                byte[] bytes = Base64.decode("eW9vbW9uZXkucnU=", 0);
                bytes.getClass();
                return new String(bytes, charset);
            case 17:
                // This variant never returns a value. Every call throws IllegalStateException with
                // the given message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 18:
                return Unit.INSTANCE;
            case 19:
                // Reads the CompositionLocalHolder field into a local but returns null whatever
                // that field holds.
                w_2 holder = locals.CompositionLocalHolder.local;
                return null;
            case 20:
                // Cases 20 to 24 return shared singleton instances, so each call with the same
                // number yields the same object.
                return PrimaryEntry.INSTANCE;
            case 21:
                return instances.SecondaryEntry.INSTANCE;
            case 22:
                return TertiaryEntry.INSTANCE;
            case 23:
                return instances.QuaternaryEntry.INSTANCE;
            case 24:
                return instances.QuinaryEntry.INSTANCE;
            case 25:
                // The last three branches pass thirteen strings to UiLocalization in the same
                // positional order. First come two short titles, then validation and failure
                // messages, then a rate-limit phrase followed by three minute-unit texts, then
                // three progress labels. Case 25 holds the English texts and case 26 the Korean
                // ones.
                return new UiLocalization(
                        "Error",
                        "Timeout",
                        "Invalid email format.",
                        "Failed to send email. Try again later.",
                        "Failed to check parent/guardian consent. Try again later.",
                        "The approval timeout has expired, you need to re-enter email.",
                        "Request limit exceeded. The next request can be made in",
                        "minutes",
                        "1 minute",
                        "less than a minute",
                        "Loading\u2026",
                        "Sending\u2026",
                        "Checking\u2026");
            case 26:
                return new UiLocalization(
                        "오류",
                        "시간 초과",
                        "이메일 형식이 잘못되었습니다.",
                        "이메일을 보내지 못했습니다. 나중에 다시 시도하세요.",
                        "부모/보호자 동의 여부를 확인하지 못했습니다. 나중에 다시 시도하세요.",
                        "승인 제한 시간이 만료되었습니다. 이메일을 다시 입력해야 합니다.",
                        "요청 한도를 초과했습니다. 다음 요청은 나중에 할 수 있습니다. ",
                        "분",
                        "1 분",
                        "일분보다 적게",
                        "로드 중…",
                        "보내기…",
                        "확인…");
            default:
                // Any number other than 0 to 26, such as 27 or -1, yields the Portuguese set. So
                // an unexpected variant still gets a full localization instead of an exception.
                return new UiLocalization(
                        "Erro",
                        "Tempo esgotado",
                        "Formato de e-mail inválido.",
                        "Não foi possível enviar o e-mail. Tente novamente mais tarde.",
                        "Não foi possível verificar o consentimento do pai/mãe ou responsável. Tente novamente mais tarde.",
                        "O prazo de confirmação expirou. É necessário informar o e-mail novamente.",
                        "Limite de solicitações excedido. A próxima solicitação poderá ser feita em",
                        "minutos",
                        "1 minuto",
                        "menos de um minuto",
                        "Carregando…",
                        "Enviando…",
                        "Verificando…");
        }
    }
}
