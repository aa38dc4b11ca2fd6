/*
 * Represents a synthetic group row in a list: the rows that share one displayed value in the
 * group-by column, recorded by their ids. mergeGroupBy builds these groups from a plain row list,
 * either from a fixed set of group objects or from the values it finds, and appends them after the
 * rows. In its first column each group draws one HTML cell spanning the whole row, and the message
 * used depends on whether the group is empty, expanded or collapsed. isExpanded caches the
 * comparison with the parent list's current group value.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RowGroupBean extends ManagedObjectBean
{
    public RowGroupBean(int groupByColumn, Object groupByValue, String groupByLabel)
    {
        super(0);
        this.groupByColumn = groupByColumn;
        this.groupByValue = groupByValue;
        this.groupByLabel = groupByLabel;
    }

    /**
     * Only the first column has a value, the rendered group HTML; every other column gives null.
     */
    public Object getFieldValue(int field)
    {
        String retval = null;
        if (isFirstColumn(field))
        {
            retval = getCustomRendering();
        }
        return retval;
    }

    public String getFieldDisplayableHtml(int field)
    {
        String retval = (isFirstColumn(field)
            ? getCustomRendering()
            : super.getFieldDisplayable(field));
        return retval;
    }

    public String getNameDisplayable()
    {
        return getCustomRendering();
    }

    public int getFieldWidth(int field)
    {
        int retval = 1;
        // e.g. a parent list showing 5 columns gives a width of 5, so the group cell spans the
        // row; an empty field map still yields 1.
        if (isFirstColumn(field) && (listParent != null))
        {
            int[] fm = listParent.getFieldMap();
            retval = Math.max(fm.length, 1);
        }
        return retval;
    }

    public String getFieldTableClass(int field)
    {
        String retval = (isFirstColumn(field)
            ? "ciscotableGroupRow"
            : super.getFieldTableClass(field));
        return retval;
    }

    public int getGroupByColumn()
    {
        return groupByColumn;
    }

    public Object getGroupByValue()
    {
        return groupByValue;
    }

    public String getGroupByLabel()
    {
        return groupByLabel;
    }

    public static boolean isGroupRow()
    {
        // Marks this kind of row as a group row.
        return true;
    }

    public String getCustomRendering()
    {
        return getHtmlRendering(isExpanded());
    }

    public String getHtmlRendering(boolean expanded)
    {
        // Message arguments: the column label (or the bare column number when there is no parent
        // list), the label HTML- and quote-encoded, the row count, and the raw label.
        Object[] objs =
        {
            ((listParent == null)
                ? String.valueOf(groupByColumn)
                : listParent.getColumnLabel(Math.abs(groupByColumn))),
            LoginSessionBean.encodeQuotes(LoginSessionBean.encodeHtml(groupByLabel)),
            new Integer(rowIds.size()),
            groupByLabel
        };

        // An empty group uses message variant 2; otherwise variant 1 is used when expanded and 0
        // when collapsed, e.g. "list.grouprow1_html".
        String key = ((rowIds.size() == 0)
            ? "2"
            : (expanded ? "1" : "0"));
        String retval = loginSession.formatMessage("list.grouprow" + key + "_html", objs);
        return retval;
    }

    public Set getRowIds()
    {
        return rowIds;
    }

    public String getId()
    {
        // An empty group is identified by "na:" plus its value, and any other group by "multi:"
        // plus the formatted list of its row ids.
        String retval = ((rowIds.size() == 0)
            ? ("na:" + String.valueOf(getGroupByValue()))
            : ("multi:" + LoginSessionBean.formatList(rowIds)));
        return retval;
    }

    public void addRow(String row_id)
    {
        rowIds.add(row_id);
    }

    public boolean isFirstColumn(int field)
    {
        // With no parent list or an empty field map, every field counts as the first column;
        // otherwise only the field whose absolute value equals the first mapped field does.
        boolean retval = true;
        if (listParent != null)
        {
            int[] fm = listParent.getFieldMap();
            if((fm.length > 0) && (fm[0] != Math.abs(field)))
            {
                retval = false;
            }
        }
        return retval;
    }

    public synchronized boolean isExpanded()
    {
        // Computed once and then cached; the field is transient, so a deserialized group computes
        // it again. String.valueOf turns a null label into "null" before it is compared with the
        // parent's group value.
        if (cachedIsExpanded == null)
        {
            boolean exp = ((listParent != null)
                ? (String.valueOf(groupByLabel).equals(listParent.getGroupValue()))
                : false);

            cachedIsExpanded = new Boolean(exp);
        }

        return cachedIsExpanded.booleanValue();
    }

    protected Object clone()
        throws CloneNotSupportedException
    {
        RowGroupBean retval = (RowGroupBean)super.clone();
        // A new set keeps rows added to the clone out of the source group.
        retval.rowIds = new HashSet(rowIds);
        return retval;
    }

    public static List mergeGroupBy(ManagedPersistentList parent_list,
                                    List ungrouped,
                                    int groupby,
                                    String grouplabel,
                                    ManagedObjectBean[] all_group_objs)
    {
        List retval = ungrouped;

        // A groupby of 0 or a null list returns the input list itself, unchanged.
        if ((groupby != 0) && (ungrouped != null))
        {
            boolean handled = false;
            // A list that already contains any group row is returned as is, so grouping an already
            // grouped list adds nothing.
            for (int i = 0; (i < ungrouped.size()) && !handled; i++)
            {
                if (ungrouped.get(i) instanceof RowGroupBean)
                {
                    handled = true;
                }
            }

            if (!handled)
            {
                Map<String, RowGroupBean> groups = new LinkedHashMap<String, RowGroupBean>();

                if (all_group_objs != null)
                {
                    // Sorts the caller's array in place; groups are then created in that order,
                    // keyed by each object's displayable name, with the object's id as the group
                    // value.
                    Arrays.sort(all_group_objs);
                    for (ManagedObjectBean ago : all_group_objs)
                    {
                        RowGroupBean rg = new RowGroupBean(groupby, ago.getId(), ago.getNameDisplayable());
                        rg.setSession(parent_list.getLoginSession());
                        rg.setListParent(parent_list);
                        groups.put(ago.getNameDisplayable(), rg);
                    }
                }

                // Works on a copy, so the caller's list is not modified.
                retval = new ArrayList(ungrouped);

                for (Iterator i = retval.iterator(); i.hasNext();)
                {
                    ManagedObjectBean mo = (ManagedObjectBean)i.next();
                    Object gval = mo.getFieldValue(Math.abs(groupby));
                    String glbl = mo.getFieldDisplayableHtml(Math.abs(groupby));
                    // A row with no display label is grouped under the empty label.
                    if (glbl == null)
                    {
                        glbl = "";
                    }

                    RowGroupBean rg = groups.get(glbl);

                    // New groups are created as rows arrive only when no fixed group objects were
                    // given; with fixed groups, a row whose HTML label matches no object's
                    // displayable name gets no group.
                    if ((rg == null) && (all_group_objs == null))
                    {
                        rg = new RowGroupBean(groupby, gval, glbl);
                        rg.setSession(parent_list.getLoginSession());
                        rg.setListParent(parent_list);
                        groups.put(glbl, rg);
                    }

                    if (rg != null)
                    {
                        rg.addRow(mo.getId());
                    }
                    else
                    {
                        // Rows left without a group are dropped from the result.
                        i.remove();
                    }
                }

                //
                // Append the group rows to the end of the list.
                //
                retval.addAll(groups.values());
            }
        }

        // e.g. rows A "x", B "y", C "x" with no fixed groups give [A, B, C, group x {A, C}, group
        // y {B}]; groups follow first-seen order, or sorted order with fixed objects, and fixed
        // groups with no rows stay in as empty groups.
        return retval;
    }

    private int groupByColumn;
    private Object groupByValue;
    private String groupByLabel;
    /**
     * A HashSet, so adding the same id twice counts once and iteration order is not defined.
     */
    private Set rowIds = new HashSet();

    private transient Boolean cachedIsExpanded = null;
}
