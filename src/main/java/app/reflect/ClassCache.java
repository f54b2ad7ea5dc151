/*
 * Caches per-class values in a concurrent map, computing each one from the factory function on
 * first request. getBinding keys by the Java class behind a ClassRef and stores the result wrapped
 * in a CacheEntry, while getOrCreate keys by the Java class and stores the factory result bare.
 * Because getBinding casts what it finds to CacheEntry, one instance should be used through only
 * one of the two methods.
 */
package app.reflect;

import java.util.concurrent.ConcurrentHashMap;

import api.ClassRef;
import binding.Binding;
import caching.CacheEntry;
import caching.ClassValueCache;
import core.JvmClassMapping;
import kotlin.jvm.functions.Function1;

public final class ClassCache implements ClassValueCache {

    public final Function1 factory;
    public final ConcurrentHashMap cache;

    /**
     * Both branches assign the same way, so kind does not change behaviour.
     */
    public ClassCache(int kind, Function1 function1) {
        switch (kind) {
            case 1:
                this.factory = function1;
                this.cache = new ConcurrentHashMap();
                break;
            default:
                this.factory = function1;
                this.cache = new ConcurrentHashMap();
                break;
        }
    }

    @Override
    public Binding getBinding(ClassRef klass) {
        Class javaClass = JvmClassMapping.getJavaClass(klass);
        ConcurrentHashMap concurrentHashMap = this.cache;
        Object entry = concurrentHashMap.get(javaClass);
        if (entry == null) {
            entry = new CacheEntry((Binding) this.factory.invoke(klass));
            // Two threads can both miss and both call the factory; putIfAbsent keeps the first
            // stored entry and the later caller returns that one instead of its own.
            Object existing = concurrentHashMap.putIfAbsent(javaClass, entry);
            if (existing != null) {
                entry = existing;
            }
        }
        return ((CacheEntry) entry).value;
    }

    public Object getOrCreate(Class jClass) {
        ConcurrentHashMap concurrentHashMap = this.cache;
        Object value = concurrentHashMap.get(jClass);
        if (value == null) {
            // ConcurrentHashMap rejects null values, so a factory returning null makes putIfAbsent
            // throw NullPointerException.
            value = this.factory.invoke(jClass);
            Object existing = concurrentHashMap.putIfAbsent(jClass, value);
            if (existing != null) {
                value = existing;
            }
        }
        return value;
    }
}
