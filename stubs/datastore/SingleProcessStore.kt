// Stand-in for androidx.datastore's SingleProcessDataStore (its state flow and update actor), kept in memory; written from its callers here.
package datastore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SingleProcessStore(initialData: Any?, scope: CoroutineScope) {

    @JvmField
    val downstream = StateFlow(StoreState(initialData))

    @JvmField
    val actor = Actor(scope)

    class StateFlow(@JvmField var state: StoreState) {

        fun current(): Any = state
    }

    // Runs the offered updates one at a time, in order: each transforms the current data, keeps the result and
    // completes its ack with it, or with the transform's failure.
    inner class Actor(private val scope: CoroutineScope) {

        private val lock = Mutex()

        fun offer(message: Any) {
            val update = message as UpdateMessage
            scope.launch {
                lock.withLock {
                    try {
                        val data = update.transform.invoke(downstream.state.data)
                        downstream.state = StoreState(data)
                        update.ack.complete(data)
                    } catch (e: Throwable) {
                        update.ack.completeExceptionally(e)
                    }
                }
            }
        }
    }
}
