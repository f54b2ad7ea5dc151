/*
 * Finds the lifecycle modules listed in MRGSModules by class name, creates the ones whose classes
 * exist, and initializes each one with the service params. It then forwards integration-check
 * results to every loaded module that also implements IntegrationCallback, and addModuleVersions
 * reports the loaded names and versions. modules must be non-null before initModules runs, because
 * initModules calls isEmpty() on it. The callbacks only reach modules after initModules has filled
 * the list.
 */
package games.my.mrgs.internal;

import app.integration.IntegrationCallback;
import app.integration.IntegrationChecker;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGServiceParams;

import app.server.ServerCheckResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ModuleLifecycleDispatcher implements IntegrationCallback {
  public ArrayList modules;

  @Override
  public final void onServerChecked(final ServerCheckResult serverCheckResult) {
    // Modules that don't implement IntegrationCallback are skipped, and each matching module gets
    // the same result object.
    for (MRGSLifecycleModule mrgsLifecycleModule : (ArrayList<MRGSLifecycleModule>) this.modules) {
      if (mrgsLifecycleModule instanceof IntegrationCallback) {
        ((IntegrationCallback) mrgsLifecycleModule).onServerChecked(serverCheckResult);
      }
    }
  }

  @Override
  public final void onSdkChecked(final LogToServerRequest logToServerRequest) {
    for (MRGSLifecycleModule mrgsLifecycleModule : (ArrayList<MRGSLifecycleModule>) this.modules) {
      if (mrgsLifecycleModule instanceof IntegrationCallback) {
        ((IntegrationCallback) mrgsLifecycleModule).onSdkChecked(logToServerRequest);
      }
    }
  }

  public final void initModules(final MRGServiceImpl mRGServiceImpl, final MRGServiceParams mrgServiceParams,
                                final HashMap hashMap, final HashMap hashMap2) {
    // Discovery runs only while the list is empty, so later calls do nothing once modules are
    // loaded. If no module class exists, the list stays empty and the next call scans again.
    if (this.modules.isEmpty()) {
      final ArrayList modules = new ArrayList(MRGSModules.values().length);
      MRGSModules[] values;
      for (int length = (values = MRGSModules.values()).length, i = 0; i < length; ++i) {
        final MRGSModules mrgsModules = values[i];
        final String string = mrgsModules.path + "." + mrgsModules.moduleName;
        // Absent module classes are skipped, and an instance that comes back null is dropped as
        // well.
        if (ReflectionHelper.classExists(string)) {
          final Object instance = ReflectionHelper.createInstance(string).leftValue;
          if (instance != null) {
            modules.add((MRGSLifecycleModule) instance);
          }
        }
      }
      // The field is replaced before initialization, so a module that fails to initialize stays in
      // the list and is still dispatched to and reported.
      this.modules = modules;
      for (final MRGSLifecycleModule mrgsLifecycleModule : (ArrayList<MRGSLifecycleModule>) modules) {
        try {
          if (mrgsLifecycleModule.initialize(mrgServiceParams)) {
            final StringBuilder append = new StringBuilder("Module ").append(mrgsLifecycleModule.getName())
                    .append(" (");
            MRGSLog.d(append.append(mrgsLifecycleModule.getVersion()).append(") was initialised").toString());
          } else {
            MRGSLog.d("Couldn't initialise module " + mrgsLifecycleModule.getName() + "!!!");
            // A false return only clears allExternalSdksStarted, while a thrown error instead
            // records a problem under the module's name with its message.
            IntegrationChecker.getInstance().allExternalSdksStarted = false;
          }
        } catch (Throwable t) {
          MRGSLog.error("Couldn't initialise module " + mrgsLifecycleModule.getName() + " : " + t.getMessage(), t);
          IntegrationChecker.getInstance().addSdkProblem(mrgsLifecycleModule.getName(), t.getMessage());
        }
      }
    }
  }

  /**
   * Adds the loaded modules' names and versions to the integration check request, under "modules".
   */
  public final void addModuleVersions(final RequestBuilder builder) {
    // LinkedHashMap keeps discovery order in the report, and two modules with the same name leave
    // only the last one's version.
    final LinkedHashMap<String, String> versions = new LinkedHashMap<>();
    for (final MRGSLifecycleModule module : (ArrayList<MRGSLifecycleModule>) this.modules) {
      versions.put(module.getName(), module.getVersion());
    }
    ((MRGSMap) builder.postParams).put("modules", versions);
  }
}
