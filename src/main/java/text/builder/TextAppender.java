/*
 * Writes characters and strings to one output through a mode switch. Mode 1 appends straight to a
 * StringBuilder, and wrap picks it for any non-null builder. Mode 0 goes through the Appendable
 * interface and rethrows each IOException as jsoup's SerializationException. The static lowerCase
 * and normalize helpers do not touch the output at all.
 */
package text.builder;

import java.io.IOException;
import java.util.Locale;

import org.jsoup.SerializationException;

/**
 * <p> Simple implementation of a string or text appender. </p>
 *
 * <p> The purpose of this class is to unify the operations upon a
 * {@link StringBuilder} and an {@link Appendable}. </p>
 */
public final

class TextAppender {


    public static
    final String[] FORM_TAGS = {

        "input", "keygen", "object", "select", "textarea"
  };


    // 1: output is a StringBuilder, 0: output is any Appendable
    public final int mode;

    public final Appendable output;



    // HELPERS

    public static
    String lowerCase ( final String content ) {

        // A null input gives the empty string instead of an exception, and Locale.ROOT keeps the
        // result the same whatever the default locale is.
        if ( content != null ) {

            return content.toLowerCase( Locale.ROOT );

        }

        return "";

    }



    public static
    String normalize ( final String content ) {

        // Lowercases first and then trims, so "  Input " becomes "input" and null becomes "".
        return TextAppender.lowerCase( content ).trim();

    }



    // CONSTRUCTORS

    public
    TextAppender (

        final Appendable            output,
        final int                   mode

    ) {

        this.mode             = mode;
        this.output               = output;

    }





    // FACTORIES

    public static
    TextAppender wrap ( final StringBuilder output ) {

        // Only a non-null builder gets mode 1; a null one falls through to mode 0 with a null
        // output.
        if ( output != null ) {

            return new TextAppender(

                output,

                1

            );

        }

        return new TextAppender(

            output,

            0

        );

    }



    // APPEND HELPERS

    public final
    TextAppender appendChar ( final char character ) {

        // Every mode other than 0 takes the default branch and casts output to StringBuilder, so a
        // constructor call with any other mode needs a StringBuilder output or the cast fails.
        switch ( mode ) {

            case 0:

                try {

                    this.output.append( character );

                } catch ( IOException exception ) {

                    // The checked IOException is rethrown as an unchecked exception, with the
                    // original as its cause, so callers need not declare it.
                    throw new SerializationException( exception );

                }

                break;

            default:

                ( (StringBuilder) this.output ).append( character );

                break;

        }

        return this;

    }



    public final
    TextAppender appendString ( final String content ) {

        switch ( mode ) {

            case 0:

                try {

                    // The Appendable contract writes a null string as the four characters null, as
                    // StringBuilder does on the other branch.
                    output.append( content );

                } catch ( IOException exception ) {

                    throw new SerializationException( exception );

                }

                break;

            default:

                ( (StringBuilder) output ).append( (CharSequence) content );

                break;

        }

        return this;

    }



    @Override
    public
    String toString () {

        // Only mode 1 returns the built text; any other mode gives Object's default class-and-hash
        // string.
        switch ( mode ) {

            case 1:

                return ( (StringBuilder) output ).toString();

            default:

                return super.toString();

        }

    }


}
