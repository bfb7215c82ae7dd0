package unnamed

class BitSetCollector {
    val owner: FlowSourceHolder

    constructor(owner: FlowSourceHolder) {
        this.owner = owner
    }

    // Yields the explicit values, then base + bit index for every set bit of the low and high words.
    suspend fun collectBits(sink: ValueSink) {
        val high = this.owner.highBits
        val base = this.owner.base
        val low = this.owner.lowBits
        val values = this.owner.extraValues
        if (values != null) {
            for (value in values) {
                sink.yieldValue(value)
            }
        }
        if ((low != 0L)) {
            // Bit i of low yields base + i. With base 10 and low 0b101, this yields 10 and 12.
            for (index in 0 until 64) {
                if ((low and (1L shl index)) != 0L)
                    sink.yieldValue(base + index)
            }
        }
        if ((high == 0L)) return
        for (index in 0 until 64) {
            if (((1L shl index) and high) != 0L)
                // Bit i of high yields base + 64 + i. A zero word is skipped without scanning.
                sink.yieldValue(base + index + 64L)
        }
    }
}
