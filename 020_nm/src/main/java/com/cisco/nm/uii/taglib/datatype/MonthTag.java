package com.cisco.nm.uii.taglib.datatype;

import com.cisco.nm.uii.i18n.UiiResourceBundle;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.html.BaseHandlerTag;
import org.apache.struts.taglib.html.SelectTag;

/**
 * Renders month options inside a DateTag; when the DateTag is not rendering, it only hands its
 * name and value to the DateTag.
 */
public class MonthTag extends SelectTag //does not override doEndTag(). Use standard implementation
{
	private StringBuffer  _tagOutput = null;
	
    public int doStartTag() throws JspException 
    {
    	int nReturnValue = EVAL_BODY_INCLUDE;
    		
    	DateTag dateTag = (DateTag) TagSupport.findAncestorWithClass(this, com.cisco.nm.uii.taglib.datatype.DateTag.class);
		// Outside a DateTag there is no day/year field to adjust, so this is a hard error.
		if(dateTag == null)
		{
			//Monthtag is not enclosed in datetag. This is error
			throw new JspException("Month tag is not embedded inside Date tag.");
		}
		
		if(dateTag.canRender())
		{
			final String strPageOnChange = this.getOnchange();
			final String strPageValue = this.getValue();
			try
			{
				//Wrap the onChange handler [if it exists] in the adjust days call which is made onChange
				//This way any onchange defined on this tag is still called
				String strOnChangeHandler = this.getOnchange();
	    		// Any onchange already set is passed as the last argument to UII_adjustDays so it
	    		// still runs; otherwise '' is passed.
	    		if(strOnChangeHandler != null && ! strOnChangeHandler.equals(""))
	    			this.setOnchange("UII_adjustDays(" + dateTag.getDayName() + ", this, " + dateTag.getYearName() + ", " + dateTag.getAllowBlankValue() + ", " + strOnChangeHandler + " );");
	    		else
	    			this.setOnchange("UII_adjustDays(" + dateTag.getDayName() + ", this, " + dateTag.getYearName() + ", " + dateTag.getAllowBlankValue() + ",'' );");
					
				// The parent opens the select before the options are printed, so options land
				// inside it.
				nReturnValue =  super.doStartTag();
	    		        
				_tagOutput = new StringBuffer("");

				// A UIIDate override from the DateTag selects its month, replacing the tag value.
				UIIDate date = dateTag.getProgrammaticOverrides();
				if(date != null && date.isMonthSet() )
					this.setValue(date.getMonth());

				renderMonths(); //Now generate month options

	            JspWriter writer = pageContext.getOut();
	    		writer.print(_tagOutput);
			}
			 catch (IOException ioe)
	         {
	             throw new JspException("IO Error");
	         } 
	         catch (JspException e)
	         {
	             throw new JspException(e.getMessage());
	         }
	         finally
	         {
	             // Put back the page-given handler and value so a pooled tag starts from them on
	             // its next use.
	             this.setOnchange(strPageOnChange);
	             this.setValue(strPageValue);
	         }
        }//end if
		else
		{
			//Month is not rendered here.
			//Give the month value and name to dateTag so it can render
			//JavaScript for form validation & blank value handling
			nReturnValue = EVAL_BODY_BUFFERED;
			
			String strValue = this.getValue();
			if( strValue != null && ! strValue.equals("") )
				dateTag.setMonthValue(strValue);
			dateTag.setMonthName(this.getProperty());
		}
		
		
    	initializeToDefault();
        return nReturnValue;
    }
    
    
    public void release()
    {
    	initializeToDefault();
    	super.release();
    }

    
    private void renderMonths()
    {
    	String strValue = this.getValue();
    	boolean bValue = false;
    	int     nValue = -1;

    	if(strValue != null && !strValue.equals(""))
    	{
    		// The value must be a month number 1 to 12; non-numeric text throws
    		// NumberFormatException, and out-of-range numbers select nothing.
    		nValue = Integer.parseInt(strValue);
    		bValue = true;
    	}//end if
    	
    	//Localized month names.
    	String strMonths[] = new String[12];
    	String monthKeys[] = {"jan", "feb", "mar", "apr", "may", "jun",
    							   "jul", "aug", "sep", "oct", "nov", "dec"};
    	for(int nLoop = 0; nLoop < 12; nLoop++)
    		strMonths[nLoop] = UiiResourceBundle.instance().localizeString(monthKeys[nLoop]);

    	// Option values run 1 to 12, so "3" selects Mar.
    	for(int nLoop = 1; nLoop <= 12; nLoop++)
    	{
    		_tagOutput.append("<option value=\"" + nLoop + "\"");
    		if(bValue && nLoop == nValue) 
    			_tagOutput.append(" selected");
    		_tagOutput.append(">" + strMonths[nLoop-1] + "</option>");
    	}//for


    }//renderMonths
    
    
    private void initializeToDefault()
    {
    	_tagOutput = null;
    }//initializeToDefault
    
}//class
