package games.my.mrgs.internal.utils;

import kotlin.Lazy;

public abstract class FirebaseUtils {
   /**
    * Process-wide cache; values persist until the process ends.
    */
   public static String cachedLibName;
   public static boolean libExistsChecked;
   public static final Lazy libExistsLazy = kotlin.LazyKt.lazy(FirebaseUtils$isLibExist$2.INSTANCE);
}
