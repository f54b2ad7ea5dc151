/*
 * Holds one DiagnosticsTimer, built when the class loads, on which the lifecycle tracker raises
 * flags. Its reporter targets a SelfDiagnosticsCore instance created just for that purpose.
 */
package games.my.mrgs.internal.diagnostics;

import watchdog.DiagnosticsTimer;

public final class SelfDiagnosticsCore {
    public static final DiagnosticsTimer listener;

    static {
        SelfDiagnosticsCore selfDiagnostics = new SelfDiagnosticsCore();
        // Failed tests are reported to onTestFailed of this instance.
        listener = new DiagnosticsTimer(new SelfDiagnosticsCoreReporter(3, selfDiagnostics, SelfDiagnosticsCore.class, "onTestFailed",
                "onTestFailed(Lgames/my/mrgs/internal/diagnostics/SelfDiagnostics$Tests;Ljava/lang/String;Ljava/util/Map;)V",
                0));
    }
}
