/*
 * Writes the HTML for a list component as two table cells: a right-aligned label cell and a value
 * cell. When the component is read-only, the value cell holds escaped text or an error. When it
 * has no items, the cell is left empty. Otherwise it holds a select element whose option values
 * are item indexes, with the selected items marked. Option bits on the component choose the cell
 * widths, the fullfield style class and the single or multiple attribute.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ListBD;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.util.Str;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class ListBuilder extends FieldBuilder {
    public void genHtml(CuiResource res, ComponentBD comp, TableData tblData) throws IOException, JspException {
        String value;
        String label = "";
        ListBD myComp = (ListBD) comp;

	LogMsg.trace(this, "genHtml for component = "+ComponentBuilder.className(myComp.getClass().getName()));

        // A null value is rendered as empty text in read-only mode.
        if (myComp.getStringVal() == null) {
            value = "";
        } else {
            value = myComp.getStringVal();
        }

        // Non-blank labels get a trailing colon. Spaces become &nbsp; so the label does not wrap
        // inside the cell.
        if (myComp._label != null) {
            if (myComp._label.trim().length() > 0) {
                label = myComp._label+":";
            } else {
                label = myComp._label;
            }
            label = Util.replace(label, ' ', "&nbsp;");
        }
        boolean readOnly = myComp.getReadOnly();

        // With option bit 0x100 clear, the label and value cells split the row 31% to 69%. With it
        // set, the label cell has no width and the value cell takes 100%.
        if ((myComp._option & 0x100L) == 0L) {
            res.out.write("\n\n<td nowrap bgcolor=\"#cecfce\" "+"align=\"right\" width=\"31%\">");
        } else {
            res.out.write("\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\">");
        }
        if(myComp.getEnabled()) {
            res.out.write("<div id=\"LabelID"+myComp._id+"\">"+label+"</div></td>");
        }
        else {
            // the code below is used for greying out an editable component
            res.out.write("<div id=\"LabelID"+myComp._id+"\" style=\"color:#999999\" >"+label+"</div></td>");
        }
        if ((myComp._option & 0x100L) == 0L) {
            res.out.write("<td width=\"69%\" bgcolor=\"#cecfce\">");
        } else {
            res.out.write("<td width=\"100%\" align=\"left\" bgcolor=\"#cecfce\">");
        }

        // Read-only output shows the error in place of the value when one is set, and returns
        // before any select is written.
        if (readOnly) {
            if (myComp.getError() != null) {
                res.out.write("<p class=error>"+escapeHtml(myComp.getError())+"</p>");
            }
            else {
                res.out.write(escapeHtml(value));
            }
            res.out.write("</td>");
            return;
        }

	if ( myComp._items.length <= 0) {
            res.out.write("</td>");
	    return;
	}
        res.out.write("<select name=ID"+comp._id);

        if ((myComp._option & 0x80L) == 0L) {
	        res.out.write(" class=\"fullfield\" ");
        }
        if (comp._name != null) {
            res.out.write(" title=\""+comp._name+"\"");
        }

        if (comp._isOnChangeSet) {
            res.out.write(" onChange=\"UID_comp"+comp._id+
		"onChange()\"");
        }

        res.out.write(" size="+Integer.toString(myComp.getVisibleRow()));

        // These compare the whole option value, not a single bit, so 8192 alone writes multiple
        // while 8192 combined with 0x80 writes neither attribute.
        if (myComp._option == 4096L) {
            res.out.write(" single");
        } else if (myComp._option == 8192L) {
            res.out.write(" multiple");
        }

        res.out.write(">");

	// Each option posts its index, so choosing the third item submits 2. An item is selected when
	// its raw text equals any selected item, while the text shown is unquoted and escaped.
	for (int i=0,n=myComp._items.length; i<n; i++) {
            String val = Str.unquoted(myComp._items[i]);
            boolean isSelected = false;
	    for (int j=0, m=myComp._selectedItems.length; j<m; j++) {
		if (myComp._items[i].equals(myComp._selectedItems[j])) {
		    isSelected = true;
		}
	    }
	    if (isSelected) {
	        res.out.write("<option value="+i+" selected> "+escapeHtml(val)+"</option>");
	    } else {
	        res.out.write("<option value="+i+"> "+escapeHtml(val)+"</option>");
	    }
        }

     res.out.write("</select>");
     res.out.write("</td>");
    }

    /**
     * Replaces the five HTML special characters with entities, so a<b becomes a&lt;b; a null input
     * gives null.
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
