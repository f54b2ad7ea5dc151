/*
 * Function0 that hands one SourceProvider to one of five helper classes, reader, loader, parser,
 * mapper or resolver, according to kind, and returns that helper's result.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.SourceLoader;
import yads.SourceMapper;
import yads.SourceParser;
import yads.SourceProvider;
import yads.SourceReader;
import yads.SourceResolver;

public final class ResultSupplier implements Function0 {
    // Selects which helper produces the result.
    public final int kind;
    /**
     * The same provider instance is passed to whichever helper is chosen.
     */
    public final SourceProvider source;

    public ResultSupplier(SourceProvider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SourceReader.read(source);
            case 1:
                return SourceLoader.load(source);
            case 2:
                return SourceParser.parse(source);
            case 3:
                return SourceMapper.map(source);
            // Kinds above 3 and negative kinds all resolve.
            default:
                return SourceResolver.resolve(source);
        }
    }
}
