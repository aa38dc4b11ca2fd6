package com.cisco.nfc.collector.filter;

import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.util.TreeMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class AbstractFilterCondition implements FilterCondition
{
  protected final boolean targetIsSingleValue_;
  protected final AggField singleTargetValue_;
  protected final TreeMap targetValues_ = new TreeMap();
  protected final Range targetLookupValue_ = new Range();
  
  protected final boolean resultGetsNegated_;
  
  private final NFCLogger logger_ = (NFCLogger)NFCLogger.getLogger(getClass());
  private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

  public AbstractFilterCondition(Node conditionConfig, Configuration config)
    throws ConfigurationException
  {
    // A missing "op" attribute throws NullPointerException rather than ConfigurationException.
    String opValue = conditionConfig.getAttributes().getNamedItem("op").getNodeValue();
    if (opValue.equals("equals")) {
      resultGetsNegated_ = false;
    } else if (opValue.equals("notequals")) {
      resultGetsNegated_ = true;
    } else {
      throw new ConfigurationException("unknown op: " + opValue);
    }
    
    // If there is one target value, we can save the lookup for a different 
    // (and faster) implementation.
    NodeList list = conditionConfig.getChildNodes();
    for (int i=0; i < list.getLength(); i++)
    {
      if (list.item(i) instanceof Element)
      {
        Range value = getValueFromConfig(list.item(i));
        // Because Range treats overlap as equal, this catches both duplicate values and ranges
        // that intersect an earlier one, e.g. [5, 10] after [8].
        Range prevEntry = (Range)targetValues_.get(value);
        if (prevEntry != null) {
          throw new ConfigurationException("Overlapping target values in filter condition: " + 
                                           prevEntry.toString() + " and " +
                                           value.toString());
        }
        
        targetValues_.put(value, value);
      }
    }
    
    if (targetValues_.size() > 1) {
      singleTargetValue_ = null;
      targetIsSingleValue_ = false;
    } else if (targetValues_.size() == 1) {
      // it's a single range
      Range range = (Range)targetValues_.firstKey();
      // Identity comparison: a range whose minimum and maximum are distinct but equal objects
      // still takes the slower map lookup path.
      if (range.lowValue() == range.highValue()) {
        // a single target value
        singleTargetValue_ = range.lowValue();
        targetIsSingleValue_ = true;
      } else {
        // it's a range of values
        singleTargetValue_ = null;
        targetIsSingleValue_ = false;
      }
    } else {
      throw new ConfigurationException("no value specified in filter condition");
    }
  }

  protected abstract Range getValueFromConfig(Node node)
    throws ConfigurationException;
    
  protected abstract AggField getValueFromFlow(Interpreter.DataFlow row) 
    throws Interpreter.FieldNotFoundException;

  public boolean evaluate(Interpreter.DataFlow row)
    throws Interpreter.FieldNotFoundException 
  {
    AggField observedValue = getValueFromFlow(row);
    if (isDebugEnabled_)
      logger_.debug("abstractfiltercondition.evaluate.called", observedValue);

    boolean result;
    if (targetIsSingleValue_) {
      // This is the fastest case, but less flexible. It can only be used
      // when the entry could be either a single value, or a range where
      // the minimum and maximum are the same.
      result = singleTargetValue_.equals(observedValue);
    } else {
      // We have to reset our holder object with our current value
      // then perform the lookup.
      targetLookupValue_.setValues(observedValue);
      // A single-point range compares equal to any stored range containing it, so containsKey
      // answers membership, e.g. 7 finds [5, 10].
      result = targetValues_.containsKey(targetLookupValue_);
    }
    
    if (resultGetsNegated_) {
      result = !result;
    }
    
    if (isDebugEnabled_)
      logger_.debug("abstractfiltercondition.evaluate.result", new Boolean(result));

    return result;
  }
  
  /**
   * Ordering is only consistent for disjoint ranges; a range containing another compares equal to
   * it, which is the basis of the membership lookup.
   */
  protected static class Range implements Comparable
  {
    private AggField low;
    private AggField high;

    /**
     * Leaves low and high null; setValues must be called before compareTo or toString.
     */
    public Range() { super(); }
    public Range(AggField both)
      { low = both; high = both; }

    /**
     * Rejects minimum above maximum, so every stored range satisfies low <= high.
     */
    public Range(AggField low, AggField high) throws ConfigurationException
    {
      super();
      if (low.compareTo(high) > 0) {
        throw new ConfigurationException("Filter condition target range minimum (" + 
                                         low + ") is greater than the maximum (" +
                                         high + ")");
      }

      this.low = low;
      this.high = high;
    }

    public int compareTo(Object o)
    {
      Range other = (Range)o;
      if (high.compareTo(other.low) < 0) {
        // we're less than, i.e. left of, the other range
        return -1;
      } else if (low.compareTo(other.high) > 0) {
        // we're greater than, i.e. right of, the other range
        return 1;
      }
      
      // else there's some overlap, probably because one of us is a member
      // of the other.
      return 0;
    }

    public boolean equals(Object o)
    {
      return (compareTo(o) == 0);
    }

    public void setValues(AggField low, AggField high)
      throws ConfigurationException
    {
      if (low.compareTo(high) > 0) {
        throw new ConfigurationException("Filter condition target range minimum (" + 
                                         low + ") is greater than the maximum (" +
                                         high + ")");
      }
      
      this.low = low;
      this.high = high;
    }
    
    /**
     * Unchecked because a single value is always a valid range.
     */
    public void setValues(AggField both)
    {
      low = both;
      high = both;
    }
    
    public AggField lowValue()
      { return low; }
    
    public AggField highValue()
      { return high; }
    
    public String toString()
    {
      StringBuffer string = new StringBuffer();
      string.append("[");
      string.append(low.toString());
      if (!low.equals(high))
      {
        string.append(", ");
        string.append(high.toString());
      }
      string.append("]");
      
      return string.toString();
    }
  }
}
