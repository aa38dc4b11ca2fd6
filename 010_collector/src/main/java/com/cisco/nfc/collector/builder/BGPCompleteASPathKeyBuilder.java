/*
 * Derives a string key for a flow by asking a remote BGP peer service for the complete AS path
 * between the flow's source and destination, as seen from the device that exported the flow. The
 * source and destination come from two other key builders that the base class resolves. Both are
 * either plain addresses or subnets, and in the subnet case each mask is passed along too. The
 * remote peer handle is looked up lazily and dropped after a remote failure, so a later call
 * retries the lookup. The holder is left unset whenever an input or the path is missing.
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

public class BGPCompleteASPathKeyBuilder extends BGPCompleteASPathKeyBuilderBase implements KeyBuilder {
    /**
     * Reusable scratch field that receives the source and then the destination address in the
     * plain-address case. It is unset before each read, so a value from an earlier call or from
     * the source read cannot carry over into the destination.
     */
    private final InetAddressField addressInFlow_ = new InetAddressField();

    /**
     * Scratch field for the subnet case, reused and unset in the same way as addressInFlow_.
     */
    private final SubnetAddressField subnetInFlow_ = new SubnetAddressField();

    private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger(getClass());

    /**
     * Captured once when the instance is built, so a later change to the logger level does not
     * affect this builder.
     */
    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

    public BGPCompleteASPathKeyBuilder(Node me, Configuration cfg) throws ConfigurationException {
        super(me, cfg);
    }

    @Override
    public AggField getValue(Interpreter.DataFlow flow, AggField holder) {
        // Unset first so that every early exit (no peer, missing field, remote error, no path)
        // returns an unset holder rather than a value left from an earlier flow.
        holder.unset();

        // While no peer is bound, each call retries the lookup, including after a RemoteException
        // has cleared the handle below.
        if (nfcBGPPeer_ == null) {
            super.lookupRemoteBGPPeer();
        }

        if (nfcBGPPeer_ != null) {
            try {
                // The exporting device is the BGP peer whose view of the path is requested.
                InetAddress bgpPeerAddress = flow.flowSet().getDeviceAddress();

                // type 2: plain address keys
                if (srcaddrKey_.getType() == AggFieldType.IPADDRESS
                        && dstaddrKey_.getType() == AggFieldType.IPADDRESS) {
                    InetAddress srcAddr = null, dstAddr = null;

                    try {
                        addressInFlow_.unset();
                        srcaddrKey_.getValue(flow, addressInFlow_);
                        // The destination is only read once the source was found, so a flow with
                        // just one of the two skips the remote lookup below.
                        if (addressInFlow_.isSet()) {
                            srcAddr = addressInFlow_.getValue().getInetAddress();

                            addressInFlow_.unset();
                            dstaddrKey_.getValue(flow, addressInFlow_);
                            if (addressInFlow_.isSet()) {
                                dstAddr = addressInFlow_.getValue().getInetAddress();
                            }
                        }
                    } catch (Interpreter.FieldNotFoundException e) {
                        // A missing field is logged at debug level only and is not passed on to
                        // the caller, so the holder simply stays unset.
                        if (isDebugEnabled_) {
                            logger_.debug("debug", "address field not found in flow: " + e.toString());
                        }
                    }

                    if (srcAddr != null && dstAddr != null) {
                        String completeASPath = nfcBGPPeer_
                                .getCompleteASPath(bgpPeerAddress, srcAddr, dstAddr);
                        // A null path from the peer leaves the holder unset. The cast relies on
                        // the holder being the StringField that the base class's holderValue
                        // creates.
                        if (completeASPath != null) {
                            ((StringField) holder).setValue(completeASPath);
                        }
                    }
                // type 9: subnet address keys
                } else if (srcaddrKey_.getType() == AggFieldType.SUBNETADDRESS
                        && dstaddrKey_.getType() == AggFieldType.SUBNETADDRESS) {
                    InetAddress srcAddr = null, dstAddr = null;
                    // -1 means not read. The masks are only passed on when both addresses were
                    // found, and in that case both masks were read as well.
                    short srcMask = -1, dstMask = -1;
                    try {
                        subnetInFlow_.unset();
                        srcaddrKey_.getValue(flow, subnetInFlow_);
                        if (subnetInFlow_.isSet()) {
                            srcAddr = subnetInFlow_.getValue().getAddress().getInetAddress();
                            srcMask = subnetInFlow_.getValue().getMask();

                            subnetInFlow_.unset();
                            dstaddrKey_.getValue(flow, subnetInFlow_);

                            if (subnetInFlow_.isSet()) {
                                dstAddr = subnetInFlow_.getValue().getAddress()
                                        .getInetAddress();
                                dstMask = subnetInFlow_.getValue().getMask();
                            }
                        }
                    } catch (Interpreter.FieldNotFoundException e) {
                        if (isDebugEnabled_) {
                            logger_.debug("debug", "field not found in flow: " + e.toString());
                        }
                    }

                    if (srcAddr != null && dstAddr != null) {
                        String completeASPath = nfcBGPPeer_.getCompleteASPath(bgpPeerAddress,
                                srcAddr, srcMask, dstAddr, dstMask);
                        if (completeASPath != null) {
                            ((StringField) holder).setValue(completeASPath);
                        }
                    }
                }
            } catch (RemoteException e) {
                // The peer handle is cleared so the next call does a fresh lookup, and the holder
                // stays unset for this flow.
                logger_.error("bgpkey.rmi.invoke.error", e);
                nfcBGPPeer_ = null;
            }
        }
        return holder;
    }
}
