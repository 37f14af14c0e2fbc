// Stand-in for the block of kotlinx.coroutines' flow { } builder (renamed datastore.CollectBlock): the real function type.
package datastore

typealias CollectBlock = suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit
