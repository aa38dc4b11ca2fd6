package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.Aggregator;
import com.cisco.nfc.collector.aggbuf.AggBufferEntry;
import com.cisco.nfc.collector.aggbuf.AggField;

/**
 * Interface for builders whose final value is computed after aggregation,
 * from the aggregation buffer entry and the aggregator.
 */
public interface PostAggregationBuilder extends Builder {
    /**
     * The list of keys required for computing the final value.
     */
    String[] getRequiredKeys();

    /**
     * The list of values required for computing the final value.
     */
    String[] getRequiredValues();

    /**
     * Returns the final value for an aggregation buffer entry.
     * 
     * @param inputValue
     *            The aggregated value for the aggregation buffer entry.
     * @param entry
     *            AggBufferEntry
     * @param collector
     *            the aggregator
     */
    AggField finalValue(AggField inputValue, AggBufferEntry entry,
            Aggregator collector);
}
