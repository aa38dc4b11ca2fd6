/*
 * Renders the year field of a date input as a Struts text field that must sit inside a DateTag.
 * When the enclosing date tag can render, it may wrap the onchange script in a UII_OnChange_Date
 * call that also names the day and month fields, applies any year from the date tag's programmatic
 * overrides, fills in a default size and style, and then lets TextTag write the field. Otherwise
 * it skips TextTag's output and hands its value and property name up to the date tag.
 */
package com.cisco.nm.uii.taglib.datatype;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.html.TextTag;

public class
YearTag
extends TextTag
{
    //*****************************************************************
    //Method(s)
    //*****************************************************************

    private StringBuffer _tagOutput = null;

    public int
    doStartTag()
    throws JspException
    {
        int nReturnValue;

        // Searches up the whole tag nesting, not just the direct parent, so other tags may sit
        // between this one and the date tag.
        DateTag  dateTag = (DateTag)TagSupport.findAncestorWithClass(
            this, DateTag.class );

        if( dateTag == null )
        {
            throw new JspException(
                "Year tag is not embedded inside Date tag." );
        }

        if( dateTag.canRender() )
        {

            try
            {
                if( dateTag.isOnChangeValidationSet() )
                {
                    String  strOnChangeHandler = this.getOnchange();
                    // The user's handler is read before setOnchange replaces it, so it survives as
                    // the last argument of the wrapper.
                    if( ( strOnChangeHandler != null ) &&
                        ( !strOnChangeHandler.equals( "" ) ) )
                    {
                        // With day name "d", month name "m", blank values disallowed and handler
                        // "check()", this yields "UII_OnChange_Date(d, m, this, 3,false, check()
                        // );"; the handler text is inserted unquoted.
                        this.setOnchange(
                            "UII_OnChange_Date("            +
                            dateTag.getDayName()            +
                            ", "                            +
                            dateTag.getMonthName()          +
                            ", "                            +
                            "this"                          +
                            ", "                            +
                            "3"                             +
                            ","                             +
                            dateTag.getAllowBlankValue()    +
                            ", "                            +
                            strOnChangeHandler              +
                            " );" );
                    }
                    else
                    {
                        // Without a handler, the last argument is an empty quoted string instead.
                        this.setOnchange(
                            "UII_OnChange_Date("            +
                            dateTag.getDayName()            +
                            ", "                            +
                            dateTag.getMonthName()          +
                            ", "                            +
                            "this"                          +
                            ", "                            +
                            "3"                             +
                            ","                             +
                            dateTag.getAllowBlankValue()    +
                            ",'');" );
                    }
                }




                UIIDate uiiDate = dateTag.getProgrammaticOverrides();
                // A year set through the overrides replaces any value given on the tag.
                if( (uiiDate != null) && (uiiDate.isYearSet())  )
                {
                    this.setValue( uiiDate.getYear() );
                }

                String  strSize = this.getSize();
                // Default size and width apply only when no size is given; a caller who sets a
                // size keeps their own style untouched.
                if( ( strSize == null ) || ( strSize.equals( "" ) ) )
                {
                    this.setSize( "4" );
                    String  strStyle = this.getStyle();
                    if( ( strStyle == null ) || ( strStyle.equals( "" ) ) )
                    {
                        this.setStyle( "width:34" );
                    }
                }

                // Generate output
                nReturnValue = super.doStartTag();
            }
            catch( JspException jspException )
            {
                throw new JspException(
                    jspException.getMessage() );
            }
        }
        else
        {
            String strValue = this.getValue();
            // Only a non-empty value is passed up, so an empty tag value leaves any year the date
            // tag already holds.
            if( !((strValue == null) || (strValue.equals(""))) )
            {
                dateTag.setYearValue( strValue );
            }
            // The property name is recorded even when no value is.
            dateTag.setYearName( this.getProperty() );
            // EVAL_BODY_BUFFERED
            nReturnValue = 2;
        }

        return( nReturnValue );
    }

    public void
    release()
    {
        // Clears this tag's own state before TextTag resets its attributes.
        initializeToDefault();
        super.release();
    }

    private void
    initializeToDefault()
    {
        _tagOutput = null;
    }
}
