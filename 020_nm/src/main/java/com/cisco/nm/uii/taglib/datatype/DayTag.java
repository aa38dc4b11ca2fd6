package com.cisco.nm.uii.taglib.datatype;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.html.SelectTag;

/**
 * <p> This class renders a day select list in case there is a parent
 *     date tag and a month select tag.
 *
 * <p> The DayTag is used in conjunction with the MonthTag and should appear inside
 *     a DateTag.
 */
public class DayTag extends SelectTag
{
	private StringBuffer _tagOutput = null;
	private int _nMonth = 1;
	private int _nYear = 1;

	/**
	 *  doStartTag may raise a JspException if the Tag is nested incorrectly.
	 *  Invoked each time the Tag is encountered in the JSP.
	 *
	 *  @return int the value of the SelectTag's doStartTag when the days
	 *   are rendered, otherwise SKIP_BODY.
	 */
	public int doStartTag() throws JspException
	{
		// Verify the Tag is nested within the DateTag
		DateTag dateTag = (DateTag)TagSupport.findAncestorWithClass(this, DateTag.class);
		if (dateTag == null)
			throw new JspException("Day tag is not embedded inside Date tag.");

		int nReturnValue;

		// Only render if capable.  Otherwise, simply register the
		// day property with the DateTag.
		if(dateTag.canRender())
		{
			String strPageValue = getValue();
			try
			{
				nReturnValue = super.doStartTag();

				_tagOutput = new StringBuffer("");

				// See if there's need for overiding defaults
				UIIDate date = dateTag.getProgrammaticOverrides();
				if( date != null && date.isDaySet())
				{
					setValue(date.getDay()); //overrite with user control
				}

				// Set the default month from the DateTag
				String strTemp = dateTag.getMonthValue();
				if(strTemp != null && !strTemp.equals(""))
				{
					// A non-numeric month value causes a NumberFormatException here, which the
					// catch blocks below do not handle.
					_nMonth = Integer.parseInt(strTemp);
				}

				// A month above 12 falls back to January, but a month of 0 or less is not checked
				// and would index outside the days table.
				_nMonth = (_nMonth > 12 ? 1 : _nMonth);

				// Set the default year from the DateTag
				strTemp = dateTag.getYearValue();
				if(strTemp != null && !strTemp.equals(""))
				{
					_nYear = Integer.parseInt(strTemp);
				}

				renderDays();  // Main rendering method for this control

				JspWriter writer = pageContext.getOut();
				writer.print(_tagOutput);
			}
			catch(IOException e)
			{
				throw new JspException("IO Error");
			}
			catch(JspException e)
			{
				throw new JspException(e.getMessage());
			}
			// Put back the page-given value so a pooled tag starts from it on its next use.
			setValue(strPageValue);
		}
		else
		{
			// Register the day select's property name with the DateTag
        	dateTag.setDayName(getProperty());
			nReturnValue = SKIP_BODY;
		}

		// General cleanup.  Required because this is a pooled resource.
		initializeToDefault();

		return nReturnValue;
	}

	public void release()
	{
		// General cleanup.  Required because this is a pooled resource.
		initializeToDefault();

		super.release();
	}

	private void renderDays()
	{
		 // Get the selected value
		String strValue = getValue();
		boolean bValue = false;
		int nValue = -1;

		if(strValue == null || strValue.equals(""))
		{
			strValue = "";

		}
		else
		{
			// The preselected day must be numeric; "05" parses to 5 and still matches option 5.
			nValue = Integer.parseInt(strValue);
			bValue = true;
		}

		int nDayAdjustment = getDaysBasedOnMonthAndYear();

		// The option count is always 28 plus the month's extra days; because the leap adjustment
		// is 0, February shows 29 days.
		int nUpperLimit = 28 + nDayAdjustment;

		String strPadding = "";
		for(int nLoop = 1; nLoop <= nUpperLimit; nLoop++)
		{
			// Pad it for 1 digit days
			strPadding = (nLoop <= 9 ? "0" : "");

		 	_tagOutput.append( "<option value=\"" + nLoop +"\"");

			// If this got a default selected day, make it selected
			if(bValue && nLoop == nValue)
				_tagOutput.append( " selected" );

			_tagOutput.append( ">" + strPadding + nLoop + "</option>");
		}
	}

	/**
	 *
	 * This is a helper function that returns the number of days
	 * the current month has beyond 28.
	 *
	 * @return	number, an int, representing the days to add to 28
	 */
	private int getDaysBasedOnMonthAndYear()
	{
		int nLeapYearAdj = 0;

		int[] anDaysToAdd = { 3, 1, 3, 2, 3, 2, 3, 3, 2, 3, 2, 3 };

		// _nMonth must be between 1 and 12; for example, month 4 gives index 3 and 2 extra days,
		// for 30 in total.
		return (anDaysToAdd[_nMonth-1] + nLeapYearAdj);
	}

	private boolean isLeapYear(int nYear)
	{
		if (nYear % 4 != 0) return false;
    	else if  (nYear % 400 == 0) return true;
    	else if (nYear % 100 == 0) return false;
    	else return true;
	}
	private void initializeToDefault()
	{
		_tagOutput = null;
		_nMonth = 1;
		_nYear = 1;
	}
} // end: class DayTag
