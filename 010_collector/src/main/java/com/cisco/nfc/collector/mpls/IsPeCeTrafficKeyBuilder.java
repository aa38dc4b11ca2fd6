/*
 * Decides, for each flow, whether the interface it crossed belongs to a known customer, and
 * records the answer as a boolean key. The constructor turns three configured field names into id
 * and enterprise-number pairs, and stops with a ConfigurationException if any name is unknown.
 * getValue reads the direction, picks the ingress or egress interface field, and reads the
 * interface index. It then turns the device address and index into an interface name, and sets
 * true when FlatFileCrltCache holds customer data for that device and name. Every getValue call on
 * one instance reuses the same result_ holder.
 */
package com.cisco.nfc.collector.mpls;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.BooleanField;
import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.ffcrltcache.CustData;
import com.cisco.nfc.collector.ffcrltcache.FlatFileCrltCache;
import com.cisco.nfc.collector.ifcache.DeviceNotAccessibleException;
import com.cisco.nfc.collector.ifcache.InterfaceNameCache;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import java.net.InetAddress;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builder for an IsPeCeTraffic key.
 */
public class IsPeCeTrafficKeyBuilder implements KeyBuilder {
    
    /**
     * identifier
     */
    private final String id_;
    
    /**
     * name
     */
    private final String name_;
    
    /**
     * direction field id
     */
    private final int directionFieldId_;
    
    /**
     * direction field enterprise number
     */
    private final int directionFieldEntNum_;
    
    /**
     * ingress interface field id
     */
    private final int ingressIfFieldId_;
    
    /**
     * ingress interface field enterprise number
     */
    private final int ingressIfFieldEntNum_;
    
    /**
     * egress interface field id
     */
    private final int egressIfFieldId_;
    
    /**
     * egress interface field enterprise number
     */
    private final int egressIfFieldEntNum_;
       
    /**
     * field fetch result object
     */
    protected final Interpreter.ResultHolder result_ = 
    	new Interpreter.ResultHolder();
    
    /**
     * logger 
     */
    private final NFCLogger logger_;
	
    /**
     * is debug logging enabled?
     */
    private final boolean isDebugEnabled_;
    
    /*
     * direction values
     */
    /**
     * direction value for ingress
     */
    private static final int INGRESS_VALUE = 0;
 
    /**
     * direction value for egress
     */
    private static final int EGRESS_VALUE = 1;
	
    /**
     * initializing constructor
     */
    public IsPeCeTrafficKeyBuilder(Node e, Configuration c)
		throws ConfigurationException {
		logger_ = (NFCLogger) NFCLogger.getLogger(getClass());
		isDebugEnabled_ = logger_.isDebugEnabled();
		
		// The configuration node is cast to Element, so any other node type fails here with a
		// ClassCastException.
		Element ne = (Element) e;
		id_ = ne.getAttribute("id");
		name_ = XMLUtil.getChildText(ne, "name");
		        
		String direString = ne.getAttribute("direction-field");
		// A null lookup means the configured name is unknown, so construction stops. A builder
		// therefore never holds unresolved field ids; the ingress and egress lookups below follow
		// the same rule.
		FieldInfo dire = FieldInfoMap.instance().get(direString);
		if (dire==null) 
			throw new ConfigurationException("no field info for direction-field: "+
					direString);
		directionFieldId_    = dire.getId();
		directionFieldEntNum_ = dire.getEnterpriseNum();
		
		String iifString = ne.getAttribute("ingress-if-field");
		FieldInfo ii = FieldInfoMap.instance().get(iifString);
		if (ii==null) 
			throw new ConfigurationException("no field info for ingress-if-field: "+
					iifString);
		ingressIfFieldId_    = ii.getId();
		ingressIfFieldEntNum_ = ii.getEnterpriseNum();
		
		String eifString = ne.getAttribute("egress-if-field");
		FieldInfo ei = FieldInfoMap.instance().get(eifString);
		if (ei==null) 
			throw new ConfigurationException("no field info for egress-if-field: "+
					eifString);
		egressIfFieldId_    = ei.getId();
		egressIfFieldEntNum_ = ei.getEnterpriseNum();
    }

    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.builder.KeyBuilder#holderValue()
     */
    public AggField holderValue() {
		// getValue casts whatever holder it receives back to BooleanField, so holders passed to it
		// must come from this method.
		return new BooleanField();
    }
    
    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.builder.KeyBuilder#getValue(com.cisco.nfc.collector.Interpreter.DataFlow, 
     * 		com.cisco.nfc.collector.aggbuf.AggField)
     */
    public AggField getValue(Interpreter.DataFlow df, AggField holder)
    	throws Interpreter.FieldNotFoundException {
    	
		BooleanField v = (BooleanField)holder;
		// Reset first because a holder may be reused across flows; every path that finds no
		// customer data leaves it false.
		v.setValue(false);
		
		InetAddress ipaddr = df.flowSet().getDeviceAddress();
		
		//determine whether to look at ingress or egress interface value
		int dire = (int) df.getLongValue(directionFieldId_, directionFieldEntNum_, true, result_);
		// A failed direction fetch, reported through result_.ok, is read as ingress, so flows
		// without a direction field still use the ingress interface.
		if (!result_.ok) dire = INGRESS_VALUE;	
		
		int intFieldId = -1; int intFieldEntNum = -1;
		// For example, direction 1 selects the egress pair. Any other value, such as 2, throws a
		// RuntimeException rather than a FieldNotFoundException.
		switch (dire) {
			case INGRESS_VALUE:
				intFieldId = ingressIfFieldId_; 
				intFieldEntNum = ingressIfFieldEntNum_;
				break;
			case EGRESS_VALUE:
				intFieldId = egressIfFieldId_;
				intFieldEntNum = egressIfFieldEntNum_;
				break;
		    default:
		        throw new RuntimeException("unexpected direction value: " + dire);
		}
	
		//fetch interface index
		int ifidx = 0;
		try {
			// The two-argument form throws when the field is absent, and the cast keeps only the
			// low 32 bits of the long.
			ifidx = (int) df.getLongValue(intFieldId, intFieldEntNum);
		} catch (Interpreter.FieldNotFoundException e) {
			// Logs which builder and device lacked the field, then rethrows so the caller still
			// sees the missing field.
			logger_.warn("noprop",
			    id_+": interface field "+intFieldId+" required but not found "+
			    "in flows from " + ipaddr.getHostAddress());
			throw e;
		}
		
		//look up interface name
		try {		
			String ifname = InterfaceNameCache.instance().get(ipaddr, ifidx);
			CustData custData =
	    		FlatFileCrltCache.instance().getCustData(ipaddr, ifname);
			// Only the presence of customer data matters here; its contents are never read.
			if (custData!=null) v.setValue(true);
		} catch (DeviceNotAccessibleException e) {
			//device not accessible: the value stays false
		}
	
		// Returns the same holder object it was given, now updated.
		return v;
    }

    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.builder.KeyBuilder#getType()
     */
    public int getType() {
		// Must agree with holderValue, which creates a BooleanField.
		return BooleanField.type();
    }

    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.builder.KeyBuilder#getName()
     */
    public String getName() {
		return name_;
    }

    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.builder.KeyBuilder#getId()
     */
    public String getId() {
		return id_;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
		// Produces text of the form "id=<id>, name=<name>, class=<class name>".
		StringBuffer buf = new StringBuffer();
		buf.append("id=");
		buf.append(getId());
		buf.append(", name=");
		buf.append(getName());
		buf.append(", class=");
		buf.append(Utils.unqualifiedClassName(this));
		return buf.toString();
    }
}
