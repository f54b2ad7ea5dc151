package effects

import ru.evtatia.sdk.march.Effect
import ru.evtatia.sdk.march.SyncEffect

/** Effect lists that reducers hand back when a state keeps waiting. */
object EffectLists {
    /** Only the wait for the screen's next action. */
    @JvmStatic
    fun ofSource(source: suspend () -> Any?): List<Effect> = listOf(SyncEffect(source))

    /** The same wait, under the name that the phone entry's reducer calls. */
    @JvmStatic
    fun fromCommand(command: suspend () -> Any?): List<Effect> = ofSource(command)
}
