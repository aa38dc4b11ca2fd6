/*
 * Builds table cells for float columns. genHtml writes nothing; each row's input comes from
 * genEditableColumn. That method stores a UIIFloat bounds object in the page context under
 * "ID"+_id and then runs a FloatTag through the JSP tag lifecycle, writing into _res.out. The
 * attribute is keyed by column id, so each row call replaces it.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.FloatColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.taglib.html.FloatTag;
import com.cisco.nm.uii.taglib.datatype.UIIFloat;
import com.cisco.nm.uii.taglib.table.ColumnTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;

import org.apache.struts.taglib.html.BaseInputTag;

//This class implements a column Builder for float columns.

public class FloatColumnBuilder extends ColumnBuilder {

  public FloatColumnBuilder() {
  }

	/**
	 * All arguments go to ColumnBuilder; genEditableColumn later reads _colBD and _res from there.
	 */
	public FloatColumnBuilder(TableBD tableBD, ColumnBD colBD, CuiResource res,
	TableIterator colValues, int colId) {
		super(tableBD, colBD, res, colValues, colId);
	}


	/**
	 * Generates nothing for a float column; editable cells are rendered
	 * by genEditableColumn.
	 */
	public void genHtml(CuiResource res, ComponentBD comp, int row_id)
	throws java.io.IOException, javax.servlet.jsp.JspException{


	}
	
	 /**
	  * Renders the editable float input for one row. The property name "ID"+_id+"_"+rowId gives
	  * each row its own field.
	  */
	 public void genEditableColumn(ColumnTag parent, int rowId)
	 throws IOException, JspException {

	   FloatColumnBD myComp = (FloatColumnBD) _colBD;
	   String strVal = myComp.getStringVal(rowId);

	   UIIFloat floatData = new UIIFloat("ID" + myComp._id);

	   // Each bound is set only when its field is non-null; the UIIFloat takes getMax()/getMin()
	   // while the tag takes the raw _max/_min fields.
	   if(myComp._max != null) floatData.setMaxValue(myComp.getMax());
	   if(myComp._min != null) floatData.setMinValue(myComp.getMin());

	   _res.pageContext.setAttribute("ID" + myComp._id, floatData);

	   FloatTag base = new FloatTag();

	   base.setPageContext(_res.pageContext);
	   base.setParent(parent);
  	((BaseInputTag)base).setProperty("ID" + myComp._id + "_" + rowId);
	  
	   if(myComp._min != null) base.setMinValue(myComp._min);
	   if(myComp._max != null) base.setMaxValue(myComp._max);

	   if (myComp._name != null)
		   base.setTitle(myComp._name);
	   
	   // Null becomes empty; fullfield is used only for a non-empty value with bit 0x80 of _option
	   // clear, and no size is set here.
	   if (strVal == null) {
	     strVal = "";
	   } else if(strVal.length()==0){
         strVal = "";
       } else if ((myComp._option & 0x80L) == 0L) {
          base.setStyleClass("fullfield");
       }
	   
	  base.setValue(strVal);

	  try {
	    // Unlike the field builders, the doEndTag result is ignored and no closing markup is
	    // written after the tag.
	    int evalResult = base.doStartTag();
	    if (evalResult == FloatTag.EVAL_BODY_INCLUDE) {
	      throw new JspTagException(

	    "Since tag handler class com.cisco.nm.uii.taglib.html.TextTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
	    }

	    if (evalResult != FloatTag.SKIP_BODY) {
	      // The tag buffers its body, so output goes to a pushed body content meanwhile
	      try {
	        _res.out = _res.pageContext.pushBody();
	        base.setBodyContent((BodyContent) _res.out);
	        base.doInitBody();
	        while (base.doAfterBody() == FloatTag.EVAL_BODY_AGAIN) {}
	      } finally {
	        // Restoring in finally returns output to the enclosing writer even if the body throws.
	        _res.out = _res.pageContext.popBody();
	      }
	    }

	    base.doEndTag();
	  } finally {
	    // release runs even when a tag call throws.
	    base.release();
	  }

	  }


}
