/*
 * Sums an integer flow field across flows, scaling each flow's value by a sampling interval read
 * through a configured key builder to estimate the unsampled total. The constructor resolves the
 * field's id and enterprise number and the interval key builder. The interval holder and result
 * holder are created once and reused on every getValue call. Each call reads the flow value and,
 * only if the read succeeds, adds the scaled amount to the running total in the holder.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <p><b>Incrementing value that represents a unsampled value estimate</b></p>
 *
 * This requires a sampling interval field, from which the original value
 * can be estimated (thus, it is only suited for simple sampling situations).
 */
public class SamplingEstimateSumValueBuilder implements ValueBuilder {

    private final String id_;
	private final String name_;

    private final int fieldId_;
    private final int fieldEnterpriseNum_;
    /**
     * Key builder that extracts the sampling interval; it must be registered in the
     * configuration's key builder map under the name given in sampling-interval-key.
     */
    private final KeyBuilder samplingIntervalKey_;
    /**
     * Holder created once from the key builder and refilled on every getValue call, so its content
     * only reflects the most recent flow.
     */
    private final IntegerField samplingIntervalHolder_;
	private final String usage_;
    private final boolean isNullAllowed_;

    /**
     * Filled by each getLongValue call; its ok flag tells whether the flow value was read.
     */
    private final Interpreter.ResultHolder result_ = new Interpreter.ResultHolder();

    private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger(getClass());
    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();


    public SamplingEstimateSumValueBuilder(Node node, Configuration configuration)
        			throws ConfigurationException {
        // DOM getAttribute returns an empty string rather than null when the id attribute is
        // absent.
        id_ = ((Element) node).getAttribute("id");

        String fieldName = XMLUtil.getChildText(node, "field");
        if (fieldName == null) {
    	    throw new ConfigurationException("field not defined");
        }

        FieldInfo fieldInfo = FieldInfoMap.instance().get(fieldName);
        if (fieldInfo == null) {
    	   throw new ConfigurationException("no field info for " + fieldName);
        }

        fieldId_ = fieldInfo.getId();
        fieldEnterpriseNum_ = fieldInfo.getEnterpriseNum();

        name_ = XMLUtil.getChildText(node, "name");
        // Unlike the sum builder, there is no fallback to the field name here; a blank or missing
        // name is rejected.
        if (name_ == null || name_.trim().length() == 0) {
    	    throw new ConfigurationException("name empty or not defined");
        }

        String samplingIntervalKeyName
                = XMLUtil.getChildText(node, "sampling-interval-key");
        samplingIntervalKey_ = (KeyBuilder)
                                configuration.getKeyBuilderMap().get(samplingIntervalKeyName);
        if (samplingIntervalKey_ == null) {
            throw new ConfigurationException("sampling-interval-key not found: "
                                             + samplingIntervalKeyName);
        }
        samplingIntervalHolder_ = (IntegerField) samplingIntervalKey_.holderValue();

        // optional usage attribute
        Node item = node.getAttributes().getNamedItem("usage");
        usage_ = (item == null) ? null : item.getNodeValue();
        // Any value other than exactly "true", including an absent attribute, turns null-allowance
        // off.
        isNullAllowed_ = ((Element) node).getAttribute("is-null-allowed").equals("true");
    }


    public final AggField holderValue() {
    	return new IntegerField(0L);
    }


    public final AggField getValue(Interpreter.DataFlow dataFlow, AggField aggField)
                                                 throws Interpreter.FieldNotFoundException {
    	final IntegerField holder = (IntegerField) aggField;
    	final long valueInFlow = dataFlow.getLongValue(fieldId_, fieldEnterpriseNum_,
                                                       isNullAllowed_, result_);

        // When the read did not succeed, the running total is left unchanged and returned as is.
        if (result_.ok) {
            long value;
            // The key builder writes into the shared holder, whose isSet flag then decides whether
            // scaling applies.
            samplingIntervalKey_.getValue(dataFlow, samplingIntervalHolder_);
            if (samplingIntervalHolder_.isSet()) {
                long interval = samplingIntervalHolder_.getValue();
                // For example, 10 packets in a flow with a sampling interval of 100 are counted as
                // 1000.
                value = valueInFlow * interval;

                if (isDebugEnabled_) {
                    logger_.debug("debug",
                                  "name=" + name_ + ", valueInFlow=" + valueInFlow
                                          + ", interval=" + interval);
                }
            } else {
                // no sampling interval: the value in the flow is taken as is
                value = valueInFlow;

                if (isDebugEnabled_) {
                    logger_.debug("debug",
                                  "name=" + name_ + ", valueInFlow=" + valueInFlow
                                          + ", interval not found");
                }
            }
            long previousValue = holder.getValue();
            long newValue = previousValue + value;
            // A negative sum, from a negative input or a long overflow, resets the total to 0.
            if (newValue < 0) {
                newValue = 0;
            }

            if (isDebugEnabled_) {
                logger_.debug("debug", "name=" + name_ + ", previous total="
                              + previousValue + ", new total=" + newValue);
            }
            holder.setValue(newValue);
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


    public String toString() {
	    final StringBuffer buffer = new StringBuffer();

	    buffer.append("id=").append(getId());
	    buffer.append(", name=").append(getName());
        buffer.append(", class=").append(Utils.unqualifiedClassName(this));

	    return buffer.toString();
	}

}
