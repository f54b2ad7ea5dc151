package app.delegate;

/**
 * A shrinker-merged holder whose kinds the SDKs use for different things. Written with the members
 * that the built callers read: the MRAID calendar deep link's event parser.
 */
public final class TaggedDelegate {

    public final Object eventParser;

    public TaggedDelegate(Object eventParser) {
        this.eventParser = eventParser;
    }
}
