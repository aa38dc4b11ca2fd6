/*
 * Computes the complete AS path key after aggregation rather than per flow. getValue leaves the
 * holder untouched, and finalValue later reads the source and destination keys stored in an
 * aggregation buffer entry. Those two key ids are reported through getRequiredKeys, and finalValue
 * looks them up in the entry under the same ids. It turns the entry's device string into the peer
 * address and calls the remote BGP peer with the addresses, plus the masks in the subnet case. The
 * peer handle is looked up lazily and cleared after a remote failure.
 */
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

public class BGPCompleteASPathPostAggKeyBuilder extends BGPCompleteASPathKeyBuilderBase implements
        KeyBuilder, PostAggregationBuilder {
    /**
     * Filled in by the constructor with the source and destination key ids. getRequiredKeys
     * returns this same array, not a copy.
     */
    private final String[] requiredKeys_ = { null, null };

    private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger(getClass());

    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

    public BGPCompleteASPathPostAggKeyBuilder(Node me, Configuration cfg)
            throws ConfigurationException {
        super(me, cfg);

        // fill the list of required keys now that key builders are resolved
        requiredKeys_[0] = srcaddrKeyId_;
        requiredKeys_[1] = dstaddrKeyId_;
    }

    public String[] getRequiredKeys() {
        return requiredKeys_;
    }

    public String[] getRequiredValues() {
        // Null, not an empty array, signals that no aggregated values are needed.
        return null;
    }

    @Override
    public AggField getValue(Interpreter.DataFlow flow, AggField holder) {
        // the value is only computed in finalValue, after aggregation
        return holder;
    }

    public AggField finalValue(AggField holder, AggBufferEntry entry, Aggregator defRule) {
        // Unset first so that a missing peer, an unset key, an unresolvable device or a remote
        // error all yield an unset holder.
        holder.unset();

        if (nfcBGPPeer_ == null) {
            super.lookupRemoteBGPPeer();
        }

        if (nfcBGPPeer_ != null) {
            try {
                // the constructor has checked that srcaddr-key and dstaddr-key are of the same
                // type and that the type is either address (2) or subnet address (9)
                if (srcaddrKey_.getType() == AggFieldType.IPADDRESS
                        && dstaddrKey_.getType() == AggFieldType.IPADDRESS) {
                    // The casts assume the entry holds these keys as the field class that matches
                    // the type checked in the base constructor.
                    InetAddressField srcAddressKey = (InetAddressField) entry
                            .getKey(srcaddrKeyId_);
                    InetAddressField dstAddressKey = (InetAddressField) entry
                            .getKey(dstaddrKeyId_);

                    if (srcAddressKey.isSet() && dstAddressKey.isSet()) {
                        // The device is kept as a string. getByName parses a literal address
                        // directly, but a host name needs a resolver lookup and can throw
                        // UnknownHostException.
                        InetAddress peerAddress = InetAddress.getByName(entry.getDevice());
                        InetAddress srcAddr = srcAddressKey.getValue().getInetAddress();
                        InetAddress dstAddr = dstAddressKey.getValue().getInetAddress();

                        String completeASPath = nfcBGPPeer_.getCompleteASPath(peerAddress, srcAddr,
                                dstAddr);
                        if (completeASPath != null) {
                            ((StringField) holder).setValue(completeASPath);
                        }
                    }
                } else if (srcaddrKey_.getType() == AggFieldType.SUBNETADDRESS
                        && dstaddrKey_.getType() == AggFieldType.SUBNETADDRESS) {
                    SubnetAddressField srcSubnetKey = (SubnetAddressField) entry
                            .getKey(srcaddrKeyId_);
                    SubnetAddressField dstSubnetKey = (SubnetAddressField) entry
                            .getKey(dstaddrKeyId_);

                    if (srcSubnetKey.isSet() && dstSubnetKey.isSet()) {
                        InetAddress peerAddress = InetAddress.getByName(entry.getDevice());
                        InetAddress srcAddr = srcSubnetKey.getValue().getAddress().getInetAddress();
                        // Masks are taken from the stored subnet keys themselves, so they match
                        // the subnets the entry was aggregated under.
                        short srcMask = srcSubnetKey.getValue().getMask();
                        InetAddress dstAddr = dstSubnetKey.getValue().getAddress().getInetAddress();
                        short dstMask = dstSubnetKey.getValue().getMask();

                        String completeASPath = nfcBGPPeer_.getCompleteASPath(peerAddress, srcAddr,
                                srcMask, dstAddr, dstMask);
                        if (completeASPath != null) {
                            ((StringField) holder).setValue(completeASPath);
                        }
                    }
                }
            } catch (UnknownHostException e) {
                // An unresolvable device only logs and leaves the holder unset. Unlike a remote
                // failure, it keeps the peer handle.
                logger_.error("bgpkey.peeraddress.error", entry.getDevice(), e);
            } catch (RemoteException e) {
                logger_.error("bgpkey.rmi.invoke.error", e);
                // Cleared so the next entry triggers a fresh RMI lookup.
                nfcBGPPeer_ = null;
            }
        }
        return holder;
    }
}
