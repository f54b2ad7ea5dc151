package io.bidmachine.rendering.internal.detector.engagedclick

import kotlinx.coroutines.e1_2

// Reads the isCompleted flag of a job
private object CompletedPropertyRef {
    fun get(job: e1_2): Boolean = job.M()
}
