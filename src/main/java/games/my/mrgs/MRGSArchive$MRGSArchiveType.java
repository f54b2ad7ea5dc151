package games.my.mrgs;

/**
 * Tags for the type of an archived value; true and false have their own tags, so a boolean carries
 * no separate payload.
 */
public enum MRGSArchive$MRGSArchiveType {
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
