/*
 * Resolves and checks, at configuration time, the two key builders that supply source and
 * destination addresses for the complete AS path lookups done by subclasses. Each is named by a
 * child element, looked up in the configuration's key builder map, and must produce a plain
 * address or a subnet address. Both must be of the same kind, so one of the two branches in the
 * subclasses always matches.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.aggbuf.AggFieldType;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

public abstract class BGPCompleteASPathKeyBuilderBase extends BGPKeyBuilderBase {
    protected final String srcaddrKeyId_;

    protected final KeyBuilder srcaddrKey_;

    protected final String dstaddrKeyId_;

    protected final KeyBuilder dstaddrKey_;

    public BGPCompleteASPathKeyBuilderBase(Node me, Configuration cfg)
            throws ConfigurationException {
        super(me, cfg);

        srcaddrKeyId_ = XMLUtil.getChildText(me, "srcaddr-key");
        // The referenced builder must already be in the map when this constructor runs, otherwise
        // configuration fails just below.
        srcaddrKey_ = (KeyBuilder) cfg.getKeyBuilderMap().get(srcaddrKeyId_);

        if (srcaddrKey_ == null) {
            throw new ConfigurationException("unknown key builder: " + srcaddrKeyId_);
        }

        // only address (2) or subnet address (9) keys are accepted
        if ((srcaddrKey_.getType() != AggFieldType.IPADDRESS)
                && (srcaddrKey_.getType() != AggFieldType.SUBNETADDRESS)) {
            throw new ConfigurationException(
                    "not an address key or configured output format is not an address: "
                            + srcaddrKeyId_);
        }

        dstaddrKeyId_ = XMLUtil.getChildText(me, "dstaddr-key");
        dstaddrKey_ = (KeyBuilder) cfg.getKeyBuilderMap().get(dstaddrKeyId_);

        if (dstaddrKey_ == null) {
            throw new ConfigurationException("unknown key builder: " + dstaddrKeyId_);
        }

        if ((dstaddrKey_.getType() != AggFieldType.IPADDRESS)
                && (dstaddrKey_.getType() != AggFieldType.SUBNETADDRESS)) {
            throw new ConfigurationException(
                    "not an address key or configured output format is not an address: "
                            + dstaddrKeyId_);
        }

        // A plain address paired with a subnet is rejected, even though each passes its own check
        // above.
        if (srcaddrKey_.getType() != dstaddrKey_.getType()) {
            throw new ConfigurationException("srcaddr-key and dstaddr-key type mismatch");
        }
    }  
}
