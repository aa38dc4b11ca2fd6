/*
 * Shows a certificate map's entries as a selector tree, with one node per entry labelled by its
 * sequence number and a three-column criteria table attached to each node. update stores the map,
 * then discards the components built for the previous map, then calls init to rebuild. populate
 * fills the tree from the stored map. When the map is null or has no entries, it builds a single
 * root node that holds the table of a placeholder entry.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.certmap;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.base.ui.SelectorTreeNode;
import com.cisco.nm.dice.pkgs.base.ui.SourceSelector;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMapCriterion;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMapEntry;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.util.Log;

import java.util.Vector;

class CertificateMapEntryGrp extends SourceSelector
{
    public static final String MATCH_VAL_LABEL = "Match Value";

    public static final String MATCH_COND_LABEL = "Match Condition";

    public static final String CERT_FIELD_LABEL = "Certificate Field";

	public static final String CERT_MAP_IMG = "certificate_map.gif";

	public static final String CERT_ACL_SEQUENCE = "Sequence:";

    /**
     * Current map, which is null until update is first called; populate treats null the same as an
     * empty entry list.
     */
    CertificateMap _map;

    CertificateMapEntryGrp()
    {
        super(CERT_ACL_SEQUENCE);
    }

    /**
     * The map is stored before clearing and init, so a rebuild reads the new map rather than the
     * old one.
     */
    void update(CertificateMap map)
    {
        _map = map;
        clearComponents();
        init();
    }

    public void populate(TreeBD tree)
    {
        SelectorTreeNode root = null;
        SelectorTreeNode node = null;
        TableBD criteriaTab = null;

        // Both a null map and an empty entry list take the placeholder branch below.
        if(_map != null && _map.getEntries().size() != 0)
        {
            Vector entries = _map.getEntries();
            root = new SelectorTreeNode();
            CertificateMapEntry entry = null;
            int len = entries.size();
            // Nodes are added in the order of the entry vector, and the first entry's node becomes
            // the default node.
            for(int i = 0; i < len; i++)
            {
                entry = (CertificateMapEntry)entries.elementAt(i);
                node = createMapEntryNode(entry, tree);
                root.addChild(node);
                if(i == 0)
                    setDefaultNode(node);
            }
        }
        else
        {
            // Unlike the populated case, where the root is a bare container, here the root node
            // itself carries the table, built from an entry named "?" with sequence number -1.
            CertificateMapEntry dummy = new CertificateMapEntry("?", -1);
            TableBD table = createMapCriteriaTable(dummy);
            root = new SelectorTreeNode(tree, table, this);
            setDefaultNode(root);
        }
        tree.setRoot(root);
    }

    SelectorTreeNode createMapEntryNode(CertificateMapEntry entry, TreeBD tree)
    {
        SelectorTreeNode node = null;
        TableBD table = createMapCriteriaTable(entry);
        node = new SelectorTreeNode(tree, table, this);
        // Label and alias get two leading spaces, so sequence number 10 becomes "  10".
        node.setLabel("  " + entry.getSequenceNumber());
        node.setAlias("  " + entry.getSequenceNumber());
        node.setImage(GUIHelper.getImageURL(CERT_MAP_IMG));
        return node;
   }

    /**
     * Builds three unsortable columns; row i of each column holds the field, condition and value
     * of the i-th criterion in the entry's vector.
     */
    TableBD createMapCriteriaTable(CertificateMapEntry entry)
    {
        TableBD table = new TableBD();
        StringColumnBD certAttr = null;
        StringColumnBD condition = null;
        StringColumnBD matchVal = null;
        certAttr = createStringColumn(CERT_FIELD_LABEL, false);
        condition = createStringColumn(MATCH_COND_LABEL, false);
        matchVal = createStringColumn(MATCH_VAL_LABEL, false);
        table.add(certAttr);
        table.add(condition);
        table.add(matchVal);

        Vector criteria = entry.getCriteria();
        int len = criteria.size();
        CertificateMapCriterion crit = null;
        for(int i = 0; i < len; i++)
        {
            crit = (CertificateMapCriterion)criteria.elementAt(i);
            certAttr.setVal(i, crit.getCertAttrStr());
            condition.setVal(i, crit.getMatchConditionStr());
            matchVal.setVal(i, crit.getMatchValStr());
        }
        return table;
    }

    /**
     * Each sub-component is released through the engine interface before clear() empties this
     * group; any exception is swallowed, and its stack trace is printed only when Env.verbose is
     * set.
     */
    void clearComponents()
    {
        try{
            ComponentBD[] subComps = getComponents();
            if(subComps != null && subComps.length > 0)
            {
                for(int i = 0; i < subComps.length; i++)
                {
                    getEngineIf().clearInstance(subComps[i]);
                }
            }
            clear();
        } catch(Exception e){
            if(Env.verbose) Log.printStackTrace(e);
        }
    }

    static StringColumnBD createStringColumn(String alias, boolean isSortable)
    {
        return createStringColumn(alias, null, isSortable);
    }

    /**
     * The given alias becomes both label and alias; the sample string is set only when it is
     * non-null.
     */
    static StringColumnBD createStringColumn(String alias, String sampleStr,
                                             boolean isSortable)
    {
        StringColumnBD col = new StringColumnBD();
        col._label = alias;
        col._alias = alias;
        if(isSortable)
            col._options.incl(ColumnOption.SORTABLE);
        if(sampleStr != null)
            col._sampleString = sampleStr;
        return col;
    }
}
