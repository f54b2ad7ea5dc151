/*
 * Base scope on top of ConfirmContinuation that contributes no extra functions by name and no
 * companion object.
 */
package reflect.members;

import java.util.ArrayList;
import java.util.List;

import javamodel.JavaMethod;

import app.media2.MediaHelper;

import types.lazy.DefaultTypeSupplier;

import names.Name;

import types.TypeUsage;

public abstract class AbstractLazyClassScope extends ConfirmContinuation {
    @Override
    public void addFunctions(ArrayList result, Name name) {
        // Adds nothing to result; it only rejects a null name.
        name.getClass();
    }

    @Override
    public final DefaultTypeSupplier getCompanionObject() {
        // No companion object is offered, so callers always get null.
        return null;
    }

    /**
     * Builds a ShowHelperScreen from the return type, value parameters and annotations, with an
     * empty list as the fourth argument; method, returnType and valueParameters are each
     * null-checked first.
     */
    @Override
    public final ShowHelperScreen createFunctionDescriptor(JavaMethod method, ArrayList annotations, TypeUsage returnType, List valueParameters) {
        method.getClass();
        returnType.getClass();
        valueParameters.getClass();
        return new ShowHelperScreen(returnType, valueParameters, annotations, kotlin.collections.b0_2.emptyList());
    }

    public AbstractLazyClassScope(MediaHelper builtIns, kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a_2 c) {
        super(builtIns, c);
    }
}
