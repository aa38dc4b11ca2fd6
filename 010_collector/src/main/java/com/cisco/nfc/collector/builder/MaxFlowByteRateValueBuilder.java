/*
 * Tracks the highest bytes-per-second rate seen among the records folded into one holder. init
 * stores the configuration and delegates to update, which can be called again to reconfigure.
 * update resolves the start-time, end-time and octets field names to ids. It falls back to
 * "starttime", "endtime" and "octets" when a name is not given, and to DEFAULT_NAME for the id and
 * name. holderValue starts each aggregate at 0. getValue computes each record's rate and keeps it
 * only if it is larger than the stored value.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.config.Configurable;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

/**
 * A ValueBuilder engine to return the max flow byte rate in a record group.
 * 
 *
 */
public class MaxFlowByteRateValueBuilder implements ValueBuilder, Configurable {

    public static final String DEFAULT_NAME = "max-flow-byte-rate";
  
    private String name;
    private String id;
    private int startTimeFieldId;
    private int startTimeFieldEnterpriseNum;
    private int endTimeFieldId;
    private int endTimeFieldEnterpriseNum;
    private int bytesFieldId;
    private int bytesFieldEnterpriseNum;
    private Configuration config;
    
    /**
     * Read from the optional "usage" attribute and null when that attribute is absent. getUsage
     * returns it.
     */
    private String usage_;

    public void init (final Node node, final Configuration configuration) 
    throws ConfigurationException {
        
        config = configuration;        
        update(node);
    }

    
    /**
     * Every setting is looked up again on each call, so update replaces the earlier configuration.
     * If a later lookup throws, the fields already set during this call keep their new values.
     */
    public void update(final Node node) throws ConfigurationException {

        // Determine the ID of this field.
        final Node idNode = node.getAttributes().getNamedItem("id");
        final String idStr = (idNode == null) ? null : idNode.getNodeValue();
        if (idStr != null)
            id = idStr;
        else
            id = DEFAULT_NAME;

        // Determine the name of this field.
        final String nameStr = XMLUtil.getChildText(node, "name");
        if (nameStr != null)
            name = nameStr;
        else
            name = DEFAULT_NAME;

        // Determine the StartTime field to use for this field.
        String startTimeFieldName = XMLUtil.getChildText(node, "start-time-field");
        // A name given in "start-time-field" must exist in FieldInfoMap. The "starttime" default
        // is used only when the element is absent, not when its name is unknown.
        final FieldInfo startTimeField = (startTimeFieldName != null) ? FieldInfoMap
                .instance().get(startTimeFieldName) : FieldInfoMap
                .instance().get("starttime");
        if (startTimeField == null)
            throw new ConfigurationException("Invalid or missing start-time-field value for " + DEFAULT_NAME);
        startTimeFieldId = startTimeField.getId();
        startTimeFieldEnterpriseNum = startTimeField.getEnterpriseNum();

        // Determine the EndTime field to use for this field.
        String endTimeFieldName = XMLUtil.getChildText(node, "end-time-field");
        // The same rule applies to the end time: the "endtime" default is used only when
        // "end-time-field" is absent.
        final FieldInfo endTimeField = (endTimeFieldName != null) ? FieldInfoMap
                .instance().get(endTimeFieldName) : FieldInfoMap
                .instance().get("endtime");
        if (endTimeField == null)
            throw new ConfigurationException("Invalid or missing end-time-field value for " + DEFAULT_NAME);
        endTimeFieldId = endTimeField.getId();
        endTimeFieldEnterpriseNum = endTimeField.getEnterpriseNum();

        // Determine the Octets field to use for this field.
        String bytesFieldName = XMLUtil.getChildText(node, "octets-field");
        // The "octets" default is likewise used only when "octets-field" is absent. An unknown
        // name fails.
        final FieldInfo bytesField = (bytesFieldName != null) ? FieldInfoMap
                .instance().get(bytesFieldName) : FieldInfoMap
                .instance().get("octets");
        if (bytesField == null)
            throw new ConfigurationException("Invalid or missing octets-field value for " + DEFAULT_NAME);
        bytesFieldId = bytesField.getId();
        bytesFieldEnterpriseNum = bytesField.getEnterpriseNum();
        
        Node usageNode = node.getAttributes().getNamedItem("usage");
        // A missing attribute leaves usage_ null rather than raising an exception.
        usage_ = (usageNode == null) ? null : usageNode.getNodeValue();
    }
    
    
    public void destroy () {
        // do nothing.
    }


    public AggField holderValue() {

        // Starting at 0 means a group whose records all lack a positive whole-second duration
        // stays at 0. Computed rates can only raise the value.
        return new IntegerField(0L);
    }


    public AggField getValue (final Interpreter.DataFlow df, final AggField ai) 
        throws Interpreter.FieldNotFoundException {
        
        // Determine the max-byte-rate for this flow.
        final long bytesLong = df.getLongValue(bytesFieldId, bytesFieldEnterpriseNum);
        // Elapsed milliseconds between the configured start and end time fields, as computed by
        // TimeValueBuilder.
        final long timeDiff = TimeValueBuilder.timeDifferenceMillis(startTimeFieldId, startTimeFieldEnterpriseNum, 
        		endTimeFieldId, endTimeFieldEnterpriseNum, df);
        // Integer division truncates. For example, 1999 ms becomes 1 second, and anything under
        // 1000 ms becomes 0, so such records are skipped by the check below.
        final long timeDiffSeconds = timeDiff/1000;
        final IntegerField bitRateInt = (IntegerField) ai;
        // Guarding for a positive duration avoids dividing by zero and ignores records whose end
        // is not at least one second after their start.
        if (timeDiffSeconds > 0) {
            // The value is bytes per second. For example, 50000 bytes over 2500 ms gives 2 seconds
            // and a rate of 25000.
            final long bitRate = bytesLong / timeDiffSeconds;
            // The holder changes only when this record's rate exceeds the stored one, so the
            // holder ends up holding the group's maximum.
            if (bitRate > bitRateInt.getValue()) {
                bitRateInt.setValue(bitRate);
            }
        }

        return bitRateInt;
    }


    public String getName() {
        return this.name;
    }


    public String getId() {
        return this.id;
    }

    /**
     * Always the IntegerField type, matching the holder created by holderValue.
     */
    public final int getType() {
        return IntegerField.type();
    }
    
    public final String getUsage() {
    	return usage_;
    }
}
