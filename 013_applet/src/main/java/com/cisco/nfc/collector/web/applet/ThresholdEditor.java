/*
 * Edits a threshold definition as a tree and writes it back out as an XML document: a threshold
 * element whose child is a nested expression or condition. Builder definitions arrive first
 * through setKeysAndValues and fill keyAndValueMap_, which both the XML loader and the condition
 * editor look up by id. editThreshold or newThreshold then puts a new root on the tree. Selecting
 * a tree node switches in a matching editor card and action card, and the editor and action
 * handlers call setModified(true), which walks the tree and enables the apply button only when
 * each node passes its isValid check. The apply button turns the tree into a document with
 * getThresholdXML and hands it to each registered Listener.
 */
package com.cisco.nfc.collector.web.applet;

import java.awt.CardLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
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
 * Swing panel with the threshold tree on the left and the editing cards on the right. The tree's
 * user objects are the model: ThresholdInfo at the root, ExpressionInfo and ConditionInfo below
 * it, and RangeInfo subclasses under conditions. Each node class in the tree is a
 * ValidateTreeNode.
 */
public class ThresholdEditor extends JPanel{
	private static final String IPADDRESS_REGEXP = "(((([0-9]{1,2})|([1][0-9]{2})|([2][0-4][0-9])|([2][5][0-5]))\\.){1,3}(([0-9]{1,2})|([1][0-9]{2})|([2][0-4][0-9])|([2][5][0-5])))|(([a-fA-F0-9]{1,4}:){7}[a-fA-F0-9]{1,4})";

	/**
	 * Logical operators offered for expression nodes. The first entry, "and", is the op of a new
	 * ExpressionInfo.
	 */
	private static String[] getLogicalOps()
	{
		return new String[] { "and", "or", "not-and", "not-or"};
	}

	/**
	 * Comparison operators offered for condition nodes. The first entry is the initial op of every
	 * ConditionInfo.
	 */
	private static String[] getEqualityOps()
	{
		return new String[] { "greater-than", "less-than", "equals", "not-equals"};
	}

	/**
	 * Severities a threshold may take. ThresholdInfo starts with the first entry, and
	 * EditThresholdInfo rejects any value not listed here.
	 */
	private static String[] getSeverities()
	{
		return new String[] { "info", "warn" };
	}

	/**
	 * Notified by setKeysAndValues after the builder lists are rebuilt. The condition editor
	 * registers here so that it can reload its key selector.
	 */
	private final Set<KeyBuilderListener> keyBuilderListeners_ = new HashSet<KeyBuilderListener>();

	private final JTree tree_ = new JTree();
	/**
	 * Disabled until setModified(true) finds the whole tree valid, and disabled again after a
	 * successful apply.
	 */
	private final JButton applyButton_ = new JButton("Update Threshold");

	private final CardLayout detailAreaLayout_ = new CardLayout();
	/**
	 * Holds the detail cards under the names registered in initializeDetailAndActionPanels. The
	 * selection handler shows one card per node type.
	 */
	private final JPanel detailArea_ = new JPanel(detailAreaLayout_);
	private final ThresholdNameDisplay thresholdNameDisplay_ = new ThresholdNameDisplay();
	private final ThresholdNameEditor thresholdNameEditor_ = new ThresholdNameEditor();
	private final ThresholdActionPanel thresholdActionPanel_ = new ThresholdActionPanel();
	private final ExpressionEditor expressionEditor_ = new ExpressionEditor();
	private final KeyValueBuilderConditionEditor conditionEditor_ = new KeyValueBuilderConditionEditor();
	private final SelectableValueRangeEditor valueRangeEditor_ = new SelectableValueRangeEditor();

	private final CardLayout actionAreaLayout_ = new CardLayout();
	/**
	 * Holds the action-button cards. Each is paired with a detail card by the selection handler.
	 */
	private final JPanel actionArea_ = new JPanel(actionAreaLayout_);

	/**
	 * Receivers of thresholdUpdated and thresholdUpdateError, called in the order they were added.
	 */
	private final ArrayList<Listener> listeners_ = new ArrayList<Listener>();

	// value builders followed by key builders, each in document order
	private BuilderConfig[] keysAndValues_ = new BuilderConfig[0];
	/**
	 * Maps a builder id to its config. ConditionInfo reads it when resolving a builder-id
	 * attribute, and the key selector reads it when its choice changes. setKeysAndValues adds
	 * entries, and a later config with the same id replaces the earlier one.
	 */
	private Map<String,BuilderConfig> keyAndValueMap_ = new HashMap<String, BuilderConfig>();

	/**
	 * Sized to the incoming key elements. A slot stays null when its element is rejected.
	 */
	private BuilderConfig[] keyBuilders_;
	/**
	 * Accepted value builders in document order. ConditionInfo() takes the first as the default
	 * builder of a new condition, so at least one must be accepted before a condition can be
	 * added.
	 */
	private BuilderConfig[] valueBuilders_;

	/**
	 * Reduces one key-builder or value-builder element to its id, its type and whether it is a
	 * key. The constructor throws IllegalArgumentException for any other tag name, or for a type
	 * other than integer, ipaddress or string. setKeysAndValues catches that exception and skips
	 * the element.
	 */
	private class BuilderConfig
	{
		private final String id;
		private final String type;
		private final boolean isKey;

		public BuilderConfig(Element element)
		{
			if (element.getTagName().equals("key-builder")) {
				isKey = true; }
			else if (element.getTagName().equals("value-builder")) {
				isKey = false; }
			else {
				throw new IllegalArgumentException("Expected key-builder or value-builder: " + element.getTagName()); }

			// DOM getAttribute gives an empty string for a missing attribute, so an element
			// without an id is still accepted here.
			id = element.getAttribute("id");
			type = element.getAttribute("type");

			// The type is checked only after both fields are set, so the error message can name
			// the id.
			if (isIntegerType() == false && isAddressType() == false && isStringType() == false) {
				throw new IllegalArgumentException("Unsupported builder type for " + id + ": " + type); }
		}

		/**
		 * The condition editor's combo box displays these objects, and its listener turns the
		 * choice back into a config through toString. The result must therefore stay the bare id.
		 */
		public String toString()
		{
			return id;
		}

		public String id() {
			return id; }

		public boolean isKey() {
			return isKey; }

		public boolean isValue() {
			return isKey == false; }

		public String type() {
			return type; }

		public boolean isIntegerType() {
			return "integer".equals(type); }

		public boolean isAddressType() {
			return "ipaddress".equals(type); }

		public boolean isStringType() {
			return "string".equals(type); }
	}

	/**
	 * <p>KeyBuilderListener is the callback abstract interface for indicating to
	 * the key value builder condition editor when key name changes appear because
	 * of a change in the key-builder elements</p>
	 */
	private interface KeyBuilderListener
	{
		/**
		 * Called on the event thread from setKeysAndValues, after keysAndValues_ holds the new
		 * list.
		 */
		public void keyBuildersUpdated();
	}

	/**
	 * <p>ThresholdEditor listeners get a threshold update event when the apply
	 * button produces a threshold document, and an error event when loading,
	 * creating or writing out a threshold fails.</p>
	 */
	public static interface Listener
	{
		public void thresholdUpdated(Document doc);

		public void thresholdUpdateError(Exception error);
	}


	/**
	 * Builds the layout. The tree sits above the apply button on the left, and the detail card
	 * sits above the action card on the right. Two 200-pixel struts in a second grid row keep each
	 * column at least that wide.
	 */
	public ThresholdEditor()
	{
		((DefaultTreeModel) tree_.getModel()).setRoot(null);
		tree_.addTreeSelectionListener(new TreeSelectionHandler());
		applyButton_.setEnabled(false);

		JPanel threshold_action_panel = new JPanel(new GridBagLayout());
		threshold_action_panel.add(new JScrollPane(tree_), new GridBagConstraints(
				0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		threshold_action_panel.add(Box.createVerticalStrut(2), new GridBagConstraints(
				0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		threshold_action_panel.add(applyButton_, new GridBagConstraints(
				0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));

		initializeDetailAndActionPanels();
		JPanel edit_panel = new JPanel(new GridBagLayout());
		edit_panel.setBorder(new EmptyBorder(2, 2, 0, 2));
		edit_panel.add(detailArea_, new GridBagConstraints(
				0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		edit_panel.add(actionArea_, new GridBagConstraints(
				0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));

		setLayout(new GridBagLayout());
		add(threshold_action_panel, new GridBagConstraints(
				0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		add(edit_panel, new GridBagConstraints(
				1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		add(Box.createHorizontalStrut(200), new GridBagConstraints(
				0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		add(Box.createHorizontalStrut(200), new GridBagConstraints(
				1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));

		// The document is built only when at least one listener is registered. A null result means
		// getThresholdXML has already reported the error, so the button stays enabled for another
		// try.
		applyButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (listeners_.size() > 0) {
					Document doc = getThresholdXML();
					if (doc != null)
					{
						for (Listener l : listeners_) {
							l.thresholdUpdated(doc); }

						// Disabling apply after delivery marks the tree as matching what listeners
						// last received. The next edit enables it again.
						setModified(false);
					}
				}
			}
		});
	}

	/**
	 * Private registration. Only the condition editor's constructor calls it.
	 */
	private void addKeyBuilderListener(KeyBuilderListener listener) {
		keyBuilderListeners_.add(listener); }

	/**
	 * Process the keys and values extracted from the key-builder and value-builder
	 * elements. Value builders are combined with the key builders that follow
	 * them into a single list, and every builder is stored by id for later lookup.
	 * Elements that cannot be read are reported on standard error and skipped.
	 * Key builder listeners such as the condition editor are then notified.
	 */
	public void setKeysAndValues(final Element[] keys, final Element[] values) {
		// Runs later on the event thread, where the combo box model it reloads is changed. Calls
		// queued with invokeLater run in call order, so calling this before editThreshold is
		// enough for builder ids to resolve.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				ArrayList<BuilderConfig> config_list = new ArrayList<BuilderConfig>();

				// A rejected element leaves a null slot here, but the array is replaced by the
				// packed list below.
				valueBuilders_ = new BuilderConfig[values.length];
				for (int i = 0; i < values.length; i++) {
					try
					{
						BuilderConfig config = new BuilderConfig(values[i]);
						valueBuilders_[i] = config;
						config_list.add(config);
						keyAndValueMap_.put(config.id(), config);
					} catch (IllegalArgumentException exn) {
						System.err.println(exn.toString());
					}
				}

				// At this point config_list holds only the accepted value builders. Rebuilding
				// from it leaves valueBuilders_ gap-free.
				valueBuilders_ = config_list.toArray(new BuilderConfig[config_list.size()]);

				keyBuilders_ = new BuilderConfig[keys.length];
				for (int i = 0; i < keys.length; i++) {
					try
					{
						// Key builders are appended after the values in the same list. This gives
						// the value-then-key order of keysAndValues_.
						BuilderConfig config = new BuilderConfig(keys[i]);
						keyBuilders_[i] = config;
						config_list.add(config);
						keyAndValueMap_.put(config.id(), config);
					} catch (IllegalArgumentException exn) {
						System.err.println(exn.toString());
					}
				}

				// For example, value builders v1 and v2 with key builder k1 give [v1, v2, k1].
				keysAndValues_ = config_list.toArray(new BuilderConfig[config_list.size()]);
				for (KeyBuilderListener l : keyBuilderListeners_) {
					l.keyBuildersUpdated();
				}
			}
		});
	}

	/**
	 * Replaces the tree with one read from an existing threshold element, on the event thread. The
	 * root carries an EditThresholdInfo built from the aggregator and the element's id and
	 * severity. Only the first element child becomes the condition tree; text nodes and later
	 * element children are ignored. Any exception, such as an unknown severity or an unresolved
	 * builder id, happens before setRoot. In that case the old tree stays and the exception goes
	 * to each listener's thresholdUpdateError.
	 */
	public void editThreshold(final String aggregator, final Element thresholdElement) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try
				{
					DefaultMutableTreeNode root = new ThresholdTreeNode();
					root.setUserObject(new EditThresholdInfo(
							aggregator, thresholdElement.getAttribute("id"), thresholdElement.getAttribute("severity")));
					NodeList children = thresholdElement.getChildNodes();
					for (int i = 0; i < children.getLength(); i++) {
						if (children.item(i) instanceof Element) {
							addThresholdConditionToTree((Element) children.item(i), root);
							break;
						}
					}
	
					((DefaultTreeModel) tree_.getModel()).setRoot(root);
					// getRowCount grows as rows open, so one forward pass expands every nested
					// level.
					for (int i = 0; i < tree_.getRowCount(); i++)
						tree_.expandRow(i);
	
					// Row 0 is the root. Selecting it shows the read-only name display and the
					// threshold action panel.
					tree_.setSelectionRow(0);
				} catch (Exception ex) {
					for (Listener listener : listeners_) {
						listener.thresholdUpdateError(ex); }
				}
			}
		});
	}

	/**
	 * Starts an empty tree whose root holds a ThresholdInfo with an empty name and the first
	 * severity. The root is invalid until it has a name and a child.
	 */
	public void newThreshold(final String aggregator) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try
				{
					DefaultMutableTreeNode root = new ThresholdTreeNode();
					root.setUserObject(new ThresholdInfo(aggregator));
					((DefaultTreeModel) tree_.getModel()).setRoot(root);
					tree_.setSelectionRow(0);
				} catch (Exception ex) {
					for (Listener listener : listeners_) {
						listener.thresholdUpdateError(ex); }
				}
			}
		});
	}

	public void addListener(Listener listener) {
		listeners_.add(listener);
	}

	public void removeListener(Listener listener) {
		listeners_.remove(listener);
	}

	/**
	 * The card names pair up in the selection handler: "fne" and "fnd" with "fap", "exp" with
	 * "eap", "ce" with "cap", and "ved" with "vap". The "empty" cards are blank panels shown
	 * before a node is resolved.
	 */
	private void initializeDetailAndActionPanels()
	{
		detailArea_.add(new JPanel(), "empty");
		detailArea_.add(thresholdNameEditor_, "fne");
		detailArea_.add(thresholdNameDisplay_, "fnd");
		detailArea_.add(expressionEditor_, "exp");
		detailArea_.add(conditionEditor_, "ce");
		detailArea_.add(valueRangeEditor_, "ved");

		actionArea_.add(new JPanel(), "empty");
		actionArea_.add(thresholdActionPanel_, "fap");
		actionArea_.add(new ExpressionActionPanel(), "eap");
		actionArea_.add(new ConditionActionPanel(), "cap");
		actionArea_.add(new RangeOrValueActionPanel(), "vap");
	}

	/**
	 * Builds a new DOM document from the current tree. It holds a threshold element with id and
	 * severity from the root's ThresholdInfo, with nested expression and condition elements below
	 * it. Any exception, for instance when the tree has no root, makes it return null and notify
	 * every listener. Validity is not checked here; the apply button's enabled state carries that.
	 */
	public Document getThresholdXML() 
	{
		Document result = null;
		try
		{
			result = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			DefaultMutableTreeNode base = ((DefaultMutableTreeNode) tree_.getModel().getRoot());

			Element threshold_element = result.createElement("threshold");
			ThresholdInfo thresholdInfo = ((ThresholdInfo) base.getUserObject());
			threshold_element.setAttribute( "id", thresholdInfo.getName());
			threshold_element.setAttribute( "severity", thresholdInfo.getSeverity());
			result.appendChild( threshold_element);

			appendConditionXML( result, threshold_element, base);
		} catch (Exception ex) {
			result = null;
			for (Listener listener : listeners_) {
				listener.thresholdUpdateError(ex); }
		}

		return result;
	}

	/**
	 * Walks the children of node in order. An ExpressionInfo child becomes an expression element
	 * carrying its op, and its own children are written recursively. A ConditionInfo child becomes
	 * a condition element whose values come from appendValueXML. Children with other user objects
	 * are skipped.
	 */
	private void appendConditionXML( Document doc, Element parent, DefaultMutableTreeNode node)
	{
		for (int i=0;i<node.getChildCount();i++) {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
			Object obj = child.getUserObject();
			if (obj instanceof ExpressionInfo) {
				ExpressionInfo expressionInfo = (ExpressionInfo)obj;
				Element e = doc.createElement( "expression");
				e.setAttribute( "op", expressionInfo.getOp());
				parent.appendChild(e);
				appendConditionXML( doc, e, child);
			} else if (obj instanceof ConditionInfo) {
				ConditionInfo condition = (ConditionInfo)obj;
				// The element name comes from the builder type. An integer builder yields
				// "integer-condition", and an ipaddress builder yields "ipaddress-condition".
				Element e = doc.createElement( condition.getType() + "-condition");
				// validation of the attribute value happens when the XML is read
				e.setAttribute( "builder-id", condition.getId());
				// Records which builder list the id came from, matching the builder-type check in
				// the XML constructor of ConditionInfo.
				e.setAttribute( "builder-type", condition.isKey() ? "key" : "value");
				e.setAttribute( "op", condition.getOp());
				parent.appendChild(e);
				appendValueXML( doc, e, child);
			}
		}
	}

	/**
	 * Writes each value or range child of a condition node. ValueInfo is tested before RangeInfo
	 * because every ValueInfo is also a RangeInfo; in the other order, single values would be
	 * written as ranges with an empty maximum. For example, value 42 gives <value>42</value>, and
	 * range 1..10 gives a range element with minimum 1 and maximum 10.
	 */
	private void appendValueXML(Document doc, Element parent, DefaultMutableTreeNode node)
	{
		for (int i = 0; i < node.getChildCount(); i++) {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
			Object obj = child.getUserObject();

			if (obj instanceof ValueInfo) {
				ValueInfo valueInfo = (ValueInfo) obj;
				Element e = doc.createElement("value");
				e.appendChild(doc.createTextNode(valueInfo.getValue()));
				parent.appendChild(e);
			}
			else if (obj instanceof RangeInfo) {
				RangeInfo range = (RangeInfo) obj;
				Element e = doc.createElement("range");
				Element min = doc.createElement( "minimum");
				min.appendChild(doc.createTextNode(range.getMin()));
				Element max = doc.createElement( "maximum");
				max.appendChild(doc.createTextNode(range.getMax()));
				e.appendChild(min);
				e.appendChild(max);

				parent.appendChild(e);
			}
		}
	}

	/**
	 * Converts one XML element into a subtree. An "expression" element recurses over its element
	 * children, and any other element name is read as a condition. Each element child of a
	 * condition becomes a value or range node. The new node is added to parentNode when one is
	 * given and is returned either way. A constructor that throws aborts the whole load in
	 * editThreshold.
	 */
	private DefaultMutableTreeNode addThresholdConditionToTree(Element element, DefaultMutableTreeNode parentNode)
	{
		DefaultMutableTreeNode node = null;
		if (element.getNodeName().equals("expression"))
		{
			node = new ExpressionTreeNode();
			node.setUserObject(new ExpressionInfo(element));
			NodeList children = element.getChildNodes();
			for (int i=0;i<children.getLength();i++) {
				Node child = children.item(i);
				if (child instanceof Element) {
					addThresholdConditionToTree((Element)child, node);
				}
			}
		}
		else
		{
			// The builder-id must already be in keyAndValueMap_, so the builders have to be set
			// before this runs.
			ConditionInfo condition = new ConditionInfo(element);
			node = new ConditionTreeNode();
			node.setUserObject(condition);
			NodeList children = element.getChildNodes();
			for (int i=0;i<children.getLength();i++) {
				Node child = children.item(i);
				if (child instanceof Element) {
					// The condition's builder type decides the concrete value class. The values of
					// an integer condition are therefore validated as integers.
					RangeInfo rangeOrValue = newRangeOrValueInfo(condition, (Element)child);
					DefaultMutableTreeNode range = new RangeOrValueTreeNode();
					range.setUserObject(rangeOrValue);
					node.add(range);
				}
			}
		}

		if (parentNode != null)
			parentNode.add(node);

		return node;
	}

	/**
	 * Invoked after a change has been made to the UI, and indeed is already
	 * shown on the tree, but only now recognized as unsaved by the user.
	 * The respecive update makes a pass through the tree to determine
	 * validity and gray out (disable) the apply control when not valid or no change.
	 */
	private void setModified(boolean modified)
	{
		// Checks the root first, then walks depth-first and stops at the first invalid node. Every
		// node in the tree must be a ValidateTreeNode for the casts to hold. Example: a root named
		// "t1" with one expression holding a single condition gives false, because an expression
		// needs two children.
		if (modified)
		{
			ValidateTreeNode base = (ValidateTreeNode)tree_.getModel().getRoot();
			boolean valid = base.isValid();
			Enumeration enm = base.depthFirstEnumeration();
			while (valid && enm.hasMoreElements())
			{
				ValidateTreeNode node = (ValidateTreeNode)enm.nextElement();
				valid = node.isValid();
			}

			applyButton_.setEnabled(valid);
		}
		else
		{
			// Passing false disables apply without any walk. The apply handler uses this after
			// listeners have received the document.
			applyButton_.setEnabled(false);
		}
	}

	/**
	 * Maps the newly selected node's user object to a detail card and an action card, and loads
	 * the node's data into that editor.
	 */
	private class TreeSelectionHandler implements TreeSelectionListener
	{
		public void valueChanged(final TreeSelectionEvent e)
		{
			// The card switch runs later on the event queue, after this event has been delivered.
			// The editors read the selection again through getSelectedTreeNode.
			EventQueue.invokeLater(new Runnable() {
				public void run()
				{
					// Both areas fall back to the blank cards, so a cleared selection or an
					// unmatched user object shows nothing.
					detailAreaLayout_.show(detailArea_, "empty");
					actionAreaLayout_.show(actionArea_, "empty");

					TreePath path = e.getNewLeadSelectionPath();
					if (path != null)
					{
						// The user selects something like a condition or range/value.
						// Find out what that is in terms of the model data represented
						// on the tree, and display the editor and action buttons.
						DefaultMutableTreeNode node = ((DefaultMutableTreeNode) path.getLastPathComponent());
						Object data = node.getUserObject();
						// EditThresholdInfo is tested before ThresholdInfo because it is a
						// subclass. In the other order, an existing threshold would get the
						// editable name field.
						if (data instanceof EditThresholdInfo) {
							thresholdNameDisplay_.setThresholdInfo((EditThresholdInfo) data);
							detailAreaLayout_.show(detailArea_, "fnd");
							actionAreaLayout_.show(actionArea_, "fap");
						}
						else if (data instanceof ThresholdInfo) {
							thresholdNameEditor_.setThresholdInfo((ThresholdInfo) data);
							detailAreaLayout_.show(detailArea_, "fne");
							actionAreaLayout_.show(actionArea_, "fap");
						}
						else if (data instanceof ExpressionInfo) {
							expressionEditor_.setExpressionInfo((ExpressionInfo) data);
							detailAreaLayout_.show(detailArea_, "exp");
							actionAreaLayout_.show(actionArea_, "eap");
						}
						else if (data instanceof ConditionInfo) {
							// The condition editor reads the selected node's child count to decide
							// whether the key can change.
							actionAreaLayout_.show(actionArea_, "cap");
							ConditionInfo conditionInfo = ((ConditionInfo) data);
							conditionEditor_.setConditionInfo(conditionInfo);
							detailAreaLayout_.show(detailArea_, "ce");
						}
						else if (data instanceof RangeInfo) {
							RangeInfo info = ((RangeInfo) data);
							// setValue picks the value or range sub-editor from the runtime class
							// of info.
							valueRangeEditor_.setValue(info);
							detailAreaLayout_.show(detailArea_, "ved");
							actionAreaLayout_.show(actionArea_, "vap");
						}
					}
				}
			});
		}
	}

	/*
	 * Tree Selection Functions 
	 */

	private DefaultMutableTreeNode getSelectedTreeNode()
	{
		// Requires a selection. With none, getSelectionPath returns null and this call throws.
		return (DefaultMutableTreeNode) tree_.getSelectionPath().getLastPathComponent();
	}

	/**
	 * Setting the path fires the selection handler, which opens the node's editor.
	 */
	private void selectTreeNode(DefaultMutableTreeNode node)
	{
		TreePath path = new TreePath(node.getPath());
		tree_.setSelectionPath(path);
		tree_.scrollPathToVisible(path);
	}

	private void updateSelectedTreeNode()
	{
		updateTreeNode(getSelectedTreeNode());
	}

	/**
	 * Asks the renderer for the row and then calls nodeChanged, so the tree recomputes the row's
	 * label and size after the user object's text changes. Such changes include a new name or op,
	 * or the "[ ! ] " prefix appearing or going away.
	 */
	private void updateTreeNode(DefaultMutableTreeNode node)
	{
		int row = tree_.getRowForPath(new TreePath(node.getPath()));
		DefaultTreeCellRenderer renderer = ((DefaultTreeCellRenderer) tree_.getCellRenderer());
		renderer.getTreeCellRendererComponent(
				tree_, node.getUserObject(), true, tree_.isExpanded(row), node.isLeaf(), row, false);
		((DefaultTreeModel) tree_.getModel()).nodeChanged(node);
	}

	/**
	 * Moves the selected node one place among its siblings, wrapping at either end, and keeps its
	 * expanded subtree open. Every caller passes false, which moves the node up.
	 */
	private void moveSelectedTreeNode(boolean downward)
	{
		DefaultMutableTreeNode node = getSelectedTreeNode();
		DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();

		int index = -1;
		for (int i=0;i<parent.getChildCount();i++) {
			if (parent.getChildAt(i) == node) {
				index = i;
				break;
			}
		}

		if (index >= 0)
		{
			// Removing a node through the model drops the tree's expanded state for its paths. The
			// expanded nodes are recorded first and reopened after the reinsert.
			ArrayList<DefaultMutableTreeNode> openNodes = new ArrayList<DefaultMutableTreeNode>();
			Enumeration enm = node.preorderEnumeration();
			while (enm.hasMoreElements()) {
				DefaultMutableTreeNode n = (DefaultMutableTreeNode) enm.nextElement();
				TreePath path = new TreePath(n.getPath());
				if (tree_.isExpanded(path)) {
					openNodes.add(n);
				}
			}

			// Java's % keeps the sign, so moving up from index 0 gives -1, which is mapped to the
			// last slot. With three children, up from 0 goes to 2, and down from 2 gives 3 % 3 =
			// 0. After removal the parent has one child fewer, so count - 1 is a valid append
			// position.
			int newIndex = (index + (downward ? 1 : -1)) % parent.getChildCount();
			if (newIndex < 0)
				newIndex = parent.getChildCount() - 1;

			DefaultTreeModel model = (DefaultTreeModel) tree_.getModel();
			model.removeNodeFromParent(node);
			model.insertNodeInto(node, parent, newIndex);

			for (int i=0;i<openNodes.size();i++) {
				DefaultMutableTreeNode n = openNodes.get(i);
				TreePath path = new TreePath(n.getPath());
				tree_.expandPath(path);
			}

			selectTreeNode(node);
		}
	}

	/**
	 * Wraps userObject in the matching node class, appends it as the parent's last child, expands
	 * the parent and selects the new node so its editor opens. Only RangeInfo, ConditionInfo and
	 * ExpressionInfo objects are accepted.
	 */
	private void appendAndSelectTreeNode(DefaultMutableTreeNode parent, Object userObject)
	{
		DefaultMutableTreeNode node = null;
		if (userObject instanceof RangeInfo) {
			node = new RangeOrValueTreeNode();
		}
		else if (userObject instanceof ConditionInfo) {
			node = new ConditionTreeNode();
		}
		else if (userObject instanceof ExpressionInfo) {
			node = new ExpressionTreeNode();
		}

		node.setUserObject(userObject);
		DefaultTreeModel model = (DefaultTreeModel) tree_.getModel();
		model.insertNodeInto(node, parent, parent.getChildCount());
		tree_.expandPath(new TreePath(parent.getPath()));
		selectTreeNode(node);
	}

	/**
	 * Removes the selected node and picks a new selection: the previous sibling, otherwise the
	 * next sibling, otherwise the parent. Example: removing child 0 of three selects the old child
	 * 1, which then becomes child 0. Removing an only child selects the parent.
	 */
	private void removeSelectedTreeNode()
	{
		DefaultMutableTreeNode node = getSelectedTreeNode();
		DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
		int selectedIndex = parent.getIndex(node);

		DefaultMutableTreeNode selectNode = null;
		if (selectedIndex > 0) {
			selectNode = (DefaultMutableTreeNode) parent.getChildAt(selectedIndex - 1); }
		else if (parent.getChildCount() > 1) {
			selectNode = (DefaultMutableTreeNode) parent.getChildAt(1); }
		else {
			selectNode = parent; }

		DefaultTreeModel model = (DefaultTreeModel) tree_.getModel();
		model.removeNodeFromParent(node);
		// The parent's label is refreshed because its validity, and so its "[ ! ] " prefix, may
		// change with one child fewer.
		updateTreeNode(parent);

		selectTreeNode(selectNode);
	}

	/*
	 * Tree Node Classes 
	 */

	private static abstract class ValidateTreeNode extends DefaultMutableTreeNode
	{
		public static final String INVALID_INDICATION = "[ ! ] ";

		/**
		 * Implemented by subclasses according to their respective valid state.
		 * This is checked after each change to decide whether the apply
		 * button is enabled.
		 */
		public abstract boolean isValid();

		public String toString()
		{
			if (isValid())
				return getUserObject().toString();
			else
				return INVALID_INDICATION + getUserObject().toString();
		}
	}

	private class ThresholdTreeNode extends ValidateTreeNode
	{
		public boolean isValid()
		{
			// A threshold needs a non-empty name and at least one child.
			return getChildCount() > 0 && ((ThresholdInfo) getUserObject()).getName().length() > 0;
		}
	}

	private class ExpressionTreeNode extends ValidateTreeNode
	{
		public boolean isValid()
		{
			// An expression combines at least two children. An expression made by "As Expression"
			// starts with one child and is therefore invalid.
			return getChildCount() >= 2;
		}
	}

	private class ConditionTreeNode extends ValidateTreeNode
	{
		public boolean isValid()
		{
			// A condition needs at least one value or range.
			return getChildCount() > 0;
		}
	}

	private class RangeOrValueTreeNode extends ValidateTreeNode
	{
		public boolean isValid()
		{
			// Defers to the user object's type-specific check.
			return ((RangeInfo)getUserObject()).isValid();
		}
	}

	/*
	 * Tree Node Data Object Classes 
	 */

	private class ThresholdInfo
	{
		protected final String aggregator_;
		protected String name_;
		protected String severity_;

		public ThresholdInfo(String aggregator)
		{
			aggregator_ = aggregator;
			name_ = "";
			severity_ = getSeverities()[0];
		}

		public String getName() {
			return name_; }

		public void setName(String name)
		{
			name_ = name;
			updateSelectedTreeNode();
		}

		public String getSeverity() {
			return severity_; }

		public void setSeverity(String severity)
		{
			severity_ = severity;
		}

		/**
		 * For example, name "cpu" and aggregator "a1" display as "cpu (aggregator a1)".
		 */
		public String toString()
		{
			return name_ + " (aggregator " + aggregator_ + ")";
		}
	}

	/**
	 * <p>Editing an existing threshold keeps its name fixed, so the right hand
	 * name editor component is different and displays the name read-only.</p>
	 */
	private class EditThresholdInfo extends ThresholdInfo
	{
		/**
		 * The fields are set first and the severity is then checked against getSeverities. An
		 * unknown or empty severity throws, and editThreshold reports the exception to listeners
		 * instead of showing the tree.
		 */
		public EditThresholdInfo(String aggregator, String name, String severity)
		{
			super(aggregator);

			name_ = name;
			severity_ = severity;

			boolean found = false;
			for (int i = 0; i< getSeverities().length; i++) {
				if (severity.equals(getSeverities()[i])) {
					found = true;
					break;
				}
			}

			if (found == false) {
				throw new IllegalArgumentException("unknown severity: " + severity);
			}
		}

		/**
		 * The name display detaches its name listeners, so no code in this class calls this method
		 * on an existing threshold.
		 */
		public void setName(String name) {
			throw new IllegalStateException();
		}
	}

	/**
	 * Holds the logical operator of an expression node. The element constructor takes the op
	 * attribute as written, including values outside getLogicalOps.
	 */
	private class ExpressionInfo
	{
		private String op_;

		public ExpressionInfo()
		{
			op_ = getLogicalOps()[0];
		}

		public ExpressionInfo(Element element)
		{
			String op = element.getAttribute("op");
			op_ = op;
		}

		public ExpressionInfo(String op)
		{
			op_ = op;
		}

		public String getOp() {
			return op_; }

		/**
		 * Refreshes the selected row so that the tree shows the new op.
		 */
		public void setOp(String op)
		{
			op_ = op;
			updateSelectedTreeNode();
		}

		public String toString()
		{
			return op_;
		}
	}

	/**
	 * Ties a condition to a BuilderConfig and a comparison op. The XML constructor checks
	 * builder-type, builder-id and op and resolves the id through keyAndValueMap_. The no-argument
	 * constructor defaults to the first value builder, and the String constructor looks up the
	 * given id.
	 */
	private class ConditionInfo
	{
		private BuilderConfig config_;
		private String op_ = getEqualityOps()[0];

		public ConditionInfo(Element element)
		{
			// builder type is only checked, the builder itself is found by id
			String builderType = element.getAttribute("builder-type");
			if (builderType.equals("key") == false && 
					builderType.equals("value") == false) {
				throw new IllegalArgumentException("unknown builder-type attribute or not found: " + builderType); }

			String builderId = element.getAttribute("builder-id");
			if (builderId.length() == 0) {
				throw new IllegalArgumentException("no builder-id attribute found for " + element.getTagName()); }

			config_ = keyAndValueMap_.get(builderId);
			if (config_ == null)
				throw new IllegalArgumentException("builder configuration not found for " + builderId + " in " + element.getTagName());

			op_ = element.getAttribute("op");
			if (op_.length() == 0) {
				throw new IllegalArgumentException("no op attribute found for " + element.getTagName()); }
		}

		public ConditionInfo()
		{
			// Requires setKeysAndValues to have accepted at least one value builder.
			config_ = valueBuilders_[0];
		}

		public ConditionInfo(String keyId)
		{
			config_ = keyAndValueMap_.get(keyId);
		}

		public String getType() {
			return config_.type(); }

		public String getId() {
			return config_.id(); }

		/**
		 * Swapping the builder changes getType, which changes the condition element name and the
		 * value classes created. The editor allows this only while the condition has no children.
		 */
		public void setId(String id) {
			config_ = keyAndValueMap_.get(id); }

		public String getOp() {
			return op_; }

		public void setOp(String op) {
			op_ = op; }

		public boolean isKey() {
			return config_.isKey(); }

		/**
		 * For example, builder "bytes" with op "greater-than" displays as "bytes greater-than".
		 */
		public String toString()
		{
			StringBuffer buf = new StringBuffer();
			buf.append(config_.id()); buf.append(" "); buf.append(op_);
			return buf.toString();
		}
	}

	/**
	 * The element name selects a single value or a range, and the builder type selects integer,
	 * string or address validation. Any other element name throws.
	 */
	private RangeInfo newRangeOrValueInfo(ConditionInfo condition, Element element)
	{
		// The element name selects value or range, the condition's builder
		// type selects the concrete class.
		String type = condition.getType();
		String name = element.getNodeName();

		if (name.equals("value"))
		{
			if (type.equals("integer"))
				return new IntegerValueInfo(element);
			else if (type.equals("string"))
				return new StringValueInfo(element);
			else if (type.equals("ipaddress"))
				return new AddressValueInfo(element);
			else {
				throw new IllegalArgumentException("unexpected condition type for single value: " + type); }
		}
		else if (name.equals("range"))
		{
			if (type.equals("integer"))
				return new IntegerRangeInfo(element);
			else if (type.equals("string"))
				return new StringRangeInfo(element);
			else if (type.equals("ipaddress"))
				return new AddressRangeInfo(element);
			else {
				throw new IllegalArgumentException("unexpected condition type for range: " + type); }
		}
		else
		{
			throw new IllegalArgumentException("unexpected type: " + type);
		}
	}

	/**
	 * Creates an empty single value of the condition's type. It stays invalid until it is filled
	 * in.
	 */
	private RangeInfo newValueInfo(ConditionInfo condition)
	{
		String type = condition.getType();
		if (type.equals("integer"))
			return new IntegerValueInfo();
		else if (type.equals("string"))
			return new StringValueInfo();
		else if (type.equals("ipaddress"))
			return new AddressValueInfo();
		else {
			throw new IllegalArgumentException("unexpected condition type for single value: " + type); }
	}

	/**
	 * Creates an empty range of the condition's type. Both ends start empty.
	 */
	private RangeInfo newRangeInfo(ConditionInfo condition)
	{
		String type = condition.getType();
		if (type.equals("integer"))
			return new IntegerRangeInfo();
		else if (type.equals("string"))
			return new StringRangeInfo();
		else if (type.equals("ipaddress"))
			return new AddressRangeInfo();
		else {
			throw new IllegalArgumentException("unexpected condition type for range: " + type); }
	}

	/**
	 * Returns true if the string text looks like an integer.
	 */
	protected static boolean isValidInteger(String s)
	{
		boolean result = false;
		if (s.length() > 0)
			try
			{
				Integer.parseInt(s);
				result = true;
			} catch (NumberFormatException exn) {}

		return result;
	}

	/**
	 * Returns true if the string text looks like an IP address.
	 */
	protected static boolean isValidAddress(String s)
	{
		// The length test short-circuits before the regex for empty input.
		return s.length() > 0 && s.matches(IPADDRESS_REGEXP);
	}

	/**
	 * Returns true if the string text is not empty.
	 */
	protected static boolean isValidString(String s)
	{
		return s.length() > 0;
	}

	/**
	 * Range info is implemented as an abstract or prototype class with
	 * the functions that can be determined to be generic: storing the
	 * type and minimum and maximum strings.  Subclasses provide the
	 * type-specific isValid() functions.
	 */
	private static abstract class RangeInfo
	{
		public static final String SINGLE_VALUE_TYPE = "value";
		public static final String RANGE_TYPE = "range";

		/**
		 * type_ always holds one of the two constants, which lets toString compare it with ==.
		 */
		protected final String type_;
		protected String min_ = "";
		protected String max_ = "";

		public RangeInfo()
		{
			type_ = RANGE_TYPE;
		}

		/**
		 * Any type other than RANGE_TYPE becomes SINGLE_VALUE_TYPE.
		 */
		public RangeInfo(String type)
		{
			type_ = type.equals(RANGE_TYPE) ? RANGE_TYPE : SINGLE_VALUE_TYPE;
		}

		/**
		 * An element named "range" reads the text of its minimum and maximum children. Any other
		 * name is read as a single value whose text goes into min_.
		 */
		public RangeInfo(Element element)
		{
			String name = element.getNodeName();
			String type = name.equals(RANGE_TYPE) ? RANGE_TYPE : SINGLE_VALUE_TYPE;

			if (type.equals(RANGE_TYPE)) {
				type_ = RANGE_TYPE;
				min_ = Utils.getNodeText(Utils.getFirstElementByTagName(element, "minimum"));
				max_ = Utils.getNodeText(Utils.getFirstElementByTagName(element, "maximum"));
			} else if (type.equals(SINGLE_VALUE_TYPE)) {
				type_ = SINGLE_VALUE_TYPE;
				min_ = Utils.getNodeText(element);
			} else {
				throw new IllegalArgumentException("unrecognized type: " + type); }
		}

		public String getType() {
			return type_; }

		public String getMin() {
			return min_; }

		public void setMin(String min) { 
			min_ = min; }

		public String getMax() {
			return max_; }

		public void setMax(String max) {
			max_ = max; }

		public abstract boolean isValid();

		/**
		 * An empty entry renders as four spaces instead of an empty label. A filled range renders
		 * as, for example, "1 .. 10".
		 */
		public String toString()
		{
			if (type_ == RangeInfo.RANGE_TYPE) {
				return (min_.length() == 0 && max_.length() == 0)
						? "    "
								: (min_ + " .. " + max_);
			}
			else {
				return (min_.length() == 0) ? "    " : min_; }
		}
	}

	/**
	 * A single value is kept as range info with the value stored in the
	 * minimum; the maximum is not used.
	 */
	private abstract class ValueInfo extends RangeInfo
	{
		public ValueInfo(Element element) {
			super(element); }

		public ValueInfo() {
			super(SINGLE_VALUE_TYPE); }

		public String getValue() {
			return min_; }

		/**
		 * Writes through setMin, so getMin and getValue always agree.
		 */
		public void setValue(String value) {
			setMin(value); }
	}

	private class IntegerValueInfo extends ValueInfo
	{
		public IntegerValueInfo(Element element) {
			super(element); }

		public IntegerValueInfo() {
			super(); }

		/**
		 * Validity follows the builder type that chose this class.
		 */
		public boolean isValid() {
			return isValidInteger(min_); }
	}

	private class AddressValueInfo extends ValueInfo
	{
		public AddressValueInfo(Element element) {
			super(element); }

		public AddressValueInfo() {
			super(); }

		public boolean isValid() {
			return isValidAddress(min_); }
	}

	private class StringValueInfo extends ValueInfo
	{
		public StringValueInfo(Element element) {
			super(element); }

		public StringValueInfo() {
			super(); }

		public boolean isValid() {
			return isValidString(min_); }
	}

	private class IntegerRangeInfo extends RangeInfo
	{
		public IntegerRangeInfo(Element element) {
			super(element); }

		public IntegerRangeInfo() { }

		/**
		 * Each end is checked on its own, so, for example, 10 .. 1 passes.
		 */
		public boolean isValid() {
			return isValidInteger(min_) && isValidInteger(max_); }
	}

	private class AddressRangeInfo extends RangeInfo
	{
		public AddressRangeInfo(Element element) {
			super(element); }

		public AddressRangeInfo() { }

		public boolean isValid() {
			return isValidAddress(min_) && isValidAddress(max_); }
	}

	private class StringRangeInfo extends RangeInfo
	{
		public StringRangeInfo(Element element) {
			super(element); }

		public StringRangeInfo() { }

		public boolean isValid() {
			return isValidString(min_) && isValidString(max_); }
	}

	/*
	 * UI Component Classes
	 */

	private class ThresholdNameEditor extends JPanel
	{
		protected final JLabel nameFieldLabel_ = new JLabel("Enter ID:");
		protected final TitledBorder titleBorder_ = new TitledBorder("Add Threshold");
		protected final JTextField nameField_ = new JTextField();
		protected final JLabel severityLabel_ = new JLabel("Severity:");
		protected final JComboBox severitySelector_ = new JComboBox(getSeverities());

		private class NameFieldListener extends FocusAdapter implements ActionListener
		{
			/**
			 * Trims the text and records a change only when it differs from the stored name.
			 * Leaving the field unchanged therefore does not mark the tree modified.
			 */
			private void update()
			{
				String name = nameField_.getText().trim();
				if (name.equals(info_.getName()) == false)
				{
					info_.setName(name);
					setModified(true);
				}
			}

			public void actionPerformed(ActionEvent e) {
				update(); }

			public void focusLost(FocusEvent e) {
				update(); }
		}

		private final ActionListener severitySelectorListener_ = new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				// Stores the chosen severity, refreshes the row and re-runs validation.
				info_.setSeverity( severitySelector_.getSelectedItem().toString());
				updateSelectedTreeNode();
				setModified(true);
			}
		};

		protected final NameFieldListener nameFieldListener_ = new NameFieldListener();

		private ThresholdInfo info_ = null;

		public ThresholdNameEditor()
		{
			super(new GridBagLayout());

			JPanel edit_panel = new JPanel(new GridBagLayout());
			edit_panel.setBorder(new CompoundBorder(titleBorder_, new EmptyBorder(5, 5, 5, 5)));

			int x=0, y=0;
			edit_panel.add(nameFieldLabel_, new GridBagConstraints(
					x++, y, 1, 1, 0.0, 0.0,
					GridBagConstraints.EAST, GridBagConstraints.NONE,
					new Insets(1, 2, 2, 2), 0, 0));
			edit_panel.add(nameField_, new GridBagConstraints(
					x++, y++, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(1, 2, 2, 2), 0, 0));

			// The second row holds the severity label and selector.
			x=0; y=1;
			edit_panel.add(severityLabel_, new GridBagConstraints(
					x++, y, 1, 1, 0.0, 0.0,
					GridBagConstraints.EAST, GridBagConstraints.NONE,
					new Insets(1, 2, 2, 2), 0, 0));
			edit_panel.add(severitySelector_, new GridBagConstraints(
					x++, y++, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(1, 2, 2, 2), 0, 0));

			// strut gives the field column a minimum width
			x=1; y=2;
			edit_panel.add(Box.createHorizontalStrut(100), new GridBagConstraints(
					x, y++, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));

			// The outer grid keeps the bordered panel at its preferred size in the top-left
			// corner, and the glues take up the spare space.
			x=0; y=0;
			add(edit_panel, new GridBagConstraints(
					x, y++, 1, 1, 0.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			add(Box.createHorizontalGlue(), new GridBagConstraints(
					x++, y, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			add(Box.createVerticalGlue(), new GridBagConstraints(
					x++, y++, 1, 1, 0.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));

			nameField_.addActionListener(nameFieldListener_);
			nameField_.addFocusListener(nameFieldListener_);
		}

		/**
		 * The severity listener is detached around setSelectedItem because that call fires an
		 * action event. Leaving it attached would mark the tree modified just because the root was
		 * selected. The name field's action listener is swapped out the same way around setText.
		 */
		public void setThresholdInfo(ThresholdInfo info)
		{
			info_ = info;

			nameField_.removeActionListener(nameFieldListener_);
			// A null name shows as an empty field.
			nameField_.setText(info.getName() != null ? info.getName() : "");
			nameField_.addActionListener(nameFieldListener_);

			severitySelector_.removeActionListener(severitySelectorListener_);
			severitySelector_.setSelectedItem(info.getSeverity());
			severitySelector_.addActionListener(severitySelectorListener_);

			nameField_.grabFocus();
		}
}

	/**
	 * Same panel with different labels and a read-only name. Both name listeners are removed, but
	 * the inherited severity selector still edits the threshold.
	 */
	private class ThresholdNameDisplay extends ThresholdNameEditor
	{
		public ThresholdNameDisplay()
		{
			super();
			nameFieldLabel_.setText("Threshold ID:");
			titleBorder_.setTitle("Modify Threshold");
			nameField_.setEditable(false);
			nameField_.removeActionListener(nameFieldListener_);
			nameField_.removeFocusListener(nameFieldListener_);
		}
	}

	/**
	 * Edits the op of an expression node through a combo box of getLogicalOps.
	 */
	private class ExpressionEditor extends JPanel
	{
		private final JComboBox opSelector_ = new JComboBox(getLogicalOps());
		private final ActionListener opSelectorListener_ = new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				// Stores the op, refreshes the row and re-runs validation.
				info_.setOp(opSelector_.getSelectedItem().toString());
				updateSelectedTreeNode();
				setModified(true);
			}
		};

		private ExpressionInfo info_ = null;

		public ExpressionEditor()
		{
			super(new GridBagLayout());

			JPanel edit_panel = new JPanel(new GridBagLayout());
			edit_panel.setBorder(new CompoundBorder(new TitledBorder("Expression"), new EmptyBorder(5, 5, 5, 5)));
			edit_panel.add(new JLabel("Operator:"), new GridBagConstraints(
					0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.EAST, GridBagConstraints.NONE,
					new Insets(1, 2, 2, 2), 0, 0));
			edit_panel.add(opSelector_, new GridBagConstraints(
					1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(1, 2, 2, 2), 0, 0));

			add(edit_panel, new GridBagConstraints(
					0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			add(Box.createHorizontalGlue(), new GridBagConstraints(
					0, 1, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			add(Box.createVerticalGlue(), new GridBagConstraints(
					1, 1, 1, 1, 0.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
		}

		/**
		 * The op listener is detached around setSelectedItem so that loading an expression does
		 * not count as an edit.
		 */
		public void setExpressionInfo(ExpressionInfo info)
		{
			info_ = info;

			opSelector_.removeActionListener(opSelectorListener_);
			opSelector_.setSelectedItem(info.getOp());
			opSelector_.addActionListener(opSelectorListener_);

			opSelector_.grabFocus();
		}
	}

	/**
	 * Edits the builder and op of a condition node. The key selector's items are the BuilderConfig
	 * objects from keysAndValues_, reloaded on each keyBuildersUpdated.
	 */
	private class KeyValueBuilderConditionEditor extends JPanel
	{
		private final TitledBorder border_ = new TitledBorder("Condition");
		private final JLabel keyLabel_ = new JLabel("Key or Value:");
		private final JComboBox keySelector_ = new JComboBox();
		private final JComboBox opSelector_ = new JComboBox(getEqualityOps());
		private final ActionListener keySelectorListener_ = new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				// The selected item's toString is its builder id, which setId resolves back
				// through keyAndValueMap_.
				condition_.setId(keySelector_.getSelectedItem().toString());
				updateSelectedTreeNode();
				setModified(true);
			}
		};
		private final ActionListener opSelectorListener_ = new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				condition_.setOp(opSelector_.getSelectedItem().toString());
				updateSelectedTreeNode();
				setModified(true);
			}
		};

		protected ConditionInfo condition_ = null;

		public KeyValueBuilderConditionEditor()
		{
			super(new GridBagLayout());

			JPanel edit_panel = new JPanel(new GridBagLayout());
			edit_panel.setBorder(new CompoundBorder(border_, new EmptyBorder(5, 5, 5, 5)));

			int x=0, y=0;
			edit_panel.add(keyLabel_, new GridBagConstraints(
					x++, y, 1, 1, 0.0, 0.0,
					GridBagConstraints.EAST, GridBagConstraints.NONE,
					new Insets(1, 2, 2, 2), 0, 0));
			edit_panel.add(keySelector_, new GridBagConstraints(
					x++, y++, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(1, 2, 2, 2), 0, 0));

			x=0;
			edit_panel.add(new JLabel("Operator:"), new GridBagConstraints(
					x++, y, 1, 1, 0.0, 0.0,
					GridBagConstraints.EAST, GridBagConstraints.NONE,
					new Insets(1, 2, 2, 2), 0, 0));
			edit_panel.add(opSelector_, new GridBagConstraints(
					x++, y++, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(1, 2, 2, 2), 0, 0));

			x=0; y=0;
			add(edit_panel, new GridBagConstraints(
					x, y++, 1, 1, 0.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			add(Box.createHorizontalGlue(), new GridBagConstraints(
					x++, y, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			add(Box.createVerticalGlue(), new GridBagConstraints(
					x++, y++, 1, 1, 0.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));

			addKeyBuilderListener(new KeyBuilderListener() {
				public void keyBuildersUpdated()
				{
					keySelector_.setModel(new DefaultComboBoxModel(getKeys()));
				}
			});
		}

		public void setConditionInfo(ConditionInfo condition)
		{
			condition_ = condition;

			keySelector_.removeActionListener(keySelectorListener_);
			opSelector_.removeActionListener(opSelectorListener_);
			// The item is selected as the BuilderConfig found through the condition's id, so it
			// matches an object held in the combo model.
			keySelector_.setSelectedItem(keyAndValueMap_.get(condition.getId()));
			opSelector_.setSelectedItem(condition.getOp());
			keySelector_.addActionListener(keySelectorListener_);
			opSelector_.addActionListener(opSelectorListener_);

			keySelector_.grabFocus();

			// If the condition has a child we disallow changing the key!
			DefaultMutableTreeNode node = getSelectedTreeNode();
			// Existing values were created for the current builder's type, so a key change is only
			// allowed while the condition is empty.
			keySelector_.setEnabled(node.getChildCount() == 0);
		}

		/**
		 * Returns value builders followed by key builders, the order set by setKeysAndValues.
		 */
		protected Object[] getKeys()
		{
			return keysAndValues_;
		}
	}

	/**
	 * Radio buttons switch the selected node between a single value and a range, and the card
	 * below shows the matching sub-editor.
	 */
	private class SelectableValueRangeEditor extends JPanel
	{
		private final JRadioButton valueButton_ = new JRadioButton("Value");
		private final JRadioButton rangeButton_ = new JRadioButton("Range");
		private final ValueEditor valueEditor_ = new ValueEditor();
		private final RangeEditor rangeEditor_ = new RangeEditor();
		private final CardLayout contextLayout_ = new CardLayout();
		private final JPanel contextPanel_ = new JPanel(contextLayout_);

		public SelectableValueRangeEditor() {
			super(new GridBagLayout());

			ButtonGroup group = new ButtonGroup();
			group.add(valueButton_);
			group.add(rangeButton_);

			contextPanel_.add(valueEditor_, "value");
			contextPanel_.add(rangeEditor_, "range");

			ActionListener listener = new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					// A click replaces the node's user object with a new, empty object of the
					// parent condition's type, so the previous entry is dropped. Example: an
					// integer value 5 switched to Range becomes an IntegerRangeInfo with empty
					// ends, shown as invalid.
					DefaultMutableTreeNode node = getSelectedTreeNode();
					ConditionInfo condition = (ConditionInfo) ((DefaultMutableTreeNode) node.getParent()).getUserObject();
					if (e.getSource() == rangeButton_) {
						RangeInfo info = newRangeInfo(condition);
						node.setUserObject(info);
						setValue(info);
					}
					else {
						// newValueInfo returns only ValueInfo subclasses, so this cast holds.
						ValueInfo info = (ValueInfo) newValueInfo(condition);
						node.setUserObject(info);
						setValue(info);
					}
					updateSelectedTreeNode();
					setModified(true);
				}
			};

			valueButton_.addActionListener(listener);
			rangeButton_.addActionListener(listener);

			JPanel button_panel = new JPanel(new FlowLayout());
			button_panel.add(valueButton_);
			button_panel.add(rangeButton_);

			JPanel edit_panel = new JPanel(new GridBagLayout());
			edit_panel.add(button_panel, new GridBagConstraints(
					0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(1, 5, 2, 2), 0, 0));
			edit_panel.add(contextPanel_, new GridBagConstraints(
					0, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(1, 2, 2, 2), 0, 0));

			add(edit_panel, new GridBagConstraints(
					0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			add(Box.createVerticalGlue(), new GridBagConstraints(
					0, 1, 1, 1, 0.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			add(Box.createHorizontalGlue(), new GridBagConstraints(
					1, 1, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));

			valueButton_.setSelected(true);
		}

		/**
		 * Chooses the card from the runtime class of value. Any RangeInfo that is not a ValueInfo
		 * goes to the range editor.
		 */
		public void setValue(RangeInfo value)
		{
			if (value instanceof ValueInfo)
			{
				valueEditor_.setValue((ValueInfo)value);
				valueButton_.setSelected(true);
				contextLayout_.show(contextPanel_, "value");
			}
			else
			{
				rangeEditor_.setRange(value);
				rangeButton_.setSelected(true);
				contextLayout_.show(contextPanel_, "range");
			}
		}
	}

	/**
	 * Edits the minimum and maximum of a range node. Changes are applied on Enter or on focus loss
	 * in either field.
	 */
	private class RangeEditor extends JPanel
	{
		private final TitledBorder border_ = new TitledBorder("Range");
		private final JLabel minLabel_ = new JLabel("Minimum:");
		private final JLabel maxLabel_ = new JLabel("Maximum:");
		private final JTextField minField_ = new JTextField();
		private final JTextField maxField_ = new JTextField();
		private final JLabel helpText_= new JLabel("(Press return or change selection after entering.)");

		private RangeInfo range_ = null;
		private DefaultMutableTreeNode treeNode_ = null;

		public RangeEditor() {
			super(new GridBagLayout());

			JPanel edit_panel = new JPanel(new GridBagLayout());
			edit_panel.setBorder(new CompoundBorder(border_, new EmptyBorder(5, 5, 5, 5)));

			int x=0, y=0;
			edit_panel.add(minLabel_, new GridBagConstraints(
					x, y, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(1, 2, 2, 2), 0, 0));
			edit_panel.add(minField_, new GridBagConstraints(
					++x, y++, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(1, 2, 2, 2), 0, 0));
			edit_panel.add(maxLabel_, new GridBagConstraints(
					x = 0, y, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(1, 2, 2, 2), 0, 0));
			edit_panel.add(maxField_, new GridBagConstraints(
					++x, y++, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(1, 2, 2, 2), 0, 0));

			// strut gives the field column a minimum width
			x=1;
			edit_panel.add(Box.createHorizontalStrut(100), new GridBagConstraints(
					x, y++, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			edit_panel.add(helpText_, new GridBagConstraints(
					x = 0, y++, 3, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(5, 2, 2, 2), 0, 0));

			x=0; y=0;
			add(edit_panel, new GridBagConstraints(x, y++, 1, 1, 0.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			add(Box.createVerticalGlue(), new GridBagConstraints(
					x, y, 1, 1, 0.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			add(Box.createHorizontalGlue(), new GridBagConstraints(
					x + 1, y, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));

			minField_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					applyChanges(); }
			});
			minField_.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					applyChanges(); }
			});
			maxField_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					applyChanges(); }
			});
			maxField_.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					applyChanges(); }
			});
		}

		public void setRange(RangeInfo range)
		{
			range_ = range;

			if (range instanceof IntegerRangeInfo) {
				border_.setTitle("Integer Range");
			} else if (range instanceof AddressRangeInfo) {
				border_.setTitle("Address Range");
			} else if (range instanceof StringRangeInfo) {
				border_.setTitle("String Range");
			}

			// The node is captured here because applyChanges may run on focus loss. Updating the
			// captured node keeps the refresh on the row whose range was loaded, even if the
			// selection differs by then.
			treeNode_ = getSelectedTreeNode();

			minField_.setText(range.getMin());
			maxField_.setText(range.getMax());

			// After pending events have run, focus goes to the first empty field. A fully filled
			// range leaves focus where it is.
			SwingUtilities.invokeLater(new Runnable() {
				public void run()
				{
					if (minField_.getText().length() == 0)
						minField_.grabFocus();
					else if (maxField_.getText().length() == 0)
						maxField_.grabFocus();
				}
			});
		}

		/**
		 * Trims both fields and stores only the ends that differ. The row refresh and
		 * re-validation happen once, and only if something changed.
		 */
		private void applyChanges()
		{
			boolean modified = false;

			String min = minField_.getText().trim();
			if (min.equals(range_.getMin()) == false)
			{
				range_.setMin(min);
				modified = true;
			}

			String max = maxField_.getText().trim();
			if (max.equals(range_.getMax()) == false)
			{
				range_.setMax(max);
				modified = true;
			}

			if (modified) {
				updateTreeNode(treeNode_);
				setModified(true); }
		}
	}

	/**
	 * Edits a single value node. Like the range editor, it applies changes on Enter or on focus
	 * loss.
	 */
	private class ValueEditor extends JPanel
	{
		private final TitledBorder border_ = new TitledBorder("Value");
		private final JLabel valueLabel_ = new JLabel("Value:");
		private final JTextField valueField_ = new JTextField();
		private final JLabel helpText_= new JLabel("(Press return or change selection after entering.)");

		private ValueInfo value_ = null;
		private DefaultMutableTreeNode treeNode_ = null;

		public ValueEditor()
		{
			super(new GridBagLayout());

			JPanel edit_panel = new JPanel(new GridBagLayout());
			edit_panel.setBorder(new CompoundBorder(border_, new EmptyBorder(5, 5, 5, 5)));

			int x=0, y=0;
			edit_panel.add(valueLabel_, new GridBagConstraints(
					x, y, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(1, 2, 2, 2), 0, 0));
			edit_panel.add(valueField_, new GridBagConstraints(
					++x, y++, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(1, 2, 2, 2), 0, 0));

			// strut gives the field column a minimum width
			x=1;
			edit_panel.add(Box.createHorizontalStrut(100), new GridBagConstraints(
					x, y++, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			edit_panel.add(helpText_, new GridBagConstraints(
					x = 0, y++, 3, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(5, 2, 2, 2), 0, 0));

			x=0; y=0;
			add(edit_panel, new GridBagConstraints(x, y++, 1, 1, 0.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			add(Box.createVerticalGlue(), new GridBagConstraints(
					x, y, 1, 1, 0.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			add(Box.createHorizontalGlue(), new GridBagConstraints(
					x + 1, y, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));

			valueField_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					applyChanges(); }
			});
			valueField_.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					applyChanges(); }
			});
		}

		public void setValue(ValueInfo value)
		{
			value_ = value;

			if (value instanceof IntegerValueInfo) {
				border_.setTitle("Integer Value");
			} else if (value instanceof AddressValueInfo) {
				border_.setTitle("Address Value");
			} else if (value instanceof StringValueInfo) {
				border_.setTitle("String Value");
			}

			// Captured for the same reason as in RangeEditor: a focus-loss update must refresh the
			// node that was loaded.
			treeNode_ = getSelectedTreeNode();
			valueField_.setText(value.getValue());

			SwingUtilities.invokeLater(new Runnable() {
				public void run()
				{
					if (valueField_.getText().length() == 0) {
						valueField_.grabFocus(); }
				}
			});
		}

		/**
		 * Trims the text and ignores an unchanged value, so focus moving through the field does
		 * not mark the tree modified.
		 */
		private void applyChanges()
		{
			String value = valueField_.getText().trim();
			if (value.equals(value_.getValue()) == false)
			{
				value_.setValue(value);
				updateTreeNode(treeNode_);
				setModified(true);
			}
		}
	}

	/**
	 * Action buttons for the root node. Both add buttons are enabled only while the root has no
	 * child, which keeps the threshold to the single top-level element that editThreshold reads
	 * back.
	 */
	private class ThresholdActionPanel extends JPanel
	{
		private final JButton addConditionButton_ = new JButton("Add Condition");
		private final JButton addExpressionButton_ = new JButton("Add Expression");

		public ThresholdActionPanel()
		{
			super(new GridBagLayout());

			addConditionButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					DefaultMutableTreeNode node = getSelectedTreeNode();
					// A new ConditionInfo takes the first value builder, so at least one must
					// exist.
					appendAndSelectTreeNode(node, new ConditionInfo());
					setModified(true);
				}
			});

			addExpressionButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					DefaultMutableTreeNode node = getSelectedTreeNode();
					appendAndSelectTreeNode(node, new ExpressionInfo());
					setModified(true);
				}
			});

			JPanel panel = new JPanel(new GridLayout(1, 0, 2, 0));
			panel.add(addConditionButton_);
			panel.add(addExpressionButton_);

			int x=0, y=0;

			add(Box.createVerticalGlue(), new GridBagConstraints(
					x, y++, 1, 1, 0.0, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
					new Insets(0, 0, 0, 0), 0, 0));
			x=0;
			add(panel, new GridBagConstraints(
					x++, y, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(2, 2, 0, 2), 0, 0));

			// componentShown fires when the card layout makes this card visible. The check
			// therefore runs again each time the root is selected.
			addComponentListener(new ComponentAdapter() {
				public void componentShown(ComponentEvent e)
				{
					boolean enabled = getSelectedTreeNode().getChildCount() == 0;
					addConditionButton_.setEnabled(enabled);
					addExpressionButton_.setEnabled(enabled);
				}
			});
		}
	}

	/**
	 * Action buttons for an expression node: add a condition or a nested expression under it, move
	 * it up among its siblings, or remove it with its subtree.
	 */
	private class ExpressionActionPanel extends JPanel
	{
		private final JButton moveButton_ = new JButton("Move");
		private final JButton removeButton_ = new JButton("Remove");
		private final JButton addConditionButton_ = new JButton("Add Condition");
		private final JButton addExpressionButton_ = new JButton("Add Expression");

		public ExpressionActionPanel()
		{
			super(new GridBagLayout());

			moveButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					moveSelectedTreeNode(false);
					setModified(true);
				}
			});

			removeButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					removeSelectedTreeNode();
					setModified(true);
				}
			});

			addConditionButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					DefaultMutableTreeNode node = getSelectedTreeNode();
					appendAndSelectTreeNode(node, new ConditionInfo());
					setModified(true);
				}
			});

			addExpressionButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					DefaultMutableTreeNode node = getSelectedTreeNode();
					appendAndSelectTreeNode(node, new ExpressionInfo());
					setModified(true);
				}
			});

			JPanel topPanel = new JPanel(new GridLayout(1, 0, 2, 0));
			topPanel.add(addConditionButton_);
			topPanel.add(addExpressionButton_);

			JPanel bottomPanel = new JPanel(new GridLayout(1, 0, 2, 0));
			bottomPanel.add(moveButton_);
			bottomPanel.add(removeButton_);

			int x=0, y=0;
			add(Box.createVerticalGlue(), new GridBagConstraints(
					x, y++, 1, 1, 0.0, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
					new Insets(0, 0, 0, 0), 0, 0));
			x=0;
			add(topPanel, new GridBagConstraints(
					x++, y, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(2, 2, 0, 2), 0, 0));
			add(bottomPanel, new GridBagConstraints(
					x++, y++, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(2, 2, 0, 2), 0, 0));
		}
	}

	/**
	 * Action buttons for a condition node: move, add a value, wrap in a new expression, or remove.
	 */
	private class ConditionActionPanel extends JPanel
	{
		private final JButton moveButton_ = new JButton("Move");
		private final JButton removeButton_ = new JButton("Remove");
		private final JButton addValueButton_ = new JButton("Add Value/Range");
		private final JButton asExpressionButton_ = new JButton("As Expression");

		public ConditionActionPanel()
		{
			super(new GridBagLayout());

			moveButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					moveSelectedTreeNode(false);
					setModified(true);
				}
			});

			removeButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					removeSelectedTreeNode();
					setModified(true);
				}
			});

			addValueButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					DefaultMutableTreeNode node = getSelectedTreeNode();
					// The new value's class follows the condition's builder type, and it starts
					// empty and invalid.
					RangeInfo info = newValueInfo((ConditionInfo)node.getUserObject());
					appendAndSelectTreeNode(node, info);
					setModified(true);
				}
			});

			asExpressionButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					// Wraps the selected condition in a new "and" expression at the same index.
					// The condition becomes the expression's only child, so the expression starts
					// invalid until a second child is added.
					DefaultMutableTreeNode node = getSelectedTreeNode();
					DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
					int index = parent.getIndex(node);

					ExpressionTreeNode expressionNode = new ExpressionTreeNode();
					expressionNode.setUserObject(new ExpressionInfo());

					DefaultTreeModel model = (DefaultTreeModel) tree_.getModel();
					model.removeNodeFromParent(node);
					model.insertNodeInto(expressionNode, parent, index);
					model.insertNodeInto(node, expressionNode, 0);
					tree_.expandPath(new TreePath(expressionNode.getPath()));
					tree_.expandPath(new TreePath(node.getPath()));
					selectTreeNode(expressionNode);
					setModified(true);
				}
			});

			// Three-column grid: two empty slots and Move on the first row, then Add Value/Range,
			// As Expression and Remove on the second.
			JPanel buttonPanel = new JPanel(new GridLayout(0, 3, 4, 4));
			buttonPanel.add(Box.createHorizontalGlue());
			buttonPanel.add(Box.createHorizontalGlue());
			buttonPanel.add(moveButton_);
			buttonPanel.add(addValueButton_);
			buttonPanel.add(asExpressionButton_);
			buttonPanel.add(removeButton_);

			add(Box.createVerticalGlue(), new GridBagConstraints(
					0, 0, 1, 1, 0.0, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
					new Insets(0, 0, 0, 0), 0, 0));
			add(buttonPanel, new GridBagConstraints(
					0, 1, 1, 1, 1, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(2, 2, 0, 0), 0, 0));
		}
}

	/**
	 * Action panel for a value or range node. Its only action is removal, after which selection
	 * moves as in removeSelectedTreeNode.
	 */
	private class RangeOrValueActionPanel extends JPanel
	{
		private final JButton removeButton_ = new JButton("Remove");

		public RangeOrValueActionPanel()
		{
			super(new GridBagLayout());

			removeButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					removeSelectedTreeNode();
					setModified(true);
				}
			});

			int x=0, y=0;
			add(Box.createVerticalGlue(), new GridBagConstraints(
					x, y++, 1, 1, 0.0, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
					new Insets(0, 0, 0, 0), 0, 0));
			x=0;
			add(removeButton_, new GridBagConstraints(
					x++, y++, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(2, 2, 0, 2), 0, 0));
			add(Box.createHorizontalGlue(), new GridBagConstraints(
					x++, y, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 0, 0));
		}
	}
}
