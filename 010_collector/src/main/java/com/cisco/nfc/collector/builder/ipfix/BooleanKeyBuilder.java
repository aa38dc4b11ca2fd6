/*
 * Builds a boolean aggregation key from one flow field. The constructor resolves the field through
 * FieldInfoMap and reads the is-null-allowed flag. Each getValue call then reads the field as a
 * long into a BooleanField holder. A result holder owned by the builder tells getValue whether the
 * read succeeded.
 */
package com.cisco.nfc.collector.builder.ipfix;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.BooleanField;
import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

public class BooleanKeyBuilder
implements KeyBuilder {

    /**
     * Throws ConfigurationException when the field child is missing, when the field is unknown to
     * FieldInfoMap, or when is-null-allowed is anything but exactly "true" or "false". Without a
     * name child, the name falls back to the field name.
     */
    public BooleanKeyBuilder (Node node, Configuration ksd)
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

        // The attribute is read through the attribute map directly, not through
        // Element.getAttribute.
        String value = node.getAttributes().getNamedItem(
            "is-null-allowed").getNodeValue();
        if (value.equals("true"))
            isNullAllowed_ = true;
        else if (value.equals("false"))
            isNullAllowed_ = false;
        else
            throw new ConfigurationException("unrecognized value for "
                    + "is-null-allowed: " + value);

    }

    public final AggField holderValue() {
        return new BooleanField();
    }

    /**
     * getLongValue reports success through result_. When it succeeds, the long itself is handed to
     * BooleanField.setValue. Otherwise the holder is unset rather than left with a stale value.
     */
    public final AggField getValue(Interpreter.DataFlow flow, AggField holder)
    throws Interpreter.FieldNotFoundException {

    	BooleanField field = (BooleanField)holder;

        long value = flow.getLongValue(fieldId_, fieldEnterpriseNum_, 
            isNullAllowed_, result_);
        // Reads the ok flag right after the call that filled it, before any other getValue call
        // can overwrite it.
        if (result_.ok)
            field.setValue(value);
        else 
            field.unset();

        return field;
    }

    public final String getName() { return name_; }

    public final String getId() { return id_; }

    public final int getType() { return 8; }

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
    /**
     * A single holder per builder instance, overwritten on every getValue call instead of
     * allocated per flow.
     */
    protected final Interpreter.ResultHolder result_ =
        new Interpreter.ResultHolder();

}
