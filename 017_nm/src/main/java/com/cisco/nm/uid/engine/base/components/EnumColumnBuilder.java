/*
 * Writes the editable form of an enum column cell for one table row. The labels appear either as
 * radio buttons or as a select list, and the row's current index is preselected. Every branch ends
 * by writing </td>, while the opening cell tag is not written here. genHtml only traces the
 * component's class name and produces no output.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.EnumColumnBD;
import com.cisco.nm.uid.base.Hgrid;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uii.taglib.table.ColumnTag;
import com.cisco.nm.util.Str;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class EnumColumnBuilder extends ColumnBuilder {

    public EnumColumnBuilder()
    {
    }
    /**
     * genEditableColumn uses the _colBD and _res fields inherited from ColumnBuilder, so this
     * constructor must be used before it can run.
     */
    public EnumColumnBuilder(TableBD tableBD, ColumnBD colBD, CuiResource res, TableIterator colValues, int colId)
    {
        super(tableBD, colBD, res, colValues, colId);
    }

    public void genHtml(CuiResource res, ComponentBD comp, int row_id) {

        EnumColumnBD myComp = (EnumColumnBD)comp;
        LogMsg.trace(this, "genHtml for component = " + ComponentBuilder.className(myComp.getClass().getName()));
    }

    public void genEditableColumn(ColumnTag parent, int rowId)
    throws IOException, JspException {

        // _colBD must be an EnumColumnBD; any other column type fails at this cast.
        EnumColumnBD myComp = (EnumColumnBD)_colBD;

        myComp.getStringVal(rowId);

        // With no labels, only the cell is closed, leaving it empty.
        if (myComp.g$getNumberOfLabels() <= 0) {
            _res.out.write( "</td>" );
            return;
        }

        // option value 1 renders the labels as radio buttons
        if (myComp._option == 1L) {
            _res.out.write( "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n" );
            int currIdx = myComp.g$getCurrentIndex(rowId);
            for ( int i = 0, n = myComp.g$getNumberOfLabels(); i < n; i++) {
                _res.out.write( " <tr>\r\n" );
                _res.out.write( "  <td>\r\n" );
                // Buttons are named ID<id>_<row>, so each row forms its own group and is submitted
                // separately; e.g. id 7, row 3 gives ID7_3. The submitted value is the label's
                // index, not its text.
                _res.out.write( "   <input type=radio name=ID"+myComp._id+"_"+rowId );
                if (myComp._name != null)
                    _res.out.write( " title=\"" +  myComp._name + "\"");

                // If the current index lies outside 0..n-1, no button is checked.
                if (i == currIdx)
                    _res.out.write( " checked value=" +  i );
                else
                    _res.out.write( " value=" +  i );
                String curLabel = myComp.g$getLabel( i );
                String unquotedVal = Str.unquoted(curLabel);
                _res.out.write( ">" + unquotedVal);
                _res.out.write( "</td>\r\n" );
                _res.out.write( "  </tr>\r\n" );
                }
            _res.out.write( "</table>\r\n" );
        } else {

            // Only in an Hgrid layout does the select name omit the row id, and only there is a
            // title added.
            if (myComp._layout instanceof Hgrid) {
                if (myComp._name != null)
                    _res.out.write( "<select name=ID"+myComp._id+" title=\"" +
                                    myComp._name + "\">" );
                else
                    _res.out.write( "<select name=ID"+myComp._id+" >");
            }
            else {
                // When bit 0x80 of _option is clear, the select gets the fullfield class; when it
                // is set, the select has no class.
                if ((myComp._option & 0x80L) == 0 )
                    _res.out.write( "<select name=ID"+myComp._id+"_"+rowId+" class=\"fullfield\">");
                else
                    _res.out.write( "<select name=ID"+myComp._id+"_"+rowId+">");
            }

            int currIdx = myComp.g$getCurrentIndex(rowId);
            for ( int i = 0, n = myComp.g$getNumberOfLabels(); i < n; i++) {
                String curLabel = myComp.g$getLabel( i );
                String unquotedVal = Str.unquoted(curLabel);
                // The option whose index equals the row's current index is preselected; each
                // option submits its index.
                if (i == currIdx)
                    _res.out.write( "<option value=" +  i + " selected> " +  unquotedVal + "</option>");
                else
                     _res.out.write( "<option value=" +  i + "> " +  unquotedVal  + "</option>");
            }
            _res.out.write( "</select>");
        }

        _res.out.write( "</td>" );
    }
}
