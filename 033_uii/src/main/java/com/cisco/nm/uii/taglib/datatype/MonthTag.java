package com.cisco.nm.uii.taglib.datatype;

import com.cisco.nm.uii.i18n.UiiResourceBundle;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.html.SelectTag;

/**
 * Select tag for the month part of a date; it must sit inside a DateTag, which decides whether it
 * renders as a select or only passes its value and property up.
 */
public class MonthTag extends SelectTag
{
    //Used to store tag content that will be sent to the JSP page.
    private StringBuffer _tagOutput = null;

    //----------------------------------------------------------------
    //------------------- Override Methods ---------------------------
    //----------------------------------------------------------------
    public int doStartTag() throws JspException
    {
        int nReturnValue;
        // The enclosing DateTag supplies the day and year field names used in the onchange script,
        // so a missing parent is a hard error rather than a silent skip.
        DateTag dateTag = (DateTag) TagSupport.findAncestorWithClass(this, DateTag.class);
        if(dateTag == null)
        {
            throw new JspException("Month tag is not embedded inside Date tag.");
        }

        if(dateTag.canRender())
        {
            try
            {
                //Construct onChange handler event.
                //If there is custom onChange event handler specified
                //then include it as being a parameter, which will be called
                //at the end.
                String strOnChangeHandler = getOnchange();
                // Any custom onchange is passed into UII_adjustDays as its last argument, so it is
                // wrapped rather than replaced; an empty string counts as no handler and yields
                // ''.
                if(strOnChangeHandler != null && !strOnChangeHandler.equals(""))
                {
                    setOnchange("UII_adjustDays(" + dateTag.getDayName()
                            + ", this, " + dateTag.getYearName()
                            + ", " + dateTag.getAllowBlankValue()
                            + ", " + strOnChangeHandler
                            + " );");
                }
                else
                {   setOnchange("UII_adjustDays(" + dateTag.getDayName()
                               + ", this, " + dateTag.getYearName()
                               + ", " + dateTag.getAllowBlankValue()
                               + ",'' );");
                }

                //Let the struts select tag render its start
                nReturnValue = super.doStartTag();
                // Restore the page-supplied onchange so a pooled handler does not wrap it again.
                setOnchange(strOnChangeHandler);

                // Reset for each doStartTag call, since tag instances can be pooled and reused
                // between pages.
                _tagOutput = new StringBuffer("");

                //Check for programmatic override
                UIIDate progDate = dateTag.getProgrammaticOverrides();
                if(progDate != null)
                {
                    if(progDate.isMonthSet())
                    {
                        // A month set programmatically wins over the value attribute and must be
                        // set before renderMonths reads getValue().
                        setValue(progDate.getMonth());
                    }
                }

                //Remaining *render* methods need to use the _tagOutput
                //to store all the generated content.
                renderMonths();

                //send the generated _tagOutput to the browser.
                JspWriter  writer = pageContext.getOut();
                // The options are printed after super.doStartTag() has written the opening select
                // element, so they land inside it.
                writer.print(_tagOutput);
            }
            catch (IOException e)
            {
                throw new JspException("IO Error");
            }
            catch (JspException e)
            {
                throw new JspException(e.getMessage());
            }
        }
        else
        {
            //If the date tag was not going to render
            //then store some properties of this tag into
            //the date tag, so that date tag can (at present time)
            //send the property name or can use the display values
            String strVal = (String)getValue();
            if( strVal != null && !strVal.equals("") )
            {
                dateTag.setMonthValue( strVal );
            }

            dateTag.setMonthName( getProperty());
            // Nothing is written here; the date tag uses the stored month value and property name
            // instead.
            nReturnValue = EVAL_BODY_BUFFERED;
        }

        return nReturnValue;
    }

    public void release()
    {
        initializeToDefault();
        super.release();
    }

    //----------------------------------------------------------------
    //------------------- Private Methods ----------------------------
    //----------------------------------------------------------------
    // Appends the month option elements to _tagOutput, selecting the current value.
    private void renderMonths()
    {
        String strVal = (String)getValue();
        boolean bSetValue = false;
        int nValue = -1;
        
	// An empty or null value leaves every option unselected; a non-numeric value makes parseInt
	// throw NumberFormatException.
	if( strVal != null && !strVal.equals("") )
        {
             nValue = Integer.parseInt(strVal);
             bSetValue = true;
        }
 
        //Localized month names.
        String[] arrayMonths =
                {
                    UiiResourceBundle.instance().localizeString("jan"),
                    UiiResourceBundle.instance().localizeString("feb"),
                    UiiResourceBundle.instance().localizeString("mar"),
                    UiiResourceBundle.instance().localizeString("apr"),
                    UiiResourceBundle.instance().localizeString("may"),
                    UiiResourceBundle.instance().localizeString("jun"),
                    UiiResourceBundle.instance().localizeString("jul"),
                    UiiResourceBundle.instance().localizeString("aug"),
                    UiiResourceBundle.instance().localizeString("sep"),
                    UiiResourceBundle.instance().localizeString("oct"),
                    UiiResourceBundle.instance().localizeString("nov"),
                    UiiResourceBundle.instance().localizeString("dec")
                };

        //Start Render Month option outputs
        _tagOutput.append("\n");
        // Option values run 1 to 12, so a stored month must be 1-based; for example "3" selects
        // the third localized name, arrayMonths[2].
        for( int nLoop=1 ; nLoop <= 12 ; nLoop++ )
        {
            _tagOutput.append("<option value=\"" + nLoop + "\"");
            if( bSetValue && (nLoop==nValue) )
            {
                _tagOutput.append(" selected");
            }
            _tagOutput.append(">" + arrayMonths[nLoop-1] + "</option>\n");
        }
    }

    private void initializeToDefault()
    {
        _tagOutput = null;
    }
}
