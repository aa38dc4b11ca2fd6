/*
 * Combines child filter conditions with and, or, nand or nor, as named by the op attribute. The
 * constructor builds one child per element, recursing for nested expression elements and asking
 * XMLConfiguration for the rest, and keeps them in document order. evaluate runs them in that
 * order with short-circuiting, then negates the result for nand and nor.
 */
package com.cisco.nfc.collector.filter;

import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.config.XMLConfiguration;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FilterExpression implements FilterCondition
{
  public static final int AND_OP = 0;
  public static final int OR_OP = 1;
  public static final int NAND_OP = 2;
  public static final int NOR_OP = 3;
  
  private final String opName_;
  private final int op_;
  private final boolean resultGetsNegated_;
  private final FilterCondition[] conditions_;
  
  private final NFCLogger logger_ = (NFCLogger)NFCLogger.getLogger(getClass());
  private final boolean isDebugEnabled_ = logger_.isDebugEnabled();
  
  public FilterExpression(Node expressionConfig, Configuration config)
    throws ConfigurationException
  {    
    opName_ = expressionConfig.getAttributes().getNamedItem("op").getNodeValue();
    if (opName_.equals("and")) {
      op_ = AND_OP;
    } else if (opName_.equals("or")) {
      op_ = OR_OP;
    } else if (opName_.equals("nand")) {
      op_ = NAND_OP;
    } else if (opName_.equals("nor")) {
      op_ = NOR_OP;
    } else {
      throw new ConfigurationException("unknown op: " + opName_);
    }
    // nand and nor share the and and or loops in evaluate and differ only in this final negation.
    resultGetsNegated_ = ((op_ == NAND_OP) || (op_ == NOR_OP));
    
    NodeList children = expressionConfig.getChildNodes();
    List conditionList = new ArrayList();
    for(int i=0; i < children.getLength(); i++)
    {
      Node condition = children.item(i);
      if (condition instanceof Element)
      {
        if (condition.getNodeName().equals("expression")) {
          conditionList.add(new FilterExpression(condition, config));
        } else {
          try {
            FilterCondition conditionObj = (FilterCondition)XMLConfiguration.createInstance(config, condition);
            if (conditionObj == null)
              throw new ConfigurationException("can't create filter condition");
            conditionList.add(conditionObj);
          } catch (ClassCastException cce) {
            throw new ConfigurationException("invalid filter condition class: " + cce);
          }
        }
      }
    }

    // No minimum child count is enforced: with no children, and gives true, or gives false, and
    // nand and nor give the opposite.
    conditions_ = (FilterCondition[])conditionList.toArray(new FilterCondition[conditionList.size()]);
  }

  public boolean evaluate(Interpreter.DataFlow flow)
    throws Interpreter.FieldNotFoundException
  {
    if (isDebugEnabled_)
      logger_.debug("filterexpression.evaluate.called",
                    new Object[] {opName_, ""+conditions_.length});
    
    boolean result;
    // Children run in order and the loop stops at the first false for and or the first true for
    // or, so later children are not evaluated; for example nor over children returning false then
    // true stops at the second with true and returns false.
    switch (op_)
    {
      case AND_OP:
      case NAND_OP:
      result = true;
      for (int i=0; i < conditions_.length; i++) {
        if (!conditions_[i].evaluate(flow)) {
          result = false;
          break;
        }
      }
      break;
      
      case OR_OP:
      case NOR_OP:
      result = false;
      for (int i=0; i < conditions_.length; i++) {
        if (conditions_[i].evaluate(flow)) {
          result = true;
          break;
        }
      }
      break;
      
      // The constructor only ever sets one of the four ops, so this branch is not reached.
      default:
      throw new IllegalStateException();
    }
    
    if (resultGetsNegated_)
      result = !result;

    if (isDebugEnabled_)
      logger_.debug("filterexpression.evaluate.result", new Boolean(result));

    return result;
  }
}
