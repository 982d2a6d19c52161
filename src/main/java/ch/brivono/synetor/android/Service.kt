/*
 * Loads two fixed string lists concurrently and joins them.
 */
package ch.brivono.synetor.android

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class Service {

   /**
    * Both async calls start before either await, so the total wait is about 5 s rather than 9 s,
    * and the letters always come before the digits.
    */
   suspend fun loadData(): List<String> = coroutineScope {
        val deferred1 = async { loadPart1() }
        val deferred2 = async { loadPart2() }
        deferred1.await() + deferred2.await()
    }

    private suspend fun loadPart1(): List<String> {
        delay(5000)
            return listOf("a", "b", "c", "d")
    }

    private suspend fun loadPart2(): List<String> {
        delay(4000)
            return listOf("1", "2", "3", "4")
    }
}
