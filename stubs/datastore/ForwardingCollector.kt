// Stand-in for a flow-operator collector (an R8-merged lambda, kind chosen by the argument); written from its callers here.
package datastore

import flows.ValueCollector

class ForwardingCollector(private val downstream: ValueCollector, kind: Int) : ValueCollector {

    override suspend fun emit(value: Any?) = downstream.emit(value)
}
