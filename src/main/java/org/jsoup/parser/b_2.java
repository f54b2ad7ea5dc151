/*
 * Holds a tree builder, a parse-error list, settings and lazily created options. The static a
 * method parses an HTML string: it links a new builder, document and parser together, resets all
 * of the builder's state, then runs tokens through the builder until end of input. After that it
 * drains the builder's stack, closes the reader and returns the document. clone goes through the
 * copy constructor, which gives the copy its own builder and error list.
 */
package org.jsoup.parser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import parsing.CharacterReader;
import parsing.ParseContext;
import parsing.ParseOptions;
import parsing.ParseSettings;
import parsing.PendingToken;
import parsing.StartToken;
import parsing.TokenBase;

public final class b_2 implements Cloneable {
    public final a_2 c;
    public final ParseErrorList d;
    public final ParseSettings e;
    public ParseOptions f;

    public b_2(a_2 treeBuilder) {
        new ReentrantLock();
        this.c = treeBuilder;
        this.e = ParseSettings.c;
        this.d = new ParseErrorList(0, 0);
    }

    public b_2(b_2 parser) {
        new ReentrantLock();
        // The copy gets a new builder and its own copies of the error list and settings instead of
        // sharing the original's.
        this.c = new a_2();
        this.d = new ParseErrorList(parser.d);
        this.e = new ParseSettings(parser.e.a, parser.e.b);
    }

    public static org.jsoup.nodes.a_2 a(String html) {
        a_2 builder = new a_2();
        StringReader stringReader = new StringReader(html);
        b_2 parser = new b_2(builder);
        (builder.d = new org.jsoup.nodes.a_2()).m = parser;
        builder.a = parser;
        builder.h = parser.e;
        CharacterReader reader = new CharacterReader(stringReader);
        builder.b = reader;
        // When the error list's i() is positive, the reader keeps a list created with capacity 25
        // and V() is called; otherwise that list is set to null.
        boolean tracking = parser.d.i() > 0;
        if (tracking && reader.l == null) {
            reader.l = new ArrayList<>(25);
            reader.V();
        } else if (!tracking) {
            reader.l = null;
        }

        if (parser.d.i() > 0) {
            parser.d.clear();
        }

        builder.c = new d_2(builder);
        builder.e = new ArrayList<>(32);
        // Creates the parser's options on first use and hands the same instance to the builder.
        builder.i = parser.b();
        // g and j_3 start as the same StartToken; g is replaced by each token read in the loop
        // below.
        builder.g = builder.j_3 = new StartToken(builder);
        builder.f = "";
        builder.l = HtmlTreeBuilderState.Initial;
        builder.m = null;
        builder.n = false;
        builder.o = null;
        builder.p = null;
        builder.q = new ArrayList<>();
        builder.r = new ArrayList<>();
        builder.s = new ArrayList<>();
        builder.t = new ParseContext(builder);
        builder.u = true;
        builder.v = false;

        // Feed tokens to the tree builder until end of input, then release the reader.
        while (true) {
            // At EOF, a non-empty stack gets E() and is checked again, an empty stack is set to
            // null, and the next pass closes the reader, clears the fields and returns the
            // document.
            if (builder.g.type == Token.TokenType.EOF) {
                ArrayList<?> stack = builder.e;
                if (stack == null) {
                    CharacterReader openReader = builder.b;
                    if (openReader != null) {
                        openReader.close();
                        builder.b = null;
                        builder.c = null;
                        builder.e = null;
                    }

                    return builder.d;
                }

                if (stack.isEmpty()) {
                    builder.e = null;
                    continue;
                }
                builder.E();
                continue;
            }
            d_2 tokeniser = builder.c;
            PendingToken pendingToken = tokeniser.k;
            TokenBase token = pendingToken;
            // Runs the tokeniser's current state until the tokeniser's e flag is set.
            while (!tokeniser.e) {
                tokeniser.c.e(tokeniser, tokeniser.a);
            }
            // When the pending token gathered no content, the flag is cleared and the tokeniser's
            // d token is used instead.
            if (!pendingToken.data.hasContent()) {
                tokeniser.e = false;
                token = tokeniser.d;
            }
            builder.g = token;
            builder.H(token);
            // The token object is reused, so it is reset only after H has handled it.
            token.reset();
        }
    }

    public ParseOptions b() {
        // Built from a copy of DEFAULT on the first call; later calls return the same object.
        if (this.f == null) {
            this.f = new ParseOptions(ParseOptions.DEFAULT);
        }

        return this.f;
    }

    @Override
    public Object clone() {
        return new b_2(this);
    }
}
