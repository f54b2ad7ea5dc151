/*
 * Retrofit converter factory whose kind picks which conversion it offers. Kind 0 supplies an HTML
 * body converter. Kind 1 supplies a string converter for enum types. For any other pair of kind
 * and method it defers to the base Converter.Factory. Returning null tells Retrofit to ask the
 * next factory.
 */
package app.spay;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ConverterFactory
        extends Converter.Factory {

    public final int kind;

    public ConverterFactory ( int kind ) {
        super ();
        this.kind = kind;
    }

    @Override
    public Converter responseBodyConverter ( Type applicationTypeToken, Annotation[] anonymousClass, Retrofit retrofit ) {
        switch ( kind ) {
            case 0: {
                // These getClass calls throw NullPointerException if Retrofit passes a null
                // argument.
                applicationTypeToken.getClass ();
                anonymousClass.getClass ();
                retrofit.getClass ();
                // Only an exact HtmlPage class matches. Any other type, including a parameterized
                // type, gets null.
                return applicationTypeToken == HtmlPage.class ? new HtmlConverter () : null;
            }
            default: {
                return super.responseBodyConverter ( applicationTypeToken, anonymousClass, retrofit );
            }
        }
    }

    @Override
    public Converter stringConverter ( Type applicationTypeToken, Annotation[] anonymousClass, Retrofit retrofit ) {
        Converter converter;
        switch ( kind ) {
            case 1: {
                // Only a plain Class that is an enum gets a converter, built around this factory.
                // Generic or non-enum types return null.
                if ( applicationTypeToken instanceof Class && ( (Class) applicationTypeToken ).isEnum () ) {
                    converter = new okio.a_2 ( this );
                } else {
                    return null;
                }
                return converter;
            }
            default: {
                converter = super.stringConverter ( applicationTypeToken, anonymousClass, retrofit );
                return converter;
            }
        }
    }
}
