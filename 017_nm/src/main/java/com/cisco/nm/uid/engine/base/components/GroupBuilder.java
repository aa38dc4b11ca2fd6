/*
 * Lays out a group component's children as a grid of table elements, then writes that grid as
 * HTML. checkLayout walks the children and picks a builder for each from the name of its nearest
 * class ending in "BD", taken from Engine._builders or loaded by class name. It records each named
 * child's "ID" plus id under a dotted key in the shared DOMtable and adds a TableData or
 * LeafTableData to the parent TableData, recursing into nested groups. genHtml then runs on the
 * TableData that checkLayout filled: it writes the table's start tags, visits every cell, renders
 * nested tables recursively and leaves through their builder, and writes the end tags.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.GeneratedClassTag;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Hgrid;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.jsp.JspException;

public class GroupBuilder extends ComponentBuilder {
   /**
    * Prefix for fully qualified builder class names, used when a child has no builder registered
    * in Engine._builders.
    */
   private static final String COMPONENTS_PACKAGE = "com.cisco.nm.uid.engine.base.components.";

    /**
     * Returns tblData, created with second argument 0 when null, after adding one element per
     * child, or null if a child is null or its builder class can't be loaded; the recursive calls
     * below treat null as failure and pass it up. A null group or null child array returns tblData
     * unchanged, which may itself be null.
     */
    public TableData checkLayout(ComponentBD comp, TableData tblData,
                                 Hashtable DOMtable, String prefix) {
        GroupBD group = (GroupBD) comp;
        StringBuffer startRes = new StringBuffer();

        if ((group == null) || (group._components == null)) {
            return tblData;
        }


        LogMsg.trace(this,"checkLayout for GroupBD, group._components.length = "
                     + group._components.length);
        if (tblData == null) {
            tblData = new TableData(group, 0);
        }


        // Runs before any child is visited, with this group's prefix rather than a child's.
        group.populateAttributes(prefix, DOMtable);

        ComponentBD[] myComponents = group._components;
        for (int i = 0; i < myComponents.length; i++) {
            ComponentBD aComp = myComponents[i];
            LogMsg.trace(this,"In GroupBuilder.checkLayout , component["+i+"] = " + myComponents[i]);
            String compName = null;
            // A null child ends the whole layout with null; elements already set into tblData stay
            // there.
            if (aComp == null) {
                LogMsg.error(this,"    ##### ERROR: Invalid component: <" +
                             aComp + ">.  Must end with \"BD\"" );

                return null;
            }


            // The component name is taken from the nearest class whose name ends with "BD".
            for (Class clazz = aComp.getClass();
                  clazz != Object.class;
                  clazz = clazz.getSuperclass()) {

                // If no class up to Object ends in "BD", compName stays null, no builder is looked
                // up, and the child is still placed in the table below.
                if (clazz.toString().endsWith("BD")) {
                    compName = className(clazz.toString());
                    break;
                }
            }
            ComponentBuilder cb = null;
            if (compName != null) {
                if (aComp instanceof TableBD) {
                    TableBD table = (TableBD) aComp;
                    LogMsg.trace(this,"TABLE OPTION ***************"+table._option );

                    // Bit 0x10 of the table option selects the CVTable builder and anything else,
                    // zero included, the scrolling table builder; for example 0x13 has the bit set
                    // and 0x0F does not.
                    if((table._option & 0x10L) > 0L) {
                        cb = (ComponentBuilder) Engine._builders.get("CVTable");
                    } else {
                        cb = (ComponentBuilder) Engine._builders.get("HtmlScrollTable");
                    }
                } else {
                    // Non-table components are looked up in the shared builder registry by their
                    // BD class name.
                    cb = (ComponentBuilder) Engine._builders.get(compName);
                }
                if (cb == null) {
                    String builderName = null;
                    if (aComp instanceof TableBD) {
                        TableBD table = (TableBD) aComp;
                        if((table._option & 0x10L) > 0L) {
                            builderName = COMPONENTS_PACKAGE+ "CVTableBuilder";
                        } else {
                            builderName = COMPONENTS_PACKAGE+ "HtmlScrollingTableBuilder";
                        }

                    } else {
                        // Drops the last two characters of compName, so if it were TextBD the
                        // class loaded would be TextBuilder in the components package.
                        builderName = COMPONENTS_PACKAGE+ compName.substring(0, compName.length() - 2) + "Builder";
                    }

                    // Reflection failures are logged and end the layout with null; exceptions not
                    // listed here, such as a ClassCastException when the loaded class is not a
                    // ComponentBuilder, leave this method.
                    try {

                        cb = ((ComponentBuilder) (Class.forName(builderName)).
                              newInstance());
                    } catch (java.lang.ClassNotFoundException e) {
                        LogMsg.error(this,"ClassNotFound = " + e);
                        return null;
                    } catch (java.lang.InstantiationException e) {
                        LogMsg.error(this,"InstantiationException = " + e);
                        return null;
                    } catch (java.lang.IllegalAccessException e) {
                        LogMsg.error(this,"IllegalAccess = " + e);
                        return null;
                    }
                    LogMsg.trace(this,"Putting cb into table, cb = " + cb);

                }
                // A variant child hands the rest of the layout to its builder with the same
                // tblData and prefix, and that result is returned at once, so children after it in
                // this group are not visited.
                if(aComp instanceof VariantBD) {
                  return cb.checkLayout(aComp,tblData,DOMtable,prefix);
                }
            }

            TElem tableElem = null;

            // Nested groups get their own TableData, with second argument 1 for an Hgrid layout
            // and 0 for any other or no layout; non-group children become leaf cells.
            if (aComp instanceof GroupBD) {
                if (((GroupBD) aComp)._layout != null) {
                    if (((GroupBD) aComp)._layout instanceof Hgrid) {
                        tableElem = new TableData(aComp, 1);
                    } else {
                        tableElem = new TableData(aComp, 0);
                    }
                } else {
                    tableElem = new TableData(aComp, 0);
                }
            } else
               tableElem = new LeafTableData(aComp);

            // Named children map key to "ID" plus _id, e.g. name host under prefix form with _id 7
            // gives form.host to ID7; with an empty or null prefix the key is just the name, and a
            // repeated key overwrites the earlier value.
            if (aComp._name != null) {
                String key;
                key = ((prefix == null) || (prefix.length() == 0)) ?
                         aComp._name :
                         prefix + "." + aComp._name;
                LogMsg.trace(this,"Key = " + key + " , value = ID" + aComp._id);
                DOMtable.put(key, "ID" + aComp._id);
            }


            // The same tableElem object is set in the parent before a nested group fills it below,
            // so the recursion fills it in place.
            tblData.set(tableElem);
            if (aComp instanceof GroupBD) {
                // GeneratedClassTag groups extend the prefix with their name, e.g. form and panel
                // give form.panel, or form. when unnamed; other groups pass the prefix through, so
                // their children are keyed as if they belonged to the parent.
                if(aComp instanceof GeneratedClassTag) {
                    LogMsg.trace(this,"In Generated Class Tag.................");
                    String grpPrefix = null;
                    if((prefix == null) || (prefix.length() == 0))
                        grpPrefix = (aComp._name != null) ? aComp._name : "";
                    else
                        grpPrefix = prefix + "." + ((aComp._name != null) ? aComp._name : "");

                    if (checkLayout(aComp,(TableData)tableElem,DOMtable,grpPrefix) == null) {
                        return null;
                    }
                } else {
                    LogMsg.trace(this,"In Anonymous Group Class .................");
                    if (checkLayout(aComp,(TableData)tableElem,DOMtable,prefix) == null) {
                        return null;
                    }
                }
            }

        }
        // Reached only when every child was laid out; this is the TableData passed in or the one
        // created above.
        return tblData;
    }

    /**
     * Renders a group from the TableData that checkLayout built for it; a non-group comp is only
     * traced and a group with no components writes nothing.
     */
    public void genHtml(CuiResource res, ComponentBD comp, TableData tblData)
            throws IOException, JspException {


        GroupBD group = null;
        if (comp instanceof GroupBD) {
            group = (GroupBD) comp;
        } else {
            String s = "GroupBD.genHtml() called with nonGroupBD component = " +
                       comp.getClass();
            LogMsg.trace(this,s);
            return;
        }

        if ((group == null) || (group._components == null)) {
            return;
        }

        StringBuffer startRes;
        startRes = new StringBuffer();

        LogMsg.trace(this,"genHtml for GroupBD, group._components.length = " +
                     group._components.length);


        // The resource's layout is set to this group's before any tags are written.
        res.setLayout(group._layout);
        try {
          res.setLayout(group._layout);
          tblData.getAlignment();
          // A table reporting zero rows or columns is still scanned as one, e.g. 0 rows and 3
          // columns visits (0,0) to (0,2).
          int noRows = (tblData.getNoRows() == 0) ? 1 : tblData.getNoRows();
          int noCols = (tblData.getNoCols() == 0) ? 1 : tblData.getNoCols();


          int space = 8;
          int tagCnt = 0;
          // The table's start tags go out before any cell and its end tags after the last, so
          // every cell is written inside them.
          while (tagCnt < tblData._startHtml.size()) {
              res.out.write((String) tblData._startHtml.get(tagCnt));
              tagCnt++;
          }

          int row = 0;
          while (row < noRows) {
              int column = 0;
              while (column < noCols) {
                  // Cells holding no element produce no output.
                  TElem elem = tblData.get(row, column);
                  LogMsg.trace(this,"Element(" + row + "," + column + ") = " + elem);
                  if (elem != null) {
                      ComponentBD aComp = elem.comp;
                      String compName = null;
                      if (aComp != null) {
                          // Builder selection follows the same rules as in checkLayout, so each
                          // child gets the same builder class in both passes; a load failure here
                          // returns after the output already written.
                          for (Class clazz = aComp.getClass();
                                clazz != Object.class;
                                clazz = clazz.getSuperclass()) {

                              if (clazz.toString().endsWith("BD")) {
                                  compName = className(clazz.toString());
                                  break;
                              }
                          }
                          ComponentBuilder cb = null;
                          if (compName != null) {
                              if (aComp instanceof TableBD) {
                                  TableBD table = (TableBD) aComp;
                                  if ((table._option & 0x10L) >
                                      0L) {
                                      cb = (ComponentBuilder)
                                              Engine._builders.get(
                                              "CVTable");
                                  } else {
                                      cb = (ComponentBuilder)
                                              Engine._builders.get(
                                              "HtmlScrollTable");
                                  }
                              } else {
                                  cb = (ComponentBuilder) Engine._builders.get(
                                          compName);
                              }
                              if (cb == null) {
                                  String builderName = null;
                                  if (aComp instanceof TableBD) {
                                      TableBD table = (TableBD) aComp;
                                      if ((table._option & 0x10L) >
                                          0L) {
                                          builderName = COMPONENTS_PACKAGE +
                                                        "CVTableBuilder";
                                      } else {
                                          builderName = COMPONENTS_PACKAGE +
                                                  "HtmlScrollingTableBuilder";
                                      }

                                  } else {
                                      builderName = COMPONENTS_PACKAGE +
                                              compName.substring(0,
                                              compName.length() - 2) +
                                              "Builder";
                                  }

                                  try {

                                      cb = ((ComponentBuilder) (Class.forName(
                                              builderName)).
                                            newInstance());
                                  } catch (java.lang.ClassNotFoundException e) {
                                      LogMsg.error(this,"ClassNotFound = " + e);
                                      return ;
                                  } catch (java.lang.InstantiationException e) {
                                      LogMsg.error(this,"InstantiationException = " + e);
                                      return ;
                                  } catch (java.lang.IllegalAccessException e) {
                                      LogMsg.error(this,"IllegalAccess = " + e);
                                      return ;
                                  }
                                  LogMsg.trace(this,"Putting cb into table, cb = " +
                                               cb);

                              }
                          }

                          // Leaf cells are wrapped in their own start and end tags here, while a
                          // nested TableData writes its tags inside the recursive call.
                          if (!(elem instanceof TableData)) {
                              for (int tagCnt1 = 0; tagCnt1 < elem._startHtml.size(); tagCnt1++) {
                                  res.out.write((String) elem._startHtml.get(tagCnt1));
                              }
                          }
                          // Nested tables are rendered recursively, leaves by their own builder.
                          if (elem instanceof TableData) {
                              genHtml(res, aComp, (TableData) elem);
                          } else {
                              // Leaf builders receive null rather than a TableData.
                              cb.genHtml(res,aComp,null);
                          }

                          if (!(elem instanceof TableData)) {
                              for (int tagCnt1 = 0; tagCnt1 < elem._endHtml.size(); tagCnt1++) {
                                  res.out.write((String) elem._endHtml.get(tagCnt1));
                              }
                          }

                      }


                  }
                  column++;
              }
              row++;
          }
          tagCnt = 0;
          while (tagCnt < tblData._endHtml.size()) {
              res.out.write((String) tblData._endHtml.get(tagCnt));
              tagCnt++;
          }
          // Restores this group's layout, since nested genHtml calls set the resource to their own
          // groups' layouts.
          res.setLayout(group._layout);
      } catch (Throwable t) {
          throw t;
      }

    }
}
