/*
 * Records the earliest flow start time seen for an aggregation entry, in UTC seconds. The base
 * class handles id, name and usage parsing. This constructor resolves the configured start-time
 * field to its id and enterprise number. Each getValue call converts the flow's router-uptime
 * start time to UTC through the base class helper and keeps the smaller of it and the stored
 * value.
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

/**
 * Builds the flow aggregation start time field
 */
public class StartTimeValueBuilder extends TimeValueBuilder {

    private final int startTimeFieldId_;
    private final int startTimeFieldEnterpriseNum_;
    private final String startTimeFieldName_;


    public StartTimeValueBuilder(Node node, Configuration configuration)
                    throws ConfigurationException {
        super(node, configuration);

        startTimeFieldName_ = XMLUtil.getChildText(node, "start-time-field");
        if (startTimeFieldName_ == null) {
            throw new ConfigurationException("start-time-field not defined");
        }

        FieldInfo fieldInfo = FieldInfoMap.instance().get(startTimeFieldName_);
        if (fieldInfo == null) {
            throw new ConfigurationException("no field info for "
                            + startTimeFieldName_);
        }

        startTimeFieldId_ = fieldInfo.getId();
        startTimeFieldEnterpriseNum_ = fieldInfo.getEnterpriseNum();
    }

    public final AggField holderValue() {
        return new IntegerField(0L);
    }

    public final AggField getValue(Interpreter.DataFlow dataFlow, AggField aggField)
                    throws Interpreter.FieldNotFoundException {
        // The helper uses the packet header's uptime and UTC timestamp to turn the flow's relative
        // time into absolute seconds.
        long myFirstSwitchedTime = relativeTimeInFlowAsUTCTimeSecs(startTimeFieldId_,
						   startTimeFieldEnterpriseNum_,
                                                   dataFlow);
        IntegerField holder = (IntegerField) aggField;
        // A stored 0 means no start time yet; with holder values 0, then flows at 1000, 990 and
        // 1010, the holder ends at 990.
        if (holder.getValue() == 0 || myFirstSwitchedTime < holder.getValue()) {
            holder.setValue(myFirstSwitchedTime);
        }
        return aggField;
    }

}
