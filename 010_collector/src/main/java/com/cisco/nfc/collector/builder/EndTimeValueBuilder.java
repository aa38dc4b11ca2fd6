/*
 * Keeps the latest end time seen across flows, as an integer of UTC seconds. On top of the base
 * time builder's configuration, the constructor resolves the end-time-field child element to a
 * field id and enterprise number. getValue converts that field's relative time with the base class
 * helper. It raises the held value, which starts at zero, only when the new time is later.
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

public class EndTimeValueBuilder extends TimeValueBuilder {
    private final int endTimeFieldId_;

    private final int endTimeFieldEnterpriseNum_;

    private final String endTimeFieldName_;

    public EndTimeValueBuilder(Node me, Configuration cfg) throws ConfigurationException {
        super(me, cfg);

        String n = XMLUtil.getChildText(me, "end-time-field");
        if (n == null) {
            throw new ConfigurationException("end-time-field not defined");
        }

        endTimeFieldName_ = n;

        FieldInfo finfo = FieldInfoMap.instance().get(endTimeFieldName_);
        if (finfo == null) {
            throw new ConfigurationException("no field info for " + endTimeFieldName_);
        }

        endTimeFieldId_ = finfo.getId();
        endTimeFieldEnterpriseNum_ = finfo.getEnterpriseNum();
    }
    
    public final AggField holderValue() {
        return new IntegerField(0L);
    }

    public final AggField getValue(Interpreter.DataFlow flow, AggField holder)
            throws Interpreter.FieldNotFoundException {
        long n = TimeValueBuilder.relativeTimeInFlowAsUTCTimeSecs(endTimeFieldId_,
                endTimeFieldEnterpriseNum_, flow);

        IntegerField intField = (IntegerField) holder;

        // Strict greater-than keeps the maximum: a result at or below the held value, including
        // zero or a negative one, leaves it unchanged.
        if (n > intField.getValue()) {
            intField.setValue(n);
        }
        
        return holder;
    }
}
