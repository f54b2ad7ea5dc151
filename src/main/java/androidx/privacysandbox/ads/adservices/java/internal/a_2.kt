/*
 * Collects static helpers on an abstract subclass of i. Most of them append their arguments to a
 * StringBuilder in a fixed order or combine ints in the style of a hash code. The rest create a
 * ClassCastException, call l_2 or p_2 and return or append the result, or call e0_2.c when given a
 * non-null value.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.net.Uri
import androidx.compose.runtime.l_2
import androidx.compose.ui.graphics.v_2
import androidx.concurrent.futures.i
import com.mbridge.msdk.thrid.okhttp.e0_2
import kotlin.jvm.internal.p_2
import remember.RememberedValue

abstract class a_2 : i {

    companion object {
        @JvmStatic
        fun A(sb: StringBuilder, x: String?, number: Long, y: String?) {
            // A null String is appended as the text "null".
            sb.append(x)
            sb.append(number)
            sb.append(y)
        }

        @JvmStatic
        fun B(numerator: Int, subtractDividend: Int, divisor: Int, int4: Int) =
            (numerator - subtractDividend) / divisor + int4

        @JvmStatic
        fun C(int1: Int, int2: Int, int3: Int, int4: Int) = int1 + int2 + int3 + int4

        @JvmStatic
        fun a(number: Float, int1: Int, int2: Int) =
            (number.hashCode() + int1) * int2

        @JvmStatic
        fun b(int1: Int, int2: Int, int3: Int) =
            (int1.hashCode() + int2) * int3

        @JvmStatic
        fun c(int1: Int, int2: Int, int3: Int, int4: Int) =
            int1 * int2 + int3 + int4

        @JvmStatic
        fun d(int1: Int, int2: Int, int3: Long) =
            (int3.hashCode() + int1) * int2

        @JvmStatic
        fun e(int4: Int, prime: Int, flag: Boolean) =
            (flag.hashCode() + int4) * prime

        @JvmStatic
        fun f(x: Any): ClassCastException =
            ClassCastException()

        @JvmStatic
        fun g(number: Long, x: String?, sb: StringBuilder): String {
            // The returned string includes whatever sb already held, and sb keeps the appended
            // text.
            sb.append(number)
            sb.append(x)
            return sb.toString()
        }

        @JvmStatic
        fun h(x: Uri?, y: String): String =
            StringBuilder(y).append(x).toString()

        @JvmStatic
        fun i(x: Any?, y: String, z: String?): String =
            StringBuilder(y).append(x).append(z).toString()

        @JvmStatic
        fun j(x: String, int1: Int, char: Char): String =
            StringBuilder(x).append(int1).append(char).toString()

        @JvmStatic
        fun k(x: String, y: String?, z: String?): String =
            StringBuilder(x).append(y).append(z).toString()

        @JvmStatic
        fun l(sb: StringBuilder, number: Float, char: Char): String {
            sb.append(number)
            sb.append(char)
            return sb.toString()
        }

        @JvmStatic
        fun m(sb: StringBuilder, number: Int, char: Char): String {
            sb.append(number)
            sb.append(char)
            return sb.toString()
        }

        @JvmStatic
        fun n(x: StringBuilder, int1: Int, y: String?): String {
            // The string y goes before int1, the reverse of the parameter order.
            x.append(y)
            x.append(int1)
            return x.toString()
        }

        @JvmStatic
        fun o(sb: StringBuilder, number: Long, char: Char): String {
            sb.append(number)
            sb.append(char)
            return sb.toString()
        }

        @JvmStatic
        fun p(sb: StringBuilder, x: String?, y: String?): String {
            sb.append(x)
            sb.append(y)
            return sb.toString()
        }

        @JvmStatic
        fun q(x: StringBuilder, map: Map<*, *>?, char: Char): String {
            x.append(map)
            x.append(char)
            return x.toString()
        }

        @JvmStatic
        fun r(sb: StringBuilder, flag: Boolean, char: Char): String {
            sb.append(flag)
            sb.append(char)
            return sb.toString()
        }

        @JvmStatic
        fun s(typeBuilder: p_2, clazz: Class<*>?, sb: StringBuilder): String {
            sb.append(typeBuilder.b(clazz))
            return sb.toString()
        }

        @JvmStatic
        fun t(
            int1: Int,
            int2: Int,
            x: String,
            z: String?,
            y: String?
        ): StringBuilder =
            StringBuilder(x).append(int1).append(z).append(int2).append(y)

        @JvmStatic
        fun u(int1: Int, x: String, y: String?): StringBuilder =
            StringBuilder(x).append(int1).append(y)

        @JvmStatic
        fun v(stabilityConfig: l_2): RememberedValue {
            // A new RememberedValue is passed to a0 and then returned to the caller.
            val buffer = RememberedValue()
            stabilityConfig.a0(buffer)
            return buffer
        }

        @JvmStatic
        fun w(int1: Int, int2: Int, x: String?, y: String?, sb: StringBuilder) {
            // The parts are appended as x, int1, y, int2.
            sb.append(x)
            sb.append(int1)
            sb.append(y)
            sb.append(int2)
        }

        @JvmStatic
        fun x(
            int1: Int,
            stabilityConfig: l_2,
            compositeKeyHash: Int,
            block: Function2<Any?, Any?, Unit>?
        ) {
            // a0 gets int1 before b gets the key hash and block, and that call order is kept.
            stabilityConfig.a0(int1)
            stabilityConfig.b(compositeKeyHash, block)
        }

        @JvmStatic
        fun y(number: Long, x: String?, sb: StringBuilder) {
            sb.append(v_2.i(number))
            sb.append(x)
        }

        @JvmStatic
        fun z(x: Any?) {
            // A null argument returns early, so e0_2.c runs only for non-null values.
            if (x == null) {
                return
            }
            e0_2.c()
        }
    }
}
