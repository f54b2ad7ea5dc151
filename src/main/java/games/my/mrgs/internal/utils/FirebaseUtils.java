package games.my.mrgs.internal.utils;

import games.my.mrgs.internal.ReflectionHelper;

import kotlin.Lazy;

public abstract class FirebaseUtils {
   /**
    * Process-wide cache; values persist until the process ends.
    */
   public static String appInstanceId;
   public static boolean appInstanceIdFailed;
   /** Whether Firebase Analytics, whose app instance id is sent, is in the app. */
   public static final Lazy libAvailable = kotlin.LazyKt.lazy(
         () -> ReflectionHelper.classExists("com.google.firebase.analytics.FirebaseAnalytics"));
}
