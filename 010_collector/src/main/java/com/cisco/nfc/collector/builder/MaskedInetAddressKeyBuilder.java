/*
 * Builds an aggregation key by reading one IP address field from a flow record and applying a
 * fixed mask taken from configuration. The constructor parses the XML node, resolving the field
 * name through FieldInfoMap and validating the mask, format and null policy. Any problem raises a
 * ConfigurationException. holderValue creates a holder of the class that matches the format.
 * getValue writes the masked address into that holder, or unsets it when the address is absent. No
 * per-call state is kept on the instance.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.InetAddressField;
import com.cisco.nfc.collector.aggbuf.IntegerInetAddressField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.LiteInetAddress;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

/**
 * Key built of IP address field by applying mask to it
 * 
 */
public class MaskedInetAddressKeyBuilder implements KeyBuilder {

    protected final String id_;
    protected final String name_;
    
    protected final String addressFieldName_;
    protected final int addressFieldId_;
    protected final int addressFieldEnterpriseNum_;
    
    /**
     * Parsed as a decimal int from the "mask" child element. The same value is applied to every
     * record, and no range check is made here.
     */
    protected final int mask_;
    
    protected final int format_;
    
    protected final int type_;
    
    protected final static int STANDARD_NOTATION_FORMAT = 0;
    protected final static int INTEGER_FORMAT = 1;
    
    protected final boolean isNullAllowed_;
    
    //----------------------------------------------------------------
    //--- PUBLIC METHODS -------------------------------------------
    //--------------------------------------------------------------
    
    public MaskedInetAddressKeyBuilder(Node node, Configuration config)
    throws ConfigurationException {
        
        id_ = node.getAttributes().getNamedItem("id").getNodeValue();
        name_ = XMLUtil.getChildText(node, "name");
        
        // The child element is named "field" here.
        addressFieldName_ = XMLUtil.getChildText(node, "field");
        if (addressFieldName_ == null) {
            throw new ConfigurationException("field not defined");
        }
    
        // An unknown field name is rejected during configuration, so getValue always has a
        // resolved id and enterprise number.
        FieldInfo fieldInfo = FieldInfoMap.instance().get(addressFieldName_);
        if (fieldInfo == null) {
            throw new ConfigurationException("no field info for " + addressFieldName_);
        }
        addressFieldId_ = fieldInfo.getId();
        addressFieldEnterpriseNum_ = fieldInfo.getEnterpriseNum();
        
        String maskStr = XMLUtil.getChildText(node, "mask");
        if (maskStr == null) {
            throw new ConfigurationException("mask not defined");
        }

        // Parsing into a local and copying it to mask_ only after success keeps the final field
        // assigned exactly once. Text that is non-numeric or outside the int range becomes a
        // ConfigurationException.
        int mask = 0;
        try {
        	mask = Integer.parseInt(maskStr);
        } catch (NumberFormatException x) {
            throw new ConfigurationException("invalid mask: " + maskStr);
        }
        mask_ = mask;
        
        // Only "standard-notation" and "integer" are accepted, compared case-sensitively.
        String formatStr = node.getAttributes().getNamedItem("format").getNodeValue();
        if (formatStr.equals("standard-notation")) {
            format_ = STANDARD_NOTATION_FORMAT;
        }
        else if (formatStr.equals("integer")) {
            format_ = INTEGER_FORMAT;
        } 
        else {
            throw new ConfigurationException("unrecognized format: " + formatStr);
        }
        
        // Set to InetAddressField's type for both formats, even when holderValue returns an
        // IntegerInetAddressField.
        type_ = InetAddressField.type();
        
        // Must be exactly "true" or "false". The flag is passed to DataFlow.getAddrValue on every
        // record.
        String isNullAllowedStr = node.getAttributes().getNamedItem("is-null-allowed").getNodeValue();
        if (isNullAllowedStr.equals("true")) {
            isNullAllowed_ = true;
        } else if (isNullAllowedStr.equals("false")) {
            isNullAllowed_ = false;
        } else {
            throw new ConfigurationException("unrecognized value for is-null-allowed: " + isNullAllowedStr);
        }
      
    }


    /**
     * gets holder object for the value 
     * 
     * @return holder
     */
    public final AggField holderValue() {
        // format_ is fixed to one of the two constants by the constructor, so the default branch
        // is not reached with a configured builder.
        switch (format_) {
        case STANDARD_NOTATION_FORMAT:
            return new InetAddressField();
        case INTEGER_FORMAT:
            return new IntegerInetAddressField();
        default:
            throw new IllegalStateException();
        }
    }

    /**
     * returns value. If the address is missing, unsets the holder
     * 
     * @return holder object. 
     */
    public final AggField getValue(Interpreter.DataFlow df, AggField holder) 
        throws Interpreter.FieldNotFoundException {
        
        // The cast expects a holder of type InetAddressField.
        InetAddressField iaf = (InetAddressField) holder;
        // What happens when the field is absent is left to DataFlow under the isNullAllowed_
        // policy. Here, a null result leaves the holder unset.
        LiteInetAddress address = df.getAddrValue(addressFieldId_, addressFieldEnterpriseNum_, isNullAllowed_);
        
        if (address != null)
        	iaf.setValue(address.applyMask(mask_));
        else
        	iaf.unset();
        
        // Returns the same holder object that was passed in, now set or unset.
        return iaf;
    }

    public final String getName() {
        return name_;
    }
    
    public final String getId() {
        return id_;
    }
    
    public final int getType() {
        return type_;
    }
    
    /**
     * Method for printing information about this object
     * 
     * @return String S
     *
     */
    public String toString() {
        
        // Builds a one-line description from the id, the name and the unqualified class name.
        StringBuffer s = new StringBuffer();
                
        s.append("id="); s.append(getId());
        s.append(", name="); s.append(getName());
        s.append(", class="); s.append(Utils.unqualifiedClassName(this));
        
        return s.toString();
    }
}
