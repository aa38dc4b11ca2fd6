/*
 * Builds an aggregation key from a flow's address field combined with its mask field, producing a
 * subnet address. The constructor resolves both field names to ids and enterprise numbers and
 * requires an explicit is-null-allowed setting. getValue clears the holder, reads both fields from
 * the flow, and fills the holder only if both reads succeed. Fields are protected and the result
 * holder is shared across calls.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.SubnetAddressField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.LiteInetAddress;
import com.cisco.nfc.collector.util.SubnetAddress;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

/**
 * Full subnet address key
 */
public class SubnetAddressKeyBuilder implements KeyBuilder {

    protected final String id_;
    protected final String name_;
    protected final String addressFieldName_;
    protected final int addressFieldId_;
    protected final int addressFieldEnterpriseNum_;
    protected final String maskFieldName_;
    protected final int maskFieldId_;
    protected final int maskFieldEnterpriseNum_;
    /**
     * Passed to both field reads, so it governs whether a missing address and a missing mask are
     * tolerated.
     */
    protected final boolean isNullAllowed_;
    protected final Interpreter.ResultHolder result_ = new Interpreter.ResultHolder();


    public SubnetAddressKeyBuilder(Node node, Configuration configuration)
                    throws ConfigurationException {

        // The id attribute is read directly from the node's attributes and has no fallback.
        id_ = node.getAttributes().getNamedItem("id").getNodeValue();

        // No null check here, so the name may be null if the node has no name child.
        name_ = XMLUtil.getChildText(node, "name");

        addressFieldName_ = XMLUtil.getChildText(node, "address-field");
        if (addressFieldName_ == null) {
            throw new ConfigurationException("address-field not defined");
        }

        FieldInfo fieldInfo = FieldInfoMap.instance().get(addressFieldName_);
        if (fieldInfo == null) {
            throw new ConfigurationException("no field info for "
                            + addressFieldName_);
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

        // The attribute must be exactly "true" or "false"; any other text fails configuration.
        String nullAllowed = node.getAttributes().getNamedItem("is-null-allowed")
                        .getNodeValue();
        if (nullAllowed.equals("true")) {
            isNullAllowed_ = true;
        } else if (nullAllowed.equals("false")) {
            isNullAllowed_ = false;
        } else {
            throw new ConfigurationException(
                            "unrecognized value for is-null-allowed: "
                                            + nullAllowed);
        }
    }

    /**
     * Each holder is a fresh, empty subnet field for getValue to fill.
     */
    public final AggField holderValue() {
        return new SubnetAddressField();
    }

    public final AggField getValue(Interpreter.DataFlow dataFlow, AggField aggField)
                    throws Interpreter.FieldNotFoundException {

        SubnetAddressField holder = (SubnetAddressField) aggField;
        // Clearing first ensures that a flow lacking either field never keeps the previous flow's
        // subnet in the reused holder.
        holder.unset();

        final LiteInetAddress fieldAddress = dataFlow.getAddrValue(addressFieldId_,
                                                            addressFieldEnterpriseNum_, 
                                                            isNullAllowed_);

        // The result holder's ok flag records whether the mask was read and is checked below
        // together with the address.
        final long fieldMask = dataFlow.getLongValue(maskFieldId_,
                                                     maskFieldEnterpriseNum_,
                                                     isNullAllowed_,
                                                     result_);

        if (fieldAddress != null && result_.ok) {
            holder.setValue(new SubnetAddress(fieldAddress, (short)fieldMask));
        }

        return aggField;
    }

    public final String getName() {
        return name_;
    }

    public final String getId() {
        return id_;
    }

    public final int getType() {
        return SubnetAddressField.type();
    }

    /** toString method: creates a String representation of the object */
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("id=").append(getId());
        buffer.append(", name=").append(getName());
        buffer.append(", class=").append(Utils.unqualifiedClassName(this));

        return buffer.toString();
    }

}
