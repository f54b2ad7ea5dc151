/*
 * Lists every localizable token the COPPA pages may contain, each paired with the literal text
 * that BasePage.localize searches for in the page HTML.
 */
package games.my.mrgs.coppa.internal.ui.pages;

/**
 * Declaration order matters: BasePage.localize switches on the ordinal, so moving or inserting a
 * constant changes which text fills which token.
 */
public enum WebPage$PlaceHolder {
    BIRTHDAY_TITLE("$COPPA_BIRTHDAY_TITLE$"),
    BIRTHDAY_BODY("$COPPA_BIRTHDAY_BODY$"),
    BIRTHDAY_BTN_POSITIVE("$COPPA_BIRTHDAY_BTN_POSITIVE$"),
    BIRTHDAY_BTN_NEGATIVE("$COPPA_BIRTHDAY_BTN_NEGATIVE$"),
    CHECK_TITLE("$COPPA_CHECK_TITLE$"),
    CHECK_BODY("$COPPA_CHECK_BODY$"),
    CHECK_CHANGE_EMAIL("$COPPA_CHECK_CHANGE_EMAIL$"),
    CHECK_SEND_EMAIL_AGAIN("$COPPA_CHECK_SEND_EMAIL_AGAIN$"),
    CHECK_BTN("$COPPA_CHECK_BTN$"),
    EMAIL_TITLE("$COPPA_EMAIL_TITLE$"),
    EMAIL_BODY("$COPPA_EMAIL_BODY$"),
    EMAIL_INPUT_HINT("$COPPA_EMAIL_INPUT_HINT$"),
    EMAIL_BTN_SUBMIT("$COPPA_EMAIL_BTN_SUBMIT$"),
    EMAIL_BTN_BACK("$COPPA_EMAIL_BTN_BACK$"),
    RESTRICT_TITLE("$COPPA_RESTRICT_TITLE$"),
    RESTRICT_BODY("$COPPA_RESTRICT_BODY$"),
    RESTRICT_BTN_BACK("$COPPA_RESTRICT_BTN_BACK$");
    
    final String placeholder;

    WebPage$PlaceHolder(String placeholder) {
        this.placeholder = placeholder;
    }
}
