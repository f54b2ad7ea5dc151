/*
 * Holds a notice type and text; show hands both to NoticeService.showNotice and fails with
 * NullPointerException when the service is null.
 */
package ru.evtatia.sdk.guiCompose.views.notice;

public final class NoticeMessage {
    public final String message;
    public final Notice.Type type;

    public NoticeMessage(Notice.Type type, String str) {
        this.type = type;
        this.message = str;
    }

    public final void show(NoticeService noticeService) {
        noticeService.getClass();
        noticeService.showNotice(this.type, this.message);
    }
}
