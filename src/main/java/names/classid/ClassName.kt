package names.classid

public class ClassName(
    /**
     * The package, such as java.lang for java.lang.Float.
     */
    @get:JvmName("packageName")
    public val packageName: FqName,

    /**
     * The name of this class, such as Float for java.lang.Float.
     */
    @get:JvmName("simpleName")
    public val className: AgreementRepository
) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is ClassName -> this.packageName == other.packageName && this.className == other.className
        else -> false
    }

    /**
     * Hashes the same two fields that equals compares, so equal names get equal hashes; 527 is 17
     * * 31 and 961 is 31 * 31.
     */
    override fun hashCode(): Int {
        var result = 527 + packageName.hashCode()
        result = 961 * result + className.hashCode()
        return result
    }

    /**
     * Dots in the package become slashes, so package java.lang with name Float gives
     * "java/lang/Float".
     */
    override fun toString(): String {
        val nestedNamesString = className
        return "${packageName.asString().replace('.', '/')}/$nestedNamesString"
    }

    public companion object {
        // Built once when the class is loaded.
        private val LOCAL_PACKAGE = FqName.topLevel(NameConstants.LOCAL)
    }
}
