package games.my.mrgs.coppa.internal.data;

import java.util.HashMap;
import java.util.Map;


/**
 * The COPPA dialog's own texts (alert titles, error messages, waiting texts) in one language.
 * {@link #p} holds them by language code, each made on first use; "en" is the fallback.
 */
public final class UiLocalization {
    /** language code ("en", "ko", "ptbr") to the lazily made texts */
    public static final Map<String, Object> p = new HashMap<>();

    static {
        p.put("en", kotlin.LazyKt.lazy(new UiLocalizationDefaults(25)));
        p.put("ko", kotlin.LazyKt.lazy(new UiLocalizationDefaults(26)));
        p.put("ptbr", kotlin.LazyKt.lazy(new UiLocalizationDefaults(27)));
    }

    public final String errorTitle;
    public final String timeoutTitle;
    public final String invalidEmail;
    public final String sendEmailFailed;
    public final String checkConsentFailed;
    public final String approvalExpired;
    /** the request limit is reached: the next request can be made in ... */
    public final String retryIn;
    public final String minutes;
    public final String minute;
    public final String lessThanMinute;
    public final String loading;
    public final String sendingEmail;
    public final String checkingEmail;

    public UiLocalization(String errorTitle, String timeoutTitle, String invalidEmail, String sendFailed,
                          String checkFailed, String approvalExpired, String requestLimit, String minutes,
                          String oneMinute, String lessThanMinute, String loading, String sending, String checking) {
        this.errorTitle = errorTitle;
        this.timeoutTitle = timeoutTitle;
        this.invalidEmail = invalidEmail;
        this.sendEmailFailed = sendFailed;
        this.checkConsentFailed = checkFailed;
        this.approvalExpired = approvalExpired;
        this.retryIn = requestLimit;
        this.minutes = minutes;
        this.minute = oneMinute;
        this.lessThanMinute = lessThanMinute;
        this.loading = loading;
        this.sendingEmail = sending;
        this.checkingEmail = checking;
    }
}
