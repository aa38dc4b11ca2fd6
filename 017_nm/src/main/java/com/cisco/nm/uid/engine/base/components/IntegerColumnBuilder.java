package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uid.taglib.html.IntegerTag;
import com.cisco.nm.uii.taglib.datatype.UIIInteger;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 *	This class uses the component IntegerColumnBD to build
 *  the html for it.
 */

public class IntegerColumnBuilder extends ColumnBuilder {
	/**
     * Creates a new instance of IntegerColumnBuilder to build the html the presents the 
     * IntegerColumnBD component which presents the Integer column in a table
     */
    public IntegerColumnBuilder() { }
	 
/**
 * Creates a new instance of IntegerColumnBuilder
 * @param tableBD reference to TableBD object
 * @param colBD reference to the ColumnBD object of this column
 * @param res the CuiResource object that has all presentation info
 * @param colValues values for each cell of this column 
 * @param colId id of this column
 */
	public IntegerColumnBuilder(TableBD tableBD, ColumnBD colBD, CuiResource res, TableIterator colValues, int colId) {
        super(tableBD, colBD, res, colValues, colId);
    }
    
     /**
     * Builds the html for this column component.
     * @param res reference to the target resource object
     * @param comp reference to the target component object
     * @param row_id id of the current row
     	 * @exception IOException 
	 * @exception JspException
    */
     public void genHtml(CuiResource res, ComponentBD comp, int row_id) throws IOException, JspException {

		// A column counts as read-only only when its runtime class itself declares g$write(int);
		// getDeclaredMethod ignores inherited methods, so a g$write in a superclass still yields
		// the read-only path.
		IntegerColumnBD myComp = (IntegerColumnBD)comp;
		boolean isNoPermission=false;
		// a component without a g$write(int) method is read only
		try {
			Class cls[]=new Class[1];
			cls[0]=Integer.TYPE;
		
			myComp.getClass().getDeclaredMethod("g$write",cls);
		} catch (NoSuchMethodException e) {
			isNoPermission=true;
	    }
		com.cisco.nm.uid.taglib.table.ColumnTag _jspx_th_uii_column = new com.cisco.nm.uid.taglib.table.ColumnTag();
		_jspx_th_uii_column.setPageContext(res.pageContext);
		_jspx_th_uii_column.setParent((javax.servlet.jsp.tagext.Tag) res.getTable());
		// The column name is the component id as text, e.g. id 7 gives "7"; the component is
		// stored in page scope under that same key and removed in the finally block below, so it
		// never outlives this column.
		String name =  new Integer(myComp._id).toString();
		_jspx_th_uii_column.setName(name);
		res.pageContext.setAttribute(name, comp);
		_jspx_th_uii_column.setHeader(myComp._label);
		// Read-only columns get property "val" and no IntegerTag in the body; editable columns
		// leave the property unset and render an input per row instead.
		if (isNoPermission) _jspx_th_uii_column.setProperty("val");
		try {
			int _jspx_eval_uii_column = _jspx_th_uii_column.doStartTag();
			if (_jspx_eval_uii_column == javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
				throw new JspTagException("Since tag handler class com.cisco.nm.uii.taglib.table.ColumnTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
			if (_jspx_eval_uii_column != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				try {
	
					if (_jspx_eval_uii_column != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
						// pushBody replaces res.out with a body buffer; each push is matched by
						// the popBody in the finally below, so res.out is restored even when the
						// body throws.
						res.out = res.pageContext.pushBody();
						_jspx_th_uii_column.setBodyContent((javax.servlet.jsp.tagext.BodyContent) res.out);
					}
					_jspx_th_uii_column.doInitBody();
					do {
			
			if (!isNoPermission) {
				// The UIIInteger is keyed by component only ("ID7" for id 7), while the input name
				// below adds the row, e.g. row 3 gives "ID7_3", so every row posts a distinct
				// field.
				UIIInteger intData = new UIIInteger("ID" + myComp._id);
				if (myComp._max != null)
					intData.setMaxValue(myComp.getMax());
				if (myComp._min != null)
					intData.setMinValue(myComp.getMin());
				if (myComp._isOnChangeSet)
					intData.setOnChangeHandler("UID" + comp._id +"onChange()");
				res.pageContext.setAttribute("ID" + comp._id, intData);
				com.cisco.nm.uid.taglib.html.IntegerTag _jspx_th_uii_integer_0 = new com.cisco.nm.uid.taglib.html.IntegerTag();
				_jspx_th_uii_integer_0.setPageContext(res.pageContext);
				_jspx_th_uii_integer_0.setParent((javax.servlet.jsp.tagext.Tag) res.getParent());
				if (myComp._min!= null)
					_jspx_th_uii_integer_0.setMinValue(myComp._min);
				if (myComp._max != null)
					_jspx_th_uii_integer_0.setMaxValue(myComp._max);
			
				_jspx_th_uii_integer_0.setProperty("ID" + myComp._id+"_"+row_id);
				LogMsg.trace(this,"String value of ID" + comp._name + " = " + myComp.getStringVal(row_id));
				_jspx_th_uii_integer_0.setValue(myComp.getStringVal(row_id));
				try {
					int _jspx_eval_uii_integer_0 = _jspx_th_uii_integer_0.doStartTag();
					if (_jspx_eval_uii_integer_0 == javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
						throw new JspTagException("Since tag handler class com.cisco.nm.uii.taglib.html.TextTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
					if (_jspx_eval_uii_integer_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						try {
			
							if (_jspx_eval_uii_integer_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
								res.out = res.pageContext.pushBody();
								_jspx_th_uii_integer_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) res.out);
							}
							_jspx_th_uii_integer_0.doInitBody();
							// The body is empty; the loop only re-invokes doAfterBody for as long
							// as the tag asks for another buffered pass.
							do {
							} while (_jspx_th_uii_integer_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
						} finally {
							if (_jspx_eval_uii_integer_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
								res.out = res.pageContext.popBody();
						}
					}
					// Returning on SKIP_PAGE still runs every enclosing finally, so the inner tag
					// is released, both bodies are popped and the page attribute is removed.
					if (_jspx_th_uii_integer_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
						return;
				} finally {
					_jspx_th_uii_integer_0.release();
				}
			}
					} while (_jspx_th_uii_column.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
				} finally {
					if (_jspx_eval_uii_column != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
						res.out = res.pageContext.popBody();
				}
			}
			if (_jspx_th_uii_column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				return;
		} finally {
			_jspx_th_uii_column.release();
			res.pageContext.removeAttribute(name);
		}
    }
	
/**
 * This public method builds the html for this component, when it is 
 * editable. Subclasses can override this method.
 * @param  _parent the enclosing column tag
 * @param  rowId rowId of the current iteration
 * @exception IOException 
 * @exception JspException
 */
	public void genEditableColumn(com.cisco.nm.uii.taglib.table.ColumnTag _parent, int rowId) throws IOException, JspException {
		// Editable rendering for one row, using the column component and resource held by this
		// builder rather than method arguments.
		String strVal;	
		IntegerColumnBD myComp = (IntegerColumnBD)_colBD;	
		strVal = myComp.getStringVal(rowId);

		UIIInteger intData = new UIIInteger("ID" + myComp._id);
		_res.pageContext.setAttribute("ID" + myComp._id, intData);
		
		// A maximum of 0 is treated as unset here, so no maximum reaches either the UIIInteger or
		// the tag.
		if (myComp.getMax() != 0)
			intData.setMaxValue(myComp.getMax());
			
		IntegerTag _jspx_th_uii_integer_0 = new IntegerTag();
		_jspx_th_uii_integer_0.setPageContext(_res.pageContext);
		_jspx_th_uii_integer_0.setParent((javax.servlet.jsp.tagext.Tag) _parent);
		
		_jspx_th_uii_integer_0.setProperty("ID" + myComp._id + "_" + rowId);
		
		if (myComp._name != null)
			_jspx_th_uii_integer_0.setTitle(myComp._name);

		// Null becomes an empty value; only a non-empty value can receive the fullfield style, and
		// only while bit 0x80 of _option is clear.
		if (strVal == null)
			strVal = "";
		else if (strVal.length() ==0)
			strVal = "";
		else if ((myComp._option & 0x80L) == 0)
			_jspx_th_uii_integer_0.setStyleClass("fullfield");

		if (myComp.getMax() != 0)
			_jspx_th_uii_integer_0.setMaxValue(Integer.toString(myComp.getMax()));
		
		_jspx_th_uii_integer_0.setValue(strVal);
		try {
			int _jspx_eval_uii_integer_0 = _jspx_th_uii_integer_0.doStartTag();
			if (_jspx_eval_uii_integer_0 == javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
				throw new JspTagException("Since tag handler class com.cisco.nm.uii.taglib.html.TextTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
			if (_jspx_eval_uii_integer_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				try {
					if (_jspx_eval_uii_integer_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
						_res.out = _res.pageContext.pushBody();
						_jspx_th_uii_integer_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) _res.out);
					}
					_jspx_th_uii_integer_0.doInitBody();
					do {
					} while (_jspx_th_uii_integer_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
				}
				finally {
					if (_jspx_eval_uii_integer_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
						_res.out = _res.pageContext.popBody();
				}
			}
			// Returning here still releases the tag through the finally block.
			if (_jspx_th_uii_integer_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return;
			}
		} finally {
			_jspx_th_uii_integer_0.release();
		}
	}
}
