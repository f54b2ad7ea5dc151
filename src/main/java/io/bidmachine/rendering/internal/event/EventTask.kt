/*
 * Runs one step of event handling as a Task that reports back through the TaggedHolder callback it
 * receives. The entry task (type 0) checks the event's group names against the dispatcher's
 * registered groups, then dispatches three child EventTasks in Sequence mode for the parallel,
 * sequential and fallback group lists. Those children pass their lists to dispatchGroups, each
 * with the callback wrapped in a different resume lambda. A task built from a single GroupItem
 * picks a registry or controller action from the ordinal of its task type and resumes through a
 * skip lambda, even when the action throws.
 */
package io.bidmachine.rendering.internal.event

import net.jalvovia.TaggedHolder
import io.bidmachine.rendering.internal.DebugLog
import io.bidmachine.rendering.internal.Task
import io.bidmachine.rendering.internal.controller.AdController2
import io.bidmachine.rendering.model.EventItem
import io.bidmachine.rendering.model.EventType
import io.bidmachine.rendering.model.ExecutionMode
import io.bidmachine.rendering.model.GroupItem
import io.bidmachine.util.SystemComponent

// type 0 checks the event's groups, 1 to 3 run its parallel, sequential and fallback parts,
// any other value runs a single group task
internal class EventTask : Task {

    /**
     * Selects the branch in run, so the same class serves as an event-level or a group-level task
     * depending on this value.
     */
    private val type: Int
    private val dispatcher: EventDispatcher
    /**
     * Holds an EventItem when type is 0 to 3 and a GroupItem otherwise; run casts it without
     * checking, and a mismatch throws ClassCastException before any callback is called.
     */
    private val payload: Any
    private val eventType: EventType
    /**
     * May be null; it is passed unchanged to every child task and registry call.
     */
    private val listeners: List<EventListener>?

    constructor(dispatcher: EventDispatcher, eventType: EventType, payload: GroupItem, listeners: List<EventListener>?) : this(4, dispatcher, eventType, payload, listeners)

    /**
     * Builds an event-level task with a caller-chosen type; run uses this constructor to create
     * its children with types 1, 2 and 3.
     */
    constructor(dispatcher: EventDispatcher, item: EventItem, eventType: EventType, listeners: List<EventListener>?, type: Int) : this(type, dispatcher, eventType, item, listeners)

    /**
     * All constructors lead here; the GroupItem constructor fixes type at 4, which falls into the
     * else branch of run.
     */
    private constructor(type: Int, dispatcher: EventDispatcher, eventType: EventType, payload: Any, listeners: List<EventListener>?) {
        this.type = type
        this.dispatcher = dispatcher
        this.eventType = eventType
        this.payload = payload
        this.listeners = listeners
    }

    override fun run(callback: TaggedHolder) {
        when (type) {
            0 -> {
                val item = payload as EventItem
                val group = dispatcher.group
                val groups = item.groupNames
                var shouldExecute: Boolean
                // The check holds the lock on the registered collection, so other code locking the
                // same object cannot change it during the scan. Empty groupNames makes the event
                // unconditional; otherwise one match is enough, and "default" always matches.
                // Example: groupNames [a, b] with registered {b} stops at b with shouldExecute
                // true, while [c] with registered {b} gives false.
                synchronized(group.registered) {
                    shouldExecute = groups.isEmpty()
                    if (!shouldExecute) {
                        for (it in groups) {
                            if (it == "default" || group.registered.contains(it)) {
                                shouldExecute = true
                                break
                            }
                        }
                    }
                }

                if (shouldExecute) {
                    // The children are dispatched in Sequence mode in the order parallel,
                    // sequential, fallback, and the callback is wrapped so this task resumes when
                    // that batch completes.
                    dispatcher.dispatchAll(ExecutionMode.Sequence, listOf(

                            EventTask(dispatcher, item, eventType, listeners, 1),
                            EventTask(dispatcher, item, eventType, listeners, 2),
                            EventTask(dispatcher, item, eventType, listeners, 3)
                    ), ResumeOnCompleteLambda(callback))
                } else {
                    // No group matched, so the task reports completion without dispatching
                    // anything.
                    callback.onComplete()
                }
            }
            1 -> {
                val item = payload as EventItem
                // Parallel groups are always dispatched with Parallel mode, whatever mode the item
                // holds.
                dispatcher.dispatchGroups(item.parallel, ExecutionMode.Parallel, eventType, listeners, ResumeOnFailLambda(callback))
            }
            2 -> {
                val item = payload as EventItem
                // Only the sequential list takes its execution mode from the item instead of a
                // fixed value.
                dispatcher.dispatchGroups(item.sequential, item.mode, eventType, listeners, ResumeOnCancelLambda(callback))
            }
            3 -> {
                val item = payload as EventItem
                // Fallback groups are also fixed to Parallel mode.
                dispatcher.dispatchGroups(item.fallback, ExecutionMode.Parallel, eventType, listeners, ResumeOnTimeoutLambda(callback))
            }
            else -> {
                val item = payload as GroupItem
                val taskType = item.taskType
                val name = item.name
                val value = item.value
                val animation = item.animation

                val registry = dispatcher.registry
                val adController = registry.adController
                // Every action below receives this one lambda, and the catch block calls it too,
                // so a thrown error resumes the chain through the same lambda as a skip.
                val skipLambda = ResumeOnSkipLambda(callback)

                try {
                    // dispatch on the position of the task type
                    when (taskType.ordinal) {

                        0 ->
                            registry.applyValue(taskType, eventType, value, skipLambda)


                        1 ->
                            registry.applyValueToListeners(taskType, eventType, value, listeners, skipLambda)


                        2 ->
                            registry.applyValueWithListeners(taskType, eventType, value, listeners, skipLambda)


                        3 ->
                            registry.applyAnimation(taskType, eventType, animation, skipLambda)


                        4 ->
                            registry.startAnimation(taskType, eventType, animation, skipLambda)


                        5 ->
                            registry.setNameListeners(taskType, eventType, name, listeners, skipLambda)


                        6 ->
                            registry.setNameValueListeners(taskType, eventType, name, listeners, skipLambda)


                        7 ->
                            registry.setName(taskType, eventType, name, skipLambda)


                        8 ->
                            registry.setNameAnimation(taskType, eventType, name, animation, skipLambda)


                        9 ->
                            registry.playNameAnimation(taskType, eventType, name, animation, skipLambda)


                        10 ->
                            registry.applyNameToListeners(taskType, eventType, name, listeners, skipLambda)


                        11 ->
                            registry.applyNameValue(taskType, eventType, name, value, skipLambda)


                        12 ->
                            registry.applyNameValueAsync(taskType, eventType, name, value, skipLambda)


                        13 ->
                            registry.applyFullTask(taskType, eventType, name, value, listeners, skipLambda)


                        14 ->
                            registry.applyNameOnly(taskType, eventType, name, skipLambda)


                        15 ->
                            registry.applyNameValueDeferred(taskType, eventType, name, value, skipLambda)


                        16 ->
                            registry.applyValueDeferred(taskType, eventType, value, skipLambda)


                        17 ->
                            registry.applyValueOut(taskType, eventType, value, skipLambda)


                        18 -> {
                            registry.notifyComponent(taskType, eventType, null)
                            // The owner is cast to AdController2 without a check; a failed cast
                            // lands in the catch block. When callbacks is null the animation is
                            // left out and skipLambda is called directly so the chain still
                            // continues.
                            val cbs = (adController.owner as AdController2).callbacks
                            if (cbs != null) {
                                cbs.animateSlide(animation, skipLambda)
                            } else {
                                skipLambda()
                            }
                        }


                        19 -> {
                            registry.notifyComponent(taskType, eventType, null)
                            val cbs = (adController.owner as AdController2).callbacks
                            if (cbs != null) {
                                cbs.animateIn(animation, skipLambda)
                            } else {
                                skipLambda()
                            }
                        }


                        20 -> {
                            // This task type is not carried out here; an error is reported and the
                            // chain moves on.
                            EventTrackers.reportError(PermissionTaskErrorMessage)
                            skipLambda()
                        }


                        21 -> {
                            // Takes the first listener only if it is a SystemComponent, otherwise
                            // null, and hands it with the success runnable to the controller
                            // callbacks; skipLambda is called right away, without waiting on
                            // onComponentReady, and a null callbacks object is simply passed over.
                            val component = listeners?.firstOrNull() as? SystemComponent
                            registry.notifyComponent(taskType, eventType, ComponentNameMessage(component))
                            val runnable = EventTrackers.findSuccessRunnable(listeners)
                            val cbs = (adController.owner as AdController2).callbacks
                            cbs?.onComponentReady(component, runnable)
                            skipLambda()
                        }


                        22 ->
                            registry.applyNameCallback(taskType, eventType, name, skipLambda)


                        23 ->
                            registry.applyNameSimple(taskType, eventType, name, skipLambda)


                        24 ->
                            registry.applyAnimationValue(taskType, eventType, name, value, animation, skipLambda)


                        25 ->
                            registry.applyNameValueSimple(taskType, eventType, name, value, skipLambda)

                    }
                } catch (t: Throwable) {
                    // Any throwable from an action is logged, then skipLambda is still called so
                    // the caller is not left waiting; the inner catch discards errors from
                    // skipLambda itself, so this branch does not throw out of run.
                    DebugLog.log(t)
                    try {
                        skipLambda()
                    } catch (ignored: Throwable) {
                    }
                }
            }
        }
    }
}
