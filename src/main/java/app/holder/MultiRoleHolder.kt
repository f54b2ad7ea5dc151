/*
 * Bundles unrelated callbacks, DAO queries, insets listeners, work-token bookkeeping and
 * reflection helpers into one class whose integer kind decides what the two untyped slots, primary
 * and secondary, hold. Each constructor sets kind and fills the slots, and each method casts them
 * to the types it needs. A method therefore works only on an instance built by the matching
 * constructor; on any other instance its cast throws ClassCastException. Methods keep no state
 * beyond the two slots, except that the work-record methods lock on secondary.
 */
package app.holder

import android.animation.ValueAnimator
import android.database.Cursor
import android.graphics.Rect
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimation
import android.widget.TextView
import androidx.compose.foundation.lazy.layout.p_2
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.layout.w0_2
import androidx.compose.ui.layout.x0_2
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.room.RoomSQLiteQuery
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.utils.StopWorkRunnable
import app.anim.StateEntry
import app.core.ContextHolder
import app.delegate.ReadWriteDelegate
import app.insets.PaddingInsetsListener
import app.insets.RelativePadding
import app.insets.StateAnimatorListener
import app.integrity.BindingProvider
import app.integrity.IntegrityBinding
import app.integrity.IntegrityProviderFactory
import app.property.PropertyRef
import app.reflect.data.ClassData
import app.reflect.data.ClassDataFinder
import app.reflect.data.DeserializationSettings
import app.reflect.finder.ClassFinder
import app.reflect.load.DescriptorResolver
import app.reflect.load.MemberSignature
import app.reflect.load.TypeNameTransform
import app.reflect.metadata.MetadataVersion
import app.reflect.name.ClassIdentifier
import app.reflect.name.SimpleName
import app.reflect.runtime.ClassIdUtil
import app.runtime.transport.DispatchRunnable
import app.signature.MethodBuilder
import app.signature.MethodInfo
import app.signature.SignatureTable
import app.signature.TypeDescriptor
import app.solver.GoalRow
import app.solver.Variable
import app.work.db.DependencyDao
import app.work.db.EntityAdapter
import app.work.db.EntityRecord
import app.work.db.PreferenceDao
import app.work.db.QueryStatement
import app.work.db.WorkGenerationalId
import app.work.db.WorkTagDao
import app.work.executor.TaskRunner
import app.work.extras.WorkExtras
import app.work.tokens.WorkRecordStore
import coppa.EmailToken
import coppa.ResultCallback
import coppa.response.EmailTokenResponse
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.introspect.TypeResolutionContext
import com.fasterxml.jackson.databind.type.TypeBindings
import com.fasterxml.jackson.databind.type.TypeFactory
import games.my.mrgs.MRGSError
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

class MultiRoleHolder : ResultCallback, x0_2, Saver<Any?, Any>, OnApplyWindowInsetsListener, DependencyDao,
    PreferenceDao, WorkTagDao, ClassDataFinder, TypeResolutionContext, IntegrityProviderFactory, ReadWriteDelegate {

    /**
     * First untyped slot; its type depends on kind and is recovered by a cast in every method that
     * reads it.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second untyped slot; for the work-record kind it is the lock object, and for the text
     * delegate it caches the last value set.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Selects the role of this instance and, in onApplyWindowInsets and toString, the branch
     * taken; it never changes after construction.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
        // Kind 5 pairs a d_2 built over 16 empty reference slots with a ReferenceQueue, 10 uses
        // two SparseIntArrays, 18 an animator listener list, 23 a concurrent map with a queue.
        // Kind 27 leaves both slots null, and any kind not listed gets two LinkedHashMaps.
        when (kind) {
            5 -> {
                primary = androidx.compose.runtime.collection.d_2(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }

            6 -> {
                secondary = Any()
            }

            10 -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }

            18 -> {
                primary = ArrayList<Any?>()
                secondary = StateAnimatorListener()
            }

            23 -> {
                primary = ConcurrentHashMap<Any, Any>()
                secondary = ReferenceQueue<Any>()
            }

            27 -> {}
            else -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Only primary, secondary and kind are kept; tag is not read.
     */
    constructor(primary: Any?, secondary: Any?, tag: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Same as the overload above apart from the type of tag, which is also not read.
     */
    constructor(primary: Any?, secondary: Any?, tag: Boolean, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(function0: Function0<*>) {
        kind = 29
        primary = function0
    }

    /**
     * Every branch stores the database in primary; only the EntityAdapter variant in secondary
     * changes: 1 for kind 16, 6 for kind 17, 0 for any other kind.
     */
    constructor(database: WorkDatabase_Impl, kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> {
                primary = database
                secondary = EntityAdapter(database, 1)
            }

            17 -> {
                primary = database
                secondary = EntityAdapter(database, 6)
                QueryStatement(database, 20)
            }

            else -> {
                primary = database
                secondary = EntityAdapter(database, 0)
            }
        }
    }

    /**
     * The row goes into secondary while primary stays null, which toString's kind 28 branch reads.
     */
    constructor(row: GoalRow) {
        kind = 28
        secondary = row
    }

    constructor(processor: Processor, executor: TaskRunner) {
        kind = 13
        primary = processor
        secondary = executor
    }

    /**
     * The fresh Any() is the lock that isTracked, removeToken, removeTokens and getOrCreateToken
     * synchronize on, so calls from different threads do not interleave on the store.
     */
    constructor(store: WorkRecordStore) {
        kind = 12
        primary = store
        secondary = Any()
    }

    constructor(p: p_2) {
        kind = 1
        primary = p
        secondary = LinkedHashMap<Any?, Int>()
    }

    /**
     * The argument order is crossed: e goes to secondary and a to primary.
     */
    constructor(kind: Int, e: Any?, a: Any?) {
        this.kind = kind
        secondary = e
        primary = a
    }

    /**
     * Lower and upper bounds are converted to compat Insets so toString can print them for kind 7.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 7
        primary = Insets.toCompatInsets(bounds.getLowerBound())
        secondary = Insets.toCompatInsets(bounds.getUpperBound())
    }

    constructor(pager: ViewPager) : super() {
        kind = 11
        secondary = pager
        primary = Rect()
    }

    companion object {
        // Number of full groups of groupSize among count items, plus one when the current group cannot take another item.
        @JvmStatic
        fun countGroups(count: Int, groupSize: Int): Int {
            // For a positive groupSize the loop leaves inGroup below groupSize, so the final check
            // never adds one and the result is count / groupSize rounded down: 5 items in groups
            // of 2 give 2. The branch for inGroup above groupSize runs only when groupSize is zero
            // or negative; then every item adds a group and the final check adds one more, so 3
            // items give 4.
            var inGroup = 0
            var groups = 0
            for (i in 0 until count) {
                if (++inGroup == groupSize) {
                    groups++
                    inGroup = 0
                } else if (inGroup > groupSize) {
                    groups++
                    inGroup = 1
                }
            }
            return if (inGroup + 1 > groupSize) groups + 1 else groups
        }
    }

    override fun onError(e: MRGSError?) {
        (primary as ResultCallback).onError(e)
    }

    /**
     * The provider is built from the context held by primary and a binding produced by the factory
     * in secondary, with a b_2 built from 4 as options.
     */
    override fun createIntegrityProvider(): Any {
        val context = (primary as ContextHolder).context
        val binding = (secondary as BindingProvider).createIntegrityProvider() as IntegrityBinding
        val options = com.google.android.play.core.integrity.b_2(4)
        return com.google.android.play.core.integrity.e_2(context, binding, options)
    }

    /**
     * Saving and restoring are split across the slots: primary holds the save function, secondary
     * the restore function.
     */
    override fun SaverScope.save(value: Any?): Any? {
        return (primary as Function2<SaverScope, Any?, Any?>).invoke(this, value)
    }

    override fun restore(value: Any): Any? {
        return (secondary as Function1<Any, Any?>).invoke(value)
    }

    /**
     * Keeps at most 7 slot ids per type in the set, where the type is whatever primary's b returns
     * for an id. The count map is cleared on each call, so limits do not carry across calls. With
     * 9 ids of one type, the first 7 in iteration order stay and the last 2 are removed through
     * the iterator.
     */
    override fun d(slotIds: w0_2) {
        val countPerType = secondary as LinkedHashMap<Any?, Int>
        countPerType.clear()
        val iterator = slotIds.c.iterator()

        while (iterator.hasNext()) {
            val next = iterator.next()
            val type = (primary as p_2).b(next)
            val count = countPerType[type] ?: 0
            if (count == 7) {
                iterator.remove()
            } else {
                countPerType.put(type, count + 1)
            }
        }
    }

    /**
     * Looks up the binary class for classId through the finder in primary at the current metadata
     * version, returns null when none is found, and otherwise lets the resolver in secondary read
     * its class data.
     */
    override fun resolve(classId: ClassIdentifier): ClassData? {
        val finder = primary as ClassFinder
        val resolver = secondary as DescriptorResolver
        resolver.components().configuration as DeserializationSettings
        val binaryClass = io.bidmachine.media3.common.audio.c_2.y(finder, classId, MetadataVersion.CURRENT)
            ?: return null
        ClassIdUtil.classIdOf(binaryClass.klass) == classId
        return resolver.readClassData(binaryClass)
    }

    /**
     * Two slot ids count as reusable for each other exactly when primary's b maps them to equal
     * values.
     */
    override fun f(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = primary as p_2
        return factory.b(slotId) == factory.b(reusableSlotId)
    }

    /**
     * The shared listener in secondary is attached to the animator, and a new StateEntry(8) is
     * appended to the list in primary on each call.
     */
    fun addAnimatorListener(valueAnimator: ValueAnimator) {
        val entry = StateEntry(8)
        valueAnimator.addListener(secondary as StateAnimatorListener)
        val list = primary as ArrayList<Any?>
        list.add(entry)
    }

    /**
     * Returns whatever setTextValue last stored in secondary, or null before the first set.
     */
    override fun getValue(thisRef: Any?, property: PropertyRef): Any? {
        return secondary as CharSequence?
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            // The pager first applies the insets to itself; if that consumes them, they are
            // returned unchanged and no child is visited.
            11 -> {
                val pager: ViewGroup = secondary as ViewPager
                val applied = ViewCompat.onApplyWindowInsets(view, insets)
                if (applied.isConsumed) {
                    return applied
                }
                val rect = primary as Rect
                rect.left = applied.systemWindowInsetLeft
                rect.top = applied.systemWindowInsetTop
                rect.right = applied.systemWindowInsetRight
                rect.bottom = applied.systemWindowInsetBottom
                val childCount = pager.childCount
                // Every child receives the same insets, not what the previous child left. The rect
                // keeps the smallest value seen per side, so if the window inset on the left is 48
                // and one child consumes it down to 0, the pager reports 0 on the left.
                for (index in 0 until childCount) {
                    val childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(index), applied)
                    rect.left =
                        Math.min(childInsets.systemWindowInsetLeft, rect.left)
                    rect.top = Math.min(childInsets.systemWindowInsetTop, rect.top)
                    rect.right = Math.min(childInsets.systemWindowInsetRight, rect.right)
                    rect.bottom = Math.min(childInsets.systemWindowInsetBottom, rect.bottom)
                }
                return applied.replaceSystemWindowInsets(
                    rect.left,
                    rect.top,
                    rect.right,
                    rect.bottom
                )
            }

            else -> {
                val listener = primary as PaddingInsetsListener
                val initialPadding = secondary as RelativePadding
                // The listener gets a fresh copy of the stored padding, so changes it makes to the
                // copy do not alter the initial values kept in secondary for later dispatches.
                val padding = RelativePadding()
                padding.start = initialPadding.start
                padding.top = initialPadding.top
                padding.end = initialPadding.end
                padding.bottom = initialPadding.bottom
                return listener.onApplyWindowInsets(view, insets, padding)
            }
        }
    }

    fun isTracked(id: WorkGenerationalId?): Boolean {
        // The store's map is read directly under the same lock the other work-record methods use,
        // so the answer reflects a completed add or remove.
        return synchronized(secondary!!) {
            ((primary as WorkRecordStore).store as LinkedHashMap<Any?, Any?>).containsKey(id)
        }
    }

    /**
     * The builder is handed to function1 before its parameters and return type are read, so the
     * block must fill them in. The key is class name, dot, method name, transformed parameter
     * types in parentheses, then the return descriptor. A return descriptor longer than one
     * character is wrapped as an object type: "java/lang/Object" becomes "Ljava/lang/Object;",
     * while "V" stays "V". A later call with the same key replaces the earlier entry.
     */
    fun registerMethod(name: String, signature: String, function1: Function1<MethodBuilder, Unit>) {
        val signatures = (secondary as SignatureTable).signatures as MutableMap<Any?, Any?>
        val result = MethodBuilder(this, name, signature)
        function1.invoke(result)
        val className = primary as String
        val parameters = result.parameters as ArrayList<Pair<*, *>>
        val parameterTypes = parameters.map { it.first as String }
        val returnDescriptor = result.returnType.first as String
        val key = className + '.' + (name + '(' +
            parameterTypes.joinToString("", transform = TypeNameTransform.INSTANCE as (String) -> CharSequence) +
            ')' + (if (returnDescriptor.length > 1) "L" + returnDescriptor + ';' else returnDescriptor))
        val returnQualifiers = result.returnType.second as TypeDescriptor
        val parameterQualifiers = parameters.map { it.second as TypeDescriptor }
        val pair = key to MethodInfo(returnQualifiers, parameterQualifiers, result.extraInfo)
        signatures.put(pair.first, pair.second)
    }

    final fun getDependentWorkSpecIds(str: String?): ArrayList<String> {
        // The single placeholder is bound to str at index 1. The finally block closes the cursor
        // and releases the query even if reading a row throws.
        val rVar = RoomSQLiteQuery.a(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        rVar.d(1, str)
        val workDatabaseJava = primary as WorkDatabase_Impl
        workDatabaseJava.assertNotSuspendingTransaction()
        val queryResult: Cursor = workDatabaseJava.query(rVar, null)
        try {
            // The cursor's row count sizes the list up front; an id with no dependents yields an
            // empty list, not null.
            val arrayList = ArrayList<String>(queryResult.getCount())
            while (queryResult.moveToNext()) {
                arrayList.add(queryResult.getString(0))
            }
            return arrayList
        } finally {
            queryResult.close()
            rVar.release()
        }
    }

    final fun getLongPreference(str: String?): Long? {
        val rVar = RoomSQLiteQuery.a(1, "SELECT long_value FROM Preference where `key`=?")
        rVar.d(1, str)
        val workDatabaseJava = primary as WorkDatabase_Impl
        workDatabaseJava.assertNotSuspendingTransaction()
        val queryResult: Cursor = workDatabaseJava.query(rVar, null)
        try {
            val l: Long?
            if (queryResult.moveToFirst() && !queryResult.isNull(0)) {
                l = queryResult.getLong(0)
                return l
            }
            return null
        } finally {
            queryResult.close()
            rVar.release()
        }
    }

    final fun getTagsForWorkSpec(str: String?): ArrayList<String> {
        // DISTINCT makes the returned list contain each tag once, even if the same tag was stored
        // twice for the work spec.
        val rVar = RoomSQLiteQuery.a(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        rVar.d(1, str)
        val workDatabaseJava = primary as WorkDatabase_Impl
        workDatabaseJava.assertNotSuspendingTransaction()
        val queryResult: Cursor = workDatabaseJava.query(rVar, null)
        try {
            val arrayList = ArrayList<String>(queryResult.getCount())
            while (queryResult.moveToNext()) {
                arrayList.add(queryResult.getString(0))
            }
            return arrayList
        } finally {
            queryResult.close()
            rVar.release()
        }
    }

    final fun insertAll(record: EntityRecord?) {
        val workDatabaseJava = primary as WorkDatabase_Impl
        workDatabaseJava.assertNotSuspendingTransaction()
        // setTransactionSuccessful is reached only if the insert returns normally, so a throwing
        // insert makes endTransaction roll the write back.
        workDatabaseJava.beginTransaction()
        try {
            (secondary as EntityAdapter).insert(record)
            workDatabaseJava.setTransactionSuccessful()
        } finally {
            workDatabaseJava.endTransaction()
        }
    }

    /**
     * The new token is saved to storage before the listener in primary is notified, so the
     * listener already sees it among the stored tokens. The stored list is read, appended to and
     * written back whole.
     */
    override fun onSuccess(obj: Any?) {
        val response = obj as EmailTokenResponse
        val manager = secondary as CoppaManager
        val email = response.email
        val token = response.token
        manager.currentToken = EmailToken(email, token)
        val coppaStorage = manager.storage
        val tokens = coppaStorage.readTokens()
        tokens.add(manager.currentToken)
        coppaStorage.writeTokens(tokens)

        val coppaListener = primary as ResultCallback
        coppaListener.onSuccess(response)
    }

    /**
     * Empties the SparseIntArray that kind 10 places in primary.
     */
    final fun clear() {
        (primary as SparseIntArray).clear()
    }

    /**
     * Removal runs under the same lock as lookups and creation, so a token cannot be removed while
     * getOrCreateToken is creating it for the same id.
     */
    fun removeToken(id: WorkGenerationalId): StartStopToken? {
        return synchronized(secondary!!) {
            (primary as WorkRecordStore).removeWorkRecord(id)
        }
    }

    fun removeTokens(workSpecId: String): List<*>? {
        return synchronized(secondary!!) {
            (primary as WorkRecordStore).removeWorkRecords(workSpecId)
        }
    }

    /**
     * The value is cached in secondary before the TextView is touched, so getValue returns it even
     * if updating the view throws. A non-null value goes through a_2.Y and becomes the view's
     * text, while null goes through a_2.D and leaves the text unchanged.
     */
    fun setTextValue(thisRef: Any?, property: PropertyRef, charSequence: CharSequence?) {
        secondary = charSequence
        val textView = (primary as Function0<TextView>).invoke()
        if (charSequence != null) {
            android.support.v4.media.session.a_2.Y(textView)
            textView.text = charSequence
        } else {
            android.support.v4.media.session.a_2.D(textView)
        }
    }

    override fun setValue(thisRef: Any?, property: PropertyRef, value: Any?) {
        setTextValue(thisRef, property, value as CharSequence?)
    }

    /**
     * The runnable carries this holder, the token, the extras and the number 4, and runs on the
     * executor that kind 13 keeps in secondary.
     */
    fun executeWork(token: StartStopToken, extras: WorkExtras?) {
        (secondary as TaskRunner).execute(
            DispatchRunnable(
                this,
                token,
                extras,
                4
            )
        )
    }

    override fun toString(): String {
        when (kind) {
            7 -> return "Bounds{lower=" + primary + " upper=" + secondary + "}"
            // The Variable read here comes from primary, which the GoalRow constructor leaves
            // null; in that case the result is "[ ] null". A non-null Variable has its first 9
            // strengths listed, separated by spaces.
            28 -> {
                val variable = primary as Variable?
                var str = "[ "
                if (variable != null) {
                    for (index in 0 until 9) {
                        str = str + (primary as Variable).strengths[index] + " "
                    }
                }
                return str + "] " + (primary as Variable?)
            }
            else -> return super.toString()
        }

    }

    /**
     * Stopping is posted to the same executor as starting, passing the Processor from primary, the
     * token, false and the stop reason.
     */
    fun stopWork(token: StartStopToken, reason: Int) {
        (secondary as TaskRunner).execute(
            StopWorkRunnable(
                primary as Processor,
                token,
                false,
                reason
            )
        )
    }

    /**
     * Lookup-or-create runs under the shared lock, so two concurrent callers with the same id get
     * the same record from the store.
     */
    fun getOrCreateToken(id: WorkGenerationalId?): StartStopToken? {
        return synchronized(secondary!!) {
            (primary as WorkRecordStore).getOrCreateWorkRecord(id)
        }
    }

    /**
     * The member signature is the name followed directly by the descriptor, so "get" with
     * "(I)Ljava/lang/Object;" gives "get(I)Ljava/lang/Object;".
     */
    fun createMethodVisitor(name: SimpleName, desc: String): games.my.mrgs.notifications.internal.a_2 {
        val nameString = name.asString()
        val signature = nameString + desc
        val memberSignature = MemberSignature(signature)
        return games.my.mrgs.notifications.internal.a_2(this, memberSignature)
    }

    /**
     * Resolution uses the TypeFactory in primary with the bindings in secondary, passing null as
     * the first argument.
     */
    override fun resolveType(type: Type): JavaType {
        return (primary as TypeFactory).d(null, type, secondary as TypeBindings)
    }
}
