/*
 * Turns an aggregated integer quantity into a per-second or per-minute rate once an aggregation
 * interval is complete. The constructor resolves the referenced quantity builder from the
 * configuration, checks that it yields integers, and records its id as the only required value.
 * During aggregation getValue leaves the holder untouched. finalValue then reads the finished
 * quantity from the buffer entry and divides it by the aggregator's start-to-end duration in the
 * configured unit.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.Aggregator;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggBufferEntry;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

/**
 * Calculates a rate from an aggregated quantity value
 * 
 */
public class RateValueBuilder implements ValueBuilder, PostAggregationBuilder {

    private final String id_;
    private final String name_;
    private final String quantityId_;
    /**
     * Single-slot array returned by getRequiredValues; the constructor fills its one slot with the
     * quantity builder id.
     */
    private final String[] requiredValues_ = { null };
    private final int timeUnit_;
    private final String usage_;

    /**
     * Internal codes for the configured unit; only these two values are ever assigned to
     * timeUnit_.
     */
    private static final int SECONDS = 1;
    private static final int MINUTES = 2;

    private final NFCLogger logger_ = (NFCLogger) NFCLogger
                    .getLogger(this.getClass());
    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

    public RateValueBuilder(Node node, Configuration configuration)
                    throws ConfigurationException {

        id_ = node.getAttributes().getNamedItem("id").getNodeValue();
        quantityId_ = XMLUtil.getChildText(node, "quantity-value-builder");

        if (quantityId_ == null) {
            throw new ConfigurationException("quantity-value-builder not specified: "
                            + id_);
        }

        // The quantity builder must already be in the configuration's value builder map when this
        // constructor runs; otherwise the lookup gives null and configuration fails.
        ValueBuilder quantityVb = (ValueBuilder) configuration
                        .getValueBuilderMap().get(quantityId_);

        if (quantityVb == null) {
            throw new ConfigurationException("unknown value builder: " + quantityId_);
        }

        // hard-coded for long integer
        if (quantityVb.getType() != IntegerField.type()) {
            throw new ConfigurationException("not an integer value builder: "
                            + quantityId_);
        }

        requiredValues_[0] = quantityId_;

        // The unit text is compared case-sensitively, so only "seconds" or "minutes" is accepted;
        // a missing or different unit throws.
        String unit = XMLUtil.getChildText(node, "unit");
        if (unit == null) {
            throw new ConfigurationException("unit not specified: " + id_);
        } else if (unit.equals("seconds")) {
            timeUnit_ = SECONDS;
        } else if (unit.equals("minutes")) {
            timeUnit_ = MINUTES;
        } else {
            throw new ConfigurationException("invalid unit: " + unit);
        }

        String name = XMLUtil.getChildText(node, "name");

        if (name != null) {
            name_ = name;
        } else {
            // With no explicit name, one is derived from the quantity builder, e.g. quantity
            // "bytes" with unit minutes becomes "bytes-per-minute".
            switch (timeUnit_) {
            case SECONDS:
                name_ = quantityVb.getName() + "-per-second";
                break;
            case MINUTES:
                name_ = quantityVb.getName() + "-per-minute";
                break;
            // Satisfies definite assignment of the final field; timeUnit_ is always SECONDS or
            // MINUTES by this point.
            default:
                name_ = null;
            }
        }

        Node item = node.getAttributes().getNamedItem("usage");
        usage_ = (item == null) ? null : item.getNodeValue();
    }

    /** required fields */
    public String[] getRequiredKeys() {
        // Returns null to declare that no key fields are needed.
        return null;
    }

    public String[] getRequiredValues() {
        return requiredValues_;
    }

    public final AggField holderValue() {
        return new IntegerField(0L);
    }

    public final AggField getValue(Interpreter.DataFlow dataFlow, AggField aggField) {
        // does not update in getValue, but retrieves it in finalValue
        return aggField;
    }

    /**
     * Called after aggregation with the holder created by holderValue; the rate is derived from
     * the quantity already summed in the same buffer entry, not from individual flows.
     */
    public AggField finalValue(AggField holder, AggBufferEntry aggBufferEntry,
                    Aggregator aggregator) {
        // holder should be integer field type
        AggField quantity = aggBufferEntry.getValue(quantityId_);

        if (quantity == null) {
            if (isDebugEnabled_) {
                Object[] args = { quantityId_, id_,
                                aggregator.getAggregationScheme().getId(),
                                aggregator.getName() };

                logger_.debug("ratevalue.quantitynotfound", args);
            }

            // A missing quantity leaves the holder unset instead of reporting a rate of zero.
            holder.unset();
        } else {
            // The aggregator times are in milliseconds, e.g. start 0 and end 300000 give 300
            // seconds, or 5 after the minute division.
            long duration = (aggregator.getEndTime() - aggregator.getStartTime()) / 1000;

            // A 45-second window with unit minutes gives 45 / 60 = 0, which the next step raises
            // to 1.
            if (timeUnit_ == MINUTES) {
                duration /= 60;
            }

            // duration counts as 1 if it is less than a second or minute
            if (duration == 0) {
                duration = 1;
            }

            // Integer division truncates, e.g. 1500 over 300 seconds gives 5, and 1499 over 300
            // seconds gives 4.
            long value = ((IntegerField) quantity).getValue() / duration;

            ((IntegerField) holder).setValue(value);
        }

        return holder;
    }

    public final String getName() {
        return name_;
    }

    public final String getId() {
        return id_;
    }

    public final int getType() {
        return IntegerField.type();
    }

    public final String getUsage() {
        return usage_;
    }

    /** toString method: creates a String representation of the object */
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("id=").append(getId());
        buffer.append(", name=").append(getName());

        buffer.append(", class=").append(Utils.unqualifiedClassName(this));

        return buffer.toString();
    }
}
