/*
 * A Retrofit converter that reads the whole response body as a string, parses it with jsoup, and
 * wraps the document in an HtmlPage. A null body throws at getClass.
 */
package app.spay;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jsoup.parser.b_2;

import retrofit2.Converter;

public final class HtmlConverter implements Converter {
    public static final ConverterFactory Companion = new ConverterFactory(0);

    @Override
    public final Object convert(Object obj) throws IOException {
        ResponseBody body = (ResponseBody) obj;
        body.getClass();
        org.jsoup.nodes.a_2 parseHtml = b_2.a(body.string());
        parseHtml.getClass();
        return new HtmlPage(parseHtml);
    }
}
