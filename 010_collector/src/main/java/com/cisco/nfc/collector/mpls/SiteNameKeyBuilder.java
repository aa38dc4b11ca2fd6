package com.cisco.nfc.collector.mpls;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.StringField;
import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.ffcrltcache.CustData;
import com.cisco.nfc.collector.ffcrltcache.FlatFileCrltCache;
import com.cisco.nfc.collector.ifcache.DeviceNotAccessibleException;
import com.cisco.nfc.collector.ifcache.InterfaceNameCache;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import java.net.InetAddress;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builder for finding the site name associated with a flow's interface
 */
public class SiteNameKeyBuilder implements KeyBuilder {
    
   /** identifier */
   private final String id_;
   /** name */
   private final String name_;
 
   /** direction field id */
   private final int directionFieldId_;
    
   /** direction field enterprise number */
   private final int directionFieldEntNum_;
    
   /** ingress interface field id */
   private final int ingressIfFieldId_;
   
   /** ingress interface field enterprise number */
   private final int ingressIfFieldEntNum_;
   
   /** egress interface field id */
   private final int egressIfFieldId_;
   
   /** egress interface field enterprise number */
   private final int egressIfFieldEntNum_;
    
    
    /*
     * direction values
     */
    /** direction value for ingress */
    private static final int INGRESS_VALUE = 0;
 
    /** direction value for egress */
    private static final int EGRESS_VALUE = 1;
    
    /** field fetch result object */
    protected final Interpreter.ResultHolder result_ = 
    	new Interpreter.ResultHolder();
	
    /** logger */
    private static final Logger log =
		Logger.getLogger(SiteNameKeyBuilder.class);
	
    /** is debug logging enabled? */
    private final boolean isDebugEnabled_;
	
    /**
     * Constructs a key builder from configuration data.
     * @param e                 config element
     * @param c                 configuration
     * @throws ConfigurationException
     */
    public SiteNameKeyBuilder(Node e, Configuration c)
    	throws ConfigurationException {
		
		// Debug state is read once per builder; later changes to the log level are not seen by
		// this instance.
		isDebugEnabled_ = log.isDebugEnabled();
		Element ne = (Element) e;
		id_ = ne.getAttribute("id");
		name_ = XMLUtil.getChildText(ne, "name");

		String direString = null;
		FieldInfo dire = null;
		direString = ne.getAttribute("direction-field");
		// The direction, ingress and egress field names must all resolve in FieldInfoMap,
		// otherwise configuration fails here.
		dire = FieldInfoMap.instance().get(direString);
		if (dire==null) 
			throw new ConfigurationException("no field info for direction-field: "+
					direString);
		directionFieldId_    = dire.getId();
		directionFieldEntNum_ = dire.getEnterpriseNum();
		
		direString = null; dire = null;
		direString = ne.getAttribute("ingress-if-field");
		dire = FieldInfoMap.instance().get(direString);
		if (dire==null) 
			throw new ConfigurationException("no field info for ingress-if-field: "+
					direString);
		ingressIfFieldId_    = dire.getId();
		ingressIfFieldEntNum_ = dire.getEnterpriseNum();
		
		direString = null; dire = null;
		direString = ne.getAttribute("egress-if-field");
		dire = FieldInfoMap.instance().get(direString);
		if (dire==null) 
			throw new ConfigurationException("no field info for egress-if-field: "+
					direString);
		egressIfFieldId_    = dire.getId();
		egressIfFieldEntNum_ = dire.getEnterpriseNum();
    }
    
    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.builder.KeyBuilder#holderValue()
     */
    public final AggField holderValue() {
		return new StringField();
    }
    
    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.builder.KeyBuilder#getValue(com.cisco.nfc.collector.Interpreter.DataFlow, 
     * 		com.cisco.nfc.collector.aggbuf.AggField)
     */
    public final AggField getValue(Interpreter.DataFlow df, AggField holder)
    	throws Interpreter.FieldNotFoundException {
		
		// The holder must be the StringField made by holderValue; unlike the boolean builder it is
		// not reset on entry.
		StringField v = (StringField)holder;
		InetAddress ipaddr = df.flowSet().getDeviceAddress();
		
		//determine whether to look at ingress or egress interface value
		int dire = (int) df.getLongValue(
			directionFieldId_, directionFieldEntNum_, true,result_);
		// When the flow has no direction field, it is treated as ingress.
		if (!result_.ok) dire = INGRESS_VALUE;
		
		int intFieldId = -1; int intFieldEntNum = -1;
		// Only 0 (ingress) and 1 (egress) are valid; any other value throws an unchecked exception
		// for this flow.
		switch(dire) {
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
		int ifidx_int = 0;
		try {
			// This fetch does not take result_, so it either succeeds or throws.
			ifidx_int = (int) df.getLongValue(intFieldId, intFieldEntNum);
		} catch (Interpreter.FieldNotFoundException e) {
			log.warn(id_+": interface field "+intFieldId+" required but not found "+
			    "in flows from " + ipaddr.getHostAddress());
			throw e;
		}
		
		// A missing interface index throws above, so the site is looked up for every flow that
		// gets here, including flows without a direction field.
	    	//look up interface name
	    	String ifname = null;
	    	try {		
	    		ifname = InterfaceNameCache.instance().get(ipaddr, ifidx_int);
			if (this.isDebugEnabled_) {
				log.debug("interface name for " + ipaddr.toString()
					+ ":" + ifidx_int + " is " + ifname);
			}
	    		
	    		//fetch customer interface information
	    		CustData cdata = 
	    			FlatFileCrltCache.instance().getCustData(ipaddr, ifname);
	    		// The site name is set only when customer data exists for the device and interface
	    		// name; otherwise the holder is unset so no site from an earlier flow is kept.
	    		if (cdata != null) {
				log.debug("site name " + cdata.getSite());
				v.setValue( cdata.getSite() );
			} else {
				if (this.isDebugEnabled_) {
					log.debug(
						"no customer data found with " + ipaddr.toString()
							+ ":" + ifname);
				}
				v.unset();
			}
	    	
	    	} catch(DeviceNotAccessibleException e) {
	    		//device not accessible: log and unset the value
	    		log.warn("Device not accessible: " + e.toString());
	    		v.unset();
	       } 
		
		return v;
    }
    
    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.builder.KeyBuilder#getType()
     */
    public final int getType() {
		return StringField.type();
    }
    
    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.builder.KeyBuilder#getName()
     */
    public final String getName() {
		return name_;
    }
    
    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.builder.KeyBuilder#getId()
     */
    public final String getId() {
		return id_;
    }
    
    
    /**
     * Output format: "id=<id>, name=<name>, class=<unqualified class name>".
     */
    public String toString() {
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
