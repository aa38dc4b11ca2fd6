/*
 * Supplies string-valued match criteria to AbstractOutputFilterCondition. getValueFromConfig turns
 * a value element into a single-value Range and a range element into a minimum-to-maximum Range,
 * both built from StringField. getFieldClassConstraint reports StringField as the field class.
 */
package com.cisco.nfc.collector.filter.output;

import com.cisco.nfc.collector.aggbuf.StringField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

public class StringOutputFilterCondition
    extends AbstractOutputFilterCondition
{
    public StringOutputFilterCondition( Node config, Configuration parentConfig )
	throws ConfigurationException
    {
	super( config, parentConfig ) ;
    }
    
    protected Range getValueFromConfig( Node config )
	throws ConfigurationException
    {
	Range range ;
	if (config.getNodeName().equals( "value" ))
	{
	    String valueText = XMLUtil.getNodeText( config ) ;
	    StringField sf = new StringField( valueText ) ;
	    range = new Range( sf ) ;
	}
	else if (config.getNodeName().equals( "range" ))
	{
	    String minimumText = XMLUtil.getChildText( config, "minimum" ) ;
	    // Both minimum and maximum child elements are required; a missing one fails configuration
	    // instead of producing an open-ended range.
	    if (minimumText == null)
		throw new ConfigurationException( "no minimum in range" ) ;
	    String maximumText = XMLUtil.getChildText( config, "maximum" ) ;
	    if (maximumText == null)
		throw new ConfigurationException( "no maximum in range" ) ;
	    
	    StringField minimum = new StringField( minimumText ) ;
	    StringField maximum = new StringField( maximumText ) ;
	    range = new Range( minimum, maximum ) ;
	}
	else
	{
	    // Any element name other than value or range is rejected.
	    throw new ConfigurationException( "unexpected value config: "+config.getNodeName() ) ;
	}
	return range ;
    }
    
    protected Class getFieldClassConstraint()
    {
	return StringField.class   ;
    }
}
