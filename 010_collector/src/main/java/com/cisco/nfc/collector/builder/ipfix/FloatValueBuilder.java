/*
 * Builds a floating-point aggregation value from one flow field. The constructor resolves the
 * field's id and enterprise number through FieldInfoMap and records an optional usage string and a
 * name. Each getValue call reads the field as a float from the flow into a FloatField holder.
 */
package com.cisco.nfc.collector.builder.ipfix;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.AggFieldType;
import com.cisco.nfc.collector.aggbuf.FloatField;
import com.cisco.nfc.collector.builder.ValueBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

public class FloatValueBuilder 
implements ValueBuilder {

    /**
     * Fails configuration when the field child is missing or FieldInfoMap has no entry for it. The
     * usage stays null when its attribute is absent.
     */
    public FloatValueBuilder (Node node, Configuration ksd)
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

        // The name is read after the field is validated, and falls back to the field name when no
        // name child is given.
        String configuredName = XMLUtil.getChildText(node, "name");
        if (configuredName != null)
            name_ = configuredName;
        else 
            name_ = field;
    }

    public final String getName() { return name_; }
    public final String getId() { return id_; }
    public int getType() { return AggFieldType.FLOAT; }
    public final String getUsage() { return usage_; }
    public AggField holderValue() { return new FloatField(); }
    /**
     * Null is not allowed and no result holder is passed, so this path never unsets the holder.
     * The holder is always set to the float that getFloatValue returns.
     */
    public AggField getValue(Interpreter.DataFlow flow, AggField holder)
    throws Interpreter.FieldNotFoundException {
        ((FloatField)holder).setValue(
                flow.getFloatValue(fieldId_, fieldEnterpriseNum_, false, null));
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

    /**
     * All state is final and fixed at configuration time. The same instance serves every flow.
     */
    protected final String id_;
    protected final String name_;
    protected final String usage_;
    protected final int fieldId_;
    protected final int fieldEnterpriseNum_;
}
