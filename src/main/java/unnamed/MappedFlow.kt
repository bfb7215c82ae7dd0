@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Variants 0 to 7 and the default each wrap the collector in a FlowCollectorWrapper with a fixed
 * mode. Variant 8 collects through FlowCollector4 instead, which can end collection early by
 * aborting.
 */
class MappedFlow(val source: Flow<*>, val variant: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Cut (rule 407): nothing built collects these flows (SettingsRepository's two fields are read nowhere,
        // StateLayoutModifier is a library piece), and their collectors (FlowCollectorWrapper's modes,
        // FlowCollector4, ChoiceState) exist in no file; the variants' text is kept under cut/.
        throw UnsupportedOperationException("MappedFlow variant $variant")
    }
}
