/*
 * Derives an ingress customer-edge key for aggregation. The configured flow field is read as an
 * interface index on the exporting device and mapped to an interface name through
 * InterfaceNameCache. The device and name pair is then looked up in FlatFileCrltCache, and the
 * record's CE value becomes the key. The constructor reads the field and the null policy once from
 * the XML node. holderValue makes the StringField that getValue expects as scratch and fills in
 * place. Apart from FieldNotFoundException, which getValue passes to its caller, a failed step
 * leaves the holder unset rather than throwing.
 */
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
import org.w3c.dom.Node;

public class IngressCEKeyBuilder implements KeyBuilder {
	   protected final String id_;
	   protected final String name_;
	   protected final int fieldId_;
	   protected final int fieldEnterpriseNum_;
	   protected final boolean isNullAllowed_;
	   /**
	    * Shared by every getValue call on this instance; its ok flag tells whether the field
	    * lookup produced a value.
	    */
	   protected final Interpreter.ResultHolder result_ = new Interpreter.ResultHolder();
	   
	   private static final Logger log = Logger.getLogger(IngressCEKeyBuilder.class);
	   
        public IngressCEKeyBuilder(Node n, Configuration cfg)
            throws ConfigurationException {
            // The id attribute has no default, so the node must define it, and likewise
            // is-null-allowed below.
            id_ = n.getAttributes().getNamedItem("id").getNodeValue();

            // name is optional
            String tempName = XMLUtil.getChildText(n, "name");
            // field is mandatory
            String tempField = XMLUtil.getChildText(n, "field");
            if (tempField == null) {
                throw new ConfigurationException("field not defined");
            }
            if (tempName != null) {
                name_ = tempName;
            } else {
                // Falls back to the field text, so a key without a name element is named after its
                // field.
                name_ = tempField;
            }

            FieldInfo fieldInfo = FieldInfoMap.instance().get(tempField);
            if (fieldInfo == null) {
                throw new ConfigurationException("no field info for " +
                                                 tempField);
            }
            fieldId_ = fieldInfo.getId();
            fieldEnterpriseNum_ = fieldInfo.getEnterpriseNum();

            String tempIsNullAllowed =
                n.getAttributes().getNamedItem("is-null-allowed").getNodeValue();
            // The match is case-sensitive; any value other than true or false is a configuration
            // error.
            if (tempIsNullAllowed.equals("true")) {
                isNullAllowed_ = true;
            } else if (tempIsNullAllowed.equals("false")) {
                isNullAllowed_ = false;
            } else {
                throw new ConfigurationException("unrecognized value for " +
                                                 "is-null-allowed: " +
                                                 tempIsNullAllowed);
            }
        }

	public final AggField holderValue() {
		return new StringField();
	}

	public final AggField getValue(Interpreter.DataFlow dataFlow, AggField scratch)
		throws Interpreter.FieldNotFoundException
	{
		StringField holder = (StringField)scratch;
		InetAddress deviceAddress = dataFlow.flowSet().getDeviceAddress();
		// Narrowing cast: only the low 32 bits of the field value are used as the interface index.
		int ifIndex = (int)dataFlow.getLongValue(fieldId_, fieldEnterpriseNum_, isNullAllowed_, result_);
		
		if (result_.ok) {
			String interfaceName = null;

			try {
				// An interface index has meaning only on its own device, so the device address and
				// the index are passed together.
				interfaceName = InterfaceNameCache.instance().get(deviceAddress, ifIndex);
				if (log.isDebugEnabled()) {
					log.debug("interface name for " + deviceAddress.toString() + 
						":" + ifIndex + " is " + interfaceName);
				}
				
				CustData custData = FlatFileCrltCache.instance().getCustData(deviceAddress, interfaceName);
				if (custData != null) {
					// The key holds the CE from the customer record, not the customer name.
					log.debug("ingress ce " + custData.getCE());
					holder.setValue(custData.getCE());
				} else {
					if (log.isDebugEnabled()) {
						log.debug("no customer data found with " + deviceAddress.toString() +
								":" + interfaceName);
					}
					holder.unset();	
				}
			} catch (DeviceNotAccessibleException e) {
				// Device errors are logged and absorbed here, leaving this key unset for the flow.
				log.warn("Device not accessible: " + e.toString());	
				holder.unset();
			}
		} else {
			holder.unset();
		}
		
		return holder;
	}

	public final int getType() {
		return StringField.type();
	}

	public final String getName() {
		return name_;
	}

	public final String getId() {
		return id_;
	}
	
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("id=");
		strBuf.append(getId());
		strBuf.append(", name=");
		strBuf.append(getName());
		strBuf.append(", class=");
		strBuf.append(Utils.unqualifiedClassName(this));
		return strBuf.toString();
	}
}
