/*
 * Renders a dialog and delegates each of its components to that component's own builder. Both
 * checkLayout and genHtml walk the dialog's components and, for each non-null one, find the
 * nearest class in its hierarchy whose name ends in "BD". They reuse the builder registered in
 * Engine._builders under the name derived from that class, or else load one by reflection from
 * this package. genHtml first writes a script that sets the parent document's title and stores a
 * FrameworkTag in request scope. It then drives a FormTag by hand through doStartTag, the
 * component output and doEndTag, and releases the tag in a finally block. A failed lookup or load
 * is logged and ends the method early; checkLayout then returns null.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uid.taglib.html.FormTag;
import com.cisco.nm.uii.taglib.framework.FrameworkTag;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

public class DialogBuilder extends GroupBuilder {
   /**
    * Must end with a dot so the derived simple builder name can be appended directly.
    */
   private static final String COMPONENTS_PACKAGE = "com.cisco.nm.uid.engine.base.components.";

   public void init() {
      // does nothing
      return;
   }

   // Only the first non-null component of the dialog is checked; its result is returned.
   public TableData checkLayout(ComponentBD comp, TableData tblData, Hashtable DOMtable, String prefix) {

      // The cast requires comp to be a DialogBD; any other component type throws
      // ClassCastException here.
      DialogBD dialog = (DialogBD)comp;

      ComponentBuilder cb;
      // Stays null when the dialog has no components or every entry is null, and that null is what
      // the method then returns.
      TableData tbl = null;

      for (int i=0; i<dialog._components.length; i++) {

         // Validate against null component
         ComponentBD aComp = dialog._components[i];

         LogMsg.trace(this, "In GroupBuilder.chckLayout, component[" + i + "] = " + dialog._components[i]);
         String compName = null;
         if (aComp != null) {
            // Walks up from the runtime class, so a subclass whose own name lacks the suffix still
            // maps to its nearest ancestor ending in BD. If no class below Object matches,
            // compName stays null and the error branch is taken.
            for (Class clazz = aComp.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
               if (clazz.toString().endsWith("BD")) {
                  compName = ComponentBuilder.className(clazz.toString());
                  LogMsg.trace(this, "BREAKing with compName =  " + compName);
                  break;
               }
            }
            cb = null;

            if (compName != null) {
               cb = (ComponentBuilder)Engine._builders.get(compName);
               if (cb == null) {
                  // Form the Builder name to be loaded
                  String builderName = COMPONENTS_PACKAGE +
                      compName.substring(0, compName.length()-2) + "Builder";
                  try {
                     // Needs an accessible no-argument constructor. Each failure below is logged
                     // and returns null, so the caller gets no layout data.
                     cb = (ComponentBuilder)Class.forName(builderName).newInstance();
                  } catch (ClassNotFoundException e) {
                     LogMsg.error(this, "ClassNotFound = " + e);
                     return null;
                  } catch (InstantiationException e) {
                     LogMsg.error(this, "InstantiationException = " + e);
                     return null;
                  } catch (IllegalAccessException e) {
                     LogMsg.error(this, "IllegalAccess = " + e);
                     return null;
                  }

                  LogMsg.trace(this, "Putting cb into table, cb = " + cb);
               }
               // Hands over the same table data, DOM table and prefix that this method received.
               tbl = cb.checkLayout(aComp, tblData, DOMtable, prefix);
               return tbl;
            } else {
               // Reached when no class in the component's hierarchy has a name ending in BD.
               LogMsg.error(this,  "    ##### ERROR: Invalid component: <" +
                            aComp + ">.  Must end with \"BD\"");
               return null;
            }
         }
      }

      return tbl;
   }


   public void genHtml(CuiResource res, ComponentBD comp, TableData tblData)
       throws IOException, JspException {

      DialogBD dialog = (DialogBD)comp;

      /*
       * form dialog document title and set it, so that the dialog title will be
       * displayed
       */
      String dialogTitle = dialog._title;
      // A null title becomes a single space, so jsString never receives null, which it would fail
      // on at s.length().
      if (dialogTitle == null)
         dialogTitle = " ";

      res.out.write("<script language=\"Javascript\">" + "\r\n");

      // jsString escapes quotes, backslashes and angle brackets in the title, so they cannot end
      // the string literal or the script element.
      res.out.write("parent.document.title=\"" + jsString(dialogTitle) + "\";" + "\r\n");

      res.out.write("</script>" + "\r\n");

      res.pageContext.setAttribute("com.cisco.nm.uii.taglib.framework.IMAGEPATH", "/images");
      res.pageContext.setAttribute("sid", "uidActionScr");
      FrameworkTag frameworkTag = new FrameworkTag();
      frameworkTag.setPageContext(res.pageContext);
      frameworkTag.setParent(null);
      res.pageContext.setAttribute("com.cisco.nm.uii.taglib.framework.FRAMEWORK", frameworkTag,
                                   PageContext.REQUEST_SCOPE);

      // start form tag
      res.out.write("<tr><td colspan=2 bgcolor=\"#cecfce\">" + "\r\n");

      FormTag theForm = null;
      theForm = new FormTag();

      ((FormTag)theForm).setPageContext(res.pageContext);
      ((FormTag)theForm).setParent(null);
      ((FormTag)theForm).setTarget("CF1");
      ((FormTag)theForm).setAction("/s201.do");
      // The form is registered with the resource before doStartTag and before any child builder
      // runs.
      res.setParentForm(theForm);

      try {
         // The tag is driven in JSP lifecycle order: page context, parent and attributes are set
         // first, then doStartTag, body, doEndTag and finally release.
         int startTagValue = ((FormTag)theForm).doStartTag();

         // A buffered body is refused because the body below is written straight to res.out rather
         // than through a BodyContent.
         if (startTagValue == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag handler class com.cisco.nm.uid.taglib.html.FormTag does not implement BodyTag, it can't return BodyTag.EVAL_BODY_TAG");
         }

         // With SKIP_BODY the component table and hidden fields are left out, but doEndTag still
         // runs.
         if (startTagValue != Tag.SKIP_BODY) {
            // This marks the beginning of the stuff that gets put inside of
            // the form.

            LogMsg.trace(this, "In DialogBuilder.genHtml, no of components = " + dialog._components.length);
            res.out.write("<table border=\"0\" cellspacing=\"1\" cellpadding=\"1\" align=\"center\" bgcolor=\"#cecfce\">" + "\r\n");

            ComponentBuilder cb;

            // Unlike checkLayout, this loop renders every non-null component in order; null
            // entries are skipped without output.
            for (int i=0; i<dialog._components.length; i++) {

               // Validate against null component
               ComponentBD aComp = dialog._components[i];

               LogMsg.trace(this, "In GroupBuilder.genHtml, component[" + i + "] = " + dialog._components[i]);
               String compName = null;
               if (aComp != null) {
                  for (Class clazz = aComp.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
                     if (clazz.toString().endsWith("BD")) {
                        compName = ComponentBuilder.className(clazz.toString());
                        break;
                     }
                  }

                  if (compName != null) {
                     cb = (ComponentBuilder)Engine._builders.get(compName);
                     if (cb == null) {
                        // Form the Builder name to be loaded
                        String builderName = COMPONENTS_PACKAGE +
                            compName.substring(0, compName.length()-2) + "Builder";
                        try {
                           cb = (ComponentBuilder)Class.forName(builderName).newInstance();
                        } catch (ClassNotFoundException e) {
                           LogMsg.error(this, "ClassNotFound = " + e);
                           // Returning here still runs the finally block, so the form is released,
                           // but doEndTag and the closing cell are not written.
                           return;
                        } catch (InstantiationException e) {
                           LogMsg.error(this, "InstantiationException = " + e);
                           return;
                        } catch (IllegalAccessException e) {
                           LogMsg.error(this, "IllegalAccess = " + e);
                           return;
                        }

                        LogMsg.trace(this, "Putting cb into table, cb = " + cb);
                     }
                     cb.genHtml(res, aComp, tblData);
                  } else {
                     LogMsg.error(this,  "    ##### ERROR: Invalid component: <" +
                                  aComp + ">.  Must end with \"BD\"");
                     return;
                  }
               }
            }
            res.out.write("</table>" + "\r\n");

            // These hidden fields are submitted with the form: Action carries the literal
            // btnAction, and DialogId carries the id taken from res.
            res.out.write("  <input type=\"hidden\" name=\"Action\" value=btnAction>" + "\r\n");
            res.out.write("  <input type=\"hidden\" name=\"DialogId\" value=" + res.getDialogId() +
                          ">" + "\r\n");
         }

         // On SKIP_PAGE the finally block still releases the tag, but the closing cell below is
         // not written.
         if (((FormTag)theForm).doEndTag() == Tag.SKIP_PAGE) {
            return;
         }
      } finally {
         ((FormTag)theForm).release();
      }
      // end form tag
      res.out.write("</td></tr>" + "\r\n");

   }

   // Encodes text for use inside a double-quoted JavaScript string literal.
   private static String jsString(String s) {
      // The extra 16 in the capacity leaves room for escapes, each of which turns one char into
      // six.
      StringBuffer sb = new StringBuffer(s.length() + 16);
      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&' || c < 0x20
             || c == '\u2028' || c == '\u2029') {
            String hex = Integer.toHexString(c);
            sb.append("\\u");
            for (int p = hex.length(); p < 4; p++) {
               sb.append('0');
            }
            sb.append(hex);
         } else {
            sb.append(c);
         }
      }
      return sb.toString();
   }

}
