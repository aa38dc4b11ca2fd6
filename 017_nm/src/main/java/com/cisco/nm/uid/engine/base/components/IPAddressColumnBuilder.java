/*
 * Renders a table column of IP address fields into a JSP page by running tag handlers by hand
 * instead of through the JSP engine. genHtml builds a ColumnTag under the table tag and registers
 * the component in the page context under its numeric id. It then runs that tag's lifecycle:
 * doStartTag, pushBody, doInitBody, a doAfterBody loop, popBody, doEndTag and release. On each
 * body pass it renders a TextTag for the row value, unless the component has no g$write(int)
 * method. genEditableColumn instead reads the builder's own _colBD and _res and renders an IPTag
 * for one row under a given parent column tag. Both methods restore res.out from popBody in
 * finally blocks, so output returns to the enclosing writer even when a tag throws.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uid.taglib.html.TextTag;
import com.cisco.nm.uid.taglib.table.ColumnTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Builder of the table column components -- <code>IPAddressColumnBD</code>
 * 
 * @see com.cisco.nm.uid.base.IPAddressColumnBD
 */
public class IPAddressColumnBuilder extends ColumnBuilder {

    public IPAddressColumnBuilder() {
	}

	/**
	 * Hands all five values to ColumnBuilder; genEditableColumn later reads _colBD and _res from
	 * there rather than taking them as arguments.
	 */
	public IPAddressColumnBuilder(TableBD tableBD, ColumnBD colBD,
			CuiResource res, TableIterator colValues, int colId) {
		super(tableBD, colBD, res, colValues, colId);
	}

	/**
	 * Generates the column for a specified row of a specified table
	 *
	 * @param res CuiResource
	 * @param comp ComponentBD
	 * @param row_id row to generate
	 * @exception IOException
	 * @exception JspException
	 */
	public void genHtml(CuiResource res, ComponentBD comp, int row_id)
		throws IOException, JspException
	{
		//
        // Get component value to render
        // from ColumnDD's value buffer
		//
        StringColumnBD myComp = (StringColumnBD)comp;
        
        //
        // Check if the component has a "write" method;
        // without one the column is read-only.
        //
        boolean readOnly = false;
        // getDeclaredMethod only sees methods declared on the runtime class itself, so a g$write
        // inherited from a superclass still leaves readOnly true.
        try {
            // Integer.TYPE is the primitive int class, so the lookup matches g$write(int) and not
            // g$write(Integer).
            Class[] cls = new Class[1];
            cls[0] = Integer.TYPE;
            myComp.getClass().getDeclaredMethod("g$write", cls);
        } catch (java.lang.NoSuchMethodException nsme) {
            readOnly = true;
        }
        
        // The column tag hangs off the table tag from res, while the TextTag below uses
        // res.getParent() as its parent instead.
        Tag parentTag = res.getTable();
        ColumnTag colTag = new ColumnTag();
        
        colTag.setPageContext(res.pageContext);
        colTag.setParent(parentTag);
        
        // The id string is used both as the column name and as the page attribute key, for example
        // _id 3 gives "3"; the finally block removes that attribute.
        String idS = new Integer(myComp._id).toString();
        
        colTag.setName(idS);
        res.pageContext.setAttribute(idS,comp);
        
        //
        // Use table column's label as header string.
        // If column not editable, use "val" as property
        //
        colTag.setHeader(myComp._label);
        
        // Only read-only columns get the property "val"; editable columns leave it unset and
        // produce their content through the TextTag in the body loop.
        if (readOnly == true) {
            colTag.setProperty("val");
        }
        
        //
        // Generate HTML for the table column
        //
        try {
            // A SKIP_BODY result bypasses the body, and with it the editable field, and goes
            // straight to doEndTag.
            int doStartTag = colTag.doStartTag();
            if (doStartTag == Tag.EVAL_BODY_INCLUDE) {
                throw new JspTagException("Since tag handler class " +
                                          "com.cisco.nm.uii.taglib.table.ColumnTag" +
                                          " implements BodyTag, it can't " +
                                          "return Tag.EVAL_BODY_INCLUDE");
            }
            if (doStartTag != Tag.SKIP_BODY) {
                try {
                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        // pushBody returns a BodyContent that replaces res.out, so everything the
                        // nested tag writes is captured until the matching popBody in the finally
                        // block.
                        res.out = res.pageContext.pushBody();
                        ((BodyTag) colTag).setBodyContent((BodyContent)res.out);
                    }
                    ((BodyTag) colTag).doInitBody();
                    
                    // The do-while runs the body at least once and repeats while doAfterBody
                    // returns EVAL_BODY_AGAIN; every pass renders a field for the same row_id.
                    do {
                        if (!readOnly) {
                            //
                            // Write out editable field
                            //
                            TextTag itt = null;
                            itt = new TextTag();
                            itt.setPageContext(res.pageContext);
                            itt.setParent(res.getParent());
                            
                            //
                            // Generate ID formatted as
                            //    ID<compID>_<rowID>
                            //
                            // Eg, id = ID1_10 for the table field of table component
                            //     with id = 1 for row 10
                            //
                            itt.setProperty("ID"+myComp._id+"_"+row_id);
                            // getVal(row_id) is called here for the trace and again for setValue,
                            // so the value is looked up twice.
                            LogMsg.trace(this, "String value of ID" + myComp._name +" = " +
                                            myComp.getVal(row_id));
                            
                            //
                            // Get writable string value of a table field to rendered
                            //
                            itt.setValue(myComp.getVal(row_id));
                            
                            //
                            // Generate HTML for this table field
                            //
                            try {
                                int itt_tag = itt.doStartTag();
                                if (itt_tag == Tag.EVAL_BODY_INCLUDE)
                                    throw new JspTagException("Since tag handler class " +
                                                              "com.cisco.nm.uii.taglib.html.TextTag" +
                                                              " implements BodyTag, it can't " +
                                                              "return Tag.EVAL_BODY_INCLUDE");
                                
                                if (itt_tag != Tag.SKIP_BODY) {
                                    try {
                                        if (itt_tag != Tag.EVAL_BODY_INCLUDE) {
                                            res.out = res.pageContext.pushBody();
                                            ((BodyTag) itt).setBodyContent((BodyContent)res.out);
                                        }
                                        
                                        (itt).doInitBody();
                                        
                                        while (true) {
                                            if (((BodyTag) itt).doAfterBody() !=
                                                BodyTag.EVAL_BODY_AGAIN)
                                                    break;
                                        }
                                    } finally {
                                        if (itt_tag != Tag.EVAL_BODY_INCLUDE) {
                                            res.out = res.pageContext.popBody();
                                        }
                                    }
                                }
                                
                                // Returning on SKIP_PAGE still runs every enclosing finally: itt
                                // is released, the column body is popped, colTag is released and
                                // the id attribute is removed.
                                if (itt.doEndTag() == Tag.SKIP_PAGE)
                                    return;
                            } finally {
                                itt.release();
                            }
                            // End of editable field
                        }
                    } while (colTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                } finally {
                    if (doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        res.out = res.pageContext.popBody();
                    }
                }
            }
            
            // Either branch ends the method, so the finally block below runs whether or not
            // SKIP_PAGE is returned.
            if (colTag.doEndTag() == Tag.SKIP_PAGE) {
                return;
            }
        } finally {
            // release the tag and remove the attribute set into the PageContext
            colTag.release();
            // Removing the attribute keeps the component from staying in page scope under its bare
            // numeric id after this column is done.
            res.pageContext.removeAttribute(idS);
        }
		
    } // End genHtml
    
    
    	/**
    	 * Renders a single editable IP address cell for rowId, using the component held by the
    	 * builder rather than one passed in.
    	 */
    	public void genEditableColumn(com.cisco.nm.uii.taglib.table.ColumnTag parentTag,int rowId) throws IOException, JspException {

		
		IPAddressColumnBD myComp =
		(IPAddressColumnBD) _colBD;

		// Generates an IP address tag for the table field
		com.cisco.nm.uid.taglib.html.IPTag itt = null;
		// getStringVal(rowId) may give null or an empty string; both are normalised to "" below
		// before setValue.
		String fieldValue = myComp.getStringVal(rowId);
		
        // register the IP address data object in the page context under the field ID
		com.cisco.nm.uii.taglib.datatype.IPAddress ipAddr=
			new com.cisco.nm.uii.taglib.datatype.IPAddress("ID"+myComp._id);
		
		// The attribute key "ID<_id>" has no row suffix, so each call for another row replaces the
		// same IPAddress object, and it stays in page scope after return.
		_res.pageContext.setAttribute(
					   "ID"+myComp._id,ipAddr);
		
		itt = new com.cisco.nm.uid.taglib.html.IPTag();
		itt.setPageContext(_res.pageContext);
		itt.setParent(parentTag);
		// The property does carry the row, for example _id 2 and rowId 5 give "ID2_5", while the
		// attribute key stays "ID2".
		itt.setProperty("ID"+myComp._id+"_"+rowId);
        itt.setAllowBlankValue("true");
		
		// set component description
		if (myComp._name != null) {
			itt.setTitle(myComp._name);
		}
		// select the IP version of the table field
		if ((myComp._option & 0x400L) == 0L) {
			itt.setIpVersion("ipv4");
		} else {
			itt.setIpVersion("ipv6");
		}
		
		if (fieldValue == null) {
			fieldValue = "";
		} else if (fieldValue.length() == 0) {
			fieldValue = "";
		} else if ((myComp._option & 0x80L) == 0L) {
			// Set a fullfield style
			itt.setStyleClass("fullfield");
		}
		itt.setValue(fieldValue);
		
		try {
			int itt_tag = itt.doStartTag();
			if (itt_tag == Tag.EVAL_BODY_INCLUDE)
					 throw new JspTagException("Since tag handler class " +
					                           "com.cisco.nm.uii.taglib.html.TextTag" +
					                           " implements BodyTag, it can't " +
					                           "return Tag.EVAL_BODY_INCLUDE");

			// Same manual body-tag lifecycle as in genHtml, but it writes through the builder's
			// _res instead of a passed resource.
			if (itt_tag != Tag.SKIP_BODY) {
				try {
					if (itt_tag != Tag.EVAL_BODY_INCLUDE) {
						_res.out = _res.pageContext.pushBody();
						((BodyTag)itt).setBodyContent((BodyContent)_res.out);
					}

					(itt).doInitBody();

					while (true) {
						if (((BodyTag)itt).doAfterBody() != BodyTag.EVAL_BODY_AGAIN)
								break;
					}
				} finally {
					if (itt_tag != Tag.EVAL_BODY_INCLUDE) {
						_res.out = _res.pageContext.popBody();
					}
				}
			}

			// On SKIP_PAGE the finally block still releases itt before the method returns.
			if (itt.doEndTag() == Tag.SKIP_PAGE)
				return;
		} finally {
			itt.release();
		}
	} // End genEditableColumn
    
} // End IPAddressColumnBuilder
