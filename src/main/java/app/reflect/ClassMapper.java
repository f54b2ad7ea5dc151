/*
 * Packs twelve single-argument functions into one class, picking the behaviour by the kind number
 * each shared constant is built with. Kinds 0 to 4 serve as the factories behind the ReflectCaches
 * caches, and kinds 2 and 3 read the Kotlin-class cache through ReflectCaches.getKotlinClass.
 * Kinds 5, 6 and 11 map a method's return type or a class to an id via ClassIdMapper, kinds 7 and
 * 8 render a function or property descriptor together with its signature, and kinds 9 and 10
 * render a property's type. Each kind casts its argument to one fixed type, so passing another
 * type throws ClassCastException.
 */
package app.reflect;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

import classid.ClassIdMapper;
import descriptors.LazyDeclaration;
import descriptors.LazyProperty;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import mapping.RequestMapper;
import model.FunctionModel;
import model.PropertyModel;
import render.DescriptorRenderer;
import types.TypeRef;

public final class ClassMapper implements Function1 {

    public final int kind;
    public static final ClassMapper KOTLIN_CLASS_FACTORY = new ClassMapper(0);
    public static final ClassMapper KOTLIN_CLASS_FACTORY_NO_PARAMS = new ClassMapper(1);
    public static final ClassMapper FUNCTION_FACTORY = new ClassMapper(2);
    public static final ClassMapper PROPERTY_FACTORY = new ClassMapper(3);
    public static final ClassMapper CACHE_FACTORY = new ClassMapper(4);
    public static final ClassMapper RETURN_TYPE_MAPPER = new ClassMapper(5);
    public static final ClassMapper JAVA_CLASS_MAPPER = new ClassMapper(6);
    public static final ClassMapper CLASS_NAME_MAPPER = new ClassMapper(7);
    public static final ClassMapper LAMBDA_MAPPER = new ClassMapper(8);
    public static final ClassMapper TYPE_MAPPER = new ClassMapper(9);
    public static final ClassMapper TYPE_NAME_MAPPER = new ClassMapper(10);
    public static final ClassMapper PACKAGE_MAPPER = new ClassMapper(11);

    public ClassMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Regex regex;
        switch (this.kind) {
            case 0:
                Class javaClass = (Class) obj;
                ClassCache classCache = ReflectCaches.KOTLIN_CLASS_CACHE;
                // Kinds 0 and 1 each wrap the given Java class in a new object of a different
                // class, without going through any cache.
                return new kotlin.reflect.jvm.internal.a_2(javaClass);
            case 1:
                Class javaClass2 = (Class) obj;
                ClassCache classCache2 = ReflectCaches.KOTLIN_CLASS_CACHE;
                return new kotlin.reflect.jvm.internal.b_2(javaClass2);
            case 2:
                Class javaClass3 = (Class) obj;
                ClassCache classCache3 = ReflectCaches.KOTLIN_CLASS_CACHE;
                // Kinds 2 and 3 differ only in the boolean argument, false here and true for kind
                // 3, with two empty lists for the remaining arguments.
                return RequestMapper.create(ReflectCaches.getKotlinClass(javaClass3), CollectionsKt.emptyList(), false, CollectionsKt.emptyList());
            case 3:
                Class javaClass4 = (Class) obj;
                ClassCache classCache4 = ReflectCaches.KOTLIN_CLASS_CACHE;
                return RequestMapper.create(ReflectCaches.getKotlinClass(javaClass4), CollectionsKt.emptyList(), true, CollectionsKt.emptyList());
            case 4:
                Class jClass = (Class) obj;
                ClassCache classCache5 = ReflectCaches.KOTLIN_CLASS_CACHE;
                // Returns a fresh empty map per class; as MAP_CACHE's factory this gives each
                // class its own map, created on first request.
                return new ConcurrentHashMap();
            case 5:
                Method method = (Method) obj;
                Class<?> returnType = method.getReturnType();
                return ClassIdMapper.fromClass(returnType);
            case 6:
                Class clazz = (Class) obj;
                return ClassIdMapper.fromClass(clazz);
            case 7:
                FunctionModel descriptor = (FunctionModel) obj;
                regex = Container.PATTERN;
                // Produces "<rendered descriptor> | <signature>", e.g. text A and signature B give
                // "A | B".
                return DescriptorRenderer.DEFAULT.render(descriptor) + " | " + SignatureMapper.mapFunctionSignature(descriptor).asString();
            case 8:
                PropertyModel descriptor2 = (PropertyModel) obj;
                regex = Container.PATTERN;
                return DescriptorRenderer.DEFAULT.render(descriptor2) + " | " + SignatureMapper.mapPropertySignature(descriptor2).asString();
            case 9:
                // Kinds 9 and 10 run the same code: the property's type is rendered by
                // SyncItemsContinuation.RENDERER.
                LazyDeclaration declaration = (LazyProperty) obj;
                DescriptorRenderer renderer = SyncItemsContinuation.RENDERER;
                TypeRef type = declaration.getType();
                return SyncItemsContinuation.RENDERER.renderType(type);
            case 10:
                LazyDeclaration declaration2 = (LazyProperty) obj;
                DescriptorRenderer renderer2 = SyncItemsContinuation.RENDERER;
                TypeRef type2 = declaration2.getType();
                return SyncItemsContinuation.RENDERER.renderType(type2);
            default:
                // Any kind above 10 reaches this branch, which maps the class exactly as kind 6
                // does.
                Class jClass2 = (Class) obj;
                return ClassIdMapper.fromClass(jClass2);
        }
    }
}
