package com.cisco.nfc.collector.filter.output;

import com.cisco.nfc.collector.aggbuf.AggBufferEntry;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.builder.Builder;
import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.builder.ValueBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.util.TreeMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The class <code>AbstractOutputFilterCondition</code> is the base class
 * that implements common methods for all output filter conditions. Usually
 * this class does not need to be directly used - the specific class derived
 * from it should be used instead.
 *
 */
public abstract class AbstractOutputFilterCondition implements OutputFilterCondition {
    /**
     * True only when exactly one target exists and its low and high are the same object, which
     * allows a direct equals or compareTo test.
     */
    protected final boolean targetIsSingleValue_;
    protected final AggField singleTargetValue_;
    /**
     * Ranges are both key and value; since overlapping ranges compare equal, a lookup with a point
     * range finds the range containing it.
     */
    protected final TreeMap targetValues_ = new TreeMap();
    /**
     * Reused lookup key for every evaluate call, so one instance must not be evaluated from
     * several threads at once.
     */
    protected final Range targetLookupValue_ = new Range();
    protected final KeyBuilder keyBuilder_;
    protected final ValueBuilder valueBuilder_;

    protected static final int OP_EQUALS = 1;
    protected static final int OP_NOT_EQUALS = 2;
    protected static final int OP_GREATER_THAN = 3;
    protected static final int OP_LESS_THAN = 4;

    protected final String opName_;
    protected final int op_;

    private final NFCLogger logger_ = (NFCLogger)NFCLogger.getLogger(getClass());
    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

    /**
     * public constructor for <code>AbstractOutputFilterCondition</code>
     *
     * @param conditionNode  The XML &lt;condition&gt; node from the configuration
     * @param configuration  The global configuration
     */
    public AbstractOutputFilterCondition(
        Node conditionNode,
        Configuration configuration)
        throws ConfigurationException
    {
        Element conditionElement = (Element)conditionNode;
        opName_ = conditionElement.getAttribute("op");
        // The op attribute must be one of four fixed names; a missing attribute reads as the empty
        // string and is rejected.
        if (opName_.equals("equals")) {
            op_ = OP_EQUALS;
        } else if (opName_.equals("not-equals")) {
            op_ = OP_NOT_EQUALS;
        } else if (opName_.equals("greater-than")) {
            op_ = OP_GREATER_THAN;
        } else if (opName_.equals("less-than")) {
            op_ = OP_LESS_THAN;
        } else {
            throw new ConfigurationException(
                "unknown op " + opName_ + " for " +
                conditionElement.getTagName()
            );
        }

        String builderType = conditionElement.getAttribute("builder-type");
        String builderId = conditionElement.getAttribute("builder-id");

        // Exactly one of keyBuilder_ and valueBuilder_ is non-null after construction, and
        // evaluate relies on that.
        if (builderType.equals("key")) {
            valueBuilder_ = null;
            keyBuilder_ =
                (KeyBuilder)configuration.getKeyBuilderMap().get(builderId);
            if (keyBuilder_ == null) {
                throw new ConfigurationException(
                    "key-builder " + builderId + " not found for " +
                    conditionElement.getTagName()
                );
            }
            AggField holder = keyBuilder_.holderValue();
            // The builder's holder class must be the constraint class or a subclass, so later
            // casts of entry fields succeed.
            if (!getFieldClassConstraint().isAssignableFrom(holder.getClass())) {
                throw new ConfigurationException(
                    "incompatible key-builder " + builderId + " for " +
                    conditionElement.getTagName()
                );
            }
        } else if (builderType.equals("value")) {
            keyBuilder_ = null;
            valueBuilder_ =
                (ValueBuilder)configuration.getValueBuilderMap().get(builderId);
            if (valueBuilder_ == null) {
                throw new ConfigurationException(
                    "value-builder " + builderId + " not found for " +
                    conditionElement.getTagName()
                );
            }
            AggField holder = valueBuilder_.holderValue();
            if (!getFieldClassConstraint().isAssignableFrom(holder.getClass())) {
                throw new ConfigurationException(
                    "incompatible value-builder " + builderId + " for " +
                    conditionElement.getTagName()
                );
            }
        } else {
            throw new ConfigurationException(
                "unexpected builder-type: " + builderType
            );
        }

        // read the values and/or ranges for testing against

        NodeList valueNodes = conditionNode.getChildNodes();
        for (int i=0; i < valueNodes.getLength(); i++) {
            Node valueNode = valueNodes.item(i);
            // Text and comment nodes between elements are skipped; every element child must be a
            // value or range.
            if (!(valueNode instanceof Element)) {
                continue;
            }
            Range value = getValueFromConfig(valueNodes.item(i));
            // Because Range compares overlapping ranges as equal, this catches both exact
            // duplicates and overlaps, e.g. [1, 10] and [5, 20].
            Range duplicate = (Range)targetValues_.get(value);
            if (duplicate != null) {
                throw new ConfigurationException(
                    "Overlapping target values in output filter condition: " +
                    duplicate.toString() + " and " + value.toString()
                );
            }
            targetValues_.put(value, value);
        }

        if (targetValues_.size() > 1) {
            // if we have multiple values, then we can just do a search
            // to find a match
            targetIsSingleValue_ = false;
            singleTargetValue_ = null;
        } else if (targetValues_.size() == 1) {
            // if we have just one value, then create a simple test for
            // faster execution
            Range singleValue = (Range)targetValues_.firstKey();
            // Identity comparison: a single value built with Range(value) has low == high, while a
            // range with equal but separate ends still goes to the map path.
            if (singleValue.lowValue() != singleValue.highValue()) {
                targetIsSingleValue_ = false;
                singleTargetValue_ = null;
            } else {
                targetIsSingleValue_ = true;
                singleTargetValue_ = singleValue.lowValue();
            }
        } else {
            // no values
            throw new ConfigurationException(
                "no value specified in " + conditionElement.getTagName()
            );
        }
    }

    /**
     * protected method getValueFromConfig reads a &lt;value&gt; or &lt;range&gt;
     * node in the condition to create a field value ready for testing against
     *
     * @param valueNode  A &lt;range&gt; or &lt;value&gt; node from the &lt;condition&gt;
     * @return           A new field structure that contains the value to match or a range
     *                   of values.
     */
    protected abstract Range getValueFromConfig(Node valueNode)
        throws ConfigurationException;

    /**
     * protected method getFieldClassConstraint is used to get the Class that
     * the builder value produces.  The builder can only be accessed if the Class
     * from the builder's value is assignable from this function's returned class.
     *
     * @return   The Class of the builder field that this filter can test
     */
    protected abstract Class getFieldClassConstraint();

    /**
     * protected method getValueFromAggBufferEntry is used to get a field value from the
     * aggregated buffer entry to perform the test against
     *
     * @param aggBufferEntry   An aggregated buffer entry
     * @return                 The flow field value for the test
     */
    protected AggField getValueFromAggBufferEntry(AggBufferEntry aggBufferEntry)
    {
        AggField entryField;
        if (keyBuilder_ != null) {
            entryField = aggBufferEntry.getKey(keyBuilder_.getId());
        } else {
            entryField = aggBufferEntry.getValue(valueBuilder_.getId());
        }
        return entryField;
    }

    /**
     * method evaluate tests this condition against the given aggregated buffer entry.
     *
     * @param  aggBufferEntry  The aggregated buffer entry to test
     * @return                 Indication of whether the test has succeeded (true) or not (false)
     */
    public boolean evaluate(AggBufferEntry aggBufferEntry) {
        boolean result;
        AggField entryField = getValueFromAggBufferEntry(aggBufferEntry);
        if (targetIsSingleValue_) {
            switch (op_) {
            case OP_EQUALS:
                // Single-value fast path avoids the map lookup and the reused lookup key.
                result = entryField.equals(singleTargetValue_);
                break;
            case OP_NOT_EQUALS:
                result = !entryField.equals(singleTargetValue_);
                break;
            case OP_GREATER_THAN:
                result = entryField.compareTo(singleTargetValue_) > 0;
                break;
            case OP_LESS_THAN:
                result = entryField.compareTo(singleTargetValue_) < 0;
                break;
            default:
                throw new IllegalStateException();
            }
        } else {
            switch (op_) {
            case OP_EQUALS:
                targetLookupValue_.setValues(entryField);
                result = targetValues_.containsKey(targetLookupValue_);
                break;
            case OP_NOT_EQUALS:
                targetLookupValue_.setValues(entryField);
                result = !targetValues_.containsKey(targetLookupValue_);
                break;
            case OP_GREATER_THAN:
                // Greater-than against several targets means above the highest maximum; with [1,
                // 5] and [10, 20], 21 passes and 15 does not.
                result = (
                    entryField.compareTo(
                        ((Range)targetValues_.get(targetValues_.lastKey())).highValue()
                    ) > 0
                );
                break;
            case OP_LESS_THAN:
                // Less-than against several targets means below the lowest minimum of all targets.
                result = (
                    entryField.compareTo(
                        ((Range)targetValues_.get(targetValues_.firstKey())).lowValue()
                    ) < 0
                );
                break;
            default:
                throw new IllegalStateException();
            }
        }
        // Debug logging uses the builder name, whichever of the two builders is set.
        if (isDebugEnabled_) {
            Builder builder = keyBuilder_ != null ? keyBuilder_ : valueBuilder_;
            logger_.debug(
                "trace",
                "evaluate for " + builder.getName() + "=" + entryField +
                " returning " + result
            );
        }
        return result;
    }

    /**
     * class <code>Range</code> implements a range of values for an
     * output filter condition.  This is used to store sections of
     * condition configuration values, as keys of a <code>TreeMap</code>.
     *
     */
    protected static class Range implements Comparable {
        private AggField low;
        private AggField high;

        /**
         * public constructor for Range.  Should be used for searching
         * the <code>TreeMap</code>.
         */
        public Range() {}

        /**
         * public constructor for Range
         *
         * @param value  The exactly matching value
         */
        public Range(AggField value)
        {
            low = value;
            high = value;
        }

        /**
         * public constructor for Range
         *
         * @param lowValue   The lowest range value
         * @param highValue  The highest range value.
         */
        public Range(AggField lowValue, AggField highValue)
            throws ConfigurationException
        {
            if (lowValue.compareTo(highValue) > 0) {
                throw new ConfigurationException(
                    "condition target range minimum (" + lowValue +
                    ") is greater than the maximum (" + highValue + ")"
                );
            }
            this.low = lowValue;
            this.high = highValue;
        }

        /**
         * public method <code>compareTo</code> required to support
         * <code>Comparable</code> interface.
         *
         * @return   The result of comparison
         */
        public int compareTo(Object o) {
            Range other = (Range)o;

            // Returns -1 when this ends below the other's start, 1 when it starts above the
            // other's end, otherwise 0, so a point inside another range compares equal to it.
            if (high.compareTo(other.low) < 0) {
                return -1;
            } else if (low.compareTo(other.high) > 0) {
                return 1;
            } else {
                return 0;
            }
        }

        /**
         * method <code>equals</code> tests for whether another object equals
         * this one.  It is implemented by running <code>compareTo</code>.
         *
         * @param o  The other object to compare against
         * @return   Indication of whether the test has succeeded (true) or not (false)
         */
        public boolean equals(Object o) {
            // Equality follows the overlap ordering, so it is not the usual value equality;
            // hashCode is not overridden to match.
            return compareTo(o) == 0;
        }

        /**
         * public method <code>setValues</code> resets the range values and sets it
         * to a set of different values.  The purpose is to reuse the instance so as
         * to avoid creating new objects.
         *
         * @param lowValue   The new low value
         * @param highValue  The new high value
         */
        public void setValues(AggField lowValue, AggField highValue)
            throws ConfigurationException
        {
            // Rejects reversed bounds with the same check as the constructor.
            if (lowValue.compareTo(highValue) > 0) {
                throw new ConfigurationException(
                    "condition target range minimum (" + lowValue +
                    ") is greater than the maximum (" + highValue + ")"
                );
            }
            this.low = lowValue;
            this.high = highValue;
        }

        /**
         * public method <code>setValues</code> resets the range values and sets it
         * to a set of different values.  The purpose is to reuse the instance so as
         * to avoid creating new objects.
         *
         * @param rangeValue  The new low and high values
         */
        public void setValues(AggField rangeValue) {
            this.low = rangeValue;
            this.high = rangeValue;
        }

        /**
         * public method <code>lowValue</code> gets the lowest value of the
         * range of values that this range will match.
         *
         * @return   The lowest value
         */
        public AggField lowValue() {
            return low;
        }

        /**
         * public method <code>highValue</code> gets the highest value of the
         * range of values that this range will match.
         *
         * @return   The highest value
         */
        public AggField highValue() {
            return high;
        }

        public String toString() {
            StringBuffer b = new StringBuffer();
            b.append("[");
            b.append(low.toString());
            // A single value prints as [v], a range as [low, high].
            if (!low.equals(high)) {
                b.append(", ");
                b.append(high.toString());
            }
            b.append("]");
            return b.toString();
        }
    }
}
