/*
 * Looks up a BGP path attribute for each flow while it is being aggregated. It takes the address
 * or subnet produced by another configured key builder and asks the remote BGP peer object held by
 * the base class for the attribute, passing the exporting device's address along. The resulting
 * string is stored in the key. The remote reference is fetched lazily and dropped after a
 * RemoteException, so a later flow tries the lookup again.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.AggFieldType;
import com.cisco.nfc.collector.aggbuf.InetAddressField;
import com.cisco.nfc.collector.aggbuf.StringField;
import com.cisco.nfc.collector.aggbuf.SubnetAddressField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.net.InetAddress;
import java.rmi.RemoteException;

import org.w3c.dom.Node;

/**
 * Key to fetch BGP path attributes.
 * Assumes that the field to build the key from is an address field.
 * 
 */
public class BGPAttrKeyBuilder extends BGPAttrKeyBuilderBase implements KeyBuilder {
    /**
     * These scratch holders are reused on every call to receive the output of addressKey_, and
     * each is unset before use so data from the previous flow does not carry over.
     */
    private final InetAddressField addressInFlow_ = new InetAddressField();
    private final SubnetAddressField subnetInFlow_ = new SubnetAddressField();
    private final NFCLogger  logger_ = (NFCLogger)NFCLogger.getLogger(getClass());
    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

    public BGPAttrKeyBuilder(final Node configNode,
                    final Configuration configuration) throws ConfigurationException
    {
        super(configNode, configuration);
    }

    public AggField getValue(final Interpreter.DataFlow flow, final AggField value) {
        // The key is unset first, so every path that finds no attribute returns it unset rather
        // than holding the previous flow's value.
        value.unset();
        
        // The remote peer is looked up only when no reference is held; if the lookup still leaves
        // it null, the key is returned unset.
        if (nfcBGPPeer_ == null) 
            super.lookupRemoteBGPPeer();
        
        if (nfcBGPPeer_ != null) {
            try {
                final InetAddress peerAddress = flow.flowSet().getDeviceAddress();
                // type 2: plain address key
                if (addressKey_.getType() == AggFieldType.IPADDRESS) {
                    InetAddress peer = null;

                    try {
                        addressInFlow_.unset();
                        // This delegates to the configured address key builder; a missing field is
                        // logged only at debug level and leaves peer null, so no remote call is
                        // made.
                        addressKey_.getValue(flow, addressInFlow_);
                        if (addressInFlow_.isSet())
                            peer = addressInFlow_.getValue().getInetAddress();
                    } catch(Interpreter.FieldNotFoundException e) {
                        if (isDebugEnabled_) {
                            logger_.debug("debug", "address field not found in flow: " + e.toString());
                        }
                    }

                    if (peer != null) {
                        // A null attribute from the peer leaves the key unset.
                        String attr = nfcBGPPeer_.getAttribute(peerAddress, peer, bgpAttributeId_);
                        if (attr != null) {
                            ((StringField)value).setValue(attr);
                        }
                    } 
                // type 9: subnet address key
                } else if (addressKey_.getType() == AggFieldType.SUBNETADDRESS) {
                    InetAddress peer = null;
                    // The -1 mask remains only when no subnet was produced, and in that case peer
                    // is null and the remote call is skipped.
                    short mask = -1;

                    try {
                        subnetInFlow_.unset();
                        addressKey_.getValue(flow, subnetInFlow_);
                        if (subnetInFlow_.isSet()) {
                            peer = subnetInFlow_.getValue().getAddress().getInetAddress();
                            mask = subnetInFlow_.getValue().getMask();
                        }
                    } catch(Interpreter.FieldNotFoundException notFound) {
                        if (isDebugEnabled_) {
                            logger_.debug("debug", "address field not found in flow: " + notFound.toString());
                        }
                    }

                    if (peer != null) {
                        // The subnet variant passes the mask along with the network address.
                        String attr = nfcBGPPeer_.getAttribute(peerAddress, peer, mask, bgpAttributeId_);
                        if (attr != null) {
                            ((StringField)value).setValue(attr);
                        }
                    } 
                }
            } catch (RemoteException e) {
                logger_.error("bgpkey.rmi.invoke.error", e);
                // Clearing the reference makes the next call run lookupRemoteBGPPeer again; the
                // key for this flow stays unset.
                nfcBGPPeer_ = null;
            }
        }

        return value;
    }
}
