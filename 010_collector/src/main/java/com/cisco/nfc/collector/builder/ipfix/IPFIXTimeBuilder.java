/*
 * Builds a UTC time value from one integer flow field, configured with a time base and a
 * resolution. The constructor resolves the field through FieldInfoMap and maps the time-base and
 * resolution attributes to the int constants declared at the end. getValue reads the raw long and
 * either stores it as is or, for relative times, subtracts it from the packet header's timestamp,
 * scaled to the configured resolution.
 */
package com.cisco.nfc.collector.builder.ipfix;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.AggFieldType;
import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.builder.ValueBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

public class IPFIXTimeBuilder 
implements ValueBuilder {

    /**
     * Throws ConfigurationException for a missing or unknown field, or for any time-base or
     * resolution value outside the accepted words.
     */
    public IPFIXTimeBuilder (Node node, Configuration ksd) 
    throws ConfigurationException {

        id_ = node.getAttributes().getNamedItem("id").getNodeValue();

        Node usageNode = node.getAttributes().getNamedItem("usage");
        usage_ = usageNode == null ? null : usageNode.getNodeValue();

        String field = XMLUtil.getChildText(node, "field");
        if (field == null)
            throw new ConfigurationException("field not defined");
        FieldInfo fi = FieldInfoMap.instance().get(field);
        if (fi == null)
            throw new ConfigurationException("no field info for " + field);
        fieldId_ = fi.getId();
        fieldEnterpriseNum_ = fi.getEnterpriseNum();

        String configuredName = XMLUtil.getChildText(node, "name");
        if (configuredName != null)
            name_ = configuredName;
        else
            name_ = field;

        // Only "relative" or "absolute" is accepted, matched exactly and case-sensitively.
        String value = node.getAttributes().getNamedItem(
            "time-base").getNodeValue();
        if (value.equals("relative"))
            timeBase_ = RELATIVE_TIME;
        else if (value.equals("absolute"))
            timeBase_ = ABSOLUTE_TIME;
        else
            throw new ConfigurationException("unrecognized "
                    + "time-base: " + value);

        // Only "seconds" or "milliseconds" is accepted. This setting only matters for relative
        // times.
        value = node.getAttributes().getNamedItem(
            "resolution").getNodeValue();
        if (value.equals("seconds"))
            resolution_ = SECONDS_RESOLUTION;
        else if (value.equals("milliseconds"))
            resolution_ = MILLISECONDS_RESOLUTION;
        else
            throw new ConfigurationException("unrecognized "
                    + "resolution: " + value);
    }

    public final String getName() { return name_; }
    public final String getId() { return id_; }
    public int getType() { return AggFieldType.UTC; }
    public final String getUsage() { return usage_; }
    public AggField holderValue() { return new IntegerField(); }
    public AggField getValue(Interpreter.DataFlow flow, AggField holder)
    throws Interpreter.FieldNotFoundException {
        IntegerField f = (IntegerField)holder;
        // This overload takes no null flag or result holder, so the field's absence can only
        // surface through the declared FieldNotFoundException.
        long value = flow.getLongValue(fieldId_, fieldEnterpriseNum_);
        if (timeBase_ == RELATIVE_TIME) {
            // relative times are offsets back from the packet header timestamp
            long now = flow.flowSet().packetHeader().timestampUTCSecs();
            // For example, with a header timestamp of 1000 seconds, millisecond resolution and a
            // field value of 250, now becomes 1000000 and the stored value is 999750.
            if (resolution_ == MILLISECONDS_RESOLUTION)
                now *= 1000;
            f.setValue(now - value);
        } else {
            // Absolute times are stored without scaling, whatever the resolution.
            f.setValue(value);
        }
        return holder;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("id=");
        sb.append(getId());
        sb.append(", name=");
        sb.append(getName());
        sb.append(", class=");
        sb.append(Utils.unqualifiedClassName(this));
        return sb.toString();
    }

    protected final String id_;
    protected final String name_;
    protected final String usage_;
    protected final int fieldId_;
    protected final int fieldEnterpriseNum_;
    protected final int timeBase_;
    protected final int resolution_;
    /**
     * The two pairs of constants are compared only within their own pair, so the overlapping
     * values 1 and 2 never mix.
     */
    public static final int RELATIVE_TIME = 1;
    public static final int ABSOLUTE_TIME = 2;
    public static final int SECONDS_RESOLUTION = 1;
    public static final int MILLISECONDS_RESOLUTION = 2;
}
