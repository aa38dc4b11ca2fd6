/*
 * Writes a form row for an enum field as two cells: a right-aligned label cell and a value cell.
 * Read-only fields show the error text if there is one, or else the current string value. Editable
 * fields with labels render radio buttons when _option equals 1 and a select list otherwise.
 * Inputs are named ID<id>, and they call UID_comp<id>onChange() when _isOnChangeSet is true. A
 * disabled component greys its label and disables its inputs.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.Hgrid;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.util.Str;

import java.io.IOException;

import javax.servlet.jsp.JspException;

// The EnumFieldBuilder has methods to create the HTML for an Enum Field.
public class EnumFieldBuilder extends FieldBuilder {

  public void genHtml(CuiResource res, ComponentBD comp, TableData tblData)
         throws IOException, JspException {

    EnumFieldBD myComp = (EnumFieldBD)comp;
    LogMsg.trace(this, "genHtml for component = " + ComponentBuilder.className(myComp.getClass().getName()));
    String value, label;

    // A null value becomes the empty string; the value is used only in the read-only branch.
    if (myComp.getStringVal() == null) value = "";
    else value = myComp.getStringVal();

    // A colon is added only when the label has non-blank text; e.g. "Mode" becomes "Mode:", while
    // "  " is left as is. _label must not be null here.
    if (myComp._label.trim().length() > 0)
        label  = myComp._label+":";
    else
        label = myComp._label;

    label = Util.replace(label, ' ', "&nbsp;");

    boolean readOnly = myComp.getReadOnly();

    // When bit 0x100 of _option is clear, the label and value cells get fixed 31% and 69% widths.
    // When it is set, the label cell has no width and the value cell takes 100%, left-aligned.
    if ((myComp._option & 0x100L) == 0)
       res.out.write("\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\" width=\"31%\">");
    else
       res.out.write("\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\">");

    // The div's id LabelID<id> identifies the label; a disabled component shows it in grey
    // (#999999).
    if ( comp.getEnabled() )
      res.out.write( "<div id=\"LabelID"+comp._id+"\">"+label+"</div></td>" );
    else //grey
      res.out.write( "<div id=\"LabelID"+comp._id+"\" style=\"color:#999999\" >"+label+"</div></td>" );

    if ((myComp._option & 0x100L) == 0)
       res.out.write("<td width=\"69%\" bgcolor=\"#cecfce\">");
    else
       res.out.write("<td width=\"100%\" align=\"left\" bgcolor=\"#cecfce\">");

    // Read-only output shows the error text instead of the value whenever an error is present, and
    // writes no input control.
    if (readOnly) {
       if (myComp.getError() != null ) {
          res.out.write( "<p class=error>" + myComp.getError() + "</p>" );
       } else {
          res.out.write( value );
       }

       res.out.write( "</td>" );
       return;
    }

    // An editable field with no labels gets an empty value cell.
    if (myComp.g$getNumberOfLabels() <= 0) {
        res.out.write( "</td>" );
        return;
    }

    // option value 1 renders the labels as radio buttons
    if (myComp._option == 1L) {
        res.out.write( "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n" );
        int currIdx = myComp.g$getCurrentIndex();
        for ( int i = 0, n = myComp.g$getNumberOfLabels(); i < n; i++) {
            res.out.write( " <tr>\r\n" );
            res.out.write( "  <td>\r\n" );
            // All buttons share the name ID<id> and so form one group; each one submits its label
            // index.
            res.out.write( "   <input type=radio name=ID"+comp._id );
            if (comp._name != null)
                res.out.write( " title=\"" +  comp._name + "\"");

            if (i == currIdx)
                res.out.write( " checked value=" +  i );
            else
                res.out.write( " value=" +  i );
            if (myComp._isOnChangeSet)
                res.out.write( " onclick=\"UID_comp"+comp._id+"onChange()\"" );
            if ( ! comp.getEnabled() )
                res.out.write( " disabled=\"disabled\"" );

            String curLabel = myComp.g$getLabel( i );
            String unquotedVal = Str.unquoted(curLabel);
            res.out.write( ">" + unquotedVal);
            res.out.write( "</td>\r\n" );
            res.out.write( "  </tr>\r\n" );
            }
        res.out.write( "</table>\r\n" );
    } else {
        // In an Hgrid layout the select never gets the fullfield class, whatever bit 0x80 holds.
        if (comp._layout instanceof Hgrid) {
            if (myComp._isOnChangeSet) {
                res.out.write( "<select name=ID"+comp._id );
                res.out.write( " onChange=\"UID_comp"+comp._id+"onChange()\" " );
            }
            else if (comp._name != null)
                res.out.write( "<select name=ID" + comp._id );
            else
                res.out.write( "<select name=ID"+comp._id+" ");
        }
        else {
            if ((myComp._option & 0x80L) == 0 ) {
                if (myComp._isOnChangeSet) {
                    res.out.write( "<select name=ID"+comp._id+" class=\"fullfield\" onChange=\"UID_comp"+comp._id+"onChange()\" ");
                } else {
                    res.out.write( "<select name=ID"+comp._id+" class=\"fullfield\"");
                }

            } else {
                if (myComp._isOnChangeSet) {
                    res.out.write( "<select name=ID"+comp._id+" onChange=\"UID_comp"+comp._id+"onChange()\" ");
                } else {
                    res.out.write( "<select name=ID"+comp._id+"");
                }
            }
        }
        // The title and disabled attributes are appended after whichever opening tag was chosen
        // above, and then the tag is closed.
        if (comp._name != null)
            res.out.write( " title=\"" +  comp._name + "\"");
        if ( ! comp.getEnabled() )
            res.out.write( " disabled=\"disabled\"" );
        res.out.write(">");
        // The option at the current index is marked selected; if the index is out of range, none
        // is selected.
        int currIdx = myComp.g$getCurrentIndex();
        for ( int i = 0, n = myComp.g$getNumberOfLabels(); i < n; i++) {
            String curLabel = myComp.g$getLabel( i );
            String unquotedVal = Str.unquoted(curLabel);
            if (i == currIdx)
                res.out.write( "<option value=" +  i + " selected> " +  unquotedVal + "</option>");
            else
                 res.out.write( "<option value=" +  i + "> " +  unquotedVal  + "</option>");
        }
      res.out.write("</select>");
    }
    // The value cell is closed in both the radio and the select branch.
    res.out.write( "</td>" );
  }
}
