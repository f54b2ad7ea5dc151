/*
 * Calls one of three SelectScreens blocks with the captured process type, product type and remote
 * config. Variant 0 selects TitleBlock, 1 selects SubtitleBlock and any other value selects
 * FooterBlock. Each call passes changedFlags with its lowest bit set, after it goes through n_2.W,
 * as the flags argument.
 */
package ru.evtatia.sdk.auth.select.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;

public final class SelectBlockRestartLambda implements Function2 {
    public final int variant;
    public final ProcessType processType;
    public final Config.ProductType productType;
    public final RemoteConfig remoteConfig;
    /**
     * Stored as given. The low bit is forced on only at call time, so a stored 4 is handed to W as
     * 5.
     */
    public final int changedFlags;

    public SelectBlockRestartLambda(ProcessType processType, Config.ProductType productType,
            RemoteConfig remoteConfig, int changedFlags, int variant) {
        this.variant = variant;
        this.processType = processType;
        this.productType = productType;
        this.remoteConfig = remoteConfig;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // Any variant other than 0 or 1, including negative values, reaches the footer block.
        switch (variant) {
            case 0:
                {
                    int flags = androidx.compose.runtime.n_2.W(changedFlags | 1);
                    SelectScreens.TitleBlock(processType, productType, remoteConfig, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = androidx.compose.runtime.n_2.W(changedFlags | 1);
                    SelectScreens.SubtitleBlock(processType, productType, remoteConfig, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = androidx.compose.runtime.n_2.W(changedFlags | 1);
                    SelectScreens.FooterBlock(processType, productType, remoteConfig, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
