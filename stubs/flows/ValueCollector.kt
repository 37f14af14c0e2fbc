// Stand-in for kotlinx.coroutines' FlowCollector (renamed flows.ValueCollector): the real type.
package flows

typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
