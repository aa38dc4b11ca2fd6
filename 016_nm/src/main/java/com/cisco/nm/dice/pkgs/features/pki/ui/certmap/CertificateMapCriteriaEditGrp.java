/*
 * Builds and drives an editor panel for a certificate map: a tree of ACL entries keyed by sequence
 * number, a table of the selected entry's criteria, and input fields and buttons to add or remove
 * both. Edits go to a deep-cloned working copy of the map, while the map passed in is kept as the
 * backup. Each of the four button handlers first changes the working map, records the index of the
 * affected entry and sets the dirty flag. It then mirrors the change into the tree or table
 * through addEntry, removeEntry, addCriterion or removeCriterion instead of rebuilding. init
 * builds every widget and the layout and calls populate to fill the tree, and update rebuilds
 * everything from the current map by clearing the group and running init again.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.certmap;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.base.ui.SelectorTreeNode;
import com.cisco.nm.dice.pkgs.base.ui.SourceSelector;
import com.cisco.nm.dice.pkgs.features.aaa.ui.Util;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMapCriterion;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMapEntry;
import com.cisco.nm.uid.base.AbstractColumnBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;

import java.util.Vector;

/**
 * A UI component which is used to edit certificate ACL entries and criteria.
 */
class CertificateMapCriteriaEditGrp extends SourceSelector
{
    public static final String CRITERION_LABEL_WIDTH       = "Certificate Field:";
    /**
     * Prepended to each sequence number to form entry node labels and aliases; code that reads a
     * node back strips it by length or trims it before parsing the number.
     */
    public static final String CACL_ENTRY_NODE_PREFIX       = "  ";
    public static final String CERT_ACL_DATE_FORMAT         =
        "<html>Date format is <b>dd MMM yyyy HH:mm:ss zzz</b></html>";
    public static final String CERT_ACL_DATE_EXAMPLE        =
        "<html>&nbsp;&nbsp;&nbsp;&nbsp;(Example: 10 Aug 2004 21:30:00 GMT)</html>";
    public static final String CERT_ACL_SEQUENCE_LABEL      = "Sequence:";
    public static final String NEW_ENTRY_LABEL              = "New ACL Entry:";

    /**
     * Match conditions offered for the date attributes: a leading blank choice, then MATCH_STRS
     * slots 3 to 6, so an option's position in the combo differs from its MATCH_STRS index;
     * getMatchCondition maps the chosen text back to that index.
     */
    public static String[] DATE_ATTR = new String[] {
        "",
        CertificateMapCriterion.MATCH_STRS[3],
        CertificateMapCriterion.MATCH_STRS[4],
        CertificateMapCriterion.MATCH_STRS[5],
        CertificateMapCriterion.MATCH_STRS[6]
    };

    /**
     * Match conditions for all other attributes: blank, then MATCH_STRS slots 1 to 4; position 1
     * holds slot 1 here but slot 3 in DATE_ATTR, which is the element updateMatchCondition
     * compares to tell the two lists apart.
     */
    public static String[] NON_DATE_ATTR = new String[] {
        "",
        CertificateMapCriterion.MATCH_STRS[1],
        CertificateMapCriterion.MATCH_STRS[2],
        CertificateMapCriterion.MATCH_STRS[3],
        CertificateMapCriterion.MATCH_STRS[4]
    };

    /**
     * Sub-components of <code>CertificateMapCriteriaEditGrp</code>.
     */
    CertificateMap             _map;
    /**
     * The handlers here change only _map, so this reference keeps the map exactly as handed to the
     * constructor.
     */
    CertificateMap             _backupMap;
    LabelBD                    seqLabel;
    StringFieldBD              seqNum;
    EnumFieldBD                certAttr;
    ComboFieldBD               condition;
    StringFieldBD              value;
    GroupBD                    conditionGrp;
    LabelBD                    note;
    LabelBD                    example;
    ButtonGroupBD              entryBtnGrp;
    ButtonGroupBD              btnGrp;
    ButtonBD[]                 entryBtns;
    ButtonBD[]                 btns;
    GroupBD                    sourceTreeGrp;
    /**
     * Index in _map's entry list of the entry last added, edited or chosen to show next; populate
     * makes the node at this index the default, and as an int field it starts at 0, so the first
     * entry is shown initially.
     */
    int                        selectedEntryIdx;
    GroupBD                    criterionGrp;
    /**
     * Set true by each add or remove of an entry or criterion, marking _map as changed from
     * _backupMap.
     */
    boolean                    isDirty;

    
    /**
     * Creates a new <code>CertificateMapCriteriaEditGrp</code>.
     *
     * @param map <code>CertificateMap</code> object.
     */
    public CertificateMapCriteriaEditGrp(CertificateMap map)
    {
        // Keep the caller's object as the backup and edit a deep copy, so the handlers' edits land
        // on the copy only; if cloning fails the error is only logged and _map stays null, which
        // populate and init handle like a map with no entries.
        _backupMap = map;
        try
        {
            this._map = (CertificateMap)Cloner.deepClone(map);
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
        }
        setLabel("Certificate ACL Entries and Criteria");

        sourceTreeGrp = new GroupBD();
        // Horizontal group holding the entry inputs, tree, criteria table and criterion editor;
        // init fills it and update clears and refills it.
        sourceTreeGrp._layoutMode = Orientation.HORIZONTAL;


        init();

        add(sourceTreeGrp);
    }


    /**
     * Sets the specified node as the default node.
     *
     * @param node Default node.
     */
    public void setDefaultNode(SelectorTreeNode node)
    {
        super.setDefaultNode(node);
        // populate calls this before tree.setRoot, so the new default is recorded on the tree's
        // fields, with any old current node dropped, before the new root is installed.
        _inputSourceTree._currentNode = null;
        _inputSourceTree._defaultNode = node;
    }


    /**
     * Initailizes the Certificate ACL criteria edit tab.
     */
    public void init()
    {
        try {
            // Attribute chooser listing CERT_ATTR_STRS; its selected index is stored as the
            // criterion's attribute, and index 0 is treated as no choice by the criterion Add
            // button.
            certAttr = new EnumFieldBD() {
                            public int g$getNumberOfLabels() {
                                return CertificateMapCriterion.CERT_ATTR_STRS.length;
                            }

                            public String g$getLabel(int i) {
                                return CertificateMapCriterion.CERT_ATTR_STRS[i];
                            }

                            public void g$onChange() {
                                // Show the date format help only for date attributes, then swap
                                // the condition list if the attribute moved between the date and
                                // non-date groups.
                                int currIdx = g$getIndex();
                                // attributes 6 and 7 are dates
                                if (currIdx == 6 || currIdx == 7) {
                                    note.setVisible(true);
                                    example.setVisible(true);
                                } else {
                                    note.setVisible(false);
                                    example.setVisible(false);
                                }
                                updateMatchCondition();
                            }
                        };
            certAttr.setAlias("Certificate Field");
            certAttr.setLabel("Certificate Field");
            certAttr.setLabelWidth("Certificate Field::");

            condition = new ComboFieldBD();
            // The condition combo is not editable, so users can only pick one of the offered
            // strings, which getMatchCondition needs in order to find an index.
            condition._options.incl(FieldOption.UNEDITABLE);
            // Starts with the non-date list, matching the attribute chooser's starting state.
            condition.add(NON_DATE_ATTR);
            condition.setAlias("Match Condition");
            condition.setLabel("Match Condition");
            condition.setLabelWidth("Certificate Field:2");

            conditionGrp = new GroupBD();
            conditionGrp.add(condition);

            value = new StringFieldBD();
            value.setAlias("Match Value");
            value.setLabel("Match Value");
            value.setLabelWidth("Certificate Field:2");

            note = Util.createLabel(CERT_ACL_DATE_FORMAT, "informational16.gif");
            example = Util.createLabel(CERT_ACL_DATE_EXAMPLE);
            // Date help stays hidden until a date attribute is picked in certAttr or a date
            // criterion is selected in the table.
            note.setVisible(false);
            example.setVisible(false);

            seqLabel = new LabelBD();
            seqLabel.setText(NEW_ENTRY_LABEL);

            seqNum = new StringFieldBD();
            seqNum.setWidth("12345678901234");

            entryBtnGrp = new ButtonGroupBD(Orientation.VERTICAL);
            entryBtns = new ButtonBD[2];
            btns = new ButtonBD[2];

            entryBtns[0] = new ButtonBD() {
                public void m$action() throws Exception {
                    try {
                        // Text that is not an integer throws NumberFormatException and values
                        // outside 1 to 65535 throw DiceException; for example "0" and "70000" are
                        // rejected, while " 42 " is trimmed and accepted.
                        int seqNumber = Integer.parseInt(seqNum.getVal().trim());
                        if (seqNumber <= 0 || seqNumber > 65535) {
                            throw new DiceException("ACL entry sequence number you entered is invalid." +
                                "\nValid range is 1 - 65535.");
                        }

                        // The new entry takes the map's name and is inserted into _map, and the
                        // index addEntry returns becomes the selected entry for later rebuilds.
                        CertificateMapEntry entry = new CertificateMapEntry(_map.getName(), seqNumber);
                        selectedEntryIdx = _map.addEntry(entry);
                        isDirty = true;

                        // Mirror the entry into the tree at its sorted position, then clear the
                        // input for the next number.
                        addEntry(entry, selectedEntryIdx);
                        seqNum.setVal("");

                        // A size of 1 means this was the first entry, so the criterion fields
                        // disabled for an empty map are switched on now.
                        if (_map.getEntries().size() == 1) {
                            setFieldsEnabled(true);
                        }

                    } catch (Exception ex) {
                        // Every exception in this block, not only a bad number, is reported with
                        // the same range message under this title.
                        throw new UIDException("Add New ACL Entry Error",
                            new DiceException("ACL entry sequence number you entered is invalid." +
                                "\nValid range is 1 - 65535."));
                    }
                }
            };

            entryBtns[0].setLabel("Add");
            entryBtns[0].setImage(Util.getImageURL("arrow_right.gif"));

            entryBtns[1] = new ButtonBD() {
                public void m$action() {  
                    TreeNodeBD node = _inputSourceTree.getSelectedNode();
                    // Only entry nodes carry a sequence number in their alias; with the root or
                    // nothing selected, the button does nothing.
                    if (node instanceof MapEntryNode) {
                        int seqNumber = Integer.parseInt(node._alias.trim());

                        // The returned index refers to the shrunken list, and its sequence number
                        // picks the node to select next; this class's removeEntry treats a
                        // non-positive number as no entry left and clears the criteria table.
                        selectedEntryIdx = _map.removeEntry(seqNumber);
                        int selectSeqNumber = _map.getEntrySeqNum(selectedEntryIdx);
                        isDirty = true;

                        removeEntry(seqNumber, selectSeqNumber);

                        // With the last entry gone, the editing fields return to the disabled
                        // state used for an empty map.
                        if (_map.getEntries().size() == 0) {
                            // disable all fields
                            setFieldsEnabled(false);
                        }
                    }
                }
            };
            entryBtns[1].setLabel("Remove");
            entryBtns[1].setImage(Util.getImageURL("arrow_left.gif"));

            btns[0] = new ButtonBD() {
                public void m$action() throws Exception {
                    CertificateMapEntry entry = null;
                    CertificateMapCriterion criterion = null;
                    int attr = 0;
                    int cond = 0;
                    String val = null;

                    try {
                        // attr and cond are indexes where 0 means nothing usable was chosen;
                        // getMatchCondition returns 0 when the shown text matches no MATCH_STRS
                        // entry.
                        attr = certAttr.g$getIndex();
                        cond = getMatchCondition();
                        val = value.getVal();

                        // An attribute and a condition must be chosen; an empty value text still
                        // passes, because only null is checked here.
                        if (attr == 0 || cond == 0 || val == null) {
                            throw new DiceException("Criterion is invalid.");
                        }

                        // The value is stored trimmed, so " abc " becomes "abc".
                        criterion = new CertificateMapCriterion(attr, cond, val.trim());

                        // The criterion goes into the entry object held by _map, so _map changes
                        // directly, and selectedEntryIdx is refreshed to that entry's index.
                        entry = getSelectedMapEntry();
                        if (entry == null) {
                            throw new DiceException("Select an ACL entry first.");
                        }
                        entry.addCriteria(criterion);
                        selectedEntryIdx = _map.getEntryIdx(entry.getSequenceNumber());
                        isDirty = true;

                        addCriterion(criterion);
                        // Only the value is cleared, so attribute and condition stay set for
                        // entering the next criterion.
                        value.setVal("");
                    } catch (DiceException ex) {
                        // Only DiceException is wrapped with this dialog title; any other
                        // exception passes up unchanged.
                        throw new UIDException("Add ACL Criterion Error", ex);
                    }
                }
            };
            btns[0].setLabel("Add");
            btns[0].setImage(Util.getImageURL("arrow_up.gif"));

            btns[1] = new ButtonBD() {
                public void m$action() throws Exception {
                    // The selected table row is used as the criterion index within the entry,
                    // which relies on createMapCriteriaTable filling row i from criterion i.
                    int idx = _inputSourceTable.getSelectedRow();

                    // No row is selected when the index is -1, so there is nothing to remove.
                    if (idx < 0) {
                        return;
                    }

                    CertificateMapEntry entry = getSelectedMapEntry();
                    if (entry == null) {
                        return;
                    }
                    entry.removeCriterion(idx);
                    selectedEntryIdx = _map.getEntryIdx(entry.getSequenceNumber());
                    isDirty = true;

                    // removeCriterion also disables this button until another row is selected.
                    removeCriterion(idx);
                }
            };
            btns[1].setLabel("Remove");
            btns[1].setImage(Util.getImageURL("arrow_down.gif"));
            // Remove starts disabled; a criteria table's g$onSelect enables it once a row is
            // picked.
            btns[1].setEnabled(false);

            // Fill the tree first, because the layout below reads the tree's default node to find
            // which criteria table to show.
            populate(_inputSourceTree);

            if (_inputSourceTree != null) {
                LayoutConstraints lc = null;
                GroupBD entryInputGrp = new GroupBD();

                // Entry input column: the heading, the number field, then Add and Remove stretched
                // across the column width.
                lc = new LayoutConstraints().setGridx(0).setGridy(0);
                lc.setGridwidth(2);
                lc.setInsets(0, 5, 0, 0);
                GroupBD container = new GroupBD();
                container.add(seqLabel);
                entryInputGrp.add(container, lc);

                lc = new LayoutConstraints().setGridx(0).setGridy(1);
                entryInputGrp.add(seqNum, lc);

                lc = new LayoutConstraints().setGridx(0).setGridy(2);
                lc.setGridwidth(2).setWeightx(1.0).setFill(FillType.HORIZONTAL);
                entryInputGrp.add(entryBtns[0], lc);

                lc = new LayoutConstraints().setGridx(0).setGridy(3);
                lc.setGridwidth(2).setWeightx(1.0).setFill(FillType.HORIZONTAL);
                entryInputGrp.add(entryBtns[1], lc);

                LabelBD sourceLabel = new LabelBD();
                sourceLabel.setText(CERT_ACL_SEQUENCE_LABEL);
                lc = new LayoutConstraints().setGridx(1).setGridy(0).setGridwidth(2).
                    setWeightx(1);
                sourceTreeGrp.add(sourceLabel, lc);

                lc = new LayoutConstraints().setGridx(0).setGridy(1);
                sourceTreeGrp.add(entryInputGrp, lc);

                // The tree sits in column 1 beside the entry inputs and takes most of the extra
                // width, 0.9 against the criteria table's 0.1.
                sourceTreeGrp.add(_inputSourceTree, 
                    new LayoutConstraints().setGridx(1).setGridy(1).setGridwidth(1).setGridheight(1).setWeightx(0.9).setWeighty(1).setFill(FillType.BOTH).setAnchor(AnchorType.NORTHWEST));

                SelectorTreeNode defaultNode = (SelectorTreeNode)_inputSourceTree._defaultNode;
                SelectorTreeNode rootNode = (SelectorTreeNode)_inputSourceTree._root;

                // The criteria table and criterion editor are laid out only when populate set a
                // default node that has a table; that table also becomes _inputSourceTable, the
                // one addCriterion and removeCriterion edit.
                if (defaultNode != null && defaultNode._nodeTable != null)
                {
                    sourceTreeGrp.add(defaultNode._nodeTable,
                        new LayoutConstraints().setGridx(2).setGridy(1).setGridwidth(1).setGridheight(1).setWeightx(0.1).setWeighty(1).setFill(FillType.BOTH).setAnchor(AnchorType.NORTHWEST));

                    criterionGrp = new GroupBD();
                    criterionGrp._layoutMode =  Orientation.HORIZONTAL;

                    container = new GroupBD();
                    container.add(certAttr);
                    container.add(conditionGrp);
                    container.add(value);

                    lc = new LayoutConstraints().setGridx(0).setGridy(0);
                    criterionGrp.add(container, lc);

                    // Criterion Add and Remove sit side by side, anchored to the top, to the right
                    // of the three fields.
                    btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
                    btnGrp.add(btns);

                    lc = new LayoutConstraints().setGridx(1).setGridy(0);
                    lc.setAnchor(AnchorType.NORTH);
                    criterionGrp.add(btnGrp, lc);

                    // The date format note and example stack under the fields and span both
                    // columns of the criterion editor.
                    GroupBD noteGrp = new GroupBD();
                    lc = new LayoutConstraints().setGridx(0).setGridy(0);
                    lc.setAnchor(AnchorType.NORTHWEST);
                    noteGrp.add(note, lc.setWeightx(1).setFill(FillType.HORIZONTAL));
                    lc = new LayoutConstraints().setGridx(0).setGridy(1);
                    lc.setAnchor(AnchorType.NORTHWEST);
                    noteGrp.add(example, lc.setWeightx(1).setFill(FillType.HORIZONTAL));

                    lc = new LayoutConstraints().setGridx(0).setGridy(1);
                    lc.setAnchor(AnchorType.NORTHWEST);
                    criterionGrp.add(noteGrp, lc.setGridwidth(2).setWeightx(1).setFill(FillType.HORIZONTAL));

                    // The criterion editor goes in column 2 under the criteria table.
                    lc = new LayoutConstraints().setGridx(2).setGridy(2);
                    lc.setInsets(0, 5, 0, 0);
                    sourceTreeGrp.add(criterionGrp, lc);

                    _inputSourceTable = defaultNode._nodeTable;
                }
            } else if (_inputSourceTable != null) {
                sourceTreeGrp.add(_inputSourceTable);
            }

            // A missing or empty map leaves only the entry inputs usable; adding the first entry
            // re-enables the rest.
            if (_map == null || _map.getEntries().size() == 0) {
                // disable all fields
                setFieldsEnabled(false);
            }
        } catch (Throwable t) {
            // propagate checked exceptions unchanged
            throw sneakyThrow(t);
        }
    }


    /**
     * Updates the match condition list based on the specified certificate attribute.
     */
    void updateMatchCondition()
    {
        // Position 1 of the current combo list holds MATCH_STRS[1] for the non-date list and
        // MATCH_STRS[3] for the date list, so comparing that single element tells which list is
        // showing.
        String[] value = null;
        int attr = certAttr.g$getIndex();

        // attributes 6 and 7 are dates
        if (attr == 6 || attr == 7) {
            value = DATE_ATTR;
        } else {
            value = NON_DATE_ATTR;
        }

        // Rebuild the list only when the condition set changes
        if (!value[1].equals(condition._value._elems[1])) {
            // Refilling drops the old selection, so the condition is reset to blank; when the
            // group is unchanged the user's choice is kept, e.g. moving from attribute 2 to 3
            // keeps the list, while moving from 3 to 6 rebuilds it.
            condition.clear();
            condition.add(value);
            conditionGrp.refresh();
            condition.setVal("");
        }
    }


    /**
     * Returns the integer value represented by the selected match condition.
     */
    int getMatchCondition()
    {
        // Returns the index in MATCH_STRS, not the combo position: the first date option is combo
        // position 1 but MATCH_STRS index 3; 0 comes back when nothing matches.
        String conditionStr = condition.getStringVal();
        for (int idx = 0; idx < CertificateMapCriterion.MATCH_STRS.length; idx++) {
            if (conditionStr.equals(CertificateMapCriterion.MATCH_STRS[idx])) {
                return idx;
            }
        }

        return 0;
    }


    /**
     * Sets if the editable fields in the editor are enabled or not.
     */
    void setFieldsEnabled(boolean enable)
    {
        // Entry Add is left out so a first entry can be added while the rest is disabled;
        // criterion Remove is governed by row selection instead.
        entryBtns[1].setEnabled(enable);
        btns[0].setEnabled(enable);
        certAttr.setEnabled(enable);
        condition.setEnabled(enable);
        value.setEnabled(enable);
    }


    /**
     * Updates the data for the GUI component.
     */
    void update(CertificateMap map)
    {
        // The given map replaces the working copy without cloning, so later edits go straight into
        // that object.
        _map = map;
        update();
    }


    /**
     * Updates the data for the GUI component.
     */
    void update()
    {
        // Release and re-create every widget, then redraw; init reads _map and selectedEntryIdx,
        // so the rebuilt tree shows the entry at that index.
        clearComponents(sourceTreeGrp);
        init();
        sourceTreeGrp.refresh();
        criterionGrp.refresh();
    }


    /**
     * Adds the specified Certificate ACL criterion to the GUI component.
     */
    void addCriterion(CertificateMapCriterion criterion)
    {
        // Appends one value to each of the current table's three columns, forming a new last row
        // in the column order set by createMapCriteriaTable.
        AbstractColumnBD[] cols = _inputSourceTable._columngroup._columns;

        ((StringColumnBD)cols[0]).appVal(criterion.getCertAttrStr());
        ((StringColumnBD)cols[1]).appVal(criterion.getMatchConditionStr());
        ((StringColumnBD)cols[2]).appVal(criterion.getMatchValStr());

        _inputSourceTable.refresh();
    }


    /**
     * Removes specified criterion from the GUI component.
     */
    void removeCriterion(int row)
    {
        // The criterion was already removed from the entry; this only brings the table in line and
        // disables Remove until g$onSelect picks another row.
        _inputSourceTable.removeRow(row);
        _inputSourceTable.refresh();
        btns[1].setEnabled(false);
    }


    /**
     * Adds the specified Certificate ACL entry to the GUI component.
     */
    void addEntry(CertificateMapEntry entry, int index)
    {
        TreeNodeBD entryNode = null;
        // Entry nodes are found by label, which is the prefix plus the sequence number.
        String nodeLabel = CACL_ENTRY_NODE_PREFIX + entry.getSequenceNumber();

        try {
            // A lookup that throws is treated the same as no node found.
            entryNode = _inputSourceTree._root.getNode(nodeLabel);
        } catch (Exception ex) { }

        // An existing node for this number is just selected, so no second node is added.
        if (entryNode != null) {
            // Entry Node is already created
            _inputSourceTree.setSelectedNode(entryNode);
            return;
        } else {
            entryNode = createMapEntryNode(entry, _inputSourceTree);
        }
        
        // Free all the children of the root and then add them back
        // in a sorted manner
        TreeNodeBD[] nodes = _inputSourceTree._root.getAllChildren();

        // An empty tree simply gets the node as its only child and default.
        if (nodes == null || nodes.length == 0) {
             _inputSourceTree._root.addChild(entryNode);
             _inputSourceTree.setDefaultNode(entryNode);
        } else {
            // Children are re-added in ascending order with the new node placed before the first
            // larger number; with 10 and 30 present, adding 20 gives 10, 20, 30, and a number
            // above all others is added after the loop.
            _inputSourceTree._root.removeAllChild();

            int seqNum = 0;
            String seqNumStr = "";
            for (int idx = 0; idx < nodes.length; idx++) {
                try {
                    // The number is read back by stripping the prefix; a child whose label does
                    // not parse lands in the catch and is not added back.
                    seqNumStr = nodes[idx]._label.substring(CACL_ENTRY_NODE_PREFIX.length());
                    seqNum = Integer.parseInt(seqNumStr.trim());

                    // Insert the new one ahead of this one
                    if (entryNode != null && seqNum > entry.getSequenceNumber()) {
                        _inputSourceTree._root.addChild(entryNode);
                        _inputSourceTree.setDefaultNode(entryNode);
                        // Nulling entryNode marks it as placed, so it is neither inserted again in
                        // the loop nor appended at the end.
                        entryNode = null;
                    }

                    _inputSourceTree._root.addChild(nodes[idx]);
                } catch (Exception ex) {
                    // Ignore
                }
            }

            // Add the entry to the end
            if (entryNode != null) {
                _inputSourceTree._root.addChild(entryNode);
                _inputSourceTree.setDefaultNode(entryNode);
            }
        }

        _inputSourceTree.refresh();
    }


    /**
     * Removes a Certificate ACL entry from the GUI component.
     */
    void removeEntry(int seqNum, int selectSeqNum) {
        // Drop the node of the removed number, then make the node for selectSeqNum the default; 0
        // or less means no entry remains, so the criteria table is emptied instead.
        TreeNodeBD node = _inputSourceTree._root.getNode(
            CACL_ENTRY_NODE_PREFIX + seqNum);

        if (node != null) {
            _inputSourceTree._root.removeChild(node);
        }

        if (selectSeqNum > 0) {
            node = _inputSourceTree._root.getNode(
                CACL_ENTRY_NODE_PREFIX + selectSeqNum);

            if (node != null) {
                _inputSourceTree.setDefaultNode(node);
            }
        } else {
            _inputSourceTable.clearRows();
        }

        _inputSourceTree.refresh();
    }


    /**
     * Populates the Certificate ACL criteria details.
     */
    public void populate(final TreeBD tree)
    {
        SelectorTreeNode root = null;
        SelectorTreeNode node = null;
        TableBD criteriaTab = null;

        // Release the old tree nodes first so a rebuild does not keep stale children.
        clearComponents(tree);

        // There is no established ACL
        if (_map == null || _map.getEntries().size() == 0) {
            // With no entries, a placeholder entry numbered -1 supplies a criteria table so the
            // table and editor can still be laid out; the root built from it is not an entry node,
            // so getSelectedMapEntry returns null for it.
            CertificateMapEntry dummy = new CertificateMapEntry("?", -1);
            TableBD table = createMapCriteriaTable(dummy);
            root = new SelectorTreeNode(tree, table, this);
            setDefaultNode(root);
        }
        else {
            Vector entries = _map.getEntries();
            // Entries become child nodes in the map's own order, and the one at selectedEntryIdx
            // becomes the default node; an index past the list leaves none set.
            root = new SelectorTreeNode();
            root.setAlias("ACL Entries");
            root.setLabel("ACL Entries");

            int entryCount = entries.size();
            CertificateMapEntry entry = null;
            for (int idx = 0; idx < entryCount; idx++) {
                entry = (CertificateMapEntry)entries.elementAt(idx);

                node = createMapEntryNode(entry, tree);

                root.addChild(node);

                if (idx == selectedEntryIdx) {
                    setDefaultNode(node);
                }
            }
        }

        tree.setRoot(root);
    }


    /**
     * Creates a Certificate node object.
     */
    SelectorTreeNode createMapEntryNode(CertificateMapEntry entry, TreeBD tree)
    {
        SelectorTreeNode node = null;
        // Each entry node gets its own criteria table plus the shared button arrays, and carries
        // the prefixed number as both alias and label, which other methods parse back.
        TableBD table = createMapCriteriaTable(entry);

        node = new MapEntryNode(tree, table, this, btns, entryBtns);
        node.setImage(Util.getImageURL("certificate_map.gif"));
        node.setAlias(CACL_ENTRY_NODE_PREFIX + entry.getSequenceNumber());
        node.setLabel(CACL_ENTRY_NODE_PREFIX + entry.getSequenceNumber());

        return node;
    }


    /**
     * Creates a criteria table.
     */
    TableBD createMapCriteriaTable(CertificateMapEntry entry)
    {
        TableBD table = null;
        StringColumnBD certAttrCol = null;
        StringColumnBD conditionCol =  null;
        StringColumnBD matchValCol = null;

        table = new TableBD() {
                    public void g$onSelect() {
                        // Loads the clicked criterion into the editing fields (attribute index,
                        // condition text from MATCH_STRS, blank value), toggles the date help by
                        // attribute, and enables criterion Remove.
                        int selectedRow = getSelectedRow();

                        if (selectedRow < 0 ) {
                            return;
                        }

                        CertificateMapEntry entry = getSelectedMapEntry();
                        if (entry == null) {
                            return;
                        }
                        // The row index doubles as the criterion index, since rows are filled in
                        // criterion order below.
                        CertificateMapCriterion criterion = entry.getCriterion(selectedRow);

                        certAttr.g$setIndex(new Integer(criterion.getCertAttr()));
                        condition.setVal(CertificateMapCriterion.MATCH_STRS[criterion.getMatchCondition()]);
                        value.setVal("");

                        int attr = criterion.getCertAttr();
                        // attributes 6 and 7 are dates
                        if (attr == 7 || attr == 6) {
                            note.setVisible(true);
                            example.setVisible(true);
                        } else {
                            note.setVisible(false);
                            example.setVisible(false);
                        }

                        if (btns[1] != null) {
                            btns[1].setEnabled(true);
                        }

                        criterionGrp.refresh();
                    }
        };

        // Create columns
        certAttrCol = createStringColumn("Certificate Field", false);
        conditionCol = createStringColumn("Match Condition", false);
        matchValCol = createStringColumn("Match Value", false);

        table.add(certAttrCol);
        table.add(conditionCol);
        table.add(matchValCol);

        // Rows are filled by index, so row i shows criterion i, the mapping g$onSelect and the
        // criterion Remove button depend on.
        Vector criteria = entry.getCriteria();
        int count = criteria.size();
        CertificateMapCriterion criterion = null;
        for (int idx = 0; idx < count; idx++) {
            criterion = (CertificateMapCriterion)criteria.elementAt(idx);

            certAttrCol.setVal(idx, criterion.getCertAttrStr());
            conditionCol.setVal(idx, criterion.getMatchConditionStr());
            matchValCol.setVal(idx, criterion.getMatchValStr());
        }

        return table;
    }


    /**
     * Creates a <code>StringColumnBD</code> with the specified label.
     */
    static StringColumnBD createStringColumn(String alias, boolean isSortable)
    {
        // Delegates with no sample string, so the column gets no sample text.
        return createStringColumn(alias, null, isSortable);
    }


    /**
     * Creates a <code>StringColumnBD</code> with the specified label
     * and sample string.
     */
    static StringColumnBD createStringColumn(
        String alias, String sampleStr, boolean isSortable)
    {
        StringColumnBD col = new StringColumnBD();
        // Label and alias receive the same text; SORTABLE is added only when requested and the
        // sample string only when one is given.
        col._label = alias;
        col._alias = alias;
        if (isSortable) {
            col._options.incl(ColumnOption.SORTABLE);
        }
        if (sampleStr != null) {
            col._sampleString = sampleStr;
        }

        return col;
    }


    /**
     * Returns the currently selected Map Entry.
     *
     * @return Map Entry object if a row is selected, otherwise null is returned.
     */
    CertificateMapEntry getSelectedMapEntry()
    {
        int seqNum = 0;
        // Only entry nodes map to an entry: their alias holds the prefixed number, which is
        // trimmed, parsed and looked up in _map.
        TreeNodeBD node = _inputSourceTree.getSelectedNode();

        if (node instanceof MapEntryNode) {
            // Returns null when no entry node is selected.
            seqNum = Integer.parseInt(node._alias.trim());
            return _map.getEntry(seqNum);
        }

        return null;
    }


    /**
     * Cleans the components located in the specified grooup.
     *
     * @param group Target grooup.
     */
    void clearComponents(GroupBD group)
    {
        try
        {
            // Each child is released through the engine before the group is emptied; any exception
            // stops the cleanup and is logged only in verbose mode.
            ComponentBD[] subComps = group.getComponents();

            if (subComps != null && subComps.length > 0) {
                for (int idx = 0; idx < subComps.length; idx++) {
                    getEngineIf().clearInstance(subComps[idx]);
                }
            }

            group.clear();
        }
        catch (Exception ex)
        {
            if (Env.verbose) {
                 Log.printStackTrace(ex);
            }
        }
    }


    /**
     * Cleans the components located in the specified tree.
     *
     * @param tree Target tree.
     */
    void clearComponents(TreeBD tree)
    {
        try
        {
            // A tree with no root has nothing to release; otherwise only the root's children go
            // through the engine before the whole tree is cleared.
            if (tree._root == null) 
                return;

            final ComponentBD[] subComps = tree._root.getAllChildren();

            if (subComps != null && subComps.length > 0) {
                for (int idx = 0; idx < subComps.length; idx++) {
                    getEngineIf().clearInstance(subComps[idx]);
                }
            }

            tree.clear();
        }
        catch (Exception ex)
        {
            if (Env.verbose)
            {
                 Log.printStackTrace(ex);
            }
        }
    }


    /**
     * Rethrows the given throwable without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is inferred as an unchecked type where init calls this, so a checked exception leaves
        // init unwrapped and undeclared; this method always throws, so the throw in front of its
        // call is never reached.
        throw (T) thrown;
    }
}
