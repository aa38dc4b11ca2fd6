package com.cisco.nfc.collector.builder.ipfix;

import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.builder.Builder;
import com.cisco.nfc.collector.builder.ValueBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

/**
 * Value builder that keeps the largest value seen so far in the target field, using the delegate
 * builder's field ordering.
 */
public class MaxValueBuilder implements ValueBuilder {

  protected final String name_;
  protected final String id_;
  protected final String usage_;
  protected final Builder builder_;
  protected final AggField candidateValue_;

  public MaxValueBuilder(Node node,
                           Configuration configuration
                           ) throws ConfigurationException {

    id_ = node.getAttributes().getNamedItem("id").getNodeValue();

    Node tmpNode = node.getAttributes().getNamedItem("usage");
    usage_ = tmpNode == null ? null : tmpNode.getNodeValue();

    name_ = XMLUtil.getChildText(node, "name");
    String bname_ = XMLUtil.getChildText(node, "builder");

    // Value builders are searched before key builders, so a name defined in both maps resolves to
    // the value builder.
    Builder b = (Builder)configuration.getValueBuilderMap().get(bname_);
    if (b == null) {
      b = (Builder)configuration.getKeyBuilderMap().get(bname_);
    }
    if (b == null) {
      throw new ConfigurationException("builder not found: "+bname_);
    }
    builder_ = b;

    // One scratch field is allocated per builder and reused on every call, so getValue must not
    // run concurrently on the same instance.
    candidateValue_ = builder_.holderValue();
  }

/*
 * Returns the name of this builder.
 */
  public String getName() {
    return name_;
  }

/*
 * Returns the id of this builder.
 */
  public String getId() {
    return id_;
  }

/*
 * Returns the type of field for this builder.
 *
 * @return An integer representing field type.
 */
  public int getType() {
    return builder_.getType();
  }

/*
 * Returns the usage of this builder.
 *
 */
  public String getUsage() {
    return usage_;
  }

/*
 * Returns a field of builder-specific type (depending on getType()), which
 * can be used subsequently as the second argument to getValue().
 *
 * @return A newly allocated AggField object of the builder-specific type.
 */
  public AggField holderValue() {
    return builder_.holderValue();
  }

/*
 * Returns a value into the passed field. It is builder's responsibility
 * to ensure types match. Also as a convenience the call getValue() will
 * return the passed field after filling.
 *
 * @param flow DataFlow object from which the value is used to derive.
 * @param f an instance of the field as returned by the holderValue() method.
 * @return The filled field passed by the caller.
 */
  public AggField getValue(Interpreter.DataFlow flow, AggField f)
                           throws Interpreter.FieldNotFoundException {
    // The delegate fills the scratch field first, so f is only touched when the new value wins.
    builder_.getValue(flow, candidateValue_);
    // An unset f takes the first candidate unconditionally; after that it is replaced only when
    // strictly greater, e.g. f=5 with candidate 7 becomes 7, candidate 5 leaves it.
    if (!f.isSet() || candidateValue_.compareTo(f) > 0) {
      f.setValue(candidateValue_);
    }
    return f;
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
