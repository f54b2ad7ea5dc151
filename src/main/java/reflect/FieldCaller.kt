/*
 * Wraps a reflected field or method as something that can be called. It passes the superclass the
 * member, its result type, its declaring class as receiverClass when useCaller is set, and its
 * value types. kind is 0 for the field constructor and 1 for the method constructors. For a field,
 * required rejects a null value in checkArgs. For a method, required marks a void return, which
 * invokeWith replaces with Unit.
 */
package reflect

import app.ui.MiscUtils
import fingerprint.collect.PipelineFunctions
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.Arrays

abstract class FieldCaller : CoroutineLauncher {
    val required: Boolean

    var kind:Int

    constructor(
        field: Field,
        isDefaultValue: Boolean,
        useCaller: Boolean
    ) : super(
        field,
        Void.TYPE,
        if (useCaller) field.declaringClass else null,
        arrayOf(field.genericType)
    ) {
        kind = 0

        required = isDefaultValue
    }

    // Bit 2 of the mask makes the receiver flag default to "method is not static".
    constructor(method: Method, useCaller: Boolean, mask: Int) : this(
        method,
        if ((mask and 2) != 0) !Modifier.isStatic(method.modifiers) else useCaller,
        method.genericParameterTypes
    )

    constructor(
        method: Method,
        useCaller: Boolean,
        valueTypes: Array<Type>
    ) : super(
        method,
        method.genericReturnType,
        if (useCaller) method.declaringClass else null,
        valueTypes
    ) {
        kind = 1
        required = method.genericReturnType == Void.TYPE
    }

    override fun checkArgs(args: Array<Any?>) {
        when (kind) {
            0 -> {
                MiscUtils.checkArgumentCount(this, args)
                // The value to assign is the last argument, so null is refused only when the field
                // was built with isDefaultValue true.
                if (required && args.last() == null) {
                    PipelineFunctions.throwIllegalArgument("null is not allowed as a value for this property.")
                }
            }
            else -> super.checkArgs(args)
        }
    }

    override fun call(args: Array<Any?>): Any? {
        checkArgs(args)
        val field = member as Field
        // When a receiver class is set, the first argument is the target instance. Otherwise null
        // is passed, which is how a static field is set.
        val receiver = if (receiverClass != null) args.first() else null
        field.set(receiver, args.last())
        return Unit
    }

    fun invokeWith(receiver: Any?, args: Array<Any?>): Any? {
        // The arguments are copied and spread as varargs. A void method's null result comes back
        // as Unit.
        var result = (member as Method).invoke(receiver, *Arrays.copyOf(args, args.size))
        if (required) result = Unit
        return result
    }
}
