/*
 * Builds a byte-array aggregation key from one flow field. The constructor resolves the field
 * through FieldInfoMap, reads the is-null-allowed flag, and reads an optional offset and length
 * into a slice of the field. getValue passes the field id and slice settings to the flow on each
 * call and stores the bytes in a ByteArrayField holder, or unsets it when the flow returns null.
 */
package com.cisco.nfc.collector.builder.ipfix;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.ByteArrayField;
import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ByteArrayKeyBuilder 
implements KeyBuilder {

    /**
     * Fails configuration for a missing or unknown field, for a flag other than exactly "true" or
     * "false", or for an offset or length that is malformed or out of range.
     */
    public ByteArrayKeyBuilder (Node node, Configuration ksd)
    throws ConfigurationException {

        id_ = node.getAttributes().getNamedItem("id").getNodeValue();

        String configuredName = XMLUtil.getChildText(node, "name");

        String field = XMLUtil.getChildText(node, "field");
        if (field == null)
            throw new ConfigurationException("field not defined");

        if (configuredName != null)
            name_ = configuredName;
        else 
            name_ = field;

        FieldInfo fi = FieldInfoMap.instance().get(field);
        if (fi == null)
            throw new ConfigurationException("no field info for " + field);
        fieldId_ = fi.getId();
        fieldEnterpriseNum_ = fi.getEnterpriseNum();

        String value = node.getAttributes().getNamedItem(
            "is-null-allowed").getNodeValue();
        if (value.equals("true"))
            isNullAllowed_ = true;
        else if (value.equals("false"))
            isNullAllowed_ = false;
        else
            throw new ConfigurationException("unrecognized value for "
                    + "is-null-allowed: " + value);

        // An absent offset reads as "" and defaults to 0. The ConfigurationException for a
        // negative value is not a NumberFormatException, so it passes the catch unchanged.
        value = ((Element)node).getAttribute("offset");
        try {
            if (value.length() == 0)
                offset_ = 0;
            else {
                offset_ = Integer.parseInt(value);
                if (offset_ < 0)
                    throw new ConfigurationException(
                            "offset must be >= 0 if specified");
            }
        } catch (NumberFormatException e) {
            // For example, offset="abc" ends here as "invalid offset: abc", while offset="-2"
            // fails above with the range message.
            throw new ConfigurationException("invalid offset: " + value);
        }

        // -1 means no length limit
        value = ((Element)node).getAttribute("length");
        try {
            if (value.length() == 0)
                length_ = -1;
            else {
                // Zero is rejected along with negatives, so a configured length is at least 1 and
                // -1 can only come from the absent case.
                length_ = Integer.parseInt(value);
                if (length_ <= 0)
                    throw new ConfigurationException(
                            "length must be > 0 if specified");
            }
        } catch (NumberFormatException e) {
            throw new ConfigurationException("invalid length: " + value);
        }
    }

    public final AggField holderValue() {
        return new ByteArrayField(); 
    }

    public final AggField getValue(Interpreter.DataFlow flow, AggField holder)
    throws Interpreter.FieldNotFoundException {

    	ByteArrayField field = (ByteArrayField)holder;

        // The offset and length are passed through unchanged. A null result unsets the holder, so
        // a flow without the field leaves no bytes from an earlier flow.
        byte[]  value = flow.getByteArrayValue(fieldId_, fieldEnterpriseNum_, 
            isNullAllowed_, offset_, length_);
        if (value != null) {
            field.setValue(value);
        } else {
            field.unset();
        }

        return field;
    }

    public final String getName() { return name_; }

    public final String getId() { return id_; }

    public final int getType() { return ByteArrayField.type(); }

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
    protected final int fieldId_;
    protected final int fieldEnterpriseNum_;
    protected final boolean isNullAllowed_;
    protected final int offset_;
    protected final int length_;
}
