/*
 * A text-field tag for the year part of a date, and it must sit inside a DateTag. When the DateTag
 * can render, the tag wraps the onchange handler in the date validation call. It then applies any
 * year override, fills in a default size and style, and renders as a Struts text field. When the
 * DateTag cannot render, the tag only passes its year value and property name up to the DateTag.
 * The page-given onchange and value are put back after rendering.
 */
package com.cisco.nm.uii.taglib.datatype;

import javax.servlet.jsp.JspException;

import org.apache.struts.taglib.html.TextTag;

public class YearTag extends TextTag {
    private StringBuffer _tagOutput = null;
    /**
     * Resolved on first use by classForName, then reused on later calls.
     */
    static Class dateTagClass;

    public int doStartTag() throws JspException {
        // get DateTag, the enclosing tag of this tag
        DateTag dateTag = (DateTag)findAncestorWithClass(this, dateTagClass != null ? dateTagClass : (dateTagClass = classForName("com.cisco.nm.uii.taglib.datatype.DateTag")));
        // A missing enclosing DateTag stops the page here, before any output.
        if(dateTag == null)
        	throw new JspException("Year tag is not embedded inside Date tag.");
        
        int nReturnValue;

        if(dateTag.canRender()) {
            // Captured before any change, so the finally block can restore them.
            final String strPageOnChange = this.getOnchange();
            final String strPageValue = this.getValue();
            try {
                if(dateTag.isOnChangeValidationSet()) {
                    // Retrieve user's onchange handler
                    String strOnChangeHandler = this.getOnchange();
                    // With no user handler, '' is passed in the handler slot. The day and month
                    // names are appended unquoted, so they become script expressions.
                    if(strOnChangeHandler == null || strOnChangeHandler.equals("")) {
                        this.setOnchange(new StringBuffer()
                                 .append("UII_OnChange_Date(")
                                 .append(dateTag.getDayName())
                                 .append(", ")
                                 .append(dateTag.getMonthName())
                                 .append(", this, 3,")
                                 .append(dateTag.getAllowBlankValue())
                                 .append(",'', '")
                                 .append(dateTag.getErrorLabel()).append("');").toString());
                    }
                    else {
                        // The user handler text is inserted raw as an argument. For example,
                        // "check()" yields "..., true, check(), 'Year' );".
                        this.setOnchange(new StringBuffer()
                                    .append("UII_OnChange_Date(")
                                    .append(dateTag.getDayName())
                                    .append(", ")
                                    .append(dateTag.getMonthName())
                                    .append(", this, 3,")
                                    .append(dateTag.getAllowBlankValue())
                                    .append(", ")
                                    .append(strOnChangeHandler)
                                    .append(", '")
                                    .append(dateTag.getErrorLabel()).append("' );").toString());
                    }
                }

                // Apply programmatic modifications if any
                final UIIDate uiiDate = dateTag.getProgrammaticOverrides();

                // A programmatic year replaces the page-given value for this render only, since
                // finally restores it.
                if(uiiDate != null) {
                    if(uiiDate.isYearSet()) {
                        this.setValue(uiiDate.getYear());
                    }
                }

                // Set default size if not set.

                String strSize= this.getSize();
                // The style is defaulted only when the size is also empty. A page that sets its
                // own size keeps its style untouched.
                if(strSize==null || strSize.equals("")){
                    this.setSize("4");
                    String strStyle=this.getStyle();
                     if(strStyle==null || strStyle.equals("")){
                     this.setStyle("width:34");}
                 }
                nReturnValue = super.doStartTag();
            }
            catch (JspException e) {
                // The exception is rethrown carrying only its message.
                throw new JspException(e.getMessage());
            }
            finally {
                // Put back the page-given handler and value so a pooled tag starts from them on its
                // next use.
                this.setOnchange(strPageOnChange);
                this.setValue(strPageValue);
            }
        }
        else {
            // Non-rendering pass: an empty or null value is not passed up, so any year already
            // held by the DateTag stays.
            String strValue = this.getValue();

            if(strValue != null && !strValue.equals("")) {
                dateTag.setYearValue(strValue);
            }

            dateTag.setYearName(this.getProperty());

            nReturnValue = EVAL_BODY_BUFFERED;
        }

        // Runs on both branches, after rendering or after passing the year up.
        initializeToDefault();

        return nReturnValue;
    }

    public void release() {
        initializeToDefault();
        super.release();
    }

    private void initializeToDefault() {
        _tagOutput = null;
    }
        
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so doStartTag does not
     * have to declare it.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
