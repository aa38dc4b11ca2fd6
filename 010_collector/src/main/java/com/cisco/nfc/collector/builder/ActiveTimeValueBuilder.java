/*
 * Reads the names of a start-time field and an end-time field from the configuration node and
 * resolves each through FieldInfoMap to an id and enterprise number. At aggregation time it adds
 * the inherited time difference between those two fields of each flow to a running integer total.
 * holderValue supplies the zeroed accumulator, and getValue later receives and changes that same
 * accumulator in place, so one holder sums every flow aggregated into it.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

public class ActiveTimeValueBuilder extends TimeValueBuilder {
    private final int      startTimeFieldId_;
    private final int      startTimeFieldEnterpriseNum_;
    private final String   startTimeFieldName_;
    private final int      endTimeFieldId_;
    private final int      endTimeFieldEnterpriseNum_;
    private final String   endTimeFieldName_;

    public ActiveTimeValueBuilder(final Node configNode,
                             final Configuration configuration) throws ConfigurationException
    {
        super(configNode, configuration);

        // The name lookup comes before the id lookup, so a missing element and an unknown field
        // name are reported as separate configuration errors, both raised before any flow is seen.
        startTimeFieldName_ = XMLUtil.getChildText(configNode, "start-time-field");
        if (startTimeFieldName_ == null) {
            throw new ConfigurationException("start-time-field not defined");
        }
        final FieldInfo startTimeField = FieldInfoMap.instance().get(startTimeFieldName_);
        if (startTimeField == null) {
            throw new ConfigurationException("no field info for " + startTimeFieldName_);
        }
        startTimeFieldId_ = startTimeField.getId();
        startTimeFieldEnterpriseNum_ = startTimeField.getEnterpriseNum();

        endTimeFieldName_ = XMLUtil.getChildText(configNode, "end-time-field");
        if (endTimeFieldName_ == null) {
            throw new ConfigurationException("end-time-field not defined");
        }
        final FieldInfo endTimeField = FieldInfoMap.instance().get(endTimeFieldName_);
        if (endTimeField == null) {
            throw new ConfigurationException("no field info for " + endTimeFieldName_);
        }
        endTimeFieldId_ = endTimeField.getId();
        endTimeFieldEnterpriseNum_ = endTimeField.getEnterpriseNum();
    }

    /**
     * Every aggregate starts at 0, so the first getValue call leaves the holder holding just that
     * flow's active time.
     */
    public final AggField holderValue() {
        return new IntegerField(0L);
    }

    public final AggField getValue(final Interpreter.DataFlow flow, final AggField value) throws Interpreter.FieldNotFoundException
    {
        // The cast assumes the holder came from holderValue; any other AggField type throws
        // ClassCastException here.
        final IntegerField iValue = (IntegerField)value;

        // If either field is missing from the flow, FieldNotFoundException propagates from here
        // before the total is touched, so the accumulated value stays as it was.
        final long activeTime = timeDifferenceMillis(startTimeFieldId_,
                                                     startTimeFieldEnterpriseNum_,
                                                     endTimeFieldId_,
                                                     endTimeFieldEnterpriseNum_,
                                                     flow);
        // The value is added rather than replaced: a holder at 1500 and a flow whose difference is
        // 250 leave the holder at 1750, and the same object is returned.
        iValue.setValue(iValue.getValue() + activeTime);

        return value;
    }

    /**
     * Returns the aggregate value type.
     */
    public int getType() {
        return IntegerField.type();
    }
}
