/*
 * Runs one scheduled self-diagnostics report. The testIndex picks which test is reported as
 * failed, and the reporter's callback receives that test, a fixed message and the reporter's
 * current diagnostics.
 */
package games.my.mrgs.internal.diagnostics;

import watchdog.DiagnosticsTimer;

public final class DiagnosticsTask implements Runnable {
    public final int testIndex;
    public final DiagnosticsTimer reporter;

    public DiagnosticsTask(DiagnosticsTimer reporter, int testIndex) {
        this.testIndex = testIndex;
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        // Index 0 reports core initialization and 1 tracking sessions; any other value, negatives
        // included, reports application run.
        switch (this.testIndex) {
            case 0:
                SelfDiagnostics.Tests tests = SelfDiagnostics.Tests.CORE_INITIALIZATION;
                // The cast requires the reporter's callback to be a SelfDiagnosticsCoreReporter,
                // which is how SelfDiagnosticsCore builds it.
                DiagnosticsTimer reporter = this.reporter;
                ((SelfDiagnosticsCoreReporter) reporter.callback).invoke(tests, "core initialization was not finished", reporter.getDiagnostics());
                break;
            case 1:
                SelfDiagnostics.Tests tests2 = SelfDiagnostics.Tests.TRACKING_SESSIONS;
                DiagnosticsTimer reporter2 = this.reporter;
                ((SelfDiagnosticsCoreReporter) reporter2.callback).invoke(tests2, "tracking session is broken", reporter2.getDiagnostics());
                break;
            default:
                SelfDiagnostics.Tests tests3 = SelfDiagnostics.Tests.APPLICATION_RUN;
                DiagnosticsTimer reporter3 = this.reporter;
                ((SelfDiagnosticsCoreReporter) reporter3.callback).invoke(tests3, "applicationRun was not sent", reporter3.getDiagnostics());
                break;
        }
    }
}
