/*
 * Builds the COPPA dialog's texts for one language, chosen by variant: 25 gives English, 26
 * Korean, and any other value Portuguese. UiLocalization wraps one instance of each variant in a
 * lazy, so invoke runs once per language, on its first use.
 */
package games.my.mrgs.coppa.internal.data;

import kotlin.jvm.functions.Function0;

/**
 * The COPPA dialog's built-in UI texts per language (the variants 25 "en", 26 "ko" and default
 * "ptbr" of ru/evtatia/sdk/auth/phone/confirm/presentation/DefaultsProvider).
 */
public final class UiLocalizationDefaults implements Function0<UiLocalization> {
    /**
     * Selects the language; a value other than 25 or 26 does not fail but falls to the Portuguese
     * texts.
     */
    public final int variant;

    public UiLocalizationDefaults(int variant) {
        this.variant = variant;
    }

    /**
     * Each call builds a new UiLocalization; reuse comes only from the lazy wrapper that holds
     * this function.
     */
    @Override
    public UiLocalization invoke() {
        // The argument positions map to fields by order, e.g. the seventh string becomes retryIn
        // and the ninth becomes minute.
        switch (variant) {
            case 25:
                // Variants 25, 26 and default each pass thirteen strings in the same order. A new
                // language must keep that order.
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
            // The Korean texts for variant 26, registered under "ko".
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
                // Reached for variant 27, registered under "ptbr", and for any unlisted number.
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
