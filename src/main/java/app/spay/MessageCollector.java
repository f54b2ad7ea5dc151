/*
 * Collector holding one message string; getClass rejects a null message at construction.
 */
package app.spay;

public final class MessageCollector extends BaseCollector {

    public final String message;

    public MessageCollector(String message2) {
        super();
        message2.getClass();
        this.message = message2;
    }
}
