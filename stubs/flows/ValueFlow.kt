// Stand-in for kotlinx.coroutines' Flow (renamed flows.ValueFlow): the real type.
package flows

typealias ValueFlow = kotlinx.coroutines.flow.Flow<Any?>
