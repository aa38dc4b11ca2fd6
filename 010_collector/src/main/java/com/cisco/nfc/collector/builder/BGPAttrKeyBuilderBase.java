/*
 * Holds the configuration shared by the BGP attribute key builders. It resolves the address-key
 * element to an already configured key builder, which must produce an address or a subnet address,
 * and turns the attribute element into a numeric BGP path attribute code. Subclasses read
 * addressKeyId_, addressKey_ and bgpAttributeId_ when building their keys.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.bgp.PathAttribute;
import com.cisco.nfc.collector.aggbuf.AggFieldType;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

public abstract class BGPAttrKeyBuilderBase extends BGPKeyBuilderBase {
    protected final String      addressKeyId_;
    protected final KeyBuilder  addressKey_;
    protected final int         bgpAttributeId_;

    public BGPAttrKeyBuilderBase(final Node configNode,
                    final Configuration configuration) throws ConfigurationException
    {
        super(configNode, configuration);

        addressKeyId_ = XMLUtil.getChildText(configNode, "address-key");
        // The referenced builder must already be in the configuration's key builder map, so it has
        // to be configured before this one.
        addressKey_ = (KeyBuilder)configuration.getKeyBuilderMap().get(addressKeyId_);
        if (addressKey_ == null) {
            throw new ConfigurationException("unknown key builder: " + addressKeyId_);
        }

        // only address (2) and subnet address (9) keys are accepted
        if (addressKey_.getType() != AggFieldType.IPADDRESS && addressKey_.getType() != AggFieldType.SUBNETADDRESS) {
            throw new ConfigurationException("not an address key or configured output format is not an address: " + addressKeyId_);
        }

        final String attrString = XMLUtil.getChildText(configNode, "attribute");
        int attrId = -1;
        try {
            // A numeric attribute such as "5" is used as the type code directly; anything that is
            // not an integer is looked up as a name in PathAttribute's table of known type names.
            attrId = Integer.parseInt(attrString);
        } catch (NumberFormatException notInt) {
            Integer attrIdInt = (Integer)PathAttribute.knownTypeNamesToTypeCodesMap().get(attrString);
            if (attrIdInt == null) 
                throw new ConfigurationException("not a recognized bgp attribute name or type code: " + attrString + " for " + name_);
            else
                attrId = (int)attrIdInt;    
        }
        bgpAttributeId_ = attrId;
    }
}
