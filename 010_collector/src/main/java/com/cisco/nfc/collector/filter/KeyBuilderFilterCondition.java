/*
 * Supplies the flow value for a filter condition from a key builder named in the key-builder
 * attribute, looked up in the configuration's key-builder map. The builder's holder object is
 * fetched once and refilled on every evaluation, so all evaluations share it and a returned value
 * is overwritten by the next call.
 */
package com.cisco.nfc.collector.filter;

import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;

import org.w3c.dom.Node;

public abstract class KeyBuilderFilterCondition extends AbstractFilterCondition
{
  protected final KeyBuilder keyBuilder_;
  protected final AggField fieldValue_;
  
  public KeyBuilderFilterCondition(Node conditionConfig, Configuration config)
    throws ConfigurationException
  {
    // The superclass constructor runs first and calls getValueFromConfig, so subclass parsing of
    // target values cannot use keyBuilder_ or fieldValue_.
    super(conditionConfig, config);

    String builderId = conditionConfig.getAttributes().getNamedItem("key-builder").getNodeValue();
    keyBuilder_ = (KeyBuilder)config.getKeyBuilderMap().get(builderId);
    if (keyBuilder_ == null)
      throw new ConfigurationException("key-builder not found: '" + builderId + "'");
       
    fieldValue_ = keyBuilder_.holderValue();
    if (!getFieldClassConstraint().isAssignableFrom(fieldValue_.getClass())) {
      throw new ConfigurationException("incompatible key builder " +
                                       keyBuilder_.getId() + " for " +
                                       conditionConfig.getNodeName());
    }
  }

  protected AggField getValueFromFlow(Interpreter.DataFlow flow)
    throws Interpreter.FieldNotFoundException
  {
    keyBuilder_.getValue(flow, fieldValue_);
    return fieldValue_;
  }
  
  protected abstract Class getFieldClassConstraint();
}
