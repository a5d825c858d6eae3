/*
 * Collects Int values and runs the stored action once per emission, ignoring the value.
 */
package activity.compose

import kotlinx.coroutines.flow.FlowCollector

class InvokingCollector(private val action: () -> Unit) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        action()
    }
}
