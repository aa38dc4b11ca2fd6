/*
 * Represents a tree branch as a managed object: its parent branch id, full name, owner, and leaf
 * ids grouped by leaf category type in the leaves map. getLeafType resolves a leaf's object type
 * by finding its category in leaves, querying loginSession and caching the answer in typeDb.
 * doCommand("set") replaces category lists from leaves_<n> parameters, "remove_tree_item" drops
 * one leaf from one category, and other commands go to the superclass. Type and parent branch
 * change only while isNew is true, and the six-argument constructor builds a branch with isNew
 * false.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

public class TreeBean extends ManagedObjectBean
{
    private static final long serialVersionUID = 3099099783020407700L;

    public final static String _id = "$Header$";

    public static final int PARENT_BRANCH_FIELD = 10;
    public static final int LEAVES_FIELD = 11;
    public static final int LEAF_TYPE_FIELD = 12;
    public static final int NUM_LEAVES_FIELD = 13;
    public static final int OWNER_ID_FIELD = 14;
    public static final int OWNER_TYPE_FIELD = 15;

    private String parentBranch;
    private String fullName;
    /**
     * Category type to leaf ids; a type with no entry makes getLeaves return null.
     */
    private Map<Integer, List<String>> leaves; // all the leaves.
    /**
     * Cache from leaf id to resolved object type, filled only by getLeafType and emptied by
     * clear().
     */
    private Map<String, Integer> typeDb;
    private int ownerType;
    private String ownerId;

    public TreeBean()
    {
        super(CUSTOMER_TREE_OBJECT);
        clear();
    }

    /**
     * Builds an existing (not new) branch of type 4, 5 or 6. clear() is not called; leaves and
     * typeDb start empty.
     */
    public TreeBean(int tree_type, String treeId, String name, String fullname, String notes, String parent)
    {
        super(tree_type);
        // Same accepted types as setType; any other value throws before any field of this class is
        // set.
        if (tree_type != 4 && tree_type != 5 && tree_type != 6)
        {
            throw new IllegalArgumentException("Unsupported tree type: " + tree_type);
        }

        parentBranch = parent;
        id = treeId;
        this.name = name;
        fullName = fullname;

        this.notes = notes;
        isNew = false;
        leaves = new HashMap<Integer, List<String>>();
        typeDb = new HashMap<String, Integer>();
    }

    public void setType(int tree_type)
    {
        if (tree_type != 4 && tree_type != 5 && tree_type != 6)
        {
            throw new IllegalArgumentException("Unsupported tree type: " + tree_type);
        }
        // On a bean that is not new the change is ignored after the check, so an unsupported type
        // still throws.
        if (isNew)
        {
            type = tree_type;
        }
    }

    public String getParentBranch()
    {
        return parentBranch;
    }

    public void setParentBranch(String id)
    {
        // Ignored unless the bean is new.
        if (isNew)
        {
            parentBranch = id;
        }
    }

    @Override
    public String getNameDisplayable()
    {
        return name;
    }

    public String getFullNameDisplayable()
    {
        return fullName;
    }

    /**
     * Flattens every category list into one new list in HashMap iteration order; a leaf filed
     * under two categories appears twice.
     */
    public List<String> getAllLeaves()
    {
        List<String> allleaves = new ArrayList<String>();
        for (Map.Entry<Integer, List<String>> me : leaves.entrySet())
        {
            allleaves.addAll(me.getValue());
        }
        return allleaves;
    }

    public void setAllLeaves(Map<Integer, List<String>> leafdb)
    {
        // Copies the entries into the existing map instead of keeping leafdb, so later changes to
        // leafdb's keys do not show here, though the lists themselves are shared.
        leaves.clear();
        leaves.putAll(leafdb);

    }

    public List<String> getLeaves(int type)
    {
        List<String> retval = leaves.get(type);
        return retval;
    }

    public void setLeaves(int type, List<String> leaves)
    {
        this.leaves.put(type, leaves);
    }

    /**
     * For example, an uncached leaf filed under category 7 is fetched with
     * queryGetManagedObject(7, leaf_id) and its getType() is stored in typeDb. A leaf in no
     * category, one found first under key 0, or one whose query returns null gives 0, is not
     * cached, and is looked up again on the next call.
     */
    public synchronized int getLeafType(String leaf_id) throws Exception
    {
        Integer retval = typeDb.get(leaf_id);
        if (retval == null) /* if not found in cache, query the object */
        {
            int category_type = 0;
            for (Map.Entry<Integer, List<String>> me : leaves.entrySet())
            {
                if (me.getValue().contains(leaf_id))
                {
                    category_type = me.getKey();
                    break;
                }
            }
            if (category_type != 0)
            {
                ManagedObjectBean mb = loginSession.queryGetManagedObject(category_type, leaf_id);

                if (mb != null)
                {
                    retval = mb.getType();
                    typeDb.put(leaf_id, retval);
                }
            }
        }
        return retval == null ? 0 : retval.intValue();
    }

    public String getOwnerId()
    {
        return ownerId;
    }

    public void setOwnerId(String ownerId)
    {
        this.ownerId = ownerId;
    }

    public int getOwnerType()
    {
        return ownerType;
    }

    public void setOwnerType(int ownerType)
    {
        this.ownerType = ownerType;
    }

    public String[] getBranches() throws Exception
    {
        // Asks the session's tree control for the branches under this id on every call; nothing is
        // cached.
        String branches[] = loginSession.getTreeControl().getBranches(id);
        return branches;
    }

    @Override
    public Object getFieldValue(int field)
    {
        Object retval;
        switch (Math.abs(field))
        {
        case PARENT_BRANCH_FIELD:
            retval = getParentBranch();
            break;
        case LEAVES_FIELD:
            retval = getAllLeaves();
            break;
        case LEAF_TYPE_FIELD:
            // Lists every category key, including keys whose list is empty.
            List<Integer> alltypes = new ArrayList<Integer>();
            for (Map.Entry<Integer, List<String>> me : leaves.entrySet())
            {
                alltypes.add(me.getKey());
            }
            retval = alltypes;
            break;
        case NUM_LEAVES_FIELD:
            int numleaves = 0;
            // Sums the list sizes; for example {3:[a,b], 7:[c]} gives 3.
            for (Map.Entry<Integer, List<String>> me : leaves.entrySet())
            {
                numleaves += me.getValue().size();
            }
            retval = numleaves;
            break;
        case OWNER_ID_FIELD:
            retval = getOwnerId();
            break;
        case OWNER_TYPE_FIELD:
            retval = getOwnerType();
            break;
        default:
            retval = super.getFieldValue(field);
        }
        return retval;
    }

    @Override
    public String getFieldDisplayable(int field)
    {
        String retval;
        switch (Math.abs(field))
        {
        case LEAVES_FIELD:


            List<String> allleaves = (List) getFieldValue(field);
            retval = Util.formatList(allleaves);
            break;
        case LEAF_TYPE_FIELD:
            List<Integer> alltypes = (List) getFieldValue(field);
            List<String> ltypes = new ArrayList<String>(alltypes.size());
            for (Integer lt : alltypes)
            {
                ltypes.add(getEnumLabel("object", lt.intValue()));
            }
            retval = Util.formatList(ltypes);
            break;
        case OWNER_ID_FIELD:
            // Shows the owner's name, resolved by the session from owner type and id, instead of
            // the raw id.
            retval = loginSession.getName(getOwnerType(), getOwnerId());
            break;
        default:
            retval = super.getFieldDisplayable(field);
        }
        return retval;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ManagedObjectBean doCommand(String command, ServletRequest request) throws Exception
    {
        ManagedObjectBean retval = this;
        String new_id = null;
        int new_type = 0;
        if ("set".equals(command))
        {
            // Checks leaves_0 to leaves_73; a category whose parameter is absent keeps its list,
            // and a present one is replaced by the result of Util.parseList.
            for (int lt = 0; lt < 74; lt++)
            {
                String lstr = getString(request, "leaves_" + lt, null);
                if (lstr != null)
                {
                    setLeaves(lt, Util.parseList(lstr));
                }
            }
            super.doCommand(command, request);
        }
        else if ("remove_tree_item".equals(command))
        {
            // tree_type is the leaf category key and defaults to 0; a blank item, or an item not
            // in that list, changes nothing, and this command never reaches the superclass.
            int tree_type = getInt(request, "tree_type", 0);
            String tree_item = getString(request, "tree_item", null);

            if (!Util.isBlank(tree_item))
            {
                List<String> curleaves = getLeaves(tree_type);
                if (curleaves != null && curleaves.remove(tree_item))
                {
                    // remove already changed the stored list in place, so this put stores the same
                    // list under the same key.
                    setLeaves(tree_type, curleaves);
                }
            }

        }
        else
        {
            retval = super.doCommand(command, request);
        }
        if (new_type != 0)
        {
            retval = loginSession.getManagedObject(new_type, new_id);
        }
        return retval;
    }

    @Override
    protected void copyFrom(ManagedObjectBean mo)
    {
        // Only the parent branch, full name and leaves come from the source, the last by reference
        // so both beans share one map; typeDb and the owner fields keep this bean's values.
        super.copyFrom(mo);
        if (mo instanceof TreeBean)
        {
            TreeBean t = (TreeBean) mo;
            parentBranch = t.parentBranch;
            fullName = t.fullName;
            leaves = t.leaves;
        }
    }

    public void clear()
    {
        // Resets parent and full name to empty strings and gives leaves and typeDb new empty maps,
        // so cached leaf types are dropped along with the leaves.
        super.clear();
        parentBranch = "";
        fullName = "";
        leaves = new HashMap<Integer, List<String>>();
        typeDb = new HashMap<String, Integer>();
    }

}
