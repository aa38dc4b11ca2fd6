/*
 * Builds an aggregation key from a flow record by reading an IP address field and a separate mask
 * field, then applying that mask to the address. The constructor reads the key's settings from an
 * XML node. It resolves both field names through FieldInfoMap into a field id and enterprise
 * number, and rejects any missing or unrecognized setting with a ConfigurationException.
 * holderValue creates a holder that matches the configured format, and getValue fills that holder
 * for each record. One result holder lives on the instance and is reused by every getValue call to
 * learn whether the mask read succeeded.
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
 * Definition of key field that consists of IP address field and mask field
 * 
 */
public class MaskFieldInetAddressKeyBuilder implements KeyBuilder {

    protected final String id_;
    protected final String name_;
    
    protected final String addressFieldName_;
    protected final int addressFieldId_;
    protected final int addressFieldEnterpriseNum_;
    
    protected final String maskFieldName_;
    protected final int maskFieldId_;
    protected final int maskFieldEnterpriseNum_;
    
    /**
     * Holds STANDARD_NOTATION_FORMAT or INTEGER_FORMAT, chosen from the "format" attribute. It
     * decides which holder class holderValue returns.
     */
    protected final int format_;
    
    protected final int type_;
    
    protected final static int STANDARD_NOTATION_FORMAT = 0;
    protected final static int INTEGER_FORMAT = 1;
    
    /**
     * Passed to every DataFlow read in getValue. It is set from the "is-null-allowed" attribute,
     * which must be exactly "true" or "false".
     */
    protected final boolean isNullAllowed_;
    
    /**
     * Shared across all getValue calls on this builder. Each mask read overwrites it, and getValue
     * tests it right after that read.
     */
    protected final Interpreter.ResultHolder result_ = new Interpreter.ResultHolder();
    
    //----------------------------------------------------------------
    //--- PUBLIC METHODS -------------------------------------------
    //--------------------------------------------------------------
    
    public MaskFieldInetAddressKeyBuilder(Node node, Configuration config)
    throws ConfigurationException {
        
        id_ = node.getAttributes().getNamedItem("id").getNodeValue();
        name_ = XMLUtil.getChildText(node, "name");
        
        addressFieldName_ = XMLUtil.getChildText(node, "address-field");
        if (addressFieldName_ == null) {
            throw new ConfigurationException("address-field not defined");
        }
    
        // Resolving the name here turns it into the numeric id and enterprise number used for each
        // record lookup. An unknown name fails at configuration time rather than per record.
        FieldInfo fieldInfo = FieldInfoMap.instance().get(addressFieldName_);
        if (fieldInfo == null) {
            throw new ConfigurationException("no field info for " + addressFieldName_);
        }
        addressFieldId_ = fieldInfo.getId();
        addressFieldEnterpriseNum_ = fieldInfo.getEnterpriseNum();
        
        maskFieldName_ = XMLUtil.getChildText(node, "mask-field");
        if (maskFieldName_ == null) {
            throw new ConfigurationException("mask-field not defined");
        }
    
        fieldInfo = FieldInfoMap.instance().get(maskFieldName_);
        if (fieldInfo == null) {
            throw new ConfigurationException("no field info for " + maskFieldName_);
        }
        maskFieldId_ = fieldInfo.getId();
        maskFieldEnterpriseNum_ = fieldInfo.getEnterpriseNum();
    
        // Only "standard-notation" and "integer" are accepted, compared case-sensitively. Any
        // other value is rejected.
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
        
        // Set to InetAddressField's type for both formats, including when holderValue returns an
        // IntegerInetAddressField.
        type_ = InetAddressField.type();
        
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
        // The constructor fixes format_ to one of the two constants, so the default branch is not
        // reached with a configured builder.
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
     * returns value. If the address or mask is missing, unsets the holder
     * 
     * @return holder object. 
     */
    public final AggField getValue(Interpreter.DataFlow df, AggField holder) 
        throws Interpreter.FieldNotFoundException {
        
        // The cast expects a holder of type InetAddressField.
        InetAddressField iaf = (InetAddressField) holder;
        LiteInetAddress address = df.getAddrValue(addressFieldId_, addressFieldEnterpriseNum_, isNullAllowed_);
        // The long read is narrowed to int for the mask. Whether the read produced a value is
        // reported through result_.ok rather than through the returned number.
        int mask = (int) df.getLongValue(maskFieldId_, maskFieldEnterpriseNum_, isNullAllowed_, result_);
        
        // Both parts must be present to set a value. If the address is present but the mask read
        // is not ok, the holder is unset instead of being masked with whatever the failed read
        // returned.
        if (address != null && result_.ok) {
        	iaf.setValue(address.applyMask(mask));
        } else {
        	iaf.unset();
        }
        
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
