// Stand-in for kotlinx.coroutines' SafeCollector (renamed flowsafety.SafeValueCollector); written from its callers here.
package flowsafety

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class SafeValueCollector(private val collector: FlowCollector<Any?>, context: CoroutineContext) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = collector.emit(value)

    // Nothing is intercepted here, so there is nothing to release.
    fun releaseIntercepted() {
    }
}
