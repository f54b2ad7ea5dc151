package games.my.mrgs;

/**
 * The archive format that stored values are written in: the tags of its value types.
 */
public final class MRGSArchive {
    private MRGSArchive() {
    }

    /**
     * Tags for the type of an archived value; true and false have their own tags, so a boolean carries
     * no separate payload.
     */
    public enum MRGSArchiveType {
        dataTypeUndefined,
        dataTypeNSDictionary,
        dataTypeNSArray,
        dataTypeNSString,
        dataTypeNSDate,
        dataTypeNSNull,
        dataTypeTrue,
        dataTypeFalse,
        dataTypeDouble,
        dataTypeInt,
        dataTypeLong,
        dataTypeBytes,
        dataTypeCharacter
    }
}
