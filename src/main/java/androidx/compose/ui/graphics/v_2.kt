package androidx.compose.ui.graphics

/** Compose's [Color] under its shrunk name, for the colour longs of the compiled Java: c is equals, i is toString, h is its stability flags. */
object v_2 {
    @JvmField
    val h = 0

    @JvmStatic
    fun c(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    @JvmStatic
    fun i(value: Long): String = Color(value.toULong()).toString()
}
