// Stand-in for a flow-operator collector (an R8-merged lambda, kind chosen by the argument); written from its callers here.
package datastore

import kotlinx.coroutines.flow.FlowCollector

class ForwardingCollector(private val downstream: FlowCollector<Any?>, kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = downstream.emit(value)
}
