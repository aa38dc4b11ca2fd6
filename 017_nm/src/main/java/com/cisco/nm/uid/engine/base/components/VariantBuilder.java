/*
 * Renders a variant component. It picks one child from the variant's current index, or the first
 * entry of _components when no index is set, and hands layout (checkLayout) and HTML output
 * (genHtml) to that child's builder, recursing when the child is itself a variant. Before
 * delegating, genHtml writes a chooser. Normally this is a category drop-down with client-side
 * scripts, plus optional auto-refresh polling. When dialog option bit 2 is set, it is instead a
 * tree chooser built with HOSAdapter and HOSContentAreaSelectorTag. Builders come from
 * Engine._builders or are created by reflection. The per-thread _firstTime flag keeps nested
 * variants from writing a second tree chooser.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ActionGroupBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.SeparatorBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uii.hos.util.HOSAdapter;
import com.cisco.nm.uii.hos.util.HOSSelectionContainer;
import com.cisco.nm.uii.hos.util.SelectedItem;
import com.cisco.nm.uii.taglib.complex.HOSContentAreaSelectorTag;

import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * Nested variants are rendered by further VariantBuilder instances, so the chain of builders
 * follows the depth of the variant tree, one level per call.
 */
public class VariantBuilder extends ComponentBuilder {

    /**
     * Prefix for reflective builder lookup: if the component's name is "GroupBD", the class loaded
     * is this prefix plus "GroupBuilder".
     */
    private static final String COMPONENTS_PACKAGE = "com.cisco.nm.uid.engine.base.components.";
    /**
     * Kept per thread, so each request renders with its own value. It is true except while a
     * nested VariantBuilder renders, so only the outermost variant in tree mode writes the tree
     * chooser cell.
     */
    private static final ThreadLocal<Boolean> _firstTime = ThreadLocal.withInitial(() -> Boolean.TRUE);

    /**
    **  Method for laying out the current sub-component of a variant. The
    **  sub-component is handled by a VariantBuilder or a GroupBuilder.
    **
    **  comp - The variantBD component
    **  tblData - The tableData, and new component is inserted in table
    **  DOMtable -- An advanced HashTable for managing DOM-like Objects.
    **  ComponentID - The refId for the components child
    */
    public TableData checkLayout(ComponentBD comp, TableData tblData, Hashtable DOMtable, String ComponentID) {
        Class clazz;

        // A non-variant component is logged and yields null, so the caller receives no table data.
        if (!(comp instanceof VariantBD)) {
            String s = ("VariantBD.checkLayout() called with nonVariantBD component = " + comp.getClass());
            LogMsg.error(this, s);

            return (TableData) null;
        }

        VariantBD variantDB = (VariantBD) comp;
        ComponentBD aComp = null;

        //If we are here, we just want one and only on sub component, currIdx becomes important
        String buffer = "checkLayout for VariantBD, variant._groups.length = " + variantDB._groups.length;
        LogMsg.debug(this, buffer);
        int currIdx = variantDB.i$getCurrIdx();

        // A negative index means no current choice and falls back to _components[0], not
        // _groups[0]. An index past the end of _groups lays out nothing: with three groups, index
        // 3 returns null while index 2 picks _groups[2].
        if (currIdx < 0) {
            //the current is not set, take the first component
            aComp = variantDB._components[0];
        } else if (variantDB._groups.length <= currIdx) {
            return (TableData) null;
        } else {
            aComp = variantDB._groups[currIdx];
        }

        String compName = null;

        if (aComp != null) {
            clazz = aComp.getClass();

            // Class.toString() gives "class pkg.Name", so endsWith checks the simple name. The
            // loop climbs superclasses until one ends in "BD"; if none does, it stops at Object
            // with compName still null, and the error branch runs.
            while (clazz != Object.class) {
                if (clazz.toString().endsWith("BD")) {
                    compName = ComponentBuilder.className(clazz.toString());

                    break;
                } else {
                    clazz = clazz.getSuperclass();
                }
            }

            ComponentBuilder cb = null;

            if (compName != null) {
                // On a cache miss the reflectively created builder is not stored in
                // Engine._builders here, so each miss builds a new instance.
                cb = (ComponentBuilder) Engine._builders.get(compName);

                if (cb == null) {
                    String builderName = COMPONENTS_PACKAGE +
                                         compName.substring(0, compName.length() - 2) + "Builder";

                    try {
                        // Class.forName plus newInstance needs an accessible no-argument
                        // constructor; each of the three failures is logged at trace level and
                        // yields null.
                        Class bclass = Class.forName(builderName);

                        cb = (ComponentBuilder) bclass.newInstance();
                    } catch (ClassNotFoundException e) {
                        LogMsg.trace(this, "ClassNotFound = " + e);

                        return (TableData) null;
                    } catch (InstantiationException e) {
                        LogMsg.trace(this, "InstantiationException = " + e);

                        return (TableData) null;
                    } catch (IllegalAccessException e) {
                        LogMsg.trace(this, "IllegalAccess = " + e);

                        return (TableData) null;
                    }

                    LogMsg.debug(this, "Putting cb into table, cb = " + cb);
                }

                // When the caller passes no table, a new TableData is started for the chosen child
                // with 0 as its second argument.
                if (tblData == null) {
                    tblData = new TableData(aComp, 0);
                }

                // Any builder that is not a VariantBuilder is cast to GroupBuilder, so a third
                // builder type would throw ClassCastException here.
                if (cb instanceof VariantBuilder) {
                    return ((VariantBuilder) cb).checkLayout(aComp, tblData, DOMtable, ComponentID);
                } else {
                    return ((GroupBuilder) cb).checkLayout(aComp, tblData, DOMtable, ComponentID);
                }
            } else {
                LogMsg.error(this, "    ##### ERROR: Invalid component: <" + aComp +
                             ">.  Must end with \"BD\"");
                return (TableData) null;
            }
        }

        // Reached only when the chosen child is null; the caller's table comes back unchanged.
        return tblData;
    }

    /**
    **  Method for generating HTML for VariantBD and recursively processing
    **  it's sub-components.
    **
    **  res - The CuiResource
    **  comp - The variantBD component
    **  tblData - The tableData
    */
    public void genHtml(CuiResource res, ComponentBD comp, TableData tblData) throws
       IOException, JspException {
        VariantBD variantDB;
        ComponentBD aComp = null;

        // Same guard as in checkLayout; nothing is written for a non-variant.
        if (!(comp instanceof VariantBD)) {
            String s = ("VariantBD.genHtml() called with nonVariantBD component = " + comp.getClass());
            LogMsg.error(this, s);

            return;
        }

        variantDB = (VariantBD) comp;

        String tokenStr = "genHtml for VariantBD, variant._groups.length = " + variantDB._groups.length;
        LogMsg.trace(this, tokenStr);

        int currIdx = variantDB.i$getCurrIdx();

        LogMsg.trace(this, "genHtml for VariantBD, index= " + currIdx);

        // Child selection matches checkLayout, so layout and HTML are produced for the same
        // sub-component.
        if (currIdx < 0) {
            //the current is not set, take the first component
            aComp = variantDB._components[0];
        } else if (variantDB._groups.length <= currIdx) {
            return;
        } else {
            aComp = variantDB._groups[currIdx];
        }

        LogMsg.trace(this, "genHtml for VariantBD, aComp= " + aComp);

        Class clazz;
        String compName = null;
        boolean isTreeChooser = false;

        //get variant type
        if ((Engine.getDialogBD(res.getDialogId())._option & 2L) > 0L) {
            isTreeChooser = true;
        }
        if(isTreeChooser) {
            // Only the outermost variant opens the row and the left cell that hold the tree.
            if(_firstTime.get()) {
                //create tree chooser
                res.out.write("<tr><td valign=top height=\"100%\">");
                // The tree is built only while res._treeChooser is still false; it is set further
                // down before the child builder runs.
                if(res == null || !res._treeChooser)
                    createTreeChooser(res, variantDB);
                res.out.write("</td>");
            }
        } else {
            createCategoryChooser(res, variantDB);
        }

        try {
            if (aComp != null) {
                clazz = aComp.getClass();

                LogMsg.trace(this, "IN ENGINE, clazz first = " + clazz);

                while (clazz != Object.class) {
                    if (clazz.toString().endsWith("BD")) {
                        compName = ComponentBuilder.className(clazz.toString());
                        break;
                    } else {
                        clazz = clazz.getSuperclass();
                    }
                }

                ComponentBuilder builder = null;

                if (compName != null) {
                    builder = (ComponentBuilder) Engine._builders.get(compName);

                    if (builder == null) {
                        String builderName = COMPONENTS_PACKAGE +
                                             compName.substring(0, compName.length() - 2) + "Builder";

                        try {
                            Class bclass = Class.forName(builderName);

                            builder = (ComponentBuilder) bclass.newInstance();
                        } catch (ClassNotFoundException e) {
                            LogMsg.error(this, "ClassNotFound = " + e);

                            return;
                        } catch (InstantiationException e) {
                            LogMsg.error(this, "InstantiationException = " + e);

                            return;
                        } catch (IllegalAccessException e) {
                            LogMsg.error(this, "IllegalAccess = " + e);

                            return;
                        }

                        LogMsg.trace(this, "Putting cb into table, cb = " + builder);
                    }

                    // Stores the mode on the shared resource before the child renders, and gives
                    // the child builder the same resource.
                    res._treeChooser = isTreeChooser;
                    builder.setResource(res);

                    // In tree mode the child goes in a second cell beside the tree cell; in
                    // category mode it starts a new row below the chooser.
                    if (isTreeChooser) {
                        res.out.write("<td valign=top>");
                    } else {
                        res.out.write("<tr><td>");
                    }

                    if (builder instanceof VariantBuilder) {
                        // Clearing the flag around the recursive call stops the inner variant from
                        // writing another tree chooser; setting it back to true readies the thread
                        // for the next top-level variant.
                        _firstTime.set(false); //next time will not create tree string
                        ((VariantBuilder) builder).genHtml(res, aComp, tblData);
                        _firstTime.set(true);
                    } else {
                        ((GroupBuilder) builder).genHtml(res, aComp, tblData);
                    }

                    LogMsg.trace(this, "HTML = " + res.out);

                    // Both modes close the child's cell and row the same way.
                    if(isTreeChooser)
                        res.out.write("</td></tr>");
                    else
                        res.out.write("</td></tr>");
                } else {
                    LogMsg.error(this, "    ##### ERROR: Invalid component: <" + aComp +
                                 ">.  Must end with \"BD\"");

                    return;
                }
            }
        } catch (Exception ex) {
            // Any exception while delegating is printed and swallowed, so the page keeps whatever
            // was already written.
            ex.printStackTrace();
        }
    }

    //create category chooser
    public void createCategoryChooser(CuiResource res, VariantBD variantDB) {
        try {
            boolean autoRefresh=false;
            // Bit 0x20 of the dialog option adds the refresh-rate controls and the polling script.
            if((Engine.getDialogBD(res.getDialogId())._option & 0x20L) > 0L)
                autoRefresh=true;
                
            //Write the variant's category.
            int currIdx = variantDB.i$getCurrIdx();

            res.out.write("<tr>\r\n");
            res.out.write("  <td bgcolor=\"#cecfce\">\r\n");
            // The hidden VariantID carries the current index, which is -1 when unset. The polling
            // script reads it to reload the same category.
            res.out.write("  <input type=\"hidden\" name=\"VariantID\" value=" + 
                    currIdx + ">\r\n");
            res.out.write(
                "    <table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n");
            res.out.write("      <tr>\r\n");

            int width = 0;
            String label = null;

            // A select is written for any group count other than one, so zero groups give an empty
            // select. A single group shows its label as plain text, and only when that label is
            // non-empty.
            if (variantDB._groups.length != 1) {
                res.out.write("        <td nowrap>&nbsp;Category:</td>\r\n");
                res.out.write(
                    "        <td><select name=catid onChange=\"loadCategory(this)\">\r\n");
                //calculate width based on contents
                res.width += 10;
                
                for (int j = 0; j < variantDB._groups.length; j++) {
                    // Label precedence is as follows. A null entry shows "null Category" and a
                    // separator shows dashes. Otherwise _label is used, falling back to _name, and
                    // to shorter dashes if both are null.
                    if (variantDB._groups[j] == null) {
                        label = "null Category";
                    } else if (variantDB._groups[j] instanceof SeparatorBD) {
                        label = "-------------";
                    } else {
                        label = variantDB._groups[j]._label != null ? variantDB._groups[j]._label : variantDB._groups[j]._name;
                    }

                    if (label == null) {
                        label = "-----------";
                    }

                    if (label.length() > width) {
                        width = label.length();
                    }

                    // Option values are group indices, the same numbering used by VariantID and
                    // the cat array.
                    if (currIdx == j) {
                        res.out.write(
                            "        <option value=" + j + " selected> " + label +
                            "</option>\r\n");
                    } else {
                        res.out.write("        <option value=" + j + "> " + label +
                                      "</option>\r\n");
                    }

                    LogMsg.trace(this,
                                 "Adding Group in cat chooser" + variantDB._groups[j]);
                }

                res.width += width;
                res.out.write("        </select></td>\r\n");
            } else {
                label = variantDB._groups[0]._label != null ? variantDB._groups[0]._label : variantDB._groups[0]._name;
                if (label != null && label.length() > 0) {
                    res.out.write("        <td nowrap>&nbsp;Category:</td>\r\n");
                    res.out.write("        <td>" + label + "</td>\r\n");
                }
            }

            if(autoRefresh) {
                res.out.write("        <td nowrap align=right>&nbsp;&nbsp;&nbsp;&nbsp;");
                res.out.write("          <input type=\"checkbox\" name=\"isPoll\" value=\"on\" onClick=\"stopPoll(this)\" checked=\"checked\"></td>");
                res.out.write("        <td nowrap align=right>&nbsp;&nbsp;Refresh Rate(sec):</td>\r\n");
                res.out.write("        <td><select name=refreshRate onChange=\"changeRefresh(this)\">\r\n");
                
                
                // Every configured rate becomes an option, and the one equal to the dialog's
                // current _refreshRate is preselected.
                int r = Engine.getDialogBD(res.getDialogId())._refreshRate;
                int[] rates = Engine.getDialogBD(res.getDialogId())._refreshRates;

                for(int i = 0; i < rates.length;  i++) {
                    if(r == rates[i])
                        res.out.write(
                            "          <option value="+rates[i]+" selected>"+rates[i]+"</option>\r\n");
                    else
                        res.out.write(
                            "          <option value="+rates[i]+">"+rates[i]+
                            "</option>\r\n");
                }
                res.out.write("        </select></td>\r\n");
            }
            res.out.write("      </tr>\n");
            res.out.write("    </table>\n");
            res.out.write("  </td>\n");
            res.out.write("</tr>\n");

            res.out.write("<tr><td>\n");
            res.out.write("</td></tr>\n");

            res.out.write("<script language=\"JavaScript\">\n");
            //create cat array to hold needed information
            res.out.write("   var cat = new Array();\n");

            // cat[j] is 1 for an ActionGroupBD and 0 otherwise, indexed like the options.
            // loadCategory uses it to choose the target frame.
            for (int j = 0; j < variantDB._groups.length; j++) {
                if (variantDB._groups != null &&
                        variantDB._groups[j] instanceof ActionGroupBD)
                    res.out.write("   cat[" + j + "] = 1;" + "\n");
                else
                    res.out.write("   cat[" + j + "] = 0;" + "\n");
            }

            // The selection at script load time is remembered so that choosing an action group can
            // restore the drop-down to it.
            res.out.write("var oldSelection=0;\n");
            res.out.write("if(document.uidForm.catid != null) oldSelection=document.uidForm.catid.selectedIndex;\n");

            //add function
            res.out.write("function loadCategory(obj) {\n");

            String uri = "uidActionScr.do?Action=openCategory&DialogId=" + res.getDialogId() +
                         "&VariantID=";

            res.out.write("   closing=false;\n");
            res.out.write("   var uri = \"" + uri + "\";" + "\n");

            // Ordinary categories load into mainFrame. Action groups load into frame CF1 and then
            // reset the select to oldSelection, so the displayed category does not change.
            res.out.write("   if (cat[obj.selectedIndex] == 0)\n");
            res.out.write("       parent.mainFrame.location.href = uri + obj.selectedIndex;\n");
            res.out.write("   else {\n");
            res.out.write("       parent.CF1.location.href = uri + obj.selectedIndex;\n");
            res.out.write("       obj.selectedIndex= oldSelection; \n");
            res.out.write("   }\n");
            res.out.write("}\n");

            if(autoRefresh){
                int r = Engine.getDialogBD(res.getDialogId())._refreshRate;
                // The interval is in milliseconds, so a rate of 30 gives 30000.
                res.out.write(" var pollValue = " + r + "*1000;" + "\n");

                res.out.write("function changeRefresh(obj) {\n");
                // A new rate takes effect at once, because pollServer is called immediately and
                // reloads the page with the new rate when polling is on.
                res.out.write("   pollValue = obj.value*1000;\n");
                res.out.write("   pollServer();\n");
                res.out.write("}\n");

                // The first poll is armed at load. pollServer reloads the page through the reLoad
                // action with the current VariantID and refreshRate. When the checkbox has set
                // polling to 0, it only re-arms the timer without reloading.
                res.out.write("setTimeout(pollServer,pollValue);\n");
                res.out.write("var polling = 1;\n");

                res.out.write("function pollServer() {\n");
                res.out.write("   if (polling == 0)  {\n");
                res.out.write("     setTimeout(pollServer,pollValue);\n");
                res.out.write("     return;\n");
                res.out.write("    }\n");

                uri = "uidActionScr.do?Action=reLoad&DialogId=" + res.getDialogId() +
                      "&VariantID=";

                res.out.write("   closing= false;\n");
                res.out.write("   var uri = \"" + uri + "\";" + "\n");
                res.out.write("   uri = uri + document.uidForm.VariantID.value;\n");
                res.out.write("   uri = uri + \"&refreshRate=\" + document.uidForm.refreshRate.value;\n");
                res.out.write("   location.href = uri;\n");
                res.out.write("}\n");

                res.out.write("function stopPoll(obj) {\n");
                res.out.write("  if(obj.checked)\n");
                res.out.write("     polling = 1;\n");
                res.out.write("  else\n");
                res.out.write("     polling = 0;\n");
                res.out.write("}\n");
            }

            res.out.write("</script>\n");
        } catch (Exception ex) {
            // Failures while writing are printed and swallowed, leaving the chooser partly
            // written.
            ex.printStackTrace();
        }
    }

     /**
      * Builds the HOS tree for this variant and selects the current child in it. It then renders
      * the content area selector tag by hand, and writes hidden fields, session attributes and
      * scripts that identify variants by tree path strings such as "0-2-1".
      */
     public void createTreeChooser(CuiResource res, VariantBD variantDB) {
            boolean autoRefresh=false;
            
      		if((Engine.getDialogBD(res.getDialogId())._option & 0x20L) > 0L)
      		  autoRefresh=true;
                
            variantDB.i$getCurrIdx();
            ((HttpServletRequest) res.pageContext.getRequest()).getSession();

            // The adapter's name "variant"+_id is also set as the tag's OsName below, so both
            // refer to the same tree.
            HOSAdapter hosAdapter = new
                                    HOSAdapter((HttpServletRequest)res.pageContext.getRequest(),
                                               "variant"+variantDB._id);
                                               
            hosAdapter.setTreeProperties(variantDB);
            Vector top = new Vector();
            // createNode fills this static field, so it is cleared first, and read before another
            // request can clear it. It must leave at least three '^'-separated tokens, in the order
            // parent branch, child branch and child uid, or nextToken throws.
            String selectedItem;
            synchronized (VariantTreeDisplayer.class) {
                VariantTreeDisplayer._selectedItem = null;
                VariantTreeDisplayer.createNode(top, variantDB, "0");
                selectedItem = VariantTreeDisplayer._selectedItem;
            }
            StringTokenizer token = new StringTokenizer(selectedItem, "^");
            String parentBranch=token.nextToken();
            String childBranch=token.nextToken();
            String childUid=token.nextToken();
            //select the current variant and refresh its branch
            hosAdapter.setupFirstTimeEnvForUpdateGroup(true,
                    "com.cisco.nm.uid.engine.base.components.VariantTreeDisplayer", "single",
                    true);
            // One selected item, matching the "single" selection mode, marks the current child in
            // its branch.
            SelectedItem item = new SelectedItem(childUid, childBranch);
            HOSSelectionContainer cc = new HOSSelectionContainer();
            cc.addSelectedItem(item);
            hosAdapter.setSelection(cc);
            
            // The parent branch is refreshed by id so the selected child is shown in it.
            hosAdapter.refreshDynamicBranchWithSelectionById(parentBranch, childUid);
              //create HOSContentAreaSelectorTag
        HOSContentAreaSelectorTag contentAreaSelector = new HOSContentAreaSelectorTag();
        contentAreaSelector.setPageContext(res.pageContext);
        contentAreaSelector.setParent(res.getParent());
        contentAreaSelector.setOsName("variant"+variantDB._id);
        contentAreaSelector.setSelectionMode("single");
        contentAreaSelector.setPreserveSelection(true);
        contentAreaSelector.setIsGroupSelector(true);
        contentAreaSelector.setTreeGenerator("com.cisco.nm.uid.engine.base.components.VariantTreeDisplayer");
        try
        {            
            // The tag lifecycle is run by hand. A body evaluation result is rejected, and
            // SKIP_PAGE from doEndTag returns before any hidden fields or scripts are written.
            // Other exceptions are printed and output continues, and release() runs in every case.
            int evalDoStartTag = contentAreaSelector.doStartTag();
            if (evalDoStartTag == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG)
            {
               throw new
                  JspTagException("Since tag handler class " +
                     "com.cisco.nm.xms.ogs.client.ostaglib.ContentAreaSelectorTag" + " does not implement BodyTag, it can't return "
                     + "BodyTag.EVAL_BODY_TAG");
            }
            
            if (contentAreaSelector.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
               return;
            }
            
        } catch (Exception ex)
        {
            ex.printStackTrace();
        } finally
        {
            contentAreaSelector.release();
        }

        try {
          // keep the related global variants
            res.out.write("  <input type=\"hidden\" name=\"DialogId\" value=" +
                     res.getDialogId() + ">\r\n");
            // VariantID here is a tree path, not an index. If the root's current index 2 points to
            // a nested variant whose current index 1 points to a group, the value is "0-2-1".
            res.out.write("  <input type=\"hidden\" name=\"VariantID\" value=" +
                    getCurrentVariantIndex(variantDB,"0") + ">\r\n");
            // The dialog id, as an Integer, and the same path string are kept in the session under
            // fixed keys.
            res.session.setAttribute("uid.Dialog.Id",new Integer(res.getDialogId()));
            res.session.setAttribute("uid.Variant.Id",getCurrentVariantIndex(variantDB,"0"));
            
            //page submission
            res.out.write(
                "<script language=\"JavaScript\">\n");
            
            // The handler is named after the same "variant"+_id string. It takes the first value
            // of the first selected entry as the variant path and passes it to loadCategory.
            res.out.write(" function variant"+variantDB._id+"_singleSelectionTriggerHandler(selection) {"+"\n");
            res.out.write(" if (selection == null) return;\n");
            res.out.write(" varId = selection.elementAt(0).elementAt(0);\n");

            res.out.write("loadCategory(varId);\n");
            res.out.write("}\n");

            res.out.write("   var cat = new Array();\n");
            // Fills cat with one entry per tree path, using the same path format as the hidden
            // VariantID.
            traverseTreeNode(res,variantDB,"0");
            
            //add function
            res.out.write("function loadCategory(obj) {\n");

            String uri = "uidActionScr.do?Action=openCategory&DialogId=" + res.getDialogId() +
                         "&VariantID=";

            res.out.write("   closing=false;\n");
            res.out.write("   var uri = \"" + uri + "\";" + "\n");
            
            // Here obj is a path string rather than a select element, and no earlier selection is
            // restored.
            res.out.write("   if (cat[obj] == 0)\n");
            res.out.write("       parent.mainFrame.location.href = uri + obj;\n");
            res.out.write("   else {\n");
            res.out.write("       parent.CF1.location.href = uri + obj;\n");
            res.out.write("   }\n");
            res.out.write("}\n");

            res.out.write("</script>\n");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    //traverse tree node
    private void traverseTreeNode(CuiResource res, VariantBD variantDB,String treePath) {
        try {
            if(variantDB._groups == null) return;
            for (int j = 0; j < variantDB._groups.length; j++) {
                if (variantDB._groups[j] instanceof ActionGroupBD)
                    res.out.write("   cat['"+treePath+"-"+j + "'] = 1;" + "\n");
                else if (variantDB._groups[j] instanceof VariantBD) {
                    res.out.write("   cat['"+treePath+"-"+j + "'] = 0;" + "\n");
                    traverseTreeNode(res, (VariantBD)variantDB._groups[j],treePath+"-"+j);
                } else
                    res.out.write("   cat['"+treePath+"-"+j + "'] = 0;" + "\n");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //get current Variant tree path
    private String getCurrentVariantIndex(VariantBD variantDB,String treePath) {
        String pathIndex=treePath;
       if(variantDB._groups == null) return pathIndex;     
       int currIdx = variantDB.i$getCurrIdx();
       if(currIdx >=0 && variantDB._groups[currIdx] instanceof VariantBD)
           pathIndex = getCurrentVariantIndex((VariantBD)variantDB._groups[currIdx],treePath+"-"+currIdx);
       else if(currIdx >=0)
           pathIndex = treePath+"-"+currIdx;
       return pathIndex;
    }

}
