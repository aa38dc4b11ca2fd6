package com.cisco.nfc.collector.builder.ipfix;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.MacAddressField;
import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

/**
 * Key builder that reads a MAC address field from a flow, keyed by field id and enterprise number.
 */
public class MacAddressKeyBuilder implements KeyBuilder {

/*
 * Name of this key builder.
 */
  protected final String name_;

/*
 * Id of this key builder.
 */
  protected final String id_;

/*
 * Field ID
 */
  protected final int fieldId_;

/*
 * Field Enterprise Number
 */
  protected final int fieldEnterpriseNum_;

  /*
 * Whether or not a null value of this key builder is allowed
 */
  protected final boolean isNullAllowed_;
/*
 * Creates a MacAddressKeyBuilder.
 *
 * @param node the XML node describing this builder.
 * @param configuration the configuration this builder belongs to.
 *
 * @throws ConfigurationException When there is a logical problem in setting up
 *                                the builder.
 */
  public MacAddressKeyBuilder(Node node,
	                    Configuration configuration
                           ) throws ConfigurationException {

    id_ = node.getAttributes().getNamedItem("id").getNodeValue();

    String tmpName = XMLUtil.getChildText(node, "name");
    String tmpFieldName = XMLUtil.getChildText(node, "field");

    // The field element is mandatory because it supplies both the lookup key for field info and
    // the default name.
    if (tmpFieldName == null) {
      throw new ConfigurationException("field not defined");
    }
    // When no name element is given the builder takes the field name, so name_ is never null.
    if (tmpName != null) {
      name_ = tmpName;
    }
    else {
      name_ = tmpFieldName;
    }

    // Field id and enterprise number are resolved once here, so getValue never has to look the
    // field up by name.
    FieldInfo fi = FieldInfoMap.instance().get(tmpFieldName);
    if (fi == null) {
      throw new ConfigurationException("no field info for "+tmpFieldName);
    }

    fieldId_ = fi.getId();
    fieldEnterpriseNum_ = fi.getEnterpriseNum();

    // The is-null-allowed attribute is required and must be exactly "true" or "false"; any other
    // spelling, including different case, is a configuration error.
    String tmp = node.getAttributes().getNamedItem("is-null-allowed").getNodeValue();
    if(tmp.equals("true")) {
	    isNullAllowed_ = true;
    }
    else if(tmp.equals("false")) {
	    isNullAllowed_ = false;
    }
    else {
      throw new ConfigurationException("unrecognized value for is-null-allowed: "+tmp);
    }
  }

/*
 * Returns a field of builder-specific type (depending on getType()), which
 * can be used subsequently as the second argument to getValue().
 *
 * @return A newly allocated AggField object of the builder-specific type.
 */
  public final AggField holderValue() {
    return new MacAddressField();
  }

/*
 * Returns a key into the passed field. As a convenience the getValue()
 * will return the passed field after filling.
 *
 * @param flow DataFlow object from which the value is used to derive.
 * @param f an instance of the field as returned by the holderValue() method.
 * @return The filled field passed by the caller.
 */
  public final AggField getValue(Interpreter.DataFlow flow, AggField f)
                           throws Interpreter.FieldNotFoundException {
    // Callers must pass a field obtained from holderValue(); any other AggField type fails this
    // cast.
    MacAddressField _f = (MacAddressField) f;
	// isNullAllowed_ is handed to the flow, which decides whether a missing field returns null or
	// throws FieldNotFoundException.
	byte[] val = flow.getByteArrayValue(fieldId_, fieldEnterpriseNum_, isNullAllowed_);

    if (val != null) {
      _f.setValue(val);
    }
    else {
      // A null result clears the field rather than leaving a value from an earlier flow in place.
      _f.unset();
    }
    return _f;
  }

/*
 * Returns the name of this key builder.
 *
 * @return The name of this key builder.
 */
  public final String getName() {
    return name_;
  }

/*
 * Returns the id of this key builder.
 *
 * @return The id of this key builder.
 */
  public final String getId() {
    return id_;
  }

/*
 * Returns the type of field for this builder.
 *
 * @return An integer representing field type.
 */
  public final int getType() {
    return MacAddressField.type();
  }

/*
 * Returns a String representation of this key builder.
 *
 * @return A String representing this key builder.
 */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("id=").append(this.getId());
    buf.append(", name=").append(this.getName());
    buf.append(", class=").append(Utils.unqualifiedClassName(this));
    return buf.toString();
  }
}
