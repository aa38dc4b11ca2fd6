/*
 * Wraps one named filter built from a configuration node: the constructor reads the id attribute,
 * requires exactly one child element, and turns it into the top condition through
 * createFilterCondition. evaluate hands each flow to that top condition and returns its answer,
 * logging entry and result when debug is on.
 */
package com.cisco.nfc.collector.filter;

import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.config.XMLConfiguration;
import com.cisco.nfc.collector.logging.NFCLogger;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Filter
{
  private final String id_;
  private final FilterCondition topCondition_;

  private final NFCLogger logger_ = (NFCLogger)NFCLogger.getLogger(getClass());
  private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

  public Filter(Node config, Configuration runConfig)
    throws ConfigurationException
  {
    super();

    id_ = config.getAttributes().getNamedItem("id").getNodeValue();
    
    Node topCondition = null;
    
    NodeList children = config.getChildNodes();
    // Only element children count, so whitespace text and comment nodes between tags are skipped;
    // a second element or none at all is a configuration error.
    for (int i=0; i < children.getLength(); i++)
    {
      if (children.item(i) instanceof Element)
      {
        if (topCondition != null) {
          throw new ConfigurationException("found more than one top-level filter element in " + id_);
        }
        topCondition = children.item(i);
      }
    }
    
    if (topCondition == null) {
      throw new ConfigurationException("expected one top-level filter condition or expression in " + id_);
    }
    
    topCondition_ = createFilterCondition(topCondition, runConfig);
  }

  public boolean evaluate(Interpreter.DataFlow flow) throws Interpreter.FieldNotFoundException
  {
    if (isDebugEnabled_)
      logger_.debug("filter.evaluate.called", id_);

    boolean result = topCondition_.evaluate(flow);

    if (isDebugEnabled_)
      logger_.debug("filter.evaluate.returning", new Object[]{id_, Boolean.toString(result)});

    return result;
  }

  public String getId()
    { return id_; }
  
  public static FilterCondition createFilterCondition(Node conditionConfig, Configuration config)
    throws ConfigurationException
  {
    FilterCondition condition;

    // An expression element becomes a FilterExpression, which builds its own child conditions; any
    // other element is created by XMLConfiguration and must implement FilterCondition, so a wrong
    // class or a null instance becomes a ConfigurationException.
    if (conditionConfig.getNodeName().equals("expression")) {
      condition = new FilterExpression(conditionConfig, config);
    } else {
      // it should be a filter condition
      try {
        condition = (FilterCondition)XMLConfiguration.createInstance(config,
                                                                     conditionConfig);
        if (condition == null)
          throw new ConfigurationException("can't create filter condition");
      } catch (ClassCastException cce) {
        throw new ConfigurationException("invalid filter condition class: " + cce);
      }
    }
    
    return condition;
  }
}
