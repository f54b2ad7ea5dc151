/*
 * Builds the objects for background sampling from one SearchSettings instance. The constructor
 * assembles a coroutine context, six holders, a pixel source and two configs bounded by the same
 * maximum dimension. The two create methods stamp a view id onto a new detector or feature config
 * and pair it with the shared pixel source. Every object created by one factory shares its
 * coroutineContext, repository and pixelSource, whatever view id it was made for.
 */
package io.bidmachine.rendering.internal.meanbackground;

import io.bidmachine.media3.extractor.ts.d0_2;
import io.bidmachine.rendering.internal.ComponentContext;

import jf.LazyHolder;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.b0_2;

import app.bridge2.TaggedAdapter;

public final class SnapshotFactory {

    public final CoroutineContext coroutineContext;
    public final SearchSettings settings;
    public final LazyHolder viewLazy;
    public final LazyHolder scaleLazy;
    public final LazyHolder dimensionsLazy;
    public final LazyHolder snapshotLazy;
    public final LazyHolder bitmapLazy;
    public final LazyHolder renderLazy;
    public final PixelSource pixelSource;
    public final ru.evtatia.sdk.auth.location.di.a_2 snapshotProcessor;
    public final ExtractionConfig repository;

    public SnapshotFactory() {
        // Combined once here and reused by every BackgroundExtractor this factory creates.
        CoroutineContext context = kotlin.coroutines.e_2.d(b0_2.e(), ComponentContext.instance.get());
        SearchSettings searchSettings = new SearchSettings();
        coroutineContext = context;
        this.settings = searchSettings;
        // Three holders receive this, so they can reach the factory's other fields; the rest are
        // built from shared INSTANCE factories.
        viewLazy = kotlin.a_2.b(new CoroutineDispatcherFactory(this));
        scaleLazy = kotlin.a_2.b(TaskHandlerFactory.INSTANCE);
        dimensionsLazy = kotlin.a_2.b(UtilsProvider.INSTANCE);
        snapshotLazy = kotlin.a_2.b(new LoggerFactory(this));
        bitmapLazy = kotlin.a_2.b(DefaultStoreFactory.INSTANCE);
        renderLazy = kotlin.a_2.b(new ExtractionExecutorFactory(this));
        // Mode 3 matches none of the MODE_ constants. This single instance goes to every extractor
        // and frame provider from this factory.
        pixelSource = new PixelSource(3);
        // The same upper dimension bound feeds two separate objects: one for the snapshot
        // processor's sampling config, one for the repository.
        int dimensionsMax = this.settings.dimensionsRangePx.d;
        com.unity3d.coherence.e_2 processorDimensions = new com.unity3d.coherence.e_2(dimensionsMax);
        int maxOffset = this.settings.maxOffsetPx;
        int maxSampleSize = this.settings.maxSampleSizePx;
        OffsetSamplingConfig samplingConfig = new OffsetSamplingConfig(maxOffset, maxSampleSize, processorDimensions);
        snapshotProcessor = new ru.evtatia.sdk.auth.location.di.a_2(samplingConfig);
        com.unity3d.coherence.e_2 repositoryDimensions = new com.unity3d.coherence.e_2(dimensionsMax);
        repository = new ExtractionConfig(repositoryDimensions);
    }

    /**
     * Each call builds a fresh DetectorConfig from the view id and the three detector thresholds
     * in settings; the 24 is passed through unchanged.
     */
    public final BackgroundExtractor createCaptureTask(Integer viewId) {
        return new BackgroundExtractor(
                coroutineContext,
                repository,
                new TaggedAdapter(new DetectorConfig(
                        viewId,
                        settings.detectorAlphaThreshold,
                        settings.detectorTolerance,
                        settings.detectorBrightnessThreshold
                ), 24),
                pixelSource
        );
    }

    /**
     * viewId is unboxed with intValue, so a null id throws NullPointerException here, whereas
     * createCaptureTask passes the Integer on as is. Both bounds of the sample step range are
     * used.
     */
    public final d0_2 createFrameProvider(Integer viewId) {
        return new d0_2(
                new FeatureErrorFormatter(
                        viewId.intValue(),
                        settings.dimensionsRangePx.d,
                        settings.sampleStepRangePx.c,
                        settings.sampleStepRangePx.d
                ),
                pixelSource
        );
    }
}
