package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.Aggregator;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggBufferEntry;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.AggFieldType;
import com.cisco.nfc.collector.aggbuf.InetAddressField;
import com.cisco.nfc.collector.aggbuf.StringField;
import com.cisco.nfc.collector.aggbuf.SubnetAddressField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;

import org.w3c.dom.Node;

/**
 * Key to fetch BGP path attributes.
 * Assumes that the field to build the key from is an address field.
 * 
 */
public class BGPAttrPostAggKeyBuilder extends BGPAttrKeyBuilderBase implements KeyBuilder,
                PostAggregationBuilder // a KeyBuilder that is used to look up its
                                       // key after aggregation
{
    /**
     * Tells the aggregator that the address key must be present in an aggregated entry before
     * finalValue runs.
     */
    private final String[] requiredKeys_ = new String[1];
    private final NFCLogger  logger_ = (NFCLogger)NFCLogger.getLogger(getClass());
    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

    public BGPAttrPostAggKeyBuilder(final Node configNode, 
                final Configuration configuration) throws ConfigurationException
    {
        super(configNode, configuration);

        requiredKeys_[0] = addressKeyId_;
    }

    public String[] getRequiredKeys() { return requiredKeys_; }
    public String[] getRequiredValues() { return null; }

    // the attribute is looked up in finalValue() after aggregation
    public AggField getValue(final Interpreter.DataFlow dataFlow, final AggField value) {
        return value;
    }

    /**
     * Looks up the BGP attribute for the address key of the aggregated entry.
     * @param value       the field to fill in; left unset if no attribute is found
     * @param leaderFlow  the aggregated entry holding the address key and device
     * @param aggregator  the aggregator owning the entry
     */
    public AggField finalValue(final AggField value,
                               final AggBufferEntry leaderFlow,
                               final Aggregator aggregator) {
        value.unset();
        
        // Retries the remote BGP peer lookup lazily, as in BGPAttrKeyBuilder.
        if (nfcBGPPeer_ == null) 
            super.lookupRemoteBGPPeer();
        
        if (nfcBGPPeer_ != null) {
            try {
                // type 2: plain address key
                if (addressKey_.getType() == AggFieldType.IPADDRESS) {
                    // The stored key's class must match the address key's type, plain for 2 and
                    // subnet for 9, or this cast fails.
                    InetAddressField addressValue = (InetAddressField)leaderFlow.getKey(addressKeyId_);
                    if (addressValue.isSet()) {
                        // The device string of the entry is turned back into an address; failure
                        // is logged and leaves value unset.
                        InetAddress peerAddress = InetAddress.getByName(leaderFlow.getDevice());
                        InetAddress peer = addressValue.getValue().getInetAddress();
                        String attr = nfcBGPPeer_.getAttribute(peerAddress, peer, bgpAttributeId_);
                        if (attr != null) {
                            ((StringField)value).setValue(attr);
                        }
                    }
                // type 9: subnet address key
                } else if (addressKey_.getType() == AggFieldType.SUBNETADDRESS) {
                    SubnetAddressField addressValue = (SubnetAddressField)leaderFlow.getKey(addressKeyId_);
                    if (addressValue.isSet()) {
                        InetAddress peerAddress = InetAddress.getByName(leaderFlow.getDevice());
                        InetAddress peer = addressValue.getValue().getAddress().getInetAddress();
                        short mask = addressValue.getValue().getMask();
                        String attr = nfcBGPPeer_.getAttribute(peerAddress, peer, mask, bgpAttributeId_);
                        if (attr != null) {
                            ((StringField)value).setValue(attr);
                        }
                    }
                }
            } catch (final UnknownHostException e) {
                logger_.error("bgpkey.peeraddress.error", leaderFlow.getDevice(), e);
            } catch (final RemoteException e) {
                logger_.error("bgpkey.rmi.invoke.error", e);
                // The peer reference is cleared so the next call reconnects.
                nfcBGPPeer_ = null;
            }
        } 

        return value;
    }
}
