/*
 * Builds aggregation keys from an IP address field of a flow. The constructor resolves the
 * configured field name through FieldInfoMap to a field id and enterprise number, and turns the
 * format attribute into a format code and a type code. holderValue creates the holder class that
 * matches the format. getValue fills the holder passed in with the flow's address, or unsets it
 * when the flow gives none, and returns the same object.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.HostnameInetAddressField;
import com.cisco.nfc.collector.aggbuf.InetAddressField;
import com.cisco.nfc.collector.aggbuf.IntegerInetAddressField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.LiteInetAddress;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

public class InetAddressKeyBuilder implements KeyBuilder {

    protected final String id_;
    protected final String name_;
    protected final int    fieldId_;
    protected final int    fieldEnterpriseNum_;
    protected final int    format_;
    protected final int    type_;
    protected final boolean isNullAllowed_;

    /**
     * The format codes are 0, 1 and 2 in declaration order, and holderValue's switch branches on
     * them.
     */
    protected static final int STANDARD_NOTATION_FORMAT = 0;
    protected static final int HOSTNAME_FORMAT = STANDARD_NOTATION_FORMAT + 1;
    protected static final int INTEGER_FORMAT = HOSTNAME_FORMAT + 1;

    /**
     * Needs id, format and is-null-allowed attributes. format must be exactly "standard-notation",
     * "hostname" or "integer", and is-null-allowed exactly "true" or "false"; any other text
     * raises ConfigurationException. The name child is optional.
     */
    public InetAddressKeyBuilder(Node xml, Configuration config) throws ConfigurationException {

        super();

        ///////////////////
        // ID
        id_ = xml.getAttributes().getNamedItem("id").getNodeValue();

        ///////////////////
        // NAME
        String nm = XMLUtil.getChildText(xml, "name");

        ///////////////////
        // FIELD NAME
        String f = XMLUtil.getChildText(xml, "field");
        if (f == null) {
            throw new ConfigurationException("field not defined");
        }

        // Without a name element, the key takes the field's name.
        if (nm != null) {
            name_ = nm;
        } else {
            name_ = f;
        }
        // An unknown field name fails here at configuration time rather than when a flow is read.
        FieldInfo fi = FieldInfoMap.instance().get(f);
        if (fi == null) {
            throw new ConfigurationException("no field info for " + f);
        }
        fieldId_ = fi.getId();
        fieldEnterpriseNum_ = fi.getEnterpriseNum();

        ///////////////////
        // FORMAT
        String format = xml.getAttributes().getNamedItem("format").getNodeValue();
        if (format.equals("standard-notation")) {
            format_ = STANDARD_NOTATION_FORMAT;
            // Each format is paired with its own type code, which getType returns unchanged.
            type_ = 2;
        } else if (format.equals("hostname")) {
            format_ = HOSTNAME_FORMAT;
            type_ = 3;
        } else if (format.equals("integer")) {
            format_ = INTEGER_FORMAT;
            type_ = 1;
        } else {
            throw new ConfigurationException("unrecognized format: " + format);
        }

        ///////////////////
        // IS-NULL-ALLOWED
        String nullallowed = xml.getAttributes().getNamedItem("is-null-allowed").getNodeValue();
        if (nullallowed.equals("true")) {
            isNullAllowed_ = true;
        } else if (nullallowed.equals("false")) {
            isNullAllowed_ = false;
        } else {
            throw new ConfigurationException("unrecognized value for is-null-allowed: " + nullallowed);
        }
    }

    public final AggField holderValue() {
        switch (format_) {
        case STANDARD_NOTATION_FORMAT :
            return new InetAddressField();
        case HOSTNAME_FORMAT :
            return new HostnameInetAddressField();
        case INTEGER_FORMAT :
            return new IntegerInetAddressField();
        default :
            // Only reached if format_ holds something other than the three codes, which the
            // constructor does not allow.
            throw new IllegalStateException();
        }
    }

    public final AggField getValue(Interpreter.DataFlow flow, AggField key) 
    throws Interpreter.FieldNotFoundException {
        
        // The holder must be an InetAddressField, so it should come from this builder's
        // holderValue.
        InetAddressField keyp = (InetAddressField) key;
        
        // isNullAllowed_ is handed to the flow, which decides what a missing field gives. A null
        // result unsets the holder, so no address from an earlier call stays in it.
        LiteInetAddress value = flow.getAddrValue(fieldId_, fieldEnterpriseNum_, isNullAllowed_);
        if (value != null) {
            keyp.setValue(value);
        } else {
            keyp.unset();
        }
        return keyp;
    }

    public final String getName() {return name_;}
    
    public final String getId() {return id_;}

    public final int getType() { return type_; }

    // -- object methods -----------------------------------------------------

    public String toString(){
        StringBuffer sb = new StringBuffer();
        sb.append("id="); 
        sb.append(getId());
        sb.append(", name=");
        sb.append(getName());
        sb.append(", class="); 
        sb.append(Utils.unqualifiedClassName(this));        
        return sb.toString();
    }
}
