/*
 * Holds the configuration and the remote BGP peer handle shared by the BGP key builders: the id
 * and bgp-peer-rmi-name attributes, the name child element, and a lazily bound BGPInterface.
 * Subclasses call lookupRemoteBGPPeer before they use the handle and set it back to null after a
 * remote failure, so the next call looks it up again. Keys default to string fields.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.bgp.BGPInterface;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.StringField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import java.rmi.Naming;

import org.w3c.dom.Node;

public abstract class BGPKeyBuilderBase implements KeyBuilder {
    protected final String id_;

    protected final String name_;

    protected final String rmiName_;

    /**
     * Null until a lookup succeeds. Subclasses read and clear it directly.
     */
    protected BGPInterface nfcBGPPeer_ = null;

    private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger(getClass());

    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

    public BGPKeyBuilderBase(Node me, Configuration cfg) throws ConfigurationException {
        id_ = me.getAttributes().getNamedItem("id").getNodeValue();

        name_ = XMLUtil.getChildText(me, "name");

        rmiName_ = me.getAttributes().getNamedItem("bgp-peer-rmi-name").getNodeValue();
    }

    // looks up the remote BGP peer over RMI unless it is already bound
    protected void lookupRemoteBGPPeer() {
        // Any lookup failure is logged and leaves the handle null, so callers check it again
        // afterwards. Each later call made while it is null tries the lookup again.
        if (nfcBGPPeer_ == null) {
            try {
                nfcBGPPeer_ = (BGPInterface) Naming.lookup(rmiName_);
            } catch (Exception e) {
                logger_.error("bgpkey.rmi.lookup.error", rmiName_, e);
            }
        }
    }

    // implementations of this class must provide this get value
    public abstract AggField getValue(Interpreter.DataFlow flow, AggField holder)
            throws Interpreter.FieldNotFoundException;

    public final String getName() {
        return name_;
    }

    public final String getId() {
        return id_;
    }

    /**
     * Matches getType's default: subclasses cast this holder to StringField when they set the
     * path.
     */
    public AggField holderValue() {
        return new StringField();
    }

    // overridable; defaults to the string field type
    public int getType() {
        return StringField.type();
    }

    @Override
    public String toString() {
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
