// Stand-in for the transform lambda of androidx.datastore-preferences' updateData; written from its callers here.
package preferences

import kotlin.coroutines.Continuation

class TransformWrapper(private val transform: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) {

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(data: Any?): Any? = (transform as suspend (Any?) -> Any?)(data)
}
