package games.my.mrgs.internal.utils;

import support.LazyHolder;

public abstract class FirebaseUtils {
   /**
    * Process-wide cache; values persist until the process ends.
    */
   public static String cachedLibName;
   public static boolean libExistsChecked;
   public static final LazyHolder libExistsLazy = kotlin.a_2.b(FirebaseUtils$isLibExist$2.INSTANCE);
}
