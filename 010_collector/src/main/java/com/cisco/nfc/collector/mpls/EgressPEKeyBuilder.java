/*
 * Produces a provider-edge address key: the configured address field of each flow is kept only
 * when PECache holds that address, and otherwise the key is unset. The format attribute picks both
 * the holder class that holderValue returns and the type code that getType reports. The scratch
 * field given to getValue comes from holderValue and is filled in place. The constructor validates
 * the XML node and fetches the PECache instance once, and getValue consults that same reference
 * for every flow.
 */
package com.cisco.nfc.collector.mpls;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.HostnameInetAddressField;
import com.cisco.nfc.collector.aggbuf.InetAddressField;
import com.cisco.nfc.collector.aggbuf.IntegerInetAddressField;
import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.LiteInetAddress;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.apache.log4j.Category;
import org.w3c.dom.Node;

public class EgressPEKeyBuilder implements KeyBuilder {
	   protected final String id_;
	   protected final String name_;
	   protected final int fieldId_;
	   protected final int fieldEnterpriseNum_;
	   /**
	    * One of the three format constants; it is fixed at construction and switched on by
	    * holderValue.
	    */
	   protected final int format_;
	   /**
	    * Type code paired with format_ in the constructor and returned unchanged by getType.
	    */
	   protected final int type_;
	   protected final boolean isNullAllowed_;
	   
	   protected static final int STANDARD_NOTATION_FORMAT = 0;
	   protected static final int HOSTNAME_FORMAT = 1;
	   protected static final int INTEGER_FORMAT = 2;
	   private PECache cache = null;
	   
	   /**
	    * Instance logger built from getClass(), so a subclass logs under its own class name.
	    */
	   private final Category  log = Category.getInstance(getClass());

	   public EgressPEKeyBuilder(Node n, Configuration cfg)
	      throws ConfigurationException {
	       // The id, format and is-null-allowed attributes are read without null checks, so the
	       // node must define all three.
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
	           // Without a name element, the key is named after its field text.
	           name_ = tempField;
	       }

	       FieldInfo fieldInfo = FieldInfoMap.instance().get(tempField);
	       if (fieldInfo == null) {
	           throw new ConfigurationException("no field info for " +
	                                            tempField);
	       }
	       fieldId_ = fieldInfo.getId();
	       fieldEnterpriseNum_ = fieldInfo.getEnterpriseNum();

	       // The value must be exactly standard-notation, hostname or integer; each choice sets
	       // format_ and type_ together.
	       String tempFormat = n.getAttributes().getNamedItem("format").getNodeValue();
	       
	       if (tempFormat.equals("standard-notation")) {
	           format_ = STANDARD_NOTATION_FORMAT;
	           type_ = 2;
	       }
	       else if (tempFormat.equals("hostname")) {
	           format_ = HOSTNAME_FORMAT;
	           type_ = 3;
	       }
	       else if (tempFormat.equals("integer")) {
	           format_ = INTEGER_FORMAT;
	           type_ = 1;
	       }
	       else {
	           throw new ConfigurationException("unrecognized format: " + tempFormat);
	       }
	       
	       String tempIsNullAllowed =
	           n.getAttributes().getNamedItem("is-null-allowed").getNodeValue();
	       // The match is case-sensitive; any value other than true or false is rejected as a
	       // configuration error.
	       if (tempIsNullAllowed.equals("true")) {
	           isNullAllowed_ = true;
	       } else if (tempIsNullAllowed.equals("false")) {
	           isNullAllowed_ = false;
	       } else {
	           throw new ConfigurationException("unrecognized value for " +
	                                            "is-null-allowed: " +
	                                            tempIsNullAllowed);
	       }

	       // grab a reference to the PECache
	       cache = PECache.instance();
	   }

	   public final AggField holderValue() {
	       switch(format_) {
	       case STANDARD_NOTATION_FORMAT:
	           return new InetAddressField();
	       case HOSTNAME_FORMAT:
	           return new HostnameInetAddressField();
	       case INTEGER_FORMAT:
	           return new IntegerInetAddressField();
	       default:
	           // Reached only if format_ holds a value other than the three constants the
	           // constructor assigns.
	           throw new IllegalStateException();
	       }
	   }
	   
	   public final AggField getValue(Interpreter.DataFlow dataFlow, AggField scratch)
	       throws Interpreter.FieldNotFoundException {
	       // scratch must be the holder from holderValue; the holders for all formats are used
	       // here through InetAddressField.
	       InetAddressField holder = (InetAddressField)scratch;
	       LiteInetAddress keyInFlow;

	       keyInFlow = dataFlow.getAddrValue(fieldId_, fieldEnterpriseNum_,
	                                         isNullAllowed_);
	      
	       if (log.isDebugEnabled()) {
	    	   log.debug("keyInFlow = " + keyInFlow.toString());
	       }

	       // Membership is the only test: a known address is copied into the holder as it is, and
	       // an address missing from the cache unsets the key.
	       if (cache.contains(keyInFlow)) {
	           holder.setValue(keyInFlow);
	       } else {
	           holder.unset();
	       }      
	       
	       return holder;
	   }

	   public final String getName() {
	       return name_;
	   }

	   public final String getId() {
	       return id_;
	   }

	   public final int getType() {
	       return type_;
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
