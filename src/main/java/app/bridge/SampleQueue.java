/*
 * Two separate roles share this class, selected by constructor. Built with an e_2 consumer, it
 * reorders samples. appendSample copies each payload into a pooled buffer, groups copies that
 * share the latest timestamp into one holder, and keeps holders in a priority queue. trimTo then
 * passes holders polled from the head to the consumer and recycles their buffers and holders.
 * Built with a y2.q_2 destination, it instead resolves a route string, using pendingSample as a
 * lazy host and freeHolders as an argument map.
 */
package app.bridge;

import android.net.Uri;
import android.os.Bundle;

import io.bidmachine.media3.common.util.a_2;
import io.bidmachine.media3.common.util.u_2;
import io.bidmachine.media3.exoplayer.trackselection.e_2;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.PriorityQueue;

public final class SampleQueue {
    public Object pendingSample;
    public final Object output;
    public final AbstractCollection freeBuffers;
    public final Object freeHolders;
    public Serializable heldSamples;
    /**
     * -1 means no limit, so samples stay queued until trimTo is called. 0 means pass-through. A
     * positive value caps the number of queued holders.
     */
    public int sizeLimit;

    public SampleQueue(e_2 consumer) {
        this.output = consumer;
        this.freeBuffers = new ArrayDeque();
        this.freeHolders = new ArrayDeque();
        this.heldSamples = new PriorityQueue();
        this.sizeLimit = -1;
    }

    public void appendSample(long timestamp, io.bidmachine.media3.common.util.o_2 data) {
        ArrayDeque arrayDeque = (ArrayDeque) this.freeHolders;
        PriorityQueue priorityQueue = (PriorityQueue) this.heldSamples;
        int i = this.sizeLimit;
        // With sizeLimit 0 nothing is buffered, and the original data goes straight to the
        // consumer without copying.
        if (i == 0) {
            ((e_2) this.output).e(timestamp, data);
            return;
        }
        // When the queue is full, a sample earlier than the head's timestamp is emitted at once
        // instead of being queued. For example, with limit 2 and a head at 100, a sample at 90 is
        // sent straight out.
        if (i != -1 && priorityQueue.size() >= this.sizeLimit) {
            io.bidmachine.media3.container.s_2 oldest = (io.bidmachine.media3.container.s_2) priorityQueue.peek();
            int sdkInt = u_2.a;
            if (timestamp < oldest.d) {
                ((e_2) this.output).e(timestamp, data);
                return;
            }
        }
        ArrayDeque arrayDeque2 = (ArrayDeque) this.freeBuffers;
        io.bidmachine.media3.common.util.o_2 copy = arrayDeque2.isEmpty() ? new io.bidmachine.media3.common.util.o_2() : (io.bidmachine.media3.common.util.o_2) arrayDeque2.pop();
        // C is given data's a() before the copy. The arraycopy then moves copy.a() bytes, starting
        // at data's offset b, into the pooled buffer's array from index 0.
        copy.C(data.a());
        System.arraycopy(data.a, data.b, copy.a, 0, copy.a());
        io.bidmachine.media3.container.s_2 pending = (io.bidmachine.media3.container.s_2) this.pendingSample;
        // Only the most recently created holder is checked. A repeated timestamp joins it only if
        // no other timestamp arrived in between; otherwise a second holder with the same timestamp
        // is created.
        if (pending != null && timestamp == pending.d) {
            pending.c.add(copy);
            return;
        }
        io.bidmachine.media3.container.s_2 holder = arrayDeque.isEmpty() ? new io.bidmachine.media3.container.s_2() : (io.bidmachine.media3.container.s_2) arrayDeque.pop();
        ArrayList arrayList = holder.c;
        // trimTo clears each holder's list before pushing the holder back onto freeHolders, so a
        // reused holder arrives empty for the check here.
        a_2.d(timestamp != -9223372036854775807L);
        a_2.j(arrayList.isEmpty());
        holder.d = timestamp;
        arrayList.add(copy);
        priorityQueue.add(holder);
        this.pendingSample = holder;
        int i3 = this.sizeLimit;
        if (i3 != -1) {
            // Trimming right after insertion keeps the queue at no more than sizeLimit holders.
            trimTo(i3);
        }
    }

    public void trimTo(int i) {
        PriorityQueue priorityQueue = (PriorityQueue) this.heldSamples;
        // Each holder polled from the head has all its buffers sent to the consumer in list order.
        // Each buffer then goes back to freeBuffers for appendSample to reuse.
        while (priorityQueue.size() > i) {
            io.bidmachine.media3.container.s_2 oldest = (io.bidmachine.media3.container.s_2) priorityQueue.poll();
            int sdkInt = u_2.a;
            for (int i3 = 0; i3 < oldest.c.size(); i3++) {
                ((e_2) this.output).e(oldest.d, (io.bidmachine.media3.common.util.o_2) oldest.c.get(i3));
                ((ArrayDeque) this.freeBuffers).push((io.bidmachine.media3.common.util.o_2) oldest.c.get(i3));
            }
            oldest.c.clear();
            io.bidmachine.media3.container.s_2 pending = (io.bidmachine.media3.container.s_2) this.pendingSample;
            // pendingSample is dropped when its timestamp is emitted, so a later sample with that
            // timestamp starts a fresh holder instead of joining a recycled one.
            if (pending != null && pending.d == oldest.d) {
                this.pendingSample = null;
            }
            ((ArrayDeque) this.freeHolders).push(oldest);
        }
    }

    public y2.p_2 resolveRoute(String chosenRoute) {
        // A null route throws NullPointerException here.
        chosenRoute.getClass();
        jf.h_2 lazyHost = (jf.h_2) this.pendingSample;
        if (lazyHost == null) {
            return null;
        }
        y2.o_2 targetHost = (y2.o_2) lazyHost.getValue();
        if (targetHost == null) {
            return null;
        }
        int i = y2.q_2.g;
        // The route is appended to a fixed android-app URI, and targetHost.d receives that URI
        // together with the map in freeHolders. A null lazy host, a null host value or a null
        // match each make the method return null.
        Uri deepLink = Uri.parse("android-app://androidx.navigation/".concat(chosenRoute));
        deepLink.getClass();
        Bundle matchParams = targetHost.d(deepLink, (LinkedHashMap) this.freeHolders);
        if (matchParams == null) {
            return null;
        }
        int destinationId = targetHost.b(deepLink);
        return new y2.p_2((y2.q_2) this.output, matchParams, targetHost.l, destinationId, false);
    }

    /**
     * This constructor leaves pendingSample null, heldSamples null and sizeLimit 0. pendingSample
     * must hold a jf.h_2 before resolveRoute can return anything other than null.
     */
    public SampleQueue(y2.q_2 destination) {
        this.output = destination;
        this.freeBuffers = new ArrayList();
        this.freeHolders = new LinkedHashMap();
    }
}
