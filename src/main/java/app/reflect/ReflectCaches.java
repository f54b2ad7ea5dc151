/*
 * Creates the shared per-class reflection caches, each backed by one ClassMapper factory kind, and
 * exposes the Kotlin-class lookup that the function and property factories use.
 */
package app.reflect;

public abstract class ReflectCaches {

    public static final ClassCache KOTLIN_CLASS_CACHE;
    public static final ClassCache KOTLIN_CLASS_NO_PARAMS_CACHE;
    public static final ClassCache FUNCTION_CACHE;
    public static final ClassCache PROPERTY_CACHE;
    public static final ClassCache MAP_CACHE;

    static {
        ClassMapper kotlinClassFactory = ClassMapper.KOTLIN_CLASS_FACTORY;
        // Reading this field first runs ClassValueSupport's class-loading probe; its value is not
        // passed on.
        int classValueAvailable = ClassValueSupport.CLASS_VALUE_AVAILABLE;
        KOTLIN_CLASS_CACHE = new ClassCache(0, kotlinClassFactory);
        ClassMapper classMapper = ClassMapper.KOTLIN_CLASS_FACTORY_NO_PARAMS;
        KOTLIN_CLASS_NO_PARAMS_CACHE = new ClassCache(0, classMapper);
        FUNCTION_CACHE = new ClassCache(0, ClassMapper.FUNCTION_FACTORY);
        PROPERTY_CACHE = new ClassCache(0, ClassMapper.PROPERTY_FACTORY);
        MAP_CACHE = new ClassCache(0, ClassMapper.CACHE_FACTORY);
    }

    public static final kotlin.reflect.jvm.internal.a_2 getKotlinClass(Class jClass) {
        Object orCreate = KOTLIN_CLASS_CACHE.getOrCreate(jClass);
        // Safe only because KOTLIN_CLASS_CACHE is filled solely through getOrCreate with kind 0 of
        // ClassMapper, which stores bare a_2 objects.
        return (kotlin.reflect.jvm.internal.a_2) orCreate;
    }
}
