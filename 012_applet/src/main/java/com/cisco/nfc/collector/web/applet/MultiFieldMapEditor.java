/*
 * Provides a Swing panel for editing one multi-field map as a tree: the map node holds conditions,
 * each condition holds cases, and each case holds values or ranges followed by nested refinement
 * conditions. editBuilder parses a DOM element into tree nodes, and newBuilder starts an empty
 * map. Selecting a node swaps in a matching editor card and action card. Editors write changes
 * back into the node's info object, refresh the node and recheck validity, which enables the apply
 * button only when every node is valid. Applying serializes the tree with toXML and passes the
 * document to registered listeners.
 */
package com.cisco.nfc.collector.web.applet;

import java.awt.CardLayout;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Multi-field map editor
 */
public class MultiFieldMapEditor extends JPanel {
    /**
     * Display names shown in the condition selectors. Index i here matches index i in
     * configConditions_ and allKeys_, so the three arrays must stay in the same integer, address,
     * string order.
     */
    private final String[] displayConditions_ = new String[] { "integer condition", "address condition", "string condition" };
    /**
     * Element names used in the XML for each condition type. The lookup helpers translate between
     * these and the display names by shared index; for example, index 1 maps "address condition"
     * to "address-map-condition".
     */
    private final String[] configConditions_ = new String[] { "integer-map-condition", "address-map-condition", "string-map-condition" };
    /**
     * Key builder names offered for integer conditions. These start empty, so the key selectors
     * have no entries until setKeys supplies names.
     */
    private String[] integerKeys_ = new String[0];
    private String[] addressKeys_ = new String[0];
    private String[] stringKeys_ = new String[0];
    /**
     * Holds the three key arrays by index. It references the arrays rather than the fields, so
     * reassigning a field alone would leave this table stale, which is why setKeys rebuilds it.
     */
    private String[][] allKeys_ = new String[][] { integerKeys_, addressKeys_, stringKeys_ };

    // Dotted IPv4 address with two to four parts, or a full eight-group IPv6 address.
    private static final String IPADDRESS_REGEXP =
            "(((([0-9]{1,2})|([1][0-9]{2})|([2][0-4][0-9])|([2][5][0-5]))\\.){1,3}" +
            "(([0-9]{1,2})|([1][0-9]{2})|([2][0-4][0-9])|([2][5][0-5])))" +
            "|" +
            "(([a-fA-F0-9]{1,4}:){7}[a-fA-F0-9]{1,4})";

    /**
     * Callbacks that run after setKeys swaps in new key arrays. Each condition editor and each set
     * of add-condition buttons registers one while being constructed. A HashSet gives no fixed
     * notification order.
     */
    private final Set keyBuilderListeners_ = new HashSet();
    /**
     * Called only from inner-class constructors, so listeners are registered once per component
     * and never removed.
     */
    private void addKeyBuilderListener(KeyBuilderListener listener) {
        keyBuilderListeners_.add(listener);
    }

    /**
     * Sets the currently available key builders.
     */
    public void setKeys(final String[] integerKeys, 
    				 	final String[] addressKeys,
    				 	final String[] stringKeys) {
        // The fields are swapped and the listeners notified on the event dispatch thread, so a
        // caller on another thread does not race the combo boxes that read these arrays.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                integerKeys_ = integerKeys;
                addressKeys_ = addressKeys;
                stringKeys_ = stringKeys;
                // Rebuilt after the fields change because allKeys_ still points at the previous
                // arrays, and keysForDisplayCondition reads from it.
                allKeys_ = new String[][] { integerKeys_, addressKeys_, stringKeys_ };
                // Listeners are notified only after all four assignments, so each one sees the
                // complete new set, for example a combo box model rebuilt from the new integer
                // keys.
                final Iterator iter = keyBuilderListeners_.iterator();
                while (iter.hasNext()) {
                    ((KeyBuilderListener) iter.next()).keyBuildersUpdated();
                }
            }
        });
    }

    /**
     * Convenience method; converts the given displayable condition name
     * into the corresponding configuration condition name.
     */
    private String displayConditionToConfigCondition(String displayCondition) {
        // Searches by position. For "string condition" the loop stops at i = 2 and returns
        // "string-map-condition"; an unknown name falls through to the exception.
        for (int i = 0; i < displayConditions_.length; ++i) {
            if (displayConditions_[i].equals(displayCondition)) {
                return configConditions_[i];
            }
        }
        throw new IllegalArgumentException("unrecognized display condition: " + displayCondition);
    }

    /**
     * Convenience method; converts the given configuration condition name
     * into the corresponding displayable condition name.
     */
    private String configConditionToDisplayCondition(String configCondition) {
        // Inverse of displayConditionToConfigCondition. ConditionInfo.toString calls it with its
        // stored type, which newConditionInfo only ever sets to one of the three known names.
        for (int i = 0; i < configConditions_.length; ++i) {
            if (configConditions_[i].equals(configCondition)) {
                return displayConditions_[i];
            }
        }
        throw new IllegalArgumentException("unrecognized config condition: " + configCondition);
    }

    /**
     * Convenience method; returns the keys that correspond to the
     * displayable condition.
     */
    private String[] keysForDisplayCondition(String displayCondition) {
        // Returns the current array for the selected condition type, for example the address keys
        // for "address condition". The result is null if setKeys received a null array, and the
        // caller checks for that.
        for (int i = 0; i < displayConditions_.length; ++i) {
            if (displayConditions_[i].equals(displayCondition)) {
                return allKeys_[i];
            }
        }
        throw new IllegalArgumentException("unrecognized display condition: " + displayCondition);
    }

    /**
     * Displays the details of a selected tree node.
     */
    private class TreeSelectionHandler implements TreeSelectionListener {
        /**
         * Called by the tree on every selection change, including when the selection is cleared,
         * in which case the new lead path is null.
         */
        public void valueChanged(final TreeSelectionEvent e) {
            // Queued on the event queue, so the editors are loaded after the current selection
            // event has finished being delivered.
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    // Both areas reset to the blank cards first. A cleared selection or an
                    // unrecognized user object therefore leaves them empty rather than showing the
                    // previous node's editor.
                    detailAreaLayout_.show(detailArea_, "empty");
                    actionAreaLayout_.show(actionArea_, "empty");
                    TreePath newLeadPath = e.getNewLeadSelectionPath();
                    if (newLeadPath != null) {
                        // Every node in this tree is a DefaultMutableTreeNode subclass; the branch
                        // taken below depends on the user object, not on the node class.
                        DefaultMutableTreeNode node = ((DefaultMutableTreeNode) newLeadPath.getLastPathComponent());
                        Object userObject = node.getUserObject();
                        // Builder info belongs only to the root node, so this shows the map-level
                        // fields together with the add-condition controls.
                        if (userObject instanceof BuilderInfo) {
                            builderTopEditor_.setBuilderInfo((BuilderInfo) userObject);
                            detailAreaLayout_.show(detailArea_, "builderTopEditor");
                            actionAreaLayout_.show(actionArea_, "builderTopActionPanel");
                        }
                        else if (userObject instanceof ConditionInfo) {
                            // All three condition types share one action card; only the detail
                            // editor differs by type.
                            actionAreaLayout_.show(actionArea_, "conditionActionPanel");
                            ConditionInfo info = (ConditionInfo) userObject;
                            // Card names here must match those registered in
                            // initializeDetailAndActionPanels. CardLayout.show ignores an unknown
                            // name, so a mismatch would leave the blank card showing.
                            if (info instanceof IntegerConditionInfo) {
                                integerConditionEditor_.setConditionInfo(info);
                                detailAreaLayout_.show(detailArea_, "ice");
                            }
                            else if (info instanceof AddressConditionInfo) {
                                addressConditionEditor_.setConditionInfo((AddressConditionInfo) info);
                                detailAreaLayout_.show(detailArea_, "ace");
                            }
                            else if (info instanceof StringConditionInfo) {
                                stringConditionEditor_.setConditionInfo(info);
                                detailAreaLayout_.show(detailArea_, "sce");
                            }
                            else {
                                // Reached only for a ConditionInfo subclass outside the three
                                // above. The action card has already switched, but the detail area
                                // stays blank.
                                System.err.println("unexpected condition type: " + info.getClass().getName());
                            }
                        }
                        else if (userObject instanceof ConditionCaseInfo) {
                            ConditionCaseInfo info = (ConditionCaseInfo) userObject;
                            caseEditor_.setCaseInfo(info);
                            detailAreaLayout_.show(detailArea_, "caseEditor");
                            actionAreaLayout_.show(actionArea_, "caseActionPanel");
                        }
                        else if (userObject instanceof ValueInfo) {
                            ValueInfo info = (ValueInfo) userObject;
                            valueEditor_.setValue(info);
                            detailAreaLayout_.show(detailArea_, "ved");
                            // Values and ranges share the action card "vap", which offers only
                            // removal.
                            actionAreaLayout_.show(actionArea_, "vap");
                        }
                        else if (userObject instanceof RangeInfo) {
                            RangeInfo info = (RangeInfo) userObject;
                            // setRange records the currently selected node, so later edits refresh
                            // that node even after the selection moves.
                            rangeEditor_.setRange(info);
                            detailAreaLayout_.show(detailArea_, "red");
                            actionAreaLayout_.show(actionArea_, "vap");
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the currently selected tree node.
     */
    private DefaultMutableTreeNode getSelectedTreeNode() {
        // Requires a selection, since getSelectionPath returns null when none exists. The action
        // cards that call this are shown only while a node is selected.
        return (DefaultMutableTreeNode) tree_.getSelectionPath().getLastPathComponent();
    }

    /**
     * Moves the selection to the given node and makes it visible.
     */
    private void selectTreeNode(DefaultMutableTreeNode node) {
        // Builds the path from the root down to the node. Selecting it fires TreeSelectionHandler,
        // which loads the node's editor.
        TreePath p = new TreePath(node.getPath());
        tree_.setSelectionPath(p);
        // Scrolling also expands the ancestors of the path, so a freshly appended child is shown.
        tree_.scrollPathToVisible(p);
    }

    /**
     * Updates the node being edited, to reflect user-initiated changes.
     */
    private void updateSelectedTreeNode() {
        // Refreshes whichever node is selected. Editors whose commit may run after the selection
        // has moved use updateTreeNode with a stored node instead.
        updateTreeNode(getSelectedTreeNode());
    }
    private void updateTreeNode(DefaultMutableTreeNode node) {
        // The row only supplies the expansion state to the renderer. The nodeChanged call below is
        // what makes the tree re-read the node's text, such as adding or dropping the "[ ! ] "
        // prefix and resizing the row.
        int row = tree_.getRowForPath(new TreePath(node.getPath()));
        ((DefaultTreeCellRenderer)tree_.getCellRenderer()).getTreeCellRendererComponent(tree_, node.getUserObject(), true, tree_.isExpanded(row), node.isLeaf(), row, false);
        ((DefaultTreeModel) tree_.getModel()).nodeChanged(node);
    }

    /**
     * Moves the selected tree node either up (false) or down (true) in
     * its corresponding list of the same type of nodes.
     */
    private void moveSelectedTreeNode(boolean forward) {
        // Find the index of this tree node in its parent.
        DefaultMutableTreeNode node = getSelectedTreeNode();
        // The selected node must not be the root, since the root has no parent. The buttons that
        // call this appear only on condition and case cards.
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
        // Each index is -1 until found. selectedIndex is the node's own slot, and first and last
        // bound the first contiguous run of siblings whose node class equals the selected node's
        // class.
        int selectedIndex = -1;
        int firstIndexOfSameType = -1;
        int lastIndexOfSameType = -1;
        // Example: case children [value, range, condition, condition] with the second condition
        // selected give selectedIndex 3, first 2 and last 3. Values and ranges share
        // RangeOrValueTreeNode, so they form one run.
        for (int i = 0; i < parent.getChildCount(); ++i) {
            if (selectedIndex < 0 && parent.getChildAt(i) == node) {
                selectedIndex = i;
            }
            if (parent.getChildAt(i).getClass() == node.getClass()) {
                lastIndexOfSameType = i;
                if (firstIndexOfSameType < 0) {
                    firstIndexOfSameType = i;
                }
            }
            else if (lastIndexOfSameType >= 0) {
                // Stops at the first sibling of another class after the run, so only the first run
                // of this class is considered.
                break;
            }
        }
        // The node moves only when it was found inside that run; otherwise the tree is left
        // untouched.
        if (selectedIndex >= 0 && firstIndexOfSameType >= 0 && lastIndexOfSameType >= 0) {
            // Record which subnodes of this new node are expanded so that
            // we can keep them expanded after moving this node.
            List expandedNodes = new ArrayList();
            // The preorder walk covers the node and all its descendants. Their expanded paths are
            // saved because removing the node from the model drops the tree's expansion state for
            // that subtree.
            Enumeration enumeration = node.preorderEnumeration();
            while (enumeration.hasMoreElements()) {
                DefaultMutableTreeNode expNode = (DefaultMutableTreeNode) enumeration.nextElement();
                if (tree_.isExpanded(new TreePath(expNode.getPath()))) {
                    expandedNodes.add(expNode);
                }
            }
            // Move this top-level node up or down.
            int targetIndex = (selectedIndex + (forward ? 1 : -1)) % parent.getChildCount();
            // Steps one slot and wraps. Java's remainder keeps the sign, so moving back from index
            // 0 yields -1, which becomes the last child index; for example, with three cases and
            // the first one moved back, -1 becomes 2.
            if (targetIndex < 0) {
                targetIndex = parent.getChildCount() - 1;
            }
            // Wraps within the run of the same class. With [value, condition, condition] and the
            // condition at index 1 moved back, target 0 is below first 1 and becomes last 2, so
            // the condition jumps to the end of its run.
            if (targetIndex < firstIndexOfSameType) {
                targetIndex = lastIndexOfSameType;
            }
            else if (targetIndex > lastIndexOfSameType) {
                targetIndex = firstIndexOfSameType;
            }
            // Move the node and expand its children.
            ((DefaultTreeModel) tree_.getModel()).removeNodeFromParent(node);
            ((DefaultTreeModel) tree_.getModel()).insertNodeInto(node, parent, targetIndex);
            // The insert above treats targetIndex as a position among the children left after
            // removal, so moving index 0 to 2 among [A, B, C] gives [B, C, A]. The saved paths are
            // then expanded again.
            for (int i = 0; i < expandedNodes.size(); ++i) {
                DefaultMutableTreeNode expNode = (DefaultMutableTreeNode) expandedNodes.get(i);
                tree_.expandPath(new TreePath(expNode.getPath()));
            }
            // Reselecting is needed because removal cleared the moved node's selection; it also
            // reloads that node's editor.
            selectTreeNode(node);
        }
    }

    /**
     * Adds a new node as a subnode of the selected tree node,
     * and makes this new node the current selection.
     */
    private void appendAndSelectTreeNode(DefaultMutableTreeNode parent, Object userObject) {
        // The node class is chosen from the user object so that the validity rules and the XML
        // walk recognize the child. ValueInfo is a RangeInfo, so values and ranges both get
        // RangeOrValueTreeNode.
        DefaultMutableTreeNode child = null;
        if (userObject instanceof RangeInfo) {
            child = new RangeOrValueTreeNode();
        }
        else if (userObject instanceof ConditionInfo) {
            child = new ConditionTreeNode();
        }
        else if (userObject instanceof ConditionCaseInfo) {
            child = new ConditionCaseTreeNode();
        }
        else {
            // Builder info and any other object are rejected; the root node is created only by
            // newBuilder and editBuilder.
            throw new IllegalArgumentException("unexpected userObject: " + userObject.getClass().getName());
        }
        child.setUserObject(userObject);
        // Insert the new node after any other previously added nodes of the same type.
        int lastIndexOfSameType = -1;
        for (int i = 0; i < parent.getChildCount(); ++i) {
            if (parent.getChildAt(i).getClass() == child.getClass()) {
                lastIndexOfSameType = i;
            }
            else if (lastIndexOfSameType >= 0) {
                break;
            }
        }
        int index;
        if (lastIndexOfSameType >= 0) {
            index = lastIndexOfSameType + 1;
        }
        else {
            index = parent.getChildCount();
        }
        ((DefaultTreeModel) tree_.getModel()).insertNodeInto(child, parent, index);
        // Expanding the parent makes the new child visible; selecting the child then opens its
        // editor through TreeSelectionHandler.
        tree_.expandPath(new TreePath(parent.getPath()));
        selectTreeNode(child);
    }

    /**
     * Removes the selected tree node (will also remove all its children).
     */
    private void removeSelectedTreeNode() {
        // The root cannot be removed this way because it has no parent. Only the condition, case
        // and value cards carry a Remove button.
        DefaultMutableTreeNode node = getSelectedTreeNode();
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
        ((DefaultTreeModel) tree_.getModel()).removeNodeFromParent(node);
        // The parent is refreshed because its validity may change; for example, a case that loses
        // its only value now shows the "[ ! ] " prefix. Selecting the parent also moves the editor
        // to it.
        updateTreeNode(parent);
        selectTreeNode(parent);
    }

    /**
     * Tree nodes for the key builder tree.
     */
    private static abstract class ValidateTreeNode extends DefaultMutableTreeNode {
        /**
         * Prefix shown on nodes that fail isValid. JTree draws nodes from toString, so every
         * invalid node is flagged in the tree.
         */
        public static final String INVALID_INDICATION = "[ ! ] ";
        public abstract boolean isValid();        
        /**
         * The user object must be non-null here; every node in this tree gets one when it is
         * created.
         */
        public String toString() {
            if (isValid()) {
                return getUserObject().toString();
            }
            else {
                return INVALID_INDICATION + getUserObject().toString();
            }
        }
    }
    /**
     * The map node is valid only with at least one condition and a non-empty ID, output name and
     * default label. For example, a new map with ID "m1" but no condition is flagged.
     */
    private class BuilderTreeNode extends ValidateTreeNode {
        public boolean isValid() {
            boolean valid = getChildCount() > 0;
            if (valid) {
                BuilderInfo info = (BuilderInfo) getUserObject();
                valid = info != null &&
                        info.getId() != null &&
                        info.getId().length() > 0 &&
                        info.getOutputName() != null &&
                        info.getOutputName().length() > 0 &&
                        info.getDefaultLabel() != null &&
                        info.getDefaultLabel().length() > 0;
            }
            return valid;
        }
    }
    /**
     * A condition needs at least one case, so adding a condition leaves the map invalid until a
     * case is added under it.
     */
    private class ConditionTreeNode extends ValidateTreeNode {
        public boolean isValid() {
            return getChildCount() > 0;
        }
    }
    /**
     * A case is valid only when its first child is a value or range; a case that is empty or holds
     * only nested conditions is flagged. Insertion keeps values ahead of conditions, so the first
     * child is a value or range whenever the case has any.
     */
    private class ConditionCaseTreeNode extends ValidateTreeNode {
        public boolean isValid() {
            boolean valid = getChildCount() > 0;
            if (valid) {
                valid = (DefaultMutableTreeNode) getChildAt(0) instanceof RangeOrValueTreeNode;
            }
            return valid;
        }
    }
    /**
     * Delegates to the type-specific check on the RangeInfo; for example, an integer value "12a"
     * is flagged.
     */
    private class RangeOrValueTreeNode extends ValidateTreeNode {
        public boolean isValid() {
            return ((RangeInfo) getUserObject()).isValid();
        }
    }

    /**
     * Represents a top-level key-builder element.
     */
    private class BuilderInfo {
        /**
         * The no-argument form for a new map leaves all three fields null; toString and the editor
         * show null as empty text.
         */
        public BuilderInfo() {}
        public BuilderInfo(String id, String outputName, String defaultLabel) {
            this.id_ = id;
            this.outputName_ = outputName;
            this.defaultLabel_ = defaultLabel;
        }
        private String id_;
        public String getId() { return id_; }
        /**
         * Refreshes the selected node's text. This assumes the map node is selected, as it is
         * while the map editor is showing.
         */
        public void setId(String id) {
            id_ = id;
            updateSelectedTreeNode();
        }
        private String outputName_;
        public String getOutputName() { return outputName_; }
        public void setOutputName(String outputName) {
            outputName_ = outputName;
        }
        private String defaultLabel_;
        public String getDefaultLabel() { return defaultLabel_; }
        public void setDefaultLabel(String defaultLabel) {
            defaultLabel_ = defaultLabel;
        }
        /**
         * The root node's label is the ID, or empty for a new map.
         */
        public String toString() { return (id_ != null) ? id_ : ""; }
    }

    /**
     * Creates a map analysis condition from the given condition element.
     */
    private ConditionInfo newConditionInfo(Element e, DefaultMutableTreeNode parent) {
        // The element name decides the subclass. Any name other than the three condition elements
        // throws, and editBuilder catches that and reports it to listeners as an update error.
        final String type = e.getNodeName();
        if (type.equals("integer-map-condition")) {
            return new IntegerConditionInfo(e, parent);
        }
        else if (type.equals("string-map-condition")) {
            return new StringConditionInfo(e, parent);
        }
        else if (type.equals("address-map-condition")) {
            return new AddressConditionInfo(e, parent);
        }
        else {
            throw new IllegalArgumentException("unexpected condition type: " + type);
        }
    }
    /**
     * Used when the user adds a condition. The key is null when the key selector had no entry, and
     * the node then reads "integer condition: null".
     */
    private ConditionInfo newConditionInfo(String type, String key) {
        if (type.equals("integer-map-condition")) {
            return new IntegerConditionInfo(key);
        }
        else if (type.equals("string-map-condition")) {
            return new StringConditionInfo(key);
        }
        else if (type.equals("address-map-condition")) {
            return new AddressConditionInfo(key);
        }
        else {
            throw new IllegalArgumentException("unexpected condition type: " + type);
        }
    }

    /**
     * Represents a map analysis condition.
     * 
     * A map analysis condition contains one or more refinement cases.
     */
    private abstract class ConditionInfo {
        /**
         * Holds the XML element name, not the display name; appendConditionXML writes it back as
         * the element's name.
         */
        private final String type_;
        private String key_;
        public ConditionInfo(Element e, DefaultMutableTreeNode parent) {
            type_ = e.getNodeName();            
            // DOM getAttribute returns an empty string, not null, for a missing attribute, so a
            // loaded condition always has a non-null key.
            key_ = e.getAttribute("key-builder");
        }
        public ConditionInfo(String type, String key) {
            type_ = type;            
            key_ = key;
        }
        public String getType() { return type_; }
        public String getKey() { return key_; }
        public void setKey(String key) { key_ = key; }
        /**
         * Example: type "address-map-condition" with key "src" shows as "address condition: src".
         */
        public String toString() {
            return configConditionToDisplayCondition(type_) + ": " + key_;
        }
    }
    /**
     * The three subclasses add no state. Their classes steer TreeSelectionHandler and the editor
     * titles by instanceof, while the value and range factories go by the type string.
     */
    public class IntegerConditionInfo extends ConditionInfo {
        public IntegerConditionInfo(Element e, DefaultMutableTreeNode parent) {
            super(e, parent);
        }
        public IntegerConditionInfo(String key) {
            super("integer-map-condition", key);
        }
    }
    public class AddressConditionInfo extends ConditionInfo {
        public AddressConditionInfo(Element e, DefaultMutableTreeNode parent) {
            super(e, parent);
        }
        public AddressConditionInfo(String key) {
            super("address-map-condition", key);
        }
    }
    public class StringConditionInfo extends ConditionInfo {
        public StringConditionInfo(Element e, DefaultMutableTreeNode parent) {
            super(e, parent);
        }
        public StringConditionInfo(String key) {
            super("string-map-condition", key);
        }
    }

    /**
     * Represents one branch of a map analysis condition.
     * 
     * Each case group contains one or more values or ranges.
     */
    public static class ConditionCaseInfo {
        public ConditionCaseInfo() {}
        /**
         * Reads only the first child label element. A case without one keeps a null label, which
         * the tree shows as "(no label)" and toXML omits.
         */
        public ConditionCaseInfo(Element e) {
            final Element l = Utils.getFirstChildElementByTagName(e, "label");
            if (l != null) {
                label_ = Utils.getNodeText(l);
            }
        }
        private String label_ = null;
        public String getLabel() {
            return label_;
        }

        public void setLabel(String label) {
            label_ = label;
        }
        /**
         * Example: label "web" shows as "case: web".
         */
        public String toString() {
            String s = (label_ != null) ? label_ : "(no label)";
            return "case: " + s;
        }
    }

    /**
     * Creates a value or range using the condition type of the
     * given condition and the information in the given element.
     */
    private RangeInfo newRangeOrValueInfo(ConditionInfo condition, Element e) {
        // The element name picks value or range, and the condition's type picks the subclass; for
        // example, a "range" element under an address condition gives AddressRangeInfo.
        String conditionType = condition.getType();
        final String elementType = e.getNodeName();
        if (elementType.equals(RangeInfo.SINGLE_VALUE_TYPE)) {
            if (conditionType.equals("integer-map-condition")) {
                return new IntegerValueInfo(e);
            }
            else if (conditionType.equals("string-map-condition")) {
                return new StringValueInfo(e);
            }
            else if (conditionType.equals("address-map-condition")) {
                return new AddressValueInfo(e);
            }
            else {
                throw new IllegalArgumentException("unexpected condition type for single value: " + conditionType);
            }
        }
        else if (elementType.equals(RangeInfo.RANGE_TYPE)) {
            if (conditionType.equals("integer-map-condition")) {
                return new IntegerRangeInfo(e);
            }
            else if (conditionType.equals("address-map-condition")) {
                return new AddressRangeInfo(e);
            }
            else if (conditionType.equals("string-map-condition")) {
                return new StringRangeInfo(e);
            }
            else {
                throw new IllegalArgumentException("unexpected condition type for range: " + conditionType);
            }
        }
        throw new IllegalArgumentException("unexpected type: " + conditionType);
    }

    /**
     * Creates a value using the condition type of the given condition.
     */
    private RangeInfo newValueInfo(ConditionInfo condition) {
        // Called by the Add value button with the case's parent condition, so a value's type
        // always follows its condition.
        String conditionType = condition.getType();
        if (conditionType.equals("integer-map-condition")) {
            return new IntegerValueInfo();
        }
        else if (conditionType.equals("string-map-condition")) {
            return new StringValueInfo();
        }
        else if (conditionType.equals("address-map-condition")) {
            return new AddressValueInfo();
        }
        else {
            throw new IllegalArgumentException("unexpected condition type for single value: " + conditionType);
        }
    }

    /**
     * Creates a range using the condition type of the given condition.
     */
    private RangeInfo newRangeInfo(ConditionInfo condition) {
        // The same choice for ranges. A new range starts with an empty minimum and maximum, so it
        // is invalid and flagged until both are filled in.
        String conditionType = condition.getType();
        if (conditionType.equals("integer-map-condition")) {
            return new IntegerRangeInfo();
        }
        else if (conditionType.equals("address-map-condition")) {
            return new AddressRangeInfo();
        }
        else if (conditionType.equals("string-map-condition")) {
            return new StringRangeInfo();
        }
        else {
            throw new IllegalArgumentException("unexpected condition type for range: " + conditionType);
        }
    }

    // verification
    protected static boolean isValidInteger(String s) {
        // Empty text is rejected before parsing. Otherwise the text must parse as a 32-bit int, so
        // "-5" passes while "2147483648" and "1.5" fail.
        boolean valid = false;
        if (s.length() > 0) {
            try {
                Integer.parseInt(s);
                valid = true;
            }
            catch (NumberFormatException e) {
            }
        }
        return valid;
    }
    protected static boolean isValidAddress(String s) {
        return s.length() > 0 && s.matches(IPADDRESS_REGEXP);
    }
    /**
     * Any non-empty text counts. The editors trim input, so whitespace alone arrives here as empty
     * and fails.
     */
    protected static boolean isValidString(String s) {
        return s.length() > 0;
    }

    /**
     * Represents a range or single value branch of a condition case.
     */
    private static abstract class RangeInfo {
        /**
         * Both names double as XML element names and are matched against the element name when
         * loading.
         */
        public static final String RANGE_TYPE = "range";
        public static final String SINGLE_VALUE_TYPE = "value";
        /**
         * Always holds one of the two constant references, because every constructor assigns a
         * constant rather than its argument, so toString can compare with ==.
         */
        protected final String type_;
        /**
         * For a single value, min_ holds the value and max_ stays empty. Both start as "", so the
         * no-argument constructors never leave null for the length checks and comparisons.
         */
        protected String min_ = "";
        protected String max_ = "";
        public RangeInfo() {
            type_ = RANGE_TYPE;
        }
        /**
         * Any type other than "range" becomes a single value.
         */
        public RangeInfo(String type) {
            type_ = (type.equals(RANGE_TYPE)) ? RANGE_TYPE : SINGLE_VALUE_TYPE;
        }
        /**
         * A range element supplies the text of the minimum and maximum elements found under it by
         * Utils; any other element supplies its own text as a single value.
         */
        public RangeInfo(Element e) {
            final String elementType = e.getNodeName();
            final String iemType = elementType.equals(RANGE_TYPE) ? RANGE_TYPE : SINGLE_VALUE_TYPE;
            if (iemType.equals(RANGE_TYPE)) {
                type_ = RANGE_TYPE;
                min_ = Utils.getNodeText(Utils.getFirstElementByTagName(e, "minimum"));
                max_ = Utils.getNodeText(Utils.getFirstElementByTagName(e, "maximum"));
            }
            else if (iemType.equals(SINGLE_VALUE_TYPE)) {
                type_ = SINGLE_VALUE_TYPE;
                min_ = Utils.getNodeText(e);
            }
            else {
                throw new IllegalArgumentException("unrecognized type: " + iemType);
            }
        }
        public String getType() {
            return type_;
        }
        public String getMin() {
            return min_;
        }
        public void setMin(String s) {
            min_ = s;
        }
        public String getMax() {
            return max_;
        }
        public void setMax(String s) {
            max_ = s;
        }
        /**
         * Example: a range from 1 to 10 shows as "1 .. 10" and a half-filled range as "1 .. ". An
         * empty entry shows four spaces, so the row is not blank.
         */
        public String toString() {
            if (type_ == RANGE_TYPE) {
                if (min_.length() == 0 && max_.length() == 0) {
                    return "    ";
                }
                else {
                    return min_ + " .. " + max_;
                }
            }
            else {
                if (min_.length() == 0) {
                    return "    ";
                }
                else {
                    return min_;
                }
            }
        }
        public abstract boolean isValid();
    }
    /**
     * A single value stored in min_. getValue and setValue are aliases, so callers need not know
     * where it is stored.
     */
    private abstract class ValueInfo extends RangeInfo {
        public ValueInfo(Element e) {
            super(e);
        }
        public ValueInfo() {
            // Passes the constant so that type_ is the single-value kind, unlike the range
            // subclasses, whose no-argument form defaults to range.
            super(RangeInfo.SINGLE_VALUE_TYPE);
        }
        public String getValue() {
            return min_;
        }
        public void setValue(String s) {
            this.setMin(s);
        }
    }
    private class IntegerValueInfo extends ValueInfo {
        public IntegerValueInfo(Element e) {
            super(e);
        }
        public IntegerValueInfo() {
            super();
        }
        public boolean isValid() {
            return isValidInteger(min_);
        }
    }
    private class AddressValueInfo extends ValueInfo {
        public AddressValueInfo(Element e) {
            super(e);
        }
        public AddressValueInfo() {
            super();
        }
        public boolean isValid() {
            return isValidAddress(min_);
        }
    }
    private class StringValueInfo extends ValueInfo {
        public StringValueInfo(Element e) {
            super(e);
        }
        public StringValueInfo() {
            super();
        }
        public boolean isValid() {
            return isValidString(min_);
        }
    }
    private class IntegerRangeInfo extends RangeInfo {
        public IntegerRangeInfo(Element e) {
            super(e);
        }
        public IntegerRangeInfo() {
            super();
        }
        /**
         * Both ends are checked on their own with the same integer rule used for single values.
         */
        public boolean isValid() {
            return isValidInteger(min_) && isValidInteger(max_);
        }
    }
    private class AddressRangeInfo extends RangeInfo {
        public AddressRangeInfo(Element e) {
            super(e);
        }
        public AddressRangeInfo() {
            super();
        }
        public boolean isValid() {
            return isValidAddress(min_) && isValidAddress(max_);
        }
    }
    private class StringRangeInfo extends RangeInfo {
        public StringRangeInfo(Element e) {
            super(e);
        }
        public StringRangeInfo() {
            super();
        }
        public boolean isValid() {
            return isValidString(min_) && isValidString(max_);
        }
    }

    /**
     * Editor for the top-level map.
     */
    private class BuilderTopEditor extends JPanel {
        /**
         * The title text is a placeholder until setEditMode sets it.
         */
        protected final TitledBorder titleBorder_ = new TitledBorder(" ");
        protected final JLabel idFieldLabel_ = new JLabel("ID:");
        protected final JTextField idField_ = new JTextField();
        protected final JLabel outputNameLabel_ = new JLabel("Name in output:");
        protected final JTextField outputNameField_ = new JTextField();
        protected final JLabel labelLabel_ = new JLabel("Default label:");
        protected final JTextField labelField_ = new JTextField();
        private final JButton removeButton_ = new JButton("Remove map");

        /**
         * Commits the field on Enter or on focus loss. Only a real change, after trimming, marks
         * the map modified.
         */
        private class IDFieldListener extends FocusAdapter implements ActionListener {
            private void update() {
                String id = idField_.getText().trim();
                // A new map holds a null ID, so the first commit stores even an empty field as ""
                // and rechecks validity, which still fails.
                if (!id.equals(info_.getId())) {
                    info_.setId(id);
                    // Refreshing the selected node updates the root label and any "[ ! ] " prefix
                    // before validity is rechecked.
                    updateSelectedTreeNode();
                    builderIsModified(true);
                }
            }

            public void actionPerformed(ActionEvent e) {
                update();
            }

            public void focusLost(FocusEvent e) {
                update();
            }
        }
        private class NameFieldListener extends FocusAdapter implements ActionListener {
            private void update() {
                String name = outputNameField_.getText().trim();
                // Follows the same pattern as the ID field. The output name does not appear in the
                // tree label, but the refresh still updates the invalid marker, because map
                // validity depends on it.
                if (!name.equals(info_.getOutputName())) {
                    info_.setOutputName(name);
                    updateSelectedTreeNode();
                    builderIsModified(true);
                }
            }

            public void actionPerformed(ActionEvent e) {
                update();
            }

            public void focusLost(FocusEvent e) {
                update();
            }
        }
        private class LabelFieldListener extends FocusAdapter implements ActionListener {
            private void update() {
                String label = labelField_.getText().trim();
                if (!label.equals(info_.getDefaultLabel())) {
                    info_.setDefaultLabel(label);
                    updateSelectedTreeNode();
                    builderIsModified(true);
                }
            }

            public void actionPerformed(ActionEvent e) {
                update();
            }

            public void focusLost(FocusEvent e) {
                update();
            }
        }
        /**
         * One listener object per field serves both its action and focus events, so the same
         * update runs on Enter or on leaving the field.
         */
        private final IDFieldListener idFieldListener_ = new IDFieldListener();
        private final NameFieldListener nameFieldListener_ = new NameFieldListener();
        private final LabelFieldListener labelFieldListener_ = new LabelFieldListener();
        public BuilderTopEditor() {
            super(new GridBagLayout());

            int x;
            int y;

            JPanel p = new JPanel(new GridBagLayout());
            p.setBorder(new CompoundBorder(titleBorder_, new EmptyBorder(5, 5, 5, 5)));

            x = 0;
            y = 0;
            // GridBagConstraints arguments are column, row, width, height, x weight, y weight,
            // anchor, fill, insets and padding. The x++ and y++ forms use a cell and then advance,
            // so this row holds the ID label, the field, a 10-pixel gap and the remove button.
            p.add(idFieldLabel_, new GridBagConstraints(x++, y, 1, 1, 1, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(1, 2, 2, 2), 0, 0));
            p.add(idField_, new GridBagConstraints(x++, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 2, 2, 2), 0, 0));
            p.add(Box.createHorizontalStrut(10), new GridBagConstraints(x++, y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            p.add(removeButton_, new GridBagConstraints(x++, y++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 2, 2, 2), 0, 0));

            x = 0;
            p.add(outputNameLabel_, new GridBagConstraints(x++, y, 1, 1, 1, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(1, 2, 2, 2), 0, 0));
            p.add(outputNameField_, new GridBagConstraints(x++, y++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 2, 2, 2), 0, 0));

            x = 0;
            p.add(labelLabel_, new GridBagConstraints(x++, y, 1, 1, 1, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(1, 2, 2, 2), 0, 0));
            p.add(labelField_, new GridBagConstraints(x++, y++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 2, 2, 2), 0, 0));
            // Add an empty panel for aesthetic reasons.
            p.add(Box.createHorizontalStrut(100), new GridBagConstraints(1, y++, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

            x = 0;
            y = 0;
            // The titled panel sits in the top-left cell, and the glue cells below take the extra
            // width and height, so the form keeps its preferred size pinned to the top-left when
            // the card grows.
            add(p, new GridBagConstraints(x, y++, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            add(Box.createHorizontalGlue(), new GridBagConstraints(x++, y, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            add(Box.createVerticalGlue(), new GridBagConstraints(x++, y++, 1, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

            // Tab traversal cycles within this editor's fields.
            setFocusCycleRoot(true);

            idField_.addActionListener(idFieldListener_);
            idField_.addFocusListener(idFieldListener_);
            outputNameField_.addActionListener(nameFieldListener_);
            outputNameField_.addFocusListener(nameFieldListener_);
            labelField_.addActionListener(labelFieldListener_);
            labelField_.addFocusListener(labelFieldListener_);

            // Reads the ID from the selected node, which is the root while this card is showing.
            // After confirmation, listeners get builderRemoved, and this editor's own tree is left
            // unchanged.
            removeButton_.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    final String id = ((BuilderInfo) getSelectedTreeNode().getUserObject()).getId();
                    // Only OK notifies the listeners; Cancel or closing the dialog does nothing.
                    if (JOptionPane.showConfirmDialog(null,
                            "Are you sure you want to remove the key builder '" + id + "' from configuration?",
                            "Confirm Removal",
                            JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
                        if (listeners_.size() > 0) {
                            final Iterator iter = listeners_.iterator();
                            while (iter.hasNext()) {
                                ((Listener) iter.next()).builderRemoved(id);
                            }
                        }
                    }
                }
            });
        }
        private BuilderInfo info_ = null;
        /**
         * Loads the info into the fields with the action listeners detached. The focus listeners
         * stay attached, and grabbing focus makes the ID field the one that commits on the next
         * focus loss.
         */
        public void setBuilderInfo(BuilderInfo info) {
            info_ = info;
            idField_.removeActionListener(idFieldListener_);
            outputNameField_.removeActionListener(nameFieldListener_);
            labelField_.removeActionListener(labelFieldListener_);
            idField_.setText((info.getId() != null) ? info.getId() : "");
            outputNameField_.setText((info.getOutputName() != null) ? info.getOutputName() : "");
            labelField_.setText((info.getDefaultLabel() != null) ? info.getDefaultLabel() : "");
            idField_.addActionListener(idFieldListener_);
            outputNameField_.addActionListener(nameFieldListener_);
            labelField_.addActionListener(labelFieldListener_);
            idField_.grabFocus();
        }
        /**
         * Editing an existing map locks the ID and allows removal; a new map gets an editable ID
         * and no remove button.
         */
        public void setEditMode(boolean editMode) {
            if (editMode) {
                idField_.setEditable(false);
                titleBorder_.setTitle("Edit Multi-Field Map");
                removeButton_.setEnabled(true);
            }
            else {
                idField_.setEditable(true);
                titleBorder_.setTitle("Add Multi-Field Map");
                removeButton_.setEnabled(false);
            }
        }
    }

    /**
     * Shared editor for all condition types: it lets the user pick the key builder, and each
     * subclass chooses which key list the combo box shows.
     */
    private abstract class KeyBuilderConditionEditor extends JPanel {
        private final TitledBorder border_ = new TitledBorder("Condition");
        private final JLabel keyLabel_ = new JLabel("Obtain values with builder:");
        private final JComboBox keySelector_ = new JComboBox();

        public KeyBuilderConditionEditor() {

            super(new GridBagLayout());

            int x;
            int y;

            JPanel p = new JPanel(new GridBagLayout());
            p.setBorder(new CompoundBorder(border_, new EmptyBorder(5, 5, 5, 5)));

            x = 0;
            y = 0;
            p.add(keyLabel_, new GridBagConstraints(x++, y, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(1, 2, 2, 2), 0, 0));
            p.add(keySelector_, new GridBagConstraints(x++, y++, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 2, 2, 2), 0, 0));

            x = 0;
            y = 0;
            add(p, new GridBagConstraints(x, y++, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            add(Box.createHorizontalGlue(), new GridBagConstraints(x++, y, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            add(Box.createVerticalGlue(), new GridBagConstraints(x++, y++, 1, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

            setFocusCycleRoot(true);

            // Registered during construction, so the combo box stays empty until setKeys runs and
            // afterwards reflects the latest array for this type. getKeys reads the outer field at
            // call time.
            addKeyBuilderListener(new KeyBuilderListener() {
                public void keyBuildersUpdated() {
                    keySelector_.setModel(new DefaultComboBoxModel(getKeys()));
                }
            });
        }
        /**
         * Writes the chosen key into the condition being edited, refreshes its label, for example
         * to "string condition: host", and rechecks validity.
         */
        private final ActionListener keySelectorListener_ = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                condition_.setKey(keySelector_.getSelectedItem().toString());
                updateSelectedTreeNode();
                builderIsModified(true);
            }
        };
        /**
         * The condition being edited. It is null until the first setConditionInfo, which
         * TreeSelectionHandler calls before showing this card.
         */
        protected ConditionInfo condition_ = null;
        public void setConditionInfo(ConditionInfo info) {
            condition_ = info;
            if (info instanceof IntegerConditionInfo) {
                border_.setTitle("Integer Condition");
            }
            else if (info instanceof StringConditionInfo) {
                border_.setTitle("String Condition");
            }
            else if (info instanceof AddressConditionInfo) {
                border_.setTitle("Address Condition");
            }
            // JComboBox fires an action event from setSelectedItem, so the listener is detached
            // while the stored key is shown; otherwise merely selecting a node would mark the map
            // modified. A key missing from this non-editable list leaves the previous selection
            // displayed.
            keySelector_.removeActionListener(keySelectorListener_);
            keySelector_.setSelectedItem(info.getKey());
            keySelector_.addActionListener(keySelectorListener_);
            keySelector_.grabFocus();
        }
        protected abstract Object[] getKeys();
    }
    private class IntegerConditionEditor extends KeyBuilderConditionEditor {
        /**
         * Returns the live array, so a model rebuilt from it reflects the last setKeys call.
         */
        protected Object[] getKeys() {
            return integerKeys_;
        }        
    }
    private class AddressConditionEditor extends KeyBuilderConditionEditor {
        protected Object[] getKeys() {
            return addressKeys_;
        }        
    }    
    private class StringConditionEditor extends KeyBuilderConditionEditor {
        protected Object[] getKeys() {
            return stringKeys_;
        }
    }
    private class CaseEditor extends JPanel {
        protected final JLabel labelLabel_ = new JLabel("Enter label:");
        protected final TitledBorder titleBorder_ = new TitledBorder("Case");
        protected final JTextField labelField_ = new JTextField();
        /**
         * Implements listener interfaces for text field components.
         * Updates the underlying data model upon action events.
         */
        private class LabelFieldListener extends FocusAdapter implements ActionListener {
            private void update() {
                final String label = labelField_.getText().trim();
                // A null label is compared as the empty text shown in the field, so leaving the
                // field empty keeps the label null and writes no label element.
                if (!label.equals((info_.getLabel() != null) ? info_.getLabel() : "")) {
                    // Storing "" means that a label which had text and is then cleared is kept as
                    // an empty string, and toXML then writes an empty label element.
                    info_.setLabel(label);
                    updateSelectedTreeNode();
                    builderIsModified(true);
                }
            }

            public void actionPerformed(ActionEvent e) {
                update();
            }

            public void focusLost(FocusEvent e) {
                update();
            }
        }
        private final LabelFieldListener labelFieldListener_ = new LabelFieldListener();
        public CaseEditor() {

            super(new GridBagLayout());

            int x;
            int y;

            JPanel p = new JPanel(new GridBagLayout());
            p.setBorder(new CompoundBorder(titleBorder_, new EmptyBorder(5, 5, 5, 5)));

            x = 0;
            y = 0;
            p.add(labelLabel_, new GridBagConstraints(x++, y, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(1, 2, 2, 2), 0, 0));
            p.add(labelField_, new GridBagConstraints(x++, y++, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 2, 2, 2), 0, 0));
            // Add an empty panel for aesthetic reasons.
            p.add(Box.createHorizontalStrut(100), new GridBagConstraints(1, y++, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

            x = 0;
            y = 0;
            add(p, new GridBagConstraints(x, y++, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            add(Box.createHorizontalGlue(), new GridBagConstraints(x++, y, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            add(Box.createVerticalGlue(), new GridBagConstraints(x++, y++, 1, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

            setFocusCycleRoot(true);

            labelField_.addActionListener(labelFieldListener_);
            labelField_.addFocusListener(labelFieldListener_);
        }
        private ConditionCaseInfo info_ = null;
        /**
         * Loads the case's label into the field, showing a null label as empty text, and focuses
         * the field.
         */
        public void setCaseInfo(ConditionCaseInfo info) {
            info_ = info;
            labelField_.removeActionListener(labelFieldListener_);
            labelField_.setText((info.getLabel() != null) ? info.getLabel() : "");
            labelField_.addActionListener(labelFieldListener_);
            labelField_.grabFocus();
        }
    }
    private class RangeEditor extends JPanel {
        private final TitledBorder border_ = new TitledBorder("Range");
        private final JLabel minLabel_ = new JLabel("Enter minimum:");
        private final JLabel maxLabel_ = new JLabel("Enter maximum:");
        private final JTextField minField_ = new JTextField();
        private final JTextField maxField_ = new JTextField();

        public RangeEditor() {

            super(new GridBagLayout());

            JPanel p = new JPanel(new GridBagLayout());
            p.setBorder(new CompoundBorder(border_, new EmptyBorder(5, 5, 5, 5)));

            p.add(minLabel_, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(1, 2, 2, 2), 0, 0));
            p.add(minField_, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 2, 2, 2), 0, 0));
            p.add(maxLabel_, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(1, 2, 2, 2), 0, 0));
            p.add(maxField_, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 2, 2, 2), 0, 0));
            // Add an empty panel for aesthetic reasons.
            p.add(Box.createHorizontalStrut(100), new GridBagConstraints(1, 2, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

            add(p, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            add(Box.createVerticalGlue(), new GridBagConstraints(0, 1, 1, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            add(Box.createHorizontalGlue(), new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

            // Both fields commit through applyChanges on Enter and on focus loss, so an edit is
            // kept even when the user clicks another node.
            minField_.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    applyChanges();
                }
            });
            minField_.addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    applyChanges();
                }
            });
            maxField_.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    applyChanges();
                }
            });
            maxField_.addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    applyChanges();
                }
            });

            setFocusCycleRoot(true);
        }
        /**
         * range_ and treeNode_ are set together in setRange. treeNode_ is kept because a
         * focus-loss commit can arrive after the tree selection has already moved on.
         */
        private RangeInfo range_ = null;
        private DefaultMutableTreeNode treeNode_ = null;
        public void setRange(RangeInfo info) {
            range_ = info;
            if (info instanceof IntegerRangeInfo) {
                border_.setTitle("Integer Range");
            }
            else if (info instanceof AddressRangeInfo) {
                border_.setTitle("Address Range");
            }
            else if (info instanceof StringRangeInfo) {
                border_.setTitle("String Range");
            }
            // Must read the selection here, while the node that holds this range is still
            // selected.
            treeNode_ = getSelectedTreeNode();
            minField_.setText(info.getMin());
            maxField_.setText(info.getMax());
            minField_.grabFocus();
        }
        /**
         * Compares each trimmed field with the stored text and refreshes the node once for both.
         * For example, with min "1" unchanged and max typed as "10", only max is updated and the
         * node is relabelled "1 .. 10".
         */
        private void applyChanges() {
            boolean changed = false;
            String min = minField_.getText().trim();
            if (!min.equals(range_.getMin())) {
                range_.setMin(min);
                changed = true;
            }
            String max = maxField_.getText().trim();
            if (!max.equals(range_.getMax())) {
                range_.setMax(max);
                changed = true;
            }
            if (changed) {
                updateTreeNode(treeNode_);
                builderIsModified(true);
            }
        }
    }
    private class ValueEditor extends JPanel {
        private final TitledBorder border_ = new TitledBorder("Value");
        private final JLabel valueLabel_ = new JLabel("Enter value:");
        private final JTextField valueField_ = new JTextField();

        public ValueEditor() {

            super(new GridBagLayout());

            JPanel p = new JPanel(new GridBagLayout());
            p.setBorder(new CompoundBorder(border_, new EmptyBorder(5, 5, 5, 5)));

            p.add(valueLabel_, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(1, 2, 2, 2), 0, 0));
            p.add(valueField_, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 2, 2, 2), 0, 0));
            // Add an empty panel for aesthetic reasons.
            p.add(Box.createHorizontalStrut(100), new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

            add(p, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            add(Box.createVerticalGlue(), new GridBagConstraints(0, 1, 1, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            add(Box.createHorizontalGlue(), new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

            valueField_.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    applyChanges();
                }
            });
            valueField_.addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    applyChanges();
                }
            });
            setFocusCycleRoot(true);
        }
        /**
         * Keeps the owning node the same way RangeEditor does, so a late focus-loss commit
         * relabels the right node.
         */
        private ValueInfo value_ = null;
        private DefaultMutableTreeNode treeNode_ = null;
        public void setValue(ValueInfo info) {
            value_ = info;
            if (info instanceof IntegerValueInfo) {
                border_.setTitle("Integer Value");
            }
            else if (info instanceof AddressValueInfo) {
                border_.setTitle("Address Value");
            }
            else if (info instanceof StringValueInfo) {
                border_.setTitle("String Value");
            }
            treeNode_ = getSelectedTreeNode();
            valueField_.setText(info.getValue());
            valueField_.grabFocus();
        }
        /**
         * Example: with "80" stored, a field reading " 8080 " is trimmed, stored and shown as
         * "8080". An unchanged field does nothing, leaving Apply as it was.
         */
        private void applyChanges() {
            String value = valueField_.getText().trim();
            if (!value.equals(value_.getValue())) {
                value_.setValue(value);
                updateTreeNode(treeNode_);
                builderIsModified(true);
            }
        }
    }

    /**
     * Holds the buttons for adding conditions and refinements to the tree.
     */
    private class AddConditionButtons {
        public final JButton addButton = new JButton("Add condition");
        public final JComboBox conditionSelector = new JComboBox(displayConditions_);
        public final JComboBox keySelector = new JComboBox();
        /**
         * Built twice, for the map card and the case card, so each instance keeps its own
         * selectors and registers its own key listener.
         */
        public AddConditionButtons() {
            addButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The selected node, either the map root or a case, becomes the parent. The
                    // new condition has no cases yet, so the validity check leaves Apply disabled.
                    final DefaultMutableTreeNode node = getSelectedTreeNode();
                    final String configCondition = displayConditionToConfigCondition(conditionSelector.getSelectedItem().toString());
                    // The key stays null when no key builders are loaded for the chosen type.
                    String key = null;
                    if (keySelector.getSelectedItem() != null) {
                        key = keySelector.getSelectedItem().toString();
                    }
                    final ConditionInfo condition = newConditionInfo(configCondition, key);
                    appendAndSelectTreeNode(node, condition);
                    builderIsModified(true);
                }
            });
            // Listen to changes in the condition selector and update the key selector.
            final ActionListener conditionSelectorListener = new ActionListener() {
                // Refills the key list for the chosen condition type; for example, "address
                // condition" lists the address keys. A null key array leaves the list empty.
                public void actionPerformed(ActionEvent e) {
                    keySelector.removeAllItems();
                    final String displayCondition = conditionSelector.getSelectedItem().toString();
                    final String[] keys = keysForDisplayCondition(displayCondition);
                    if (keys != null) {
                        for (int i = 0; i < keys.length; ++i) {
                            keySelector.addItem(keys[i]);
                        }
                    }
                }
            };
            conditionSelector.addActionListener(conditionSelectorListener);
            addKeyBuilderListener(new KeyBuilderListener() {
                public void keyBuildersUpdated() {
                    // The listener ignores its event argument, so it is reused with null to
                    // refresh the key list after setKeys.
                    conditionSelectorListener.actionPerformed(null);
                }
            });
            // setSelectedIndex fires the selector's action listener, so the key list is filled
            // once for the first type, integer conditions.
            conditionSelector.setSelectedIndex(0);
        }
    }
    /**
     * Action card for the map node: only the add-condition row, pushed to the bottom by vertical
     * glue.
     */
    private class BuilderTopActionPanel extends JPanel {
        private final AddConditionButtons conditionButtons_ = new AddConditionButtons();
        public BuilderTopActionPanel() {
            super(new GridBagLayout());
            int x = 0;
            int y = 0;
            add(Box.createVerticalGlue(), new GridBagConstraints(x++, y++, 1, 1, 0, 1, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
            int xx = 0;
            add(conditionButtons_.addButton, new GridBagConstraints(xx++, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
            add(conditionButtons_.conditionSelector, new GridBagConstraints(xx++, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
            add(conditionButtons_.keySelector, new GridBagConstraints(xx++, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        }
    }
    private class ConditionActionPanel extends JPanel {
        private final JButton moveButton_ = new JButton("Move");
        private final JButton removeButton_ = new JButton("Remove");
        private final JButton addCaseButton_ = new JButton("Add case");

        public ConditionActionPanel() {
            super(new GridBagLayout());
            // Both Move buttons pass false, so a node steps back one place and wraps to the end of
            // its run when it is already first.
            moveButton_.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    moveSelectedTreeNode(false);
                    builderIsModified(true);
                }
            });
            removeButton_.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    removeSelectedTreeNode();
                    builderIsModified(true);
                }
            });
            // New cases start unlabeled and empty, so the case is flagged until a value or range
            // is added.
            addCaseButton_.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    final DefaultMutableTreeNode node = getSelectedTreeNode();
                    final ConditionCaseInfo info = new ConditionCaseInfo();
                    appendAndSelectTreeNode(node, info);
                    builderIsModified(true);
                }
            });
            JPanel p = new JPanel(new GridLayout(1, 0, 4, 0));

            p.add(addCaseButton_);
            p.add(moveButton_);
            p.add(removeButton_);

            int y = 0;
            add(Box.createVerticalGlue(), new GridBagConstraints(0, y++, 1, 1, 0, 1, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
            add(p, new GridBagConstraints(0, y++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 0), 0, 0));
        }
    }
    private class CaseActionPanel extends JPanel {
        private final JButton moveButton_ = new JButton("Move");
        private final JButton removeButton_ = new JButton("Remove");
        private final JButton addValueButton_ = new JButton("Add value");
        private final JButton addRangeButton_ = new JButton("Add range");
        /**
         * A second AddConditionButtons, whose conditions are added under the selected case as
         * refinements; its button text is shortened below.
         */
        private final AddConditionButtons conditionButtons_ = new AddConditionButtons();
        public CaseActionPanel() {
            super(new GridBagLayout());

            JPanel p1 = new JPanel(new GridBagLayout());
            final int gx = GridBagConstraints.WEST;
            final int fill = GridBagConstraints.BOTH;
            final int pad = 2;
            int x = 0;
            p1.add(conditionButtons_.addButton, new GridBagConstraints(x++, 0, 1, 1, 1, 1, gx, fill, new Insets(0, pad, pad, pad), 0, 0));
            p1.add(conditionButtons_.conditionSelector, new GridBagConstraints(x++, 0, 1, 1, 1, 1, gx, fill, new Insets(0, pad, pad, pad), 0, 0));
            p1.add(conditionButtons_.keySelector, new GridBagConstraints(x++, 0, 1, 1, 1, 1, gx, fill, new Insets(0, pad, pad, pad), 0, 0));
            conditionButtons_.addButton.setText("Add");
            p1.setBorder(new CompoundBorder(new TitledBorder("Refinement condition"), new EmptyBorder(0, pad, pad, pad)));

            moveButton_.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    moveSelectedTreeNode(false);
                    builderIsModified(true);
                }
            });
            removeButton_.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    removeSelectedTreeNode();
                    builderIsModified(true);
                }
            });
            addValueButton_.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The case's parent is always a condition node, and its type decides the value
                    // class; for example, an integer condition yields IntegerValueInfo.
                    final DefaultMutableTreeNode node = getSelectedTreeNode();
                    final DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
                    final ConditionInfo condition = (ConditionInfo) parent.getUserObject();
                    final RangeInfo value = newValueInfo(condition);
                    appendAndSelectTreeNode(node, value);
                    builderIsModified(true);
                }
            });
            // Works like Add value, but creates a range typed by the parent condition, with both
            // ends starting empty.
            addRangeButton_.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    final DefaultMutableTreeNode node = getSelectedTreeNode();
                    final DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
                    final ConditionInfo condition = (ConditionInfo) parent.getUserObject();
                    final RangeInfo range = newRangeInfo(condition);
                    appendAndSelectTreeNode(node, range);
                    builderIsModified(true);
                }
            });
            JPanel p2 = new JPanel(new GridLayout(1, 0, 4, 0));

            p2.add(addValueButton_);
            p2.add(addRangeButton_);
            p2.add(moveButton_);
            p2.add(removeButton_);

            add(Box.createVerticalGlue(), new GridBagConstraints(0, 0, 1, 1, 0, 1, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
            add(p1, new GridBagConstraints(0, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 1, 2, 1), 0, 0));
            add(p2, new GridBagConstraints(0, 2, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 0), 0, 0));
        }
    }
    private class RangeOrValueActionPanel extends JPanel {
        private final JButton removeButton_ = new JButton("Remove");

        public RangeOrValueActionPanel() {
            super(new GridBagLayout());
            // Values and ranges can only be removed here; they are edited in the detail card and
            // never moved.
            removeButton_.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    removeSelectedTreeNode();
                    builderIsModified(true);
                }
            });
            int x = 0;
            int y = 0;
            add(Box.createVerticalGlue(), new GridBagConstraints(x++, y++, 1, 1, 0, 1, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
            int xx = 0;
            add(removeButton_, new GridBagConstraints(xx++, y++, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
            add(Box.createHorizontalGlue(), new GridBagConstraints(xx++, y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        }
    }

    /**
     * The root is empty after construction; newBuilder or editBuilder installs the map node.
     */
    private final JTree tree_ = new JTree();
    /**
     * The text is set by newBuilder or editBuilder. The button stays disabled until
     * builderIsModified finds the whole tree valid.
     */
    private final JButton applyButton_ = new JButton(" ");
    /**
     * Card layouts for the upper editor area and the lower button area; the card names come from
     * initializeDetailAndActionPanels.
     */
    private final CardLayout detailAreaLayout_ = new CardLayout();
    private final JPanel detailArea_ = new JPanel(detailAreaLayout_);
    private final BuilderTopEditor builderTopEditor_ = new BuilderTopEditor();
    private final BuilderTopActionPanel builderTopActionPanel_ = new BuilderTopActionPanel();
    private final IntegerConditionEditor integerConditionEditor_ = new IntegerConditionEditor();
    private final AddressConditionEditor addressConditionEditor_ = new AddressConditionEditor();
    private final StringConditionEditor stringConditionEditor_ = new StringConditionEditor();
    private final CaseEditor caseEditor_ = new CaseEditor();
    private final RangeEditor rangeEditor_ = new RangeEditor();
    private final ValueEditor valueEditor_ = new ValueEditor();
    private final CardLayout actionAreaLayout_ = new CardLayout();
    private final JPanel actionArea_ = new JPanel(actionAreaLayout_);
    /**
     * Listeners receive apply, remove and error events, notified in registration order.
     */
    private final ArrayList listeners_ = new ArrayList();

    /**
     * Creates an editor for multi-field maps.
     */
    public MultiFieldMapEditor() {

        ((DefaultTreeModel) tree_.getModel()).setRoot(null);
        // Clearing the root above removes the sample content that a default JTree shows. From here
        // on, selection changes drive the editor cards.
        tree_.addTreeSelectionListener(new TreeSelectionHandler());
        applyButton_.setEnabled(false);

        JPanel left = new JPanel(new GridBagLayout());
        int x = 0;
        int y = 0;
        JScrollPane p = new JScrollPane(tree_);
        left.add(p, new GridBagConstraints(x, y++, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Create a thin strut between the tree and the apply button.
        left.add(Box.createVerticalStrut(2), new GridBagConstraints(x, y++, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        left.add(applyButton_, new GridBagConstraints(x, y++, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        // The cards must exist before the areas are laid out. The first card added to each area is
        // the blank one, and it shows at startup.
        initializeDetailAndActionPanels();
        JPanel right = new JPanel(new GridBagLayout());
        right.setBorder(new EmptyBorder(2, 2, 0, 2));
        x = 0;
        y = 0;
        right.add(detailArea_, new GridBagConstraints(x, y++, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        right.add(actionArea_, new GridBagConstraints(x, y++, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        setLayout(new GridBagLayout());
        x = 0;
        y = 0;
        add(left, new GridBagConstraints(x++, y, 1, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        add(right, new GridBagConstraints(x++, y++, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Struts in a second row give each column a minimum width of 200 pixels.
        add(Box.createHorizontalStrut(200), new GridBagConstraints(0, y, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        add(Box.createHorizontalStrut(200), new GridBagConstraints(1, y, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        // Apply builds the XML only when someone is listening. A null document means toXML has
        // already reported the error, and the button is disabled only after a successful delivery.
        applyButton_.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if (listeners_.size() > 0) {
                    final Document doc = MultiFieldMapEditor.this.toXML();
                    if (doc != null) {
                        final Iterator iter = listeners_.iterator();
                        while(iter.hasNext()) {
                            ((Listener)iter.next()).builderUpdated(doc);
                        }
                        builderIsModified(false);
                    }
                }
            }
        });
    }

    /**
     * Analyzes the currently-selected builder to see if it can be updated.
     */
    private void builderIsModified(boolean modified) {
        // Any edit rechecks the whole tree; false is passed after a successful apply to disable
        // the button.
        if (modified) {
            // Every node in the tree is a ValidateTreeNode subclass, so this cast holds; a root
            // must already be installed.
            final ValidateTreeNode root = (ValidateTreeNode) tree_.getModel().getRoot();
            boolean valid = root.isValid();
            // depthFirstEnumeration is postorder and ends with the root, so the root is checked
            // twice, and the loop stops at the first invalid node. For example, an integer value
            // "12a" anywhere disables Apply.
            final Enumeration enumeration = root.depthFirstEnumeration();
            while (valid && enumeration.hasMoreElements()) {
                valid = ((ValidateTreeNode) enumeration.nextElement()).isValid();
            }
            applyButton_.setEnabled(valid);
        }
        else {
            applyButton_.setEnabled(false);
        }
    }

    /**
     * builderUpdated gets the document from toXML, builderRemoved the confirmed map ID, and
     * builderUpdateError any exception raised while building or loading the tree.
     */
    public interface Listener {
        void builderUpdated(Document updatedBuilder);
        void builderRemoved(String id);
        void builderUpdateError(Exception e);
    }
    private interface KeyBuilderListener {
        void keyBuildersUpdated();
    }
    public void addListener(Listener l) {
        listeners_.add(l);        
    }
    /**
     * Removes the first equal entry, so a listener added twice stays registered once.
     */
    public void removeListener(Listener l) {
        listeners_.remove(l);        
    }

    /**
     * Creates the layout for the detail area in the center
     * and the action area in the bottom.
     */
    private void initializeDetailAndActionPanels() {
        detailArea_.add(new JPanel(), "empty"); // empty card so unused areas will be blank

        // These names must match the ones passed to show in TreeSelectionHandler.
        detailArea_.add(builderTopEditor_, "builderTopEditor");
        detailArea_.add(integerConditionEditor_, "ice");
        detailArea_.add(addressConditionEditor_, "ace");        
        detailArea_.add(stringConditionEditor_, "sce");
        detailArea_.add(caseEditor_, "caseEditor");
        detailArea_.add(rangeEditor_, "red");
        detailArea_.add(valueEditor_, "ved");

        actionArea_.add(new JPanel(), "empty"); // empty card so unused areas will be blank

        actionArea_.add(builderTopActionPanel_, "builderTopActionPanel");
        // The condition, case and value action panels are created here and reached only through
        // their card names.
        actionArea_.add(new ConditionActionPanel(), "conditionActionPanel");
        actionArea_.add(new CaseActionPanel(), "caseActionPanel");
        actionArea_.add(new RangeOrValueActionPanel(), "vap");
    }

    /**
     * Converts the map being edited into an XML document.
     */
    public Document toXML() {
        // The output shape is a multi-field-map-key element with an id attribute, followed by
        // name, default-label and a refinement element holding the conditions.
        Document doc = null;
        try {
            // Each call creates a new empty document, so each apply hands listeners a fresh tree.
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            // With no map loaded the root is null and this throws; the exception is caught below,
            // reported to listeners, and null is returned.
            final DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree_.getModel().getRoot();
            final BuilderInfo info = (BuilderInfo) root.getUserObject();

            final Element e = doc.createElement("multi-field-map-key");
            e.setAttribute("id", info.getId());
            doc.appendChild(e);

            Element e1 = doc.createElement("name");
            e1.appendChild(doc.createTextNode(info.getOutputName()));
            e.appendChild(e1);
            e1 = doc.createElement("default-label");
            e1.appendChild(doc.createTextNode(info.getDefaultLabel()));
            e.appendChild(e1);

            // The root's children are conditions, written under a single refinement element even
            // when there are none.
            appendConditionXML(doc, e, root);
        }
        catch (Exception e) {
            doc = null;
            final Iterator iter = listeners_.iterator();
            while(iter.hasNext()) {
                ((Listener)iter.next()).builderUpdateError(e);
            }
        }
        return doc;
    }

    /**
     * Appends conditions at the top level of this builder node as XML.
     */
    private void appendConditionXML(Document doc, Element parent, DefaultMutableTreeNode parentNode) {
        // Always writes a refinement element. Non-condition children are skipped, which lets the
        // same walk serve both the root and a case whose first children are values.
        final Element e1 = doc.createElement("refinement");
        parent.appendChild(e1);
        for (int i = 0; i < parentNode.getChildCount(); ++i) {
            final DefaultMutableTreeNode child1 = (DefaultMutableTreeNode) parentNode.getChildAt(i);
            final Object userObject = child1.getUserObject();
            if (userObject instanceof ConditionInfo) {
                Element e2 = null;
                if (userObject instanceof ConditionInfo) {
                    final ConditionInfo info = (ConditionInfo) userObject;
                    // The element is named by the config type, for example integer-map-condition
                    // with a key-builder attribute, and its cases follow inside it.
                    e2 = doc.createElement(info.getType());
                    e2.setAttribute("key-builder", info.getKey());
                    e1.appendChild(e2);
                    appendCaseXML(doc, e2, child1);
                }
            }
        }
    }

    /**
     * Appends subnodes as XML.
     * Assumes the given node is a condition node.
     * Creates and appends on element for each case group of the condition node,
     * and then traverses the elements of each case group. Once all subconditions
     * are handled, the next case group is added.
     */
    private void appendCaseXML(Document doc, Element parent, DefaultMutableTreeNode parentNode) {
        // Every child of a condition is a case node, so the cast to ConditionCaseInfo holds.
        for (int i = 0; i < parentNode.getChildCount(); ++i) {
            final DefaultMutableTreeNode child = (DefaultMutableTreeNode) parentNode.getChildAt(i);
            final ConditionCaseInfo info = (ConditionCaseInfo) child.getUserObject();
            final Element e1 = doc.createElement("case");
            parent.appendChild(e1);
            Element e2 = doc.createElement("values");
            e1.appendChild(e2);
            // hasCases becomes true at the first nested condition, and values after it are not
            // written, so the values-before-conditions order kept by appendAndSelectTreeNode
            // matters here.
            boolean hasCases = false;
            for (int j = 0; j < child.getChildCount(); ++j) {
                final DefaultMutableTreeNode child1 = (DefaultMutableTreeNode) child.getChildAt(j);
                if (child1 instanceof RangeOrValueTreeNode) {
                    appendValueXML(doc, e2, child1);
                }
                else if (child1 instanceof ConditionTreeNode) {
                    hasCases = true;
                    break;
                }
            }
            // Example: label "web" with value 80 writes case, values, value 80, then label web, in
            // that nesting. An empty-string label still writes an empty label element.
            if (info.getLabel() != null) {
                e2 = doc.createElement("label");
                e2.appendChild(doc.createTextNode(info.getLabel()));
                e1.appendChild(e2);
            }
            // Nested conditions go into a refinement element inside this case, after the values
            // and the label.
            if (hasCases) {
                appendConditionXML(doc, e1, child);
            }
        }
    }

    /**
     * Adds a single value or a range to the configuration.
     */
    private void appendValueXML(Document doc, Element parent, DefaultMutableTreeNode node) {
        final Object userObject = node.getUserObject();
        // ValueInfo is tested first because it is also a RangeInfo. A range writes minimum then
        // maximum; for example, 1 to 10 gives a range element holding minimum 1 and maximum 10.
        if (userObject instanceof ValueInfo) {
            final ValueInfo info = (ValueInfo) userObject;
            final Element e2 = doc.createElement("value");
            e2.appendChild(doc.createTextNode(info.getValue()));
            parent.appendChild(e2);
        }
        else if (userObject instanceof RangeInfo) {
            final RangeInfo info = (RangeInfo) userObject;
            final Element e2 = doc.createElement("range");
            Element e3 = doc.createElement("minimum");
            e3.appendChild(doc.createTextNode(info.getMin()));
            final Element e4 = doc.createElement("maximum");
            e4.appendChild(doc.createTextNode(info.getMax()));
            e2.appendChild(e3);
            e2.appendChild(e4);
            parent.appendChild(e2);
        }
    }

    /**
     * Adds the given condition element to the tree.
     * Creates the corresponding tree node and
     * adds it to the given parent node.
     */
    private DefaultMutableTreeNode addConditionToTree(Element e, DefaultMutableTreeNode parentDataNode) {
        // Builds a detached subtree with DefaultMutableTreeNode.add rather than model calls;
        // editBuilder installs it with setRoot afterwards, which redraws the tree.
        final DefaultMutableTreeNode uiTreeNode = new ConditionTreeNode();
        final ConditionInfo condition = newConditionInfo(e, uiTreeNode);
        uiTreeNode.setUserObject(condition);
        final NodeList children = e.getChildNodes();
        // Every child element is treated as a case, whatever its name; text nodes such as
        // whitespace are skipped.
        for (int i = 0; i < children.getLength(); ++i) {
            final Node child = children.item(i);
            if (child instanceof Element) {
                addConditionCaseToTree(condition, (Element) child, uiTreeNode);
            }
        }
        // With a null parent, the subtree is only returned.
        if (parentDataNode != null) {
            parentDataNode.add(uiTreeNode);
        }
        return uiTreeNode;
    }

    /**
     * Adds tree nodes to handle each case branch of a map condition.
     */
    private DefaultMutableTreeNode addConditionCaseToTree(ConditionInfo condition, Element e, DefaultMutableTreeNode parent) {
        final DefaultMutableTreeNode uiTreeNode = new ConditionCaseTreeNode();
        // The label child is read here by ConditionCaseInfo, which is why the loop below skips
        // label elements.
        uiTreeNode.setUserObject(new ConditionCaseInfo(e));
        final NodeList children = e.getChildNodes();
        for (int i = 0; i < children.getLength(); ++i) {
            final Node child = children.item(i);
            if (child instanceof Element) {
                // A refinement child holds nested conditions, which are hung under this case node
                // in document order after any values that came before them.
                if (child.getNodeName().equals("refinement")) {
                    final NodeList children1 = child.getChildNodes();
                    for (int j = 0; j < children1.getLength(); ++j) {
                        if (children1.item(j) instanceof Element) {
                            addConditionToTree((Element) children1.item(j), uiTreeNode);
                        }
                    }
                }
                else if (!child.getNodeName().equals("label")) {
                    // Anything else goes to addValuesToTree, which throws for names other than
                    // values, value and range.
                    addValuesToTree(condition, (Element) child, uiTreeNode);
                }
            }
        }
        if (parent != null) {
            parent.add(uiTreeNode);
        }
        return uiTreeNode;
    }

    /**
     * Adds each value and/or range to the given data element.
     */
    private void addValuesToTree(ConditionInfo condition, Element e, DefaultMutableTreeNode parentDataNode) {
        final String elementType = e.getNodeName();
        // A values wrapper is unpacked recursively, so a values element holding one value and one
        // range yields two leaf nodes under the same case.
        if (!elementType.equals("value") && !elementType.equals("range")) {
            if (!elementType.equals("values")) {
                throw new IllegalArgumentException("expecting value, range, or values: " + elementType);
            }
            final NodeList children = e.getChildNodes();
            for (int i = 0; i < children.getLength(); ++i) {
                final Node child = children.item(i);
                if (child instanceof Element) {
                    addValuesToTree(condition, (Element) child, parentDataNode);
                }
            }
        }
        else {
            final DefaultMutableTreeNode item = new RangeOrValueTreeNode();
            // The condition's type picks the subclass, so the same text becomes an integer,
            // address or string entry.
            final RangeInfo iem = newRangeOrValueInfo(condition, e);
            item.setUserObject(iem);
            parentDataNode.add(item);
        }
    }

    /**
     * Selects the given map to edit in the panels.
     */
    public void editBuilder(final Element top) {
        // Runs on the event dispatch thread. An exception while parsing is reported to listeners
        // and leaves the previous tree installed, though the button text and edit mode have
        // already switched.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                try {
                    applyButton_.setText("Update map");
                    // A loaded map is edited in place, so its ID field is locked.
                    builderTopEditor_.setEditMode(true);
                    final String id = top.getAttribute("id");                    
                    final String name = Utils.getFirstChildElementByTagNameText(top, "name");
                    final String defaultLabel = Utils.getFirstChildElementByTagNameText(top, "default-label");
                    final DefaultMutableTreeNode uiTreeTopNode = new BuilderTreeNode();
                    final BuilderInfo info = new BuilderInfo(id, name, defaultLabel);
                    uiTreeTopNode.setUserObject(info);
                    // Parse this top-level map builder.
                    // Find the refinement top-level element.
                    Element e = null;
                    // Only the first refinement child of the map element is read; its element
                    // children become the top-level conditions.
                    NodeList children = top.getChildNodes();
                    for (int i = 0; i < children.getLength(); ++i) {
                        if (children.item(i) instanceof Element && children.item(i).getNodeName().equals("refinement")) {
                            e = (Element) children.item(i);
                            break;
                        }
                    }
                    if (e != null) {
                        children = e.getChildNodes();
                        for (int i = 0; i < children.getLength(); ++i) {
                            if (children.item(i) instanceof Element) {
                                addConditionToTree((Element) children.item(i), uiTreeTopNode);
                            }
                        }
                    }
                    ((DefaultTreeModel) tree_.getModel()).setRoot(uiTreeTopNode);

                    // Show details for the top-level map builder.
                    for (int i = 0; i < tree_.getRowCount(); ++i) {
                        // getRowCount grows as rows expand, so each newly revealed child row is
                        // expanded too, and the whole tree ends up open.
                        tree_.expandRow(i);
                    }
                    // Row 0 is the map node; selecting it shows the map editor through
                    // TreeSelectionHandler.
                    tree_.setSelectionRow(0);
                }
                catch (Exception e) {
                    final Iterator iter = listeners_.iterator();
                    while(iter.hasNext()) {
                        ((Listener)iter.next()).builderUpdateError(e);
                    }
                }
            }
        });
    }

    /**
     * Selects a new builder to edit.
     */
    public void newBuilder() {
        // Installs an empty map node, flagged invalid until it has an ID, name, label and
        // condition; the ID field stays editable.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    applyButton_.setText("Create map");
                    builderTopEditor_.setEditMode(false);
                    final DefaultMutableTreeNode uiTreeTopNode = new BuilderTreeNode();
                    final BuilderInfo info = new BuilderInfo();
                    uiTreeTopNode.setUserObject(info);
                    ((DefaultTreeModel) tree_.getModel()).setRoot(uiTreeTopNode);
                    // Selecting the root loads the blank map editor and the add-condition row.
                    tree_.setSelectionRow(0);
                }
                catch (Exception e) {
                    final Iterator iter = listeners_.iterator();
                    while(iter.hasNext()) {
                        ((Listener)iter.next()).builderUpdateError(e);
                    }
                }
            }
        });
    }
}
