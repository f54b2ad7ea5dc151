/*
 * Names the lifecycle events sent to AdEventListener instances, from loading through showing,
 * interaction, expiry and destruction.
 */
package io.bidmachine.rendering.internal.state;

public enum AdEvent {
    LoadingStarted,
    Loaded,
    FailedToLoad,
    ShowInitiated,
    CommitVisible,
    ViewabilityShow,
    Shown,
    FailedToShow,
    Clicked,
    Appeared,
    Disappeared,
    Finished,
    Expired,
    Expanded,
    Collapsed,
    Destroyed
}
