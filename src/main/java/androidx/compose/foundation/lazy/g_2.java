/*
 * Runs two unrelated jobs that share one set of fields, each set up by its own constructor. The
 * three-argument constructor makes a stream reader: a(...) scans bytes for a frame sync pattern,
 * gathers a four-byte header, parses it with an x_2, sends a format once, and then copies each
 * whole frame to the track output as one timed sample. c(...) must run before a(...) because it
 * sets the output in m and the format id in n. The long constructor instead makes a lazy-list item
 * measurer, and e(...) builds an i for each index.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.q_2;
import androidx.compose.foundation.lazy.layout.s_2;
import androidx.compose.foundation.lazy.layout.t_2;
import androidx.compose.ui.layout.d0_2;

import app.dispatch3.ThrowingAdapter;

import games.my.mrgs.internal.api.u_2;

import io.bidmachine.media3.common.c0_2;
import io.bidmachine.media3.common.util.o_2;
import io.bidmachine.media3.extractor.e0_2;
import io.bidmachine.media3.extractor.x_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

import app.ui.MiscUtils;

import unit.ConstraintBounds;

public final class g_2 implements io.bidmachine.media3.extractor.ts.j_2 {
    public boolean d;
    public final Object k;
    public final int a;
    public int b_4;
    public final Object l;
    public Object m;
    public boolean e;
    public int c;
    public int g;
    public long h;
    public Object n;
    public final Object i;
    public final Object j;
    public long f;

    public g_2(String language, int trackId, String mimeType) {
        b_4 = 0;
        // The header buffer gets 0xFF in slot 0 up front, because the sync search copies only the
        // second sync byte into slot 1 and then starts the byte count at 2.
        i = new o_2(4);
        ((o_2) i).a[0] = -1;
        j = new x_2();
        // This value marks the timestamp as not set until b(...) supplies one; a(...) checks for
        // it before emitting each sample.
        h = -9223372036854775807L;
        this.k = language;
        this.a = trackId;
        this.l = mimeType;
    }

    public g_2(long constraints, boolean isVertical, f_2 itemProvider, s_2 measureScope, int itemsCount, int spacing,
            androidx.compose.ui.c_2 horizontalAlignment, androidx.compose.ui.d_2 verticalAlignment,
            boolean reverseLayout, int beforeContentPadding, int afterContentPadding, long visualOffset, l_2 state) {
        // In this role k and j both hold the measure scope: e(...) composes and measures through j
        // and reads the layout direction through k, while n is the list state whose m field goes
        // into every item.
        this.d = isVertical;
        this.k = measureScope;
        this.a = itemsCount;
        this.b_4 = spacing;
        this.l = horizontalAlignment;
        this.m = verticalAlignment;
        this.e = reverseLayout;
        this.c = beforeContentPadding;
        g = afterContentPadding;
        this.h = visualOffset;
        n = state;
        i = itemProvider;
        j = measureScope;
        // Child constraints are unbounded along the scrolling axis
        f = MiscUtils.createConstraintsOrDefault(isVertical ? ConstraintBounds.maxWidth(constraints) : Integer.MAX_VALUE,
                !isVertical ? ConstraintBounds.maxHeight(constraints) : Integer.MAX_VALUE, 5);
    }

    @Override
    public void a(o_2 data) {
        o_2 header = (o_2) i;
        io.bidmachine.media3.common.util.a_2.k((e0_2) m);
        // The loop is a state machine in b_4: 0 searches for sync, 1 fills the header and 2 copies
        // the frame body. State and byte counts live in fields, so a header or frame split across
        // calls resumes where it stopped.
        outer: while (data.a() > 0) {
            int state = this.b_4;
            boolean timeSet = true;
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        // Reading the frame body
                        int bytesToRead = Math.min(data.a(), g - this.c);
                        ((e0_2) m).d(data, bytesToRead, 0);
                        // The count c started at 4 after the header, so the body needs only g - 4
                        // more bytes and the finished sample spans all g bytes.
                        if ((this.c += bytesToRead) < g) {
                            continue;
                        }
                        // timeSet is false only when b(...) never set a timestamp since
                        // construction or seek(); the flag is passed to a_2.j before the sample is
                        // written.
                        if (h == -9223372036854775807L) {
                            timeSet = false;
                        }
                        io.bidmachine.media3.common.util.a_2.j(timeSet);
                        ((e0_2) m).b(h, 1, g, 0, null);
                        // Each frame moves the timestamp on by one frame duration, so later frames
                        // get timestamps without further calls to b(...).
                        h += f;
                        this.c = 0;
                        this.b_4 = 0;
                        continue;
                    }
                    // Any state other than 0, 1 or 2 goes to ThrowingAdapter.illegalState() and
                    // ends the call.
                    ThrowingAdapter.illegalState();
                    return;
                }
                // Reading the remaining header bytes
                x_2 frameHeader = (x_2) this.j;
                // Bytes arrive at header position c, which the sync search leaves at 2, so this
                // reads at most two bytes here.
                int bytesToRead = Math.min(data.a(), 4 - this.c);
                data.e(header.a, this.c, bytesToRead);
                if ((this.c += bytesToRead) < 4) {
                    continue;
                }
                header.F(0);
                // When the four bytes do not parse, the count resets to 0 and the reader stays in
                // header state, so the next four input bytes become the new candidate.
                if (!frameHeader.a(header.g())) {
                    this.c = 0;
                    this.b_4 = 1;
                    continue;
                }
                g = frameHeader.b;
                // The format is built and sent once, guarded by d, which seek() never clears.
                if (!d) {
                    // Duration in microseconds with integer division, e.g. frameHeader.f = 1152
                    // and frameHeader.c = 44100 give 1152000000 / 44100 = 26122.
                    f = frameHeader.f * 1000000L / frameHeader.c;
                    io.bidmachine.media3.common.m_2 formatBuilder = new io.bidmachine.media3.common.m_2();
                    formatBuilder.a = (String) n;
                    formatBuilder.l = c0_2.p((String) l);
                    formatBuilder.m = c0_2.p((String) frameHeader.g);
                    formatBuilder.n = 4096;
                    formatBuilder.C = frameHeader.d;
                    formatBuilder.D = frameHeader.c;
                    formatBuilder.d = (String) k;
                    formatBuilder.f = this.a;
                    io.bidmachine.media3.common.n_2 format = new io.bidmachine.media3.common.n_2(formatBuilder);
                    ((e0_2) m).c(format);
                    d = true;
                }
                // The header is rewound and written to the output ahead of the body, so every
                // sample holds its own header bytes.
                header.F(0);
                ((e0_2) m).d(header, 4, 0);
                this.b_4 = 2;
                continue;
            }
            // Searching for the frame sync bytes
            byte[] bytes = data.a;
            int position = data.b;
            int limit = data.c;
            for (; position < limit; position++) {
                byte current = bytes[position];
                boolean byteIsFF = (current & 0xff) == 255;
                // A match needs the previous byte to be 0xFF (kept in e across buffers) and this
                // byte to have its top three bits set; e is cleared on a match so the second byte
                // cannot start another match.
                int found = e && (current & 0xe0) == 224 ? 1 : 0;
                e = byteIsFF;
                if (found != 0) {
                    data.F(position + 1);
                    e = false;
                    header.a[1] = bytes[position];
                    this.c = 2;
                    this.b_4 = 1;
                    continue outer;
                }
            }
            // With no match the whole buffer is consumed, but e keeps whether its last byte was
            // 0xFF, so a sync pair split across two calls is still found.
            data.F(limit);
        }
    }

    @Override
    public void c(io.bidmachine.media3.extractor.o_2 extractorOutput, u_2 idGenerator) {
        idGenerator.b();
        idGenerator.c();
        n = (String) idGenerator.e;
        idGenerator.c();
        m = extractorOutput.track(idGenerator.c, 1);
    }

    @Override
    public void seek() {
        b_4 = 0;
        c = 0;
        e = false;
        h = -9223372036854775807L;
    }

    @Override
    public void b(int flags, long timeUs) {
        this.h = timeUs;
    }

    @Override
    public void d(boolean isEndOfInput) {}

    /**
     * Measures the item at index and wraps it with this measurer's layout settings; key and
     * content type come from the item provider in i.
     */
    public i e(int index, long constraints) {
        f_2 provider = (f_2) i;
        Object key = provider.d(index);
        Object contentType = provider.b(index);
        t_2 scope = (t_2) (s_2) this.j;
        q_2 itemContentProvider = scope.e;
        HashMap cache = scope.f;
        // Measured placeables are cached per index in the scope, so an index is composed and
        // measured only once while its cache entry remains.
        List placeables = (List) cache.get(index);
        int noSpacing = 0;
        if (placeables == null) {
            f_2 contentProvider = (f_2) itemContentProvider;
            Object itemKey = contentProvider.d(index);
            Object itemContentType = contentProvider.b(index);
            // On a cache miss the item content is composed and each measurable is measured with
            // the given constraints, in the order returned.
            Function2 content = scope.c.a(index, itemKey, itemContentType);
            List measurables = scope.d.L(itemKey, content);
            int size = measurables.size();
            ArrayList measured = new ArrayList<>(size);
            placeables = measured;
            for (int position = 0; position < size; position++) {
                measured.add(((d0_2) measurables.get(position)).S(constraints));
            }
            cache.put(index, placeables);
        }
        // The last item has no trailing spacing
        int spacing = index != a - 1 ? b_4 : noSpacing;
        i item;
        item = new i(index, placeables, d, (androidx.compose.ui.c_2) this.l, (androidx.compose.ui.d_2) m,
                ((t_2) (s_2) k).d.getLayoutDirection(), this.e, c, g, spacing, h, key, contentType, ((l_2) n).m,
                constraints);
        return item;
    }
}
