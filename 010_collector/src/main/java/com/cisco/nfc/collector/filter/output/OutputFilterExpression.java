/*
 * Builds a tree of output filter conditions from an XML node and evaluates it against one
 * aggregation buffer entry. The constructor reads the op attribute, then turns each child element
 * into a condition. Nested expression elements recurse into this class, and any other element is
 * built by XMLConfiguration.createInstance. evaluate combines the children's results with
 * short-circuit AND or OR logic, then negates the result for the not- variants.
 */
package com.cisco.nfc.collector.filter.output;

import com.cisco.nfc.collector.aggbuf.AggBufferEntry;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.config.XMLConfiguration;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OutputFilterExpression
    implements OutputFilterCondition
{
    public static final int AND_OP = 0 ;
    public static final int OR_OP = 1 ;
    public static final int NAND_OP = 2 ;
    public static final int NOR_OP = 3 ;

    
    private final String opName_ ;
    private final int op_ ;
    private final boolean resultGetsNegated_ ;
    private final OutputFilterCondition[] conditions_ ;
    
    private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger( getClass() ) ;
    private final boolean isDebugEnabled_ = logger_.isDebugEnabled() ;
    
    public OutputFilterExpression( Node config, Configuration parentConfig )
	throws ConfigurationException
    {
	// The op attribute must be present: getNamedItem yields null otherwise, and the call on it
	// throws NullPointerException rather than ConfigurationException.
	opName_ = config.getAttributes().getNamedItem( "op" ).getNodeValue() ;
	if (opName_.equals( "and" ))
	    op_ = AND_OP ;
	else if (opName_.equals( "or" ))
	    op_ = OR_OP ;
	else if (opName_.equals( "not-and" ))
	    op_ = NAND_OP ;
	else if (opName_.equals( "not-or" ))
	    op_ = NOR_OP ;
	else
	    throw new ConfigurationException( "unknown op: "+opName_ ) ;
	// NAND and NOR reuse the AND and OR loops in evaluate, and this flag flips their result
	// afterwards.
	resultGetsNegated_ = (op_ == NAND_OP) || (op_ == NOR_OP) ;

	NodeList subNodeList = config.getChildNodes() ;
	List conditionList = new ArrayList() ;
	for (int i = 0 ; i < subNodeList.getLength() ; i++)
	{
	    Node subNode = subNodeList.item( i ) ;
	    // Text, comment and other non-element children, such as whitespace between tags, are
	    // skipped.
	    if (subNode instanceof Element)
	    {
		if (subNode.getNodeName().equals( "expression" ))
		{
		    OutputFilterCondition condition = new OutputFilterExpression( subNode, parentConfig ) ;
		    conditionList.add( condition ) ;
		}
		else
		{
		    try
		    {
			OutputFilterCondition condition = (OutputFilterCondition)
						XMLConfiguration.createInstance( parentConfig, subNode ) ;
			if (condition == null)
			    throw new ConfigurationException( "can't create output filter condition" ) ;
			conditionList.add( condition ) ;
		    }
		    catch (ClassCastException cce)
		    {
			throw new ConfigurationException( "invalid output filter condition class: "+cce ) ;
		    }
		}
	    }
	}
	conditions_ = (OutputFilterCondition[]) conditionList.toArray(
								new OutputFilterCondition[conditionList.size()] ) ;
    }
    
    public boolean evaluate( AggBufferEntry abe )
    {
	if (isDebugEnabled_)
	    logger_.debug( "evaluate: op="+opName_+", "+conditions_.length+" conditions" ) ;
	boolean result ;
	switch (op_)
	{
	case AND_OP:
	case NAND_OP:
	    // With no conditions AND yields true and NAND yields false. Example: not-and over children
	    // giving true then false stops at the second child with result false, which is negated to
	    // true.
	    result = true ;
	    for (int i = 0 ; i < conditions_.length ; i++)
	    {
		if (!conditions_[i].evaluate( abe ))
		{
		    result = false ;
		    break ;
		}
	    }
	    break ;
	    
	case OR_OP:
	case NOR_OP:
	    // With no conditions OR yields false and NOR yields true. The first true child ends the
	    // loop, so later children are not evaluated.
	    result = false ;
	    for (int i = 0 ; i < conditions_.length ; i++)
	    {
		if (conditions_[i].evaluate( abe ))
		{
		    result = true ;
		    break ;
		}
	    }
	    break ;
	    
	default:
	    throw new IllegalStateException() ;
	}
	if (resultGetsNegated_)
	    result = !result ;
	if (isDebugEnabled_)
	    logger_.debug( "evaluate returning result="+result ) ;
	return result ;
    }
}
