/*
 * A SessionData2 callback that ignores its argument and returns Unit.
 */
package app.spay

internal object NoOpLambda : Function1<SessionData2, Unit> {
	override fun invoke(sessionData: SessionData2) = Unit
}
