/*
 * Accumulates an integer flow field into a running total for each aggregation entry. The
 * constructor resolves the field's id and enterprise number and takes the name from a name child,
 * or from the field name if none is given. Each getValue call reads the field into a shared result
 * holder and adds it to the holder only when the read succeeds.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

/**
 * Incrementing value
 */
public class SumValueBuilder implements ValueBuilder {

    private final String id_;
    private final String name_;
    private final int fieldId_;
    protected final int fieldEnterpriseNum_;
    private final String usage_;
    protected final boolean isNullAllowed_;
    protected final Interpreter.ResultHolder result_ = new Interpreter.ResultHolder();


    public SumValueBuilder(Node node, Configuration configuration) throws ConfigurationException {
        id_ = node.getAttributes().getNamedItem("id").getNodeValue();

        String nodeName = XMLUtil.getChildText(node, "name");
        String fieldName = XMLUtil.getChildText(node, "field");
        if (fieldName == null) {
            throw new ConfigurationException("field not defined");
        }
        // If no name is given, the field name becomes the builder name, e.g. field "bytes" yields
        // name "bytes".
        if (nodeName != null) {
            name_ = nodeName;
        } else {
            name_ = fieldName;
        }
        FieldInfo fieldInfo =
                FieldInfoMap.instance().get(fieldName);
        if (fieldInfo == null) {
            throw new ConfigurationException("no field info for " + fieldName);
        }
        fieldId_ = fieldInfo.getId();
        fieldEnterpriseNum_ = fieldInfo.getEnterpriseNum();
        // optional usage attribute
        Node item = node.getAttributes().getNamedItem("usage");
        usage_ = (item == null) ? null : item.getNodeValue();
        // The attribute must be present and exactly "true" to allow nulls; any other value means
        // false.
        isNullAllowed_ = node.getAttributes().getNamedItem("is-null-allowed").getNodeValue().equals("true");
    }


    public final AggField holderValue() {
        return new IntegerField(0L);
    }


    public final AggField getValue(Interpreter.DataFlow dataFlow, AggField aggField) throws Interpreter.FieldNotFoundException {
        final IntegerField holder = (IntegerField) aggField;
        // Sets result_.ok to show whether the field was read; the returned value is used only when
        // ok is true.
        final long valueInFlow = dataFlow.getLongValue(fieldId_,
                                                       fieldEnterpriseNum_,
                                                       isNullAllowed_,
                                                       result_);
        // If the read fails, the existing total is returned unchanged.
        if (result_.ok) {
            long newV = holder.getValue() + valueInFlow;
            // A negative total, from a negative input or a long overflow, resets to 0. For
            // example, 100 plus -150 gives 0.
            if (newV < 0) {
                newV = 0;
            }
            holder.setValue(newV);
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
