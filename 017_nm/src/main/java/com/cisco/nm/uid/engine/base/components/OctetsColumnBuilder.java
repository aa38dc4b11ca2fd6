package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.OctetsColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.taglib.html.OCTET;
import com.cisco.nm.uid.taglib.html.OctetTag;
import com.cisco.nm.uid.taglib.html.TextTag;
import com.cisco.nm.uid.taglib.table.ColumnTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Define data accessing methods and builder methods for OctetsColumn.
 *
 * Genhtml method uses the ColumnTag and TextTag classes to generate
 * the HTML text string based on UID definitions.
 *
 */
 
public class OctetsColumnBuilder
	extends ColumnBuilder
{
	// constructor

	public OctetsColumnBuilder() {
	}

        /**
         * Constructs a new Octets column and stores the column data in it.
         *
         * @param tab            - table to which a column is being assigned
         * @param colBD          - corresponding column definition from metadata
         * @param res            - CuiResource for output
         * @param colValues      - iterator over table column values
         * @param columnId       - column id
         *
         */
	public OctetsColumnBuilder(TableBD tab,
                                   ColumnBD colBD,
				   CuiResource res,
                                   TableIterator colValues,
				   int columnId)
	{
            super(tab, colBD, res, colValues, columnId);
	}
 
    /**
     * Generates the HTML output for octet column by looping through the column
     * data.
     *
     * @param res    options to generate the HTML.
     * @param comp   component to generate the HTML for.
     * @param row_id row index for retrieving the column value
     */
    public void genHtml(CuiResource res,
                         ComponentBD comp,
			 int row_id)
			 
            throws java.io.IOException, JspException {

        // Writes one table column through a ColumnTag. In edit mode, each pass of the column body
        // writes a TextTag for row_id.
        OctetsColumnBD myComp = (OctetsColumnBD)comp;
        boolean readOnly = myComp.getReadOnly();

     ColumnTag colTag = new ColumnTag();
        colTag.setPageContext(res.pageContext);
        colTag.setParent(res.getTable());

        // The column id serves as both the column tag name and the page attribute key that holds
        // the component. The finally block removes the attribute, so it does not outlive this
        // call.
        String idName = new Integer(myComp._id).toString();
        colTag.setName(idName);

        res.pageContext.setAttribute(idName,comp);

        colTag.setHeader(myComp._label);

        // Only read-only columns get the "val" property. Editable columns write a text field
        // inside the column body instead.
        if ( readOnly )
                colTag.setProperty("val");

        try
        {
          int result = colTag.doStartTag();
          if (result == Tag.EVAL_BODY_INCLUDE)
         {
          throw new JspTagException( "Since tag handler class "
		  	+ "com.cisco.nm.uii.taglib.table.ColumnTag "
		  	+ "implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
         }

         if (result != Tag.SKIP_BODY)
         {
          try
        {
          if (result != Tag.EVAL_BODY_INCLUDE)
         {
	      // While the column body runs, res.out is the pushed buffer, so the nested text tag
	      // writes into the column's body content rather than into the page.
	      res.out = res.pageContext.pushBody();
              colTag.setBodyContent((BodyContent)res.out);
          }

           colTag.doInitBody();
           do
           {
        // editable field
		if (!readOnly) {

                  TextTag tag = new TextTag();

                  tag.setPageContext(res.pageContext);
              tag.setParent(res.getParent());
                  // The row suffix gives each row its own field name, e.g. column 7, row 3 becomes
                  // "ID7_3".
                  tag.setProperty("ID"+myComp._id+"_"+row_id);
                  tag.setValue(myComp.getStringVal(row_id));
            try {
                  int result1 = tag.doStartTag();
                  if (result1 == Tag.EVAL_BODY_INCLUDE) {
                         throw new JspTagException( "Since tag handler class "
                                                + "com.cisco.nm.uii.taglib.html.TextTag "
                                                + "implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
                  }

                  if (result1 != Tag.SKIP_BODY) {

                         try {
                             if (result1 != Tag.EVAL_BODY_INCLUDE) {

                                 // The text tag pushes a second buffer on top of the column's
                                 // buffer. Its finally pops back to the column buffer before the
                                 // column's own finally pops to the page writer.
                                 res.out = res.pageContext.pushBody();
                                 tag.setBodyContent((BodyContent)res.out);
                             }
                             tag.doInitBody();

                             do {
                                 // the tag has no body content
                             } while (tag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                         }
                         finally {
                             if (result1 != Tag.EVAL_BODY_INCLUDE) {

                                 res.out = res.pageContext.popBody();
                             }
                         }
                  }

                     // Returning here still runs the finally blocks, which pop the column body,
                     // release the column tag and remove the attribute. The column tag's doEndTag
                     // is skipped.
                     if (tag.doEndTag() == Tag.SKIP_PAGE) {
                         return;
                     }
         } finally {
                 tag.release();
             }

	   }

         } while (colTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
         }
         finally {
            if (result != Tag.EVAL_BODY_INCLUDE)
               res.out = res.pageContext.popBody();
         }
         }

         colTag.doEndTag();
} finally {
          colTag.release();
          res.pageContext.removeAttribute(idName);
  }


        return;
     }

    /**
     * Generates the HTML output for an editable Octets component.
     *
     * @param tag  the enclosing column tag
     * @param row  row index for retrieving column value
     */
    public void genEditableColumn(com.cisco.nm.uii.taglib.table.ColumnTag tag, int row)
                  throws java.io.IOException, JspException {

    // Writes an editable octet field inside the given column tag, using the builder's stored
    // column definition and resource instead of parameters.
    OctetsColumnBD myComp = (OctetsColumnBD)_colBD;
        String strVal = myComp.getStringVal(row);

	// The key and property carry the row suffix, so each row keeps its own attribute and field
	// name.
	OCTET octetData = new OCTET("ID"+myComp._id+"_"+row);
        _res.pageContext.setAttribute("ID"+myComp._id+"_"+row, octetData);

  	OctetTag octetTag = new OctetTag();
  	octetTag.setPageContext(_res.pageContext);
  	octetTag.setParent(tag);
  	octetTag.setProperty("ID" + myComp._id + "_" + row);
	if (myComp._name != null)
		octetTag.setTitle(myComp._name);
	// A null value becomes empty. The fullfield style class is applied only to a non-empty value
	// whose _option has bit 0x80 clear, so an empty value never gets it.
	if (strVal == null)
		strVal = "";
	else if (strVal.length() == 0)
		strVal = "";
  	else if ((myComp._option & 0x80L) == 0L)
		octetTag.setStyleClass("fullfield");
  	octetTag.setValue(strVal);

  try
  {
          int result = octetTag.doStartTag();

         if (result == Tag.EVAL_BODY_INCLUDE) {
             throw new JspTagException( "Since tag handler class "
                                                            + "com.cisco.nm.uii.taglib.html.TextTag "
                                                            + "implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
         }

         if (result != Tag.SKIP_BODY) {

                      try {
                 if (result != Tag.EVAL_BODY_INCLUDE) {
                         // _res.out points at the pushed buffer until the finally block pops it,
                         // even when a tag call throws.
                         _res.out = _res.pageContext.pushBody();
                        octetTag.setBodyContent((BodyContent)_res.out);
                  }
                                      octetTag.doInitBody();

                                      do {
                                     // the tag has no body content
             } while (octetTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          }
                          finally {
                             if (result != Tag.EVAL_BODY_INCLUDE) {
                                     _res.out = _res.pageContext.popBody();
                   }
             }
         }

         octetTag.doEndTag();
	     } finally {
        octetTag.release();
    }

     return;

    }
}
