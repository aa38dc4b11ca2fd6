/*
 * Renders a custom-visual field as one HTML table cell. It stores the component's image bytes in
 * GraphFieldBuilder's shared image table under a name built from the component id, then writes an
 * IMG tag whose URL carries that same name. Any exception instead produces a grey cell showing the
 * exception message in red.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.CustomFieldBD;
import com.cisco.nm.uid.engine.base.CuiResource;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class CustomFieldBuilder extends FieldBuilder
{
public void genHtml(CuiResource res, ComponentBD comp, TableData tblData)
        throws IOException, JspException
{

    try {
        CustomFieldBD    myComp      = (CustomFieldBD)comp;
        // The name is "custom" plus the id, so id 7 gives "custom7". The same string is used as
        // the table key and as the imgname query value, so the two must stay identical.
        String  imageName = new StringBuffer().append("custom").append(myComp._id).toString();
        byte[] imgBytes = myComp._customVisualBytes;
        // Image bytes are served later by name through cvImgLoad.do
        GraphFieldBuilder._graphImagesTable.put(imageName, imgBytes);

        res.out.write("<td align=\"right\">");
        String path = new StringBuffer().append("cvImgLoad.do?imgname=").append(imageName).toString();
        res.out.write((new StringBuffer().append("<IMG SRC = \"").append(path).append("\">")).toString());
        res.out.write("</td>");
    } catch (Exception e) {
        // A failure, such as comp not being a CustomFieldBD (ClassCastException), is shown inline
        // where the image would be, and the stack trace is printed.
        res.out.write("<td bgcolor=\"#cecfce\" width=150 height=150>");
        res.out.write((new StringBuffer().append("<font face=\"arial, helvetica\" color=\"#ff0000\">")
                .append(e.getMessage()).append("</font>")).toString());
        res.out.write("</td>");
        e.printStackTrace();
    }
}

}
