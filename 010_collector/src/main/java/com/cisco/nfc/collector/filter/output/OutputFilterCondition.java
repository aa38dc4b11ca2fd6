package com.cisco.nfc.collector.filter.output;

import com.cisco.nfc.collector.aggbuf.AggBufferEntry;

/**
 * The interface <code>OutputFilterCondition</code> is inherited by all
 * output filter conditions.  This is all that is needed to evaluate
 * an output filter condition.
 *
 */
public interface OutputFilterCondition {
    /**
     * Returns true when the entry passes this condition.
     */
    boolean evaluate(AggBufferEntry aggBufferEntry);
}
