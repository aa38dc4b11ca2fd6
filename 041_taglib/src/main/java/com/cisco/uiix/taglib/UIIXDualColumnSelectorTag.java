/*
 * Extends the dual column selector so that, after its own end-tag output, the page gets script
 * functions that move options between the available and selected lists. The script is written once
 * per page, gated by a page-scope attribute, so every selector on the page shares one set of
 * functions. When copySelector is set, each move also mirrors the selected list into another
 * select element through uiixCopyOptions. The enclosing form tag's name is looked up first because
 * those calls address elements as document.<formName>.
 */
package com.cisco.uiix.taglib;

import com.cisco.nm.uii.taglib.complex.DualColumnSelectorTag;
import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

public class UIIXDualColumnSelectorTag extends DualColumnSelectorTag
{

    /**
     * Key of the page-scope attribute whose presence means the shared script has already been
     * written for this page.
     */
    public static final String UIIX_DUAL_COLUMN_SELECTOR_TAG = "com.cisco.uiix.taglib.UIIXDUALCOLUMNSELECTOREXISTS";

    /**
     * Name of a form element that receives a copy of the selected list after every move. When
     * null, the copy calls and uiixCopyOptions are left out of the script.
     */
    protected String copySelector = null;

    public String getCopySelector() {
        return copySelector;
    }

    public void setCopySelector(String copySelector) {
        this.copySelector = copySelector;
    }

    public int doEndTag() throws JspException {
        String selected = getSelectedProperty();
        /*
         *  Find the name of the form tag this dual column selector is
         *  nested within.
         */
        String formName = "";
        try {
            // The form tag class is resolved at run time; if no enclosing form tag is found,
            // formName stays empty.
            FormTag ft = (FormTag) findAncestorWithClass(
                    this,
                    Class.forName("com.cisco.nm.uii.taglib.html.FormTag"));
            if(ft != null)
                formName = ft.getName();
        } catch (ClassNotFoundException e) {
            throw new JspException("Not nested within struts html form tag");
        }
        // The parent's end-tag output is written before this script, and its return value is not
        // used; this method always returns EVAL_PAGE.
        super.doEndTag();
        /*  Build and print out the needed javascript
         */
        StringBuffer sb = new StringBuffer("");
        // Only the first selector on a page emits the functions, so that tag's formName, selected
        // property and copySelector are the ones built into the copy calls.
        if( (String)pageContext.getAttribute( UIIX_DUAL_COLUMN_SELECTOR_TAG ) == null )
        {
            pageContext.setAttribute( UIIX_DUAL_COLUMN_SELECTOR_TAG, "true" );
            sb.append("<script type=\"text/javascript\">\r\n");
            // Moves options across. Each selected real option (neither empty nor the #
            // placeholder) is added to target when valueNotExists allows it, and its index is
            // recorded so it can be removed from source.
            sb.append("function UIIUpdatableAvailableSelected(source, target) {\r\n");
            sb.append("var source_index = new Array();\r\n");
            sb.append("for(var i=0; i<source.options.length; i++){\r\n");
            sb.append("if(source.options[i].selected && source.options[i].value != \"\" && source.options[i].value != \"#\"){\r\n");
            sb.append("if(valueNotExists(target, source.options[i].text)){\r\n");
            sb.append("var uiioption = new Option();\r\n");
            sb.append("uiioption.value = source.options[i].value;\r\n");
            sb.append("uiioption.text  = source.options[i].text;\r\n");
            // A lone # option in target is a placeholder and is overwritten by the first real
            // option rather than kept beside it.
            sb.append("if(target.options.length == 1 && target.options[target.options.length-1].value == \"#\")\r\n");
            sb.append("target.options[target.options.length-1] = uiioption;\r\n");
            sb.append("else\r\n");
            sb.append("target.options[target.options.length] = uiioption;\r\n");
            sb.append("source_index.push(i);\r\n");
            sb.append("}\r\n");
            sb.append("}\r\n");
            sb.append("}\r\n");
            // Removing from the highest index down keeps the lower indexes valid. With 1 and 3
            // recorded, removing 3 and then 1 hits the right options; removing 1 first would shift
            // the old option 3 to index 2.
            sb.append("source_index.reverse();\r\n");
            sb.append("for(var j=0; j<source_index.length; j++){\r\n");
            sb.append("var x = source_index[j];\r\n");
            sb.append("source.options[x] = null;\r\n");
            sb.append("}\r\n");
            // Clearing both selections leaves no highlighted options behind after the move.
            sb.append("source.selectedIndex = -1;\r\n");
            sb.append("target.selectedIndex = -1;\r\n");
            if (copySelector != null) {
               sb.append ("uiixCopyOptions(document.").append(formName)
                    .append(".elements['").append(selected)
                    .append("'], document.").append(formName)
                    .append(".elements['").append(copySelector)
                    .append("']);");
            } /* end if() */
            sb.append("}\r\n");
            sb.append("\r\n");
            // Same as the function above, except that the options are copied into target and left
            // in source.
            sb.append("function UIINonUpdatableAvailableSelected(source, target) {\r\n");
            sb.append("for(var i=0; i<source.options.length; i++){\r\n");
            sb.append("if(source.options[i].selected && source.options[i].value != \"\" && source.options[i].value != \"#\"){\r\n");
            sb.append("if(valueNotExists(target, source.options[i].text)){\r\n");
            sb.append("var uiioption = new Option();\r\n");
            sb.append("uiioption.value = source.options[i].value;\r\n");
            sb.append("uiioption.text  = source.options[i].text;\r\n");
            sb.append("if(target.options.length == 1 && target.options[target.options.length-1].value == \"#\")\r\n");
            sb.append("target.options[target.options.length-1] = uiioption;\r\n");
            sb.append("else\r\n");
            sb.append("target.options[target.options.length] = uiioption;\r\n");
            sb.append("}\r\n");
            sb.append("}\r\n");
            sb.append("}\r\n");
            sb.append("source.selectedIndex = -1;\r\n");
            sb.append("target.selectedIndex = -1;\r\n");
            if (copySelector != null) {
               sb.append ("uiixCopyOptions(document.").append(formName)
                    .append(".elements['").append(selected)
                    .append("'], document.").append(formName)
                    .append(".elements['").append(copySelector)
                    .append("']);");
            } /* end if() */
            sb.append("}\r\n");
            sb.append("\r\n");
            // Removes the selected options from source only; target is used just to clear its
            // selection.
            sb.append("function UIINonUpdatableSelectedAvailable(source, target) {\r\n");
            sb.append("var source_index = new Array();\r\n");
            sb.append("for(var i=0; i<source.options.length; i++){\r\n");
            sb.append("if(source.options[i].selected && source.options[i].value != \"\" && source.options[i].value != \"#\"){\r\n");
            sb.append("source_index.push(i);\r\n");
            sb.append("}\r\n");
            sb.append("}\r\n");
            sb.append("source_index.reverse();\r\n");
            sb.append("for(var j=0; j<source_index.length; j++){\r\n");
            sb.append("var x = source_index[j];\r\n");
            sb.append("source.options[x] = null;\r\n");
            sb.append("}\r\n");
            sb.append("source.selectedIndex = -1;\r\n");
            sb.append("target.selectedIndex = -1;\r\n");
            if (copySelector != null) {
               sb.append ("uiixCopyOptions(document.").append(formName)
                    .append(".elements['").append(selected)
                    .append("'], document.").append(formName)
                    .append(".elements['").append(copySelector)
                    .append("']);");
            } /* end if() */
            sb.append("}\r\n");
            sb.append("\r\n");
            if (copySelector != null) {
                // Empties target from the front, then copies every real option of source, so
                // target ends as a copy of source without its empty and # entries.
                sb.append ("function uiixCopyOptions(source, target) {\r\n");
                sb.append ("  while(target.length > 0) {\r\n");
                sb.append ("    target.options[0] = null;\r\n");
                sb.append ("  }\r\n");
                sb.append ("\r\n");
                sb.append ("  for(var i=0; i < source.options.length; i++) {\r\n");
                sb.append ("    if(source.options[i].value != \"\" && source.options[i].value != \"#\") {\r\n");
                sb.append ("      var uiioption = new Option();\r\n");
                sb.append ("      uiioption.value = source.options[i].value;\r\n");
                sb.append ("      uiioption.text = source.options[i].text;\r\n");
                sb.append ("      if(target.options.length == 1 && target.options[target.options.length-1].value == \"#\")\r\n");
                sb.append ("        target.options[target.options.length-1] = uiioption;\r\n");
                sb.append ("      else\r\n");
                sb.append ("        target.options[target.options.length] = uiioption;\r\n");
                sb.append ("    }\r\n");
                sb.append ("  }\r\n");
                sb.append ("}\r\n");
            }
            sb.append("</script>\r\n");
        }

        // For every selector after the first on a page the buffer is empty, so nothing is printed.
        JspWriter writer = pageContext.getOut();
        try {
            writer.print(sb.toString());
        } catch (IOException e) {
            // The IOException is replaced by a JspException with a fixed message, so its details
            // are not passed on.
            throw new JspException("IO Error");
        }

        // reset the attribute before the tag instance is reused
        copySelector = null;

        return EVAL_PAGE;
    }


}
