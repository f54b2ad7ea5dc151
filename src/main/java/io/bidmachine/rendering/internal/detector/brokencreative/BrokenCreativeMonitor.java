/*
 * Runs periodic broken-creative detection for one ad view. start builds one
 * BrokenCreativeAlgorithm per configured setting and wraps them in a BrokenCreativeDetector tied
 * to the view and a DetectionResultHandler. It then schedules the detector after config.intervalMs
 * on the HandlerTaskManager from taskManagerHolder. Three AtomicBoolean flags gate the work: start
 * does nothing when finished or paused, and only the first call after construction or stop goes
 * on. reschedule schedules only while started and neither finished nor paused. Every detector
 * change happens under one lock, and stop clears started and the detector so that a later start
 * builds a fresh one.
 */
package io.bidmachine.rendering.internal.detector.brokencreative;

import android.view.View;

import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.BrokenCreativeAlgorithm;
import io.bidmachine.rendering.model.BrokenCreativeAlgorithmType;
import io.bidmachine.rendering.model.BrokenCreativeConfig;
import io.bidmachine.rendering.model.BrokenCreativeSettings;
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import lazy.LazyHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.c0_2;

public final class BrokenCreativeMonitor {

    public BrokenCreativeMonitor(
            int detectorId,
            String name,
            BrokenCreativeConfig config,
            AdController controllerListener
    ) {
        // The holder supplies the HandlerTaskManager whose handler the detector uses and on which
        // the detector is scheduled and cancelled.
        this.taskManagerHolder = kotlin.a_2.b(DetectorTaskManagerFactory.INSTANCE);
        this.listeners = new CopyOnWriteArrayList();
        this.started = new AtomicBoolean(false);
        this.paused = new AtomicBoolean(false);
        this.finished = new AtomicBoolean(false);
        this.lock = new Object();

        // A null name, config or controller throws NullPointerException here, after the flag and
        // list fields are already set.
        name.getClass();
        config.getClass();
        controllerListener.getClass();
        this.detectorId = detectorId;
        this.name = name;
        this.config = config;
        this.controllerListener = controllerListener;
    }

    public final void start(View view) {
        // This is a quick exit before taking the lock. The compareAndSet under the lock is what
        // stops two concurrent calls from both building a detector.
        if (finished.get() || paused.get()) {
            return;
        }

        synchronized (lock) {
            if (!started.compareAndSet(false, true)) {
                return;
            }

            ArrayList algorithms = config.algorithmSettings;

            ArrayList algorithmDetectors = new ArrayList(c0_2.collectionSizeOrDefault(algorithms, 10));
            Iterator iterator = algorithms.iterator();
            while (iterator.hasNext()) {
                BrokenCreativeSettings settings = (BrokenCreativeSettings) iterator.next();
                settings.getClass();
                BrokenCreativeAlgorithmType algorithmType = settings.type;
                BrokenCreativeAlgorithm algorithmDetector = null;
                // Each algorithm type gets its own second constructor argument. An unmapped
                // ordinal throws NoWhenBranchMatchedException, and a null type throws
                // NullPointerException at ordinal().
                switch (io.bidmachine.rendering.internal.detector.brokencreative.algorithm.BrokenCreativeAlgorithmSwitchMap.$SwitchMap$io$bidmachine$rendering$model$BrokenCreativeAlgorithmType[algorithmType.ordinal()]) {
                    case 1: {
                        algorithmDetector = new BrokenCreativeAlgorithm(settings, 1);
                        break;
                    }
                    case 2: {
                        algorithmDetector = new BrokenCreativeAlgorithm(settings, 0);
                        break;
                    }
                    case 3: {
                        algorithmDetector = new BrokenCreativeAlgorithm(settings, 2);
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                algorithmDetectors.add(algorithmDetector);
            }
            ArrayList configs = algorithmDetectors;
            // With no algorithms, start returns with started already true, so later start calls do
            // nothing until stop clears it.
            if (configs.isEmpty()) {
                return;
            }

            // The start time is recorded only when a detector is actually created; the field is
            // volatile so it can be read without the lock.
            startTimeMs = System.currentTimeMillis();

            BrokenCreativeDetector newDetector = new BrokenCreativeDetector(
                    view,
                    ((HandlerTaskManager) this.taskManagerHolder.getValue()).handler,
                    this.config.sampleRate,
                    configs,
                    new DetectionResultHandler(this)
            );
            this.detector = newDetector;

            // The detector has not been scheduled yet, so this first run of reschedule only
            // schedules it, provided no pause or finish has been flagged meanwhile.
            reschedule();

            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * For example, started true with paused and finished false gives true, while any paused or
     * finished flag gives false whatever started holds.
     */
    public final boolean isRunning() {
        return started.get() && !finished.get() && !paused.get();
    }

    /**
     * Java monitors are reentrant, so reschedule and stop can call this while already holding the
     * lock.
     */
    public final void cancelDetection() {
        synchronized (lock) {
            BrokenCreativeDetector currentDetector = this.detector;
            if (currentDetector != null) {
                HandlerTaskManager taskManager = (HandlerTaskManager) this.taskManagerHolder.getValue();
                taskManager.getClass();
                taskManager.cancel(currentDetector, true);
            }
        }
    }

    /**
     * It cancels first, so a pending run is dropped before a new one is scheduled; when not
     * running, the call only cancels.
     */
    public final void reschedule() {
        synchronized (lock) {
            cancelDetection();
            if (!isRunning()) {
                return;
            }

            BrokenCreativeDetector currentDetector = this.detector;
            if (currentDetector != null) {
                HandlerTaskManager taskManager = (HandlerTaskManager) this.taskManagerHolder.getValue();
                taskManager.schedule(config.intervalMs, currentDetector);
            }
        }
    }

    /**
     * Only started is cleared, so a later start works again unless paused or finished has been
     * set.
     */
    public final void stop() {
        synchronized (lock) {
            started.set(false);
            cancelDetection();
            this.detector = null;
            Unit unit = Unit.INSTANCE;
        }
    }

    public final int detectorId;
    public final String name;
    public final BrokenCreativeConfig config;
    public final AdController controllerListener;
    public final LazyHolder taskManagerHolder;
    public final CopyOnWriteArrayList listeners;
    public final AtomicBoolean started;
    public final AtomicBoolean paused;
    public final AtomicBoolean finished;
    /**
     * Guarded by the lock, this is null before start, when no algorithms were configured, and
     * after stop.
     */
    public BrokenCreativeDetector detector;
    public final Object lock;
    public volatile long startTimeMs;
}
