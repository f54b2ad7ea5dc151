/*
 * Single Function1 class that plays five roles chosen by kind, each exposed as a shared constant.
 * NON_STATIC and STATIC test a JavaMember's modifiers, IDENTITY returns its LazyTypeHolder
 * argument, MEMBER_COLLECTION returns a JavaClassView's members, and CLASS_OR_NULL yields a type's
 * classifier only when it is a ClassDescriptor.
 */
package reflect.members;

import descriptors.ClassifierDescriptor;

import java.lang.reflect.Modifier;
import java.util.Collection;

import javamodel.JavaMember;

import kotlin.jvm.functions.Function1;

import types.lazy.ClassDescriptor;
import model.LazyTypeHolder;

import reflection.PropertyRef;

import scopes.JavaClassView;

import types.TypeUsage;

public final class MemberFilter implements Function1 {
    public static final MemberFilter NON_STATIC = new MemberFilter(0);
    public static final MemberFilter IDENTITY = new MemberFilter(1);
    public static final MemberFilter STATIC = new MemberFilter(2);
    public static final MemberFilter MEMBER_COLLECTION = new MemberFilter(3);
    public static final MemberFilter CLASS_OR_NULL = new MemberFilter(4);
    public final int kind;

    public MemberFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object member) {
        // The expected argument type depends on kind; passing another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    JavaMember javaMember = (JavaMember) member;
                    int scopeMarker = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a_2.v;
                    javaMember.getClass();
                    // True for instance members; e.g. a member with modifiers public static final
                    // gives false.
                    return !Modifier.isStatic(javaMember.getMember().getModifiers());
                }
            case 1:
                {
                    LazyTypeHolder holder = (LazyTypeHolder) member;
                    PropertyRef[] properties = ConfirmContinuation.properties;
                    holder.getClass();
                    // The holder is returned unchanged after a null check.
                    return holder;
                }
            case 2:
                {
                    JavaMember javaMember = (JavaMember) member;
                    int staticMarker = StaticScope.marker;
                    javaMember.getClass();
                    // Inverse of kind 0, so any member passes exactly one of NON_STATIC and
                    // STATIC.
                    return Modifier.isStatic(javaMember.getMember().getModifiers());
                }
            case 3:
                {
                    JavaClassView view = (JavaClassView) member;
                    int staticMarker = StaticScope.marker;
                    view.getClass();
                    // Returns the view's member collection itself; no filtering happens here.
                    return (Collection) view.getMembers();
                }
            default:
                {
                    TypeUsage type = (TypeUsage) member;
                    int staticMarker = StaticScope.marker;
                    ClassifierDescriptor classifier = type.getConstructor().getClassifier();
                    // Any classifier that is not a ClassDescriptor, including null, gives null.
                    return classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : null;
                }
        }
    }
}
