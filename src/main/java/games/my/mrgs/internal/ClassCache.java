package games.my.mrgs.internal;

import java.util.Hashtable;

public abstract class ClassCache {
  /**
   * Classes already loaded, keyed by their name.
   */
  public static final Hashtable classes;

  static {
    classes = new Hashtable();
  }

  /**
   * Loads a class from cache or loads it by name and adds it into cache.
   *
   * @param className a class name
   * @return The Class object found with specified name.
   * @throws ClassNotFoundException if the class with specified name couldn't be found.
   */
  public static Class loadClass(final String className) throws ClassNotFoundException {
    // Lookup and store are not locked together, so concurrent misses for one name can each call
    // Class.forName, and the later put replaces the entry. Failed lookups are not cached, so each
    // retry calls forName again.
    if (classes.containsKey(className)) {
      return (Class) classes.get(className);
    }
    final Class forName = Class.forName(className);
    classes.put(className, forName);
    return forName;
  }
}
