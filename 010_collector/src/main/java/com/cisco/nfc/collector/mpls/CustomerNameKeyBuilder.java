/*
 * Derives a customer-name key for flow aggregation. The configured flow field is read as an
 * interface index and turned into an interface name for the exporting device through
 * InterfaceNameCache, and that device and name pair is looked up in FlatFileCrltCache. The
 * constructor resolves the field and the null policy once from the XML node. holderValue creates
 * the StringField that callers pass back to getValue as scratch, which is filled in place and
 * returned. result_ is a single mutable holder per instance, reused by every getValue call.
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

public class CustomerNameKeyBuilder implements KeyBuilder {
	protected final String id_;
	protected final String name_;
	protected final int fieldId_;
	protected final int fieldEnterpriseNum_;
	protected final boolean isNullAllowed_;
	/**
	 * Out-parameter for getLongValue; getValue reads its ok flag right after that call.
	 */
	protected final Interpreter.ResultHolder result_ = new Interpreter.ResultHolder();
	
	private static final Logger log = Logger.getLogger(CustomerNameKeyBuilder.class);

        public CustomerNameKeyBuilder(Node n, Configuration cfg)
            throws ConfigurationException {
            // The id and is-null-allowed attributes are read without null checks, so the node must
            // carry both.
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
                // Without a name element, the field text becomes the key's name.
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
            // Only the exact lowercase strings true and false are accepted; any other value, such
            // as TRUE, stops configuration.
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
		// scratch must be the StringField made by holderValue.
		StringField holder = (StringField)scratch;
		InetAddress deviceAddress = dataFlow.flowSet().getDeviceAddress();
		// The long value is narrowed to int, so only its low 32 bits are used as the interface
		// index.
		int ifIndex = (int)dataFlow.getLongValue(fieldId_, fieldEnterpriseNum_, isNullAllowed_, result_);
		
		// When the field gave no value, the key is unset instead of failing the flow.
		if (result_.ok) {
			String interfaceName = null;

			try {
				interfaceName = InterfaceNameCache.instance().get(deviceAddress, ifIndex);
				if (log.isDebugEnabled()) {
					log.debug("interface name for " + deviceAddress.toString() + 
						":" + ifIndex + " is " + interfaceName);
				}
				
				CustData custData = FlatFileCrltCache.instance().getCustData(deviceAddress, interfaceName);
				if (custData != null) {
					log.debug("customer name " + custData.getCustomer());
					holder.setValue(custData.getCustomer());
				} else {
					if (log.isDebugEnabled()) {
						log.debug("no customer data found with " + deviceAddress.toString() +
								":" + interfaceName);
					}
					// No record for this device and interface pair leaves the key empty for this
					// flow.
					holder.unset();	
				}
			} catch (DeviceNotAccessibleException e) {
				// An unreachable device affects only this key: the key is unset and the flow
				// carries on.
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
