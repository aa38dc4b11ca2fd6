/*
 * Swing panel that edits one filter as a tree and converts it to and from an XML document.
 * editFilter turns a filter element into a tree: the root holds the id, inner nodes hold logical
 * expressions and typed conditions, and leaves hold single values or ranges. getFilterXML walks
 * the same tree back into XML. Selecting a node swaps in a matching editor card and action card,
 * and edits call filterIsModified, which enables the update button only when all nodes validate.
 * setKeys, editFilter and newFilter post their work to the event thread, and outside code hears
 * results through Listener.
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
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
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
 * Holds the tree, the card panels and the key lists shared by the inner editors. The inner classes
 * are non-static, so they reach these fields and helper methods directly.
 */
public class FilterEditor extends JPanel {
  /**
   * Operators offered for expression nodes; each call builds a new array.
   */
  private static String[] getLogicalOps() {
    return new String[] { "and", "or", "nand", "nor" };
  }

  private static String[] getEqualityOps() {
    return new String[] { "equals", "notequals" };
  }

  /**
   * Condition element names. They are the choices in the add-condition selectors and also the type
   * strings that ConditionInfo, newConditionInfo and the value and range factories compare
   * against.
   */
  private static String[] getConditionTypes() {
    return new String[] {
        "integer-filter-condition", "address-filter-condition",
        "string-filter-condition", "nde-source-filter-condition"
    };
  }

  private static final String IPADDRESS_REGEXP =
  "(((([0-9]{1,2})|([1][0-9]{2})|([2][0-4][0-9])|([2][5][0-5]))\\.){1,3}" +
  "(([0-9]{1,2})|([1][0-9]{2})|([2][0-4][0-9])|([2][5][0-5]))" +
  ")|(([a-fA-F0-9]{1,4}:){7}[a-fA-F0-9]{1,4})";
  
  /**
   * Callbacks that setKeys runs after the key arrays change; each key-dependent editor and action
   * panel registers one from its constructor.
   */
  private final Set keyBuilderListeners_;
  private final JTree tree_;
  private final JButton applyButton_;
  /**
   * Card layout of the upper right area. Cards are registered by name in
   * initializeDetailAndActionPanels and chosen by TreeSelectionHandler; actionAreaLayout_ does the
   * same for the lower right area.
   */
  private final CardLayout detailAreaLayout_;
  private final JPanel detailArea_;
  private final FilterNameDisplay filterNameDisplay_;
  private final FilterNameEditor filterNameEditor_;
  private final FilterActionPanel filterActionPanel_;
  private final ExpressionEditor expressionEditor_;
  private final IntegerConditionEditor integerConditionEditor_;
  private final AddressConditionEditor addressConditionEditor_;
  private final StringConditionEditor stringConditionEditor_;
  private final NDESourceConditionEditor ndeSourceConditionEditor_;
  private final RangeEditor rangeEditor_;
  private final ValueEditor valueEditor_;
  private final CardLayout actionAreaLayout_;
  private final JPanel actionArea_;
  /**
   * Outside Listener objects, notified in registration order of filter updates, errors and
   * removals.
   */
  private final ArrayList listeners_;
  
  /**
   * Key-builder names offered for each condition type. They start empty, so key selectors have no
   * choices until setKeys runs, and each setKeys call replaces them rather than merging.
   */
  private String[] integerKeys_;
  private String[] addressKeys_;
  private String[] stringKeys_;
  
  /**
   * Builds every editor and card once. The same editor instances are reused for each selected node
   * and are pointed at that node's info object.
   */
  public FilterEditor() {
    super();

    keyBuilderListeners_ = new HashSet();
    tree_ = new JTree();
    applyButton_ = new JButton("Update filter");
    detailAreaLayout_ = new CardLayout();
    detailArea_ = new JPanel(detailAreaLayout_);
    filterNameDisplay_ = new FilterNameDisplay();
    filterNameEditor_ = new FilterNameEditor();
    filterActionPanel_ = new FilterActionPanel();
    expressionEditor_ = new ExpressionEditor();
    integerConditionEditor_ = new IntegerConditionEditor();
    addressConditionEditor_ = new AddressConditionEditor();
    stringConditionEditor_ = new StringConditionEditor();
    ndeSourceConditionEditor_ = new NDESourceConditionEditor();
    rangeEditor_ = new RangeEditor();
    valueEditor_ = new ValueEditor();
    actionAreaLayout_ = new CardLayout();
    actionArea_ = new JPanel(actionAreaLayout_);
    listeners_ = new ArrayList();
    
    integerKeys_ = new String[0];
    addressKeys_ = new String[0];
    stringKeys_ = new String[0];

    ((DefaultTreeModel) tree_.getModel()).setRoot(null);
    // The tree starts with a null root, so it stays empty until editFilter or newFilter installs
    // one.
    tree_.addTreeSelectionListener(new TreeSelectionHandler());
    
    // Stays disabled until an edit leaves a fully valid tree; see filterIsModified.
    applyButton_.setEnabled(false);
    
    // Left column: the tree fills the spare space, followed by a 2-pixel gap and then the apply
    // button stretched to the column width.
    JPanel ll = new JPanel(new GridBagLayout());
    ll.add(new JScrollPane(tree_),
        new GridBagConstraints(0, 0, 1, 1,
            1.0, 1.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0),
            0, 0));
    ll.add(Box.createVerticalStrut(2),
        new GridBagConstraints(0, 1, 1, 1,
            0.0, 0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0),
            0, 0));
    ll.add(applyButton_,
        new GridBagConstraints(0, 2, 1, 1,
            0.0, 0.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0),
            0, 0));

    initializeDetailAndActionPanels();
    
    // Right column: the detail card takes all spare height, and the action card sits beneath it at
    // its preferred height.
    JPanel rr = new JPanel(new GridBagLayout());
    rr.setBorder(new EmptyBorder(2, 2, 0, 2));
    rr.add(detailArea_,
        new GridBagConstraints(0, 0, 1, 1,
            1.0, 1.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0),
            0, 0));
    rr.add(actionArea_,
        new GridBagConstraints(0, 1, 1, 1,
            1.0, 0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0),
            0, 0));
    
    // The tree column has no horizontal weight, so any extra width goes to the detail column.
    setLayout(new GridBagLayout());
    add(ll,
        new GridBagConstraints(0, 0, 1, 1,
            0.0, 1.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0),
            0, 0));
    add(rr,
        new GridBagConstraints(1, 0, 1, 1,
            1.0, 1.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0),
            0, 0));
    // The two 200-pixel struts in row 1 give each column a minimum width.
    add(Box.createHorizontalStrut(200),
        new GridBagConstraints(0, 1, 1, 1,
            0.0, 0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0),
            0, 0));
    add(Box.createHorizontalStrut(200),
        new GridBagConstraints(1, 1, 1, 1,
            0.0, 0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0),
            0, 0));
    
    applyButton_.addActionListener(new ActionListener() {
      public void actionPerformed(final ActionEvent e) {
        // The XML is built only when a listener is registered. On a null result, where
        // getFilterXML has already reported the error, no update is sent and the button stays
        // enabled.
        if (listeners_.size() > 0) {
          final Document filter = getFilterXML();
          if (filter != null) {
            for (Iterator i = listeners_.iterator(); i.hasNext(); ) {
              final Listener listener = (Listener) i.next();
              listener.filterUpdated(filter);
            }
            
            // Mark filter as saved.
            filterIsModified(false);
          }
        }
      }
    });
  }
  
  /**
   * Listeners are held in a HashSet, so setKeys notifies them in no fixed order and an equal
   * listener is kept only once.
   */
  private void addKeyBuilderListener(final KeyBuilderListener listener) {
    keyBuilderListeners_.add(listener);
  }

  /**
   * Callback for key-list changes; implementations rebuild their key combo boxes from the current
   * arrays.
   */
  private interface KeyBuilderListener {
    void keyBuildersUpdated();
  }
  
  /**
   * Stores the three arrays as given and then tells every key listener, both later on the event
   * thread, so the new keys are not yet visible when this method returns.
   */
  public void setKeys(final String[] integerKeys,
      final String[] addressKeys,
      final String[] stringKeys) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        integerKeys_ = integerKeys;
        addressKeys_ = addressKeys;
        stringKeys_ = stringKeys;
        
        // Notify key builder listeners.
        for (Iterator i = keyBuilderListeners_.iterator(); i.hasNext(); ) {
          final KeyBuilderListener listener = (KeyBuilderListener) i.next();
          listener.keyBuildersUpdated();
        }
      }
    });
  }
  
  /**
   * These getters return the live arrays. Key editors and action panels read them whenever they
   * rebuild their selectors.
   */
  private String[] getIntegerKeys() {
    return integerKeys_;
  }
  
  private String[] getAddressKeys() {
    return addressKeys_;
  }
  
  private String[] getStringKeys() {
    return stringKeys_;
  }
  
  /**
   * Replaces the tree with one built from the given filter element, on the event thread. Only the
   * first element child becomes the root's child: text nodes before it are skipped and later
   * elements are ignored. For example, a filter with id f1 wrapping one expression element gives a
   * root labelled f1 with one expression node beneath it.
   */
  public void editFilter(final Element filter) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        try {
          // The tree is built on its own and installed only once it is complete, so a failure
          // while converting leaves the current tree in place.
          DefaultMutableTreeNode root = new FilterTreeNode();
          // The id is wrapped in ImmutableFilterInfo, which the selection handler shows read-only
          // and for which removal is enabled.
          root.setUserObject(new ImmutableFilterInfo(filter.getAttribute("id")));
          NodeList conditions = filter.getChildNodes();
          for (int i = 0; i < conditions.getLength(); i++) {
            if (!(conditions.item(i) instanceof Element)) {
              continue;
            }
            addFilterConditionToTree((Element) conditions.item(i), root);
            break;
          }
          
          ((DefaultTreeModel) tree_.getModel()).setRoot(root);
          
          // Ensure everything is expanded.
          for (int i = 0; i < tree_.getRowCount(); i++) {
            // getRowCount is read again on every pass, so rows revealed by expanding a node are
            // visited too and the whole tree ends up open.
            tree_.expandRow(i);
          }
          // Selecting the root brings up the read-only filter card and the filter action panel.
          tree_.setSelectionRow(0);
        } catch (Exception e) {
          // Any failure, such as the IllegalArgumentException for an unknown element name, goes to
          // every listener instead of escaping the event-thread task.
          for (Iterator i = listeners_.iterator(); i.hasNext(); ) {
            final Listener this_ = (Listener) i.next();
            this_.filterUpdateError(e);
          }
        }
      }
    });
  }
  
  /**
   * Starts a tree whose root holds an editable name that begins empty. With no child and an empty
   * name, the root fails FilterTreeNode.isValid, so its label carries the invalid marker until
   * both are supplied.
   */
  public void newFilter() {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        try {
          DefaultMutableTreeNode root = new FilterTreeNode();
          root.setUserObject(new NewFilterInfo());
          ((DefaultTreeModel) tree_.getModel()).setRoot(root);
          // Selecting the root brings up the name editor with the remove button disabled.
          tree_.setSelectionRow(0);
        } catch (Exception e) {
          for (Iterator i = listeners_.iterator(); i.hasNext(); ) {
            final Listener this_ = (Listener) i.next();
            this_.filterUpdateError(e);
          }
        }
      }
    });
  }
  
  /**
   * There is no duplicate check, so a listener added twice is notified twice.
   */
  public void addListener(final Listener listener) {
    listeners_.add(listener);
  }
  
  public void removeListener(final Listener listener) {
    listeners_.remove(listener);
  }

  /**
   * Receives the built filter document when the update button is pressed, any exception from
   * building or loading, and the id of a filter whose removal the user confirmed.
   */
  public interface Listener {
    void filterUpdated(Document filter);
    void filterUpdateError(Exception e);
    void filterRemoved(String filterId);
  }
  
  /**
   * Card names are paired with their components here. Detail cards: empty, fne and fnd for the
   * name editor and display, exp, ice, ace, sce and nce for the condition editors, red for ranges
   * and ved for values. Action cards: empty, fap, eap, cap and vap. These strings must match the
   * ones passed to show in TreeSelectionHandler.
   */
  private void initializeDetailAndActionPanels() {
    detailArea_.add(new JPanel(), "empty");
    detailArea_.add(filterNameEditor_, "fne");
    detailArea_.add(filterNameDisplay_, "fnd");
    detailArea_.add(expressionEditor_, "exp");
    detailArea_.add(integerConditionEditor_, "ice");
    detailArea_.add(addressConditionEditor_, "ace");
    detailArea_.add(stringConditionEditor_, "sce");
    detailArea_.add(ndeSourceConditionEditor_, "nce");
    detailArea_.add(rangeEditor_, "red");
    detailArea_.add(valueEditor_, "ved");

    actionArea_.add(new JPanel(), "empty");
    actionArea_.add(filterActionPanel_, "fap");
    actionArea_.add(new ExpressionActionPanel(), "eap");
    actionArea_.add(new ConditionActionPanel(), "cap");
    actionArea_.add(new RangeOrValueActionPanel(), "vap");
  }
  
  public Document getFilterXML() {
    Document filterXML = null;
    try {
      filterXML = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree_.getModel().getRoot();
      Element filter = filterXML.createElement("filter");
      // The root's user object is ImmutableFilterInfo or NewFilterInfo, and both return their name
      // from toString. With no root installed this line throws, and the failure ends up in the
      // catch block.
      filter.setAttribute("id", root.getUserObject().toString());
      filterXML.appendChild(filter);
      appendConditionXML(filterXML, filter, root);
    } catch (Exception e) {
      for (Iterator i = listeners_.iterator(); i.hasNext(); ) {
        final Listener this_ = (Listener) i.next();
        this_.filterUpdateError(e);
      }
      filterXML = null;
    }
    return filterXML;
  }
  
  /**
   * Writes each child of node. Expressions recurse with their own element as the new parent.
   * Conditions get their attributes and then their values through appendValueXML. Children of any
   * other kind are skipped.
   */
  private void appendConditionXML(final Document doc,
      final Element parent,
      final DefaultMutableTreeNode node) {
    for (int i = 0; i < node.getChildCount(); i++) {
      final DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
      
      final Object userObject = child.getUserObject();
      if (userObject instanceof ExpressionInfo) {
        final ExpressionInfo expressionInfo = (ExpressionInfo) userObject;
        final Element expression = doc.createElement("expression");
        expression.setAttribute("op", expressionInfo.getOp());
        parent.appendChild(expression);
        appendConditionXML(doc, expression, child);
      } else if (userObject instanceof ConditionInfo) {
        Element condition = null;
        
        // The source condition carries only an op attribute and no key-builder.
        if (userObject instanceof NDESourceConditionInfo) {
          final NDESourceConditionInfo conditionInfo = (NDESourceConditionInfo) userObject;
          condition = doc.createElement("nde-source-filter-condition");
          condition.setAttribute("op", conditionInfo.getOp());
        } else if (userObject instanceof IntegerConditionInfo) {
          final IntegerConditionInfo conditionInfo = (IntegerConditionInfo) userObject;
          condition = doc.createElement("integer-filter-condition");
          condition.setAttribute("key-builder", conditionInfo.getKey());
          condition.setAttribute("op", conditionInfo.getOp());
        } else if (userObject instanceof AddressConditionInfo) {
          final AddressConditionInfo conditionInfo = (AddressConditionInfo) userObject;
          condition = doc.createElement("address-filter-condition");
          condition.setAttribute("key-builder", conditionInfo.getKey());
          condition.setAttribute("op", conditionInfo.getOp());
          // An empty mask is stored as null, so the mask attribute is omitted rather than written
          // as an empty string.
          if (conditionInfo.getMask() != null) {
            condition.setAttribute("mask", conditionInfo.getMask());
          }
        } else if (userObject instanceof StringConditionInfo) {
          final StringConditionInfo conditionInfo = (StringConditionInfo) userObject;
          condition = doc.createElement("string-filter-condition");
          condition.setAttribute("key-builder", conditionInfo.getKey());
          condition.setAttribute("op", conditionInfo.getOp());
        }

        // condition stays null only for a ConditionInfo of some other subclass, and such a node is
        // then left out of the output.
        if (condition != null) {
          parent.appendChild(condition);
          appendValueXML(doc, condition, child);
        }
      }
    }
  }
  
  /**
   * A value becomes a value element holding its text. A range becomes a range element holding
   * minimum and maximum elements. ValueInfo must be tested first because it extends RangeInfo; in
   * the reverse order every value would be written as a range.
   */
  private void appendValueXML(final Document doc,
      final Element parent,
      final DefaultMutableTreeNode node) {
    for (int i = 0; i < node.getChildCount(); i++) {
      final DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
      final Object userObject = child.getUserObject();
      
      if (userObject instanceof ValueInfo) {
        final ValueInfo valueInfo = (ValueInfo) userObject;
        final Element value = doc.createElement(ValueInfo.SINGLE_VALUE_TYPE);
        value.appendChild(doc.createTextNode(valueInfo.getValue()));
        parent.appendChild(value);
      } else if (userObject instanceof RangeInfo) {
        final RangeInfo rangeInfo = (RangeInfo) userObject;
        final Element range = doc.createElement(RangeInfo.RANGE_TYPE);
        final Element min = doc.createElement("minimum");
        min.appendChild(doc.createTextNode(rangeInfo.getMin()));
        final Element max = doc.createElement("maximum");
        max.appendChild(doc.createTextNode(rangeInfo.getMax()));
        range.appendChild(min);
        range.appendChild(max);
        parent.appendChild(range);
      }
    }
  }
  
  /**
   * Converts one element into a subtree, attaches it to parent when parent is not null, and
   * returns the new node. An expression element becomes an ExpressionTreeNode whose element
   * children are converted recursively. Any other name goes to newConditionInfo, which throws for
   * names outside the four condition types.
   */
  private DefaultMutableTreeNode addFilterConditionToTree(final Element condition,
      final DefaultMutableTreeNode parent) {
    DefaultMutableTreeNode this_ = null;

    if (condition.getNodeName().equals("expression")) {
      this_ = new ExpressionTreeNode();
      this_.setUserObject(new ExpressionInfo(condition));
      NodeList children = condition.getChildNodes();
      for (int i = 0; i < children.getLength(); i++) {
        final Node child = children.item(i);
        if (!(child instanceof Element)) {
          continue;
        }
        addFilterConditionToTree((Element) child, this_);
      }
    } else {
      this_ = new ConditionTreeNode();
      // The node itself is passed to the info constructor, which hangs the condition's value and
      // range nodes under it while reading the element.
      this_.setUserObject(newConditionInfo(condition, this_));
    }
    
    if (parent != null) {
      parent.add(this_);
    }
    return this_;
  }
  
  /**
   * Base class of the node types that make up the tree. JTree draws a node's toString as its text,
   * so an invalid node shows the INVALID_INDICATION prefix; for example an and expression with one
   * operand reads "[ ! ] and". filterIsModified casts the root and every node to this type.
   */
  private static abstract class ValidateTreeNode extends DefaultMutableTreeNode {
    public static final String INVALID_INDICATION = "[ ! ] ";

    public abstract boolean isValid();
    
    /* (non-Javadoc)
     * @see javax.swing.tree.DefaultMutableTreeNode#toString()
     */
    public String toString() {
      if (isValid()) {
        return getUserObject().toString();
      } else {
        return INVALID_INDICATION + getUserObject().toString();
      }
    }
  }
  
  /**
   * A filter is valid once it has at least one child and a non-empty name, so a new filter is
   * invalid until both exist.
   */
  private class FilterTreeNode extends ValidateTreeNode {
    public boolean isValid() {
      return getChildCount() > 0 && getUserObject().toString().length() > 0;
    }
  }
  
  /**
   * An expression needs at least two operands; an and over a single condition is flagged.
   */
  private class ExpressionTreeNode extends ValidateTreeNode {
    public boolean isValid() {
      return getChildCount() >= 2;
    }
  }
  
  private class ConditionTreeNode extends ValidateTreeNode {
    public boolean isValid() {
      boolean valid = getChildCount() > 0;
      if (valid) {
        if (getUserObject() instanceof AddressConditionInfo) {
          final AddressConditionInfo info =
            (AddressConditionInfo) getUserObject();
          if (info.getMask() != null) {
            valid = isValidInteger(info.getMask());
          }
        }
      }
      return valid;
    }
  }
  
  private class RangeOrValueTreeNode extends ValidateTreeNode {
    public boolean isValid() {
      // Leaf validity is delegated to the value or range object; the cast also covers values,
      // since ValueInfo extends RangeInfo.
      return ((RangeInfo) getUserObject()).isValid();
    }
  }
  
  /**
   * Editable name of a filter that has not been saved yet. setName refreshes the label of
   * whichever node is selected.
   */
  private class NewFilterInfo {
    private String name_;
    
    public NewFilterInfo() {
      super();
      name_ = "";
    }
    
    public String getName() {
      return name_;
    }
    
    public void setName(final String name) {
      name_ = name;
      updateSelectedTreeNode();
    }
    
    public String toString() {
      return name_;
    }
  }
  
  /**
   * Fixed id of a loaded filter. It has no setter, so the name cannot be edited through the tree.
   */
  private static class ImmutableFilterInfo {
    private String name_;
    
    public ImmutableFilterInfo(final String name) {
      super();
      name_ = name;
    }
    
    public String getName() {
      return name_;
    }
    
    public String toString() {
      return name_;
    }
  }

  /**
   * Maps the selected node's user object to a detail card and an action card, first loading the
   * reused editor with that object. The work is deferred to a later pass of the event queue with
   * invokeLater.
   */
  private class TreeSelectionHandler implements TreeSelectionListener {
    public void valueChanged(final TreeSelectionEvent e) {
      EventQueue.invokeLater(new Runnable() {
        public void run() {
          // Both areas fall back to the blank card, and that card stays when the selection is
          // cleared or the object matches no branch.
          detailAreaLayout_.show(detailArea_, "empty");
          actionAreaLayout_.show(actionArea_, "empty");
          
          // getNewLeadSelectionPath returns null when the selection was removed.
          TreePath selected = e.getNewLeadSelectionPath();
          if (selected != null) {
            Object info = ((DefaultMutableTreeNode) selected.getLastPathComponent()).getUserObject();
            if (info instanceof ImmutableFilterInfo) {
              // Filter name display
              filterNameDisplay_.setFilterInfo((ImmutableFilterInfo) info);
              detailAreaLayout_.show(detailArea_, "fnd");
              
              filterActionPanel_.setRemoveAllowed(true);
              actionAreaLayout_.show(actionArea_, "fap");
            } else if (info instanceof NewFilterInfo) {
              // Filter name editor
              filterNameEditor_.setFilterInfo((NewFilterInfo) info);
              detailAreaLayout_.show(detailArea_, "fne");
              
              // Don't allow filter removal just yet.
              filterActionPanel_.setRemoveAllowed(false);
              
              actionAreaLayout_.show(actionArea_, "fap");
            } else if (info instanceof ExpressionInfo) {
              // Expression editor
              expressionEditor_.setExpressionInfo((ExpressionInfo) info);
              detailAreaLayout_.show(detailArea_, "exp");
              
              actionAreaLayout_.show(actionArea_, "eap");
            } else if (info instanceof ConditionInfo) {
              // All four condition types share the condition action card; only the detail card
              // differs.
              actionAreaLayout_.show(actionArea_, "cap");

              ConditionInfo ci = (ConditionInfo) info;
              if (info instanceof IntegerConditionInfo) {
                // Integer condition editor
                integerConditionEditor_.setConditionInfo(ci);
                detailAreaLayout_.show(detailArea_, "ice");
              } else if (info instanceof AddressConditionInfo) {
                // Address condition editor
                addressConditionEditor_.setConditionInfo((AddressConditionInfo) ci);
                detailAreaLayout_.show(detailArea_, "ace");
              } else if (info instanceof StringConditionInfo) {
                // String condition editor
                stringConditionEditor_.setConditionInfo(ci);
                detailAreaLayout_.show(detailArea_, "sce");
              } else if (info instanceof NDESourceConditionInfo) {
                // Source condition editor
                ndeSourceConditionEditor_.setConditionInfo(ci);
                detailAreaLayout_.show(detailArea_, "nce");
              } else {
                System.err.println("unexpected condition type: " + ci.getClass().getName());
              }
            } else if (info instanceof ValueInfo) {
              // ValueInfo must be tested before RangeInfo, which it extends, or values would open
              // in the range editor.
              final ValueInfo value = (ValueInfo) info;
              valueEditor_.setValue(value);
              detailAreaLayout_.show(detailArea_, "ved");
              
              actionAreaLayout_.show(actionArea_, "vap");
            } else if (info instanceof RangeInfo) {
              final RangeInfo range = (RangeInfo) info;
              rangeEditor_.setRange(range);
              detailAreaLayout_.show(detailArea_, "red");
              
              actionAreaLayout_.show(actionArea_, "vap");
            }
          }
        }
      });
    }
  }
  
  /**
   * Precondition: a path is selected, because getSelectionPath returns null when nothing is.
   */
  private DefaultMutableTreeNode getSelectedTreeNode() {
    return (DefaultMutableTreeNode) tree_.getSelectionPath().getLastPathComponent();
  }
  
  /**
   * Selecting the path fires TreeSelectionHandler, so this also swaps the editor cards; scrolling
   * keeps the node in view.
   */
  private void selectTreeNode(final DefaultMutableTreeNode node) {
    final TreePath path = new TreePath(node.getPath());
    tree_.setSelectionPath(path);
    tree_.scrollPathToVisible(path);
  }
  
  /**
   * Refreshes the label of the selected node after its user object changed.
   */
  private void updateSelectedTreeNode() {
    updateTreeNode(getSelectedTreeNode());
  }
  
  /**
   * Passes the node's user object through the tree's renderer, then calls nodeChanged so the tree
   * recomputes that row and repaints it, showing a new label or the invalid marker. It relies on
   * the renderer being a DefaultTreeCellRenderer, which JTree installs by default.
   */
  private void updateTreeNode(final DefaultMutableTreeNode node) {
    final int row = tree_.getRowForPath(new TreePath(node.getPath()));
    final DefaultTreeCellRenderer r = (DefaultTreeCellRenderer) tree_.getCellRenderer();
    r.getTreeCellRendererComponent(tree_, node.getUserObject(),
        true,
        tree_.isExpanded(row),
        node.isLeaf(),
        row,
        false);
    
    final DefaultTreeModel model = (DefaultTreeModel) tree_.getModel();
    model.nodeChanged(node);
  }
  
  /**
   * Moves the selected node one place among its siblings, wrapping at either end, and keeps its
   * subtree's expansion. With three siblings moving up from index 0, -1 % 3 is -1 in Java, which
   * becomes 2; after removal the parent has two children, so inserting at 2 appends the node last.
   * Moving down from index 2 gives 3 % 3 = 0.
   */
  private void moveSelectedTreeNode(final boolean down) {
    final DefaultMutableTreeNode node = getSelectedTreeNode();
    final DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
    
    int index = -1;
    for (int i = 0; i < parent.getChildCount(); i++) {
      if (parent.getChildAt(i) == node) {
        index = i;
        break;
      }
    }
    
    if (index < 0) {
      // Shouldn't happen
      return;
    }
    
    // Save and restore the expand state so that everything doesn't
    // collapse and expand to the first selectable row on every move.
    
    final ArrayList expanded = new ArrayList();
    
    // The preorder walk covers the node itself and every descendant. Expanded nodes are remembered
    // as node objects, not paths, so they can be re-expanded at their new position.
    for (final Enumeration i = node.preorderEnumeration(); i.hasMoreElements(); ) {
      final DefaultMutableTreeNode child = (DefaultMutableTreeNode) i.nextElement();
      if (tree_.isExpanded(new TreePath(child.getPath()))) {
        expanded.add(child);
      }
    }
    
    int newIndex = (index + (down ? 1 : -1)) % parent.getChildCount();
    if (newIndex < 0) {
      newIndex = parent.getChildCount() - 1;
    }
    
    final DefaultTreeModel model = (DefaultTreeModel) tree_.getModel();
    // Removing and inserting through the model sends the tree both structure events. The same node
    // object is reinserted, so its children and user object move with it.
    model.removeNodeFromParent(node);
    model.insertNodeInto(node, parent, newIndex);
    
    for (Iterator i = expanded.iterator(); i.hasNext(); ) {
      final DefaultMutableTreeNode child = (DefaultMutableTreeNode) i.next();
      tree_.expandPath(new TreePath(child.getPath()));
    }
    
    // Reselecting reloads the editors for the moved node.
    selectTreeNode(node);
  }

  /**
   * Wraps userObject in the matching node class, appends it as parent's last child, expands parent
   * and selects the child, which brings up the child's editor. The RangeInfo test also catches
   * values, since ValueInfo extends RangeInfo.
   */
  private void appendAndSelectTreeNode(final DefaultMutableTreeNode parent,
      final Object userObject) {
    DefaultMutableTreeNode child = null;
    if (userObject instanceof RangeInfo) {
      child = new RangeOrValueTreeNode();
    } else if (userObject instanceof ConditionInfo) {
      child = new ConditionTreeNode();
    } else if (userObject instanceof ExpressionInfo) {
      child = new ExpressionTreeNode();
    }
    child.setUserObject(userObject);
    
    final DefaultTreeModel model = (DefaultTreeModel) tree_.getModel();
    model.insertNodeInto(child, parent, parent.getChildCount());
    tree_.expandPath(new TreePath(parent.getPath()));
    selectTreeNode(child);
  }
  
  /**
   * Deletes the selected node along with its subtree, then refreshes and selects the parent, whose
   * validity may have changed; for example, an and left with one operand gains the marker.
   */
  private void removeSelectedTreeNode() {
    final DefaultMutableTreeNode node = getSelectedTreeNode();
    final DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
    
    final DefaultTreeModel model = (DefaultTreeModel) tree_.getModel();
    model.removeNodeFromParent(node);
    
    updateTreeNode(parent);
    selectTreeNode(parent);
  }

  /**
   * Name-entry card for a new filter. It is also the base of FilterNameDisplay, which reuses its
   * protected label, border, field and listener.
   */
  private class FilterNameEditor extends JPanel {
    protected final JLabel nameFieldLabel_;
    protected final TitledBorder titleBorder_;
    protected final JTextField nameField_;
    
    private class NameFieldListener
    implements ActionListener,
               FocusListener {
      /**
       * Trims the text and writes it only when it differs from the stored name, so Enter followed
       * by focus loss marks the filter modified once. For example, typing "  f2 " over a stored f2
       * changes nothing.
       */
      private void update() {
        String name = nameField_.getText().trim();
        if (!name.equals(info_.getName())) {
          info_.setName(name);
          filterIsModified(true);
        }
      }
      
      public void actionPerformed(final ActionEvent e) {
        update();
      }

      public void focusGained(final FocusEvent e) {}
      public void focusLost(final FocusEvent e) {
        update();
      }
    }
    protected final NameFieldListener nameFieldListener_;

    /**
     * The NewFilterInfo being edited; it stays null until setFilterInfo is first called.
     */
    private NewFilterInfo info_;
    
    public FilterNameEditor() {
      super(new GridBagLayout());
      
      nameFieldLabel_ = new JLabel("Enter ID:");
      titleBorder_ = new TitledBorder("Add Filter");
      nameField_ = new JTextField();
      
      nameFieldListener_ = new NameFieldListener();
      info_ = null;
      
      JPanel filterArea = new JPanel(new GridBagLayout());
      filterArea.setBorder(
          new CompoundBorder(
              titleBorder_,
              new EmptyBorder(5, 5, 5, 5)));
      
      int x = 0, y = 0;
      filterArea.add(nameFieldLabel_,
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.NONE,
              new Insets(1, 2, 2, 2),
              0, 0));
      filterArea.add(nameField_,
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(1, 2, 2, 2),
              0, 0));
      // Add a minimum width for the text field.
      filterArea.add(Box.createHorizontalStrut(100),
          new GridBagConstraints(1, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));

      x = y = 0;
      add(filterArea,
          new GridBagConstraints(x, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.NORTHWEST,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      add(Box.createHorizontalGlue(),
          new GridBagConstraints(x++, y, 1, 1,
              1.0, 0.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      add(Box.createVerticalGlue(),
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 1.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      
      // Keeps Tab focus traversal inside this panel; the other editors set the same flag.
      setFocusCycleRoot(true);
      
      nameField_.addActionListener(nameFieldListener_);
      nameField_.addFocusListener(nameFieldListener_);
    }
    
    /**
     * Loads info's name into the field and focuses it. The focus listener stays attached, so
     * leaving the field later writes its text into this info.
     */
    public void setFilterInfo(final NewFilterInfo info) {
      info_ = info;
      
      nameField_.removeActionListener(nameFieldListener_);
      // A null name shows as an empty field.
      nameField_.setText(info.getName() != null ? info.getName() : "");
      nameField_.addActionListener(nameFieldListener_);

      nameField_.grabFocus();
    }
  }

  /**
   * Read-only reuse of the name editor layout: the field cannot be edited and both listeners are
   * removed, so nothing shown here is written back.
   */
  private class FilterNameDisplay extends FilterNameEditor {
    public FilterNameDisplay() {
      super();
      
      nameFieldLabel_.setText("Filter ID: ");
      titleBorder_.setTitle("Modify Filter");
      nameField_.setEditable(false);
      nameField_.removeActionListener(nameFieldListener_);
      nameField_.removeFocusListener(nameFieldListener_);
    }
    
    /**
     * This is an overload, not an override. Calls made with an ImmutableFilterInfo land here and
     * only set the text.
     */
    public void setFilterInfo(final ImmutableFilterInfo info) {
      nameField_.setText(info.getName() != null ? info.getName() : "");
    }
  }

  /**
   * Creates an empty condition of the named type using the key chosen in an action panel. The key
   * is null when no key is selected, and the source condition ignores it. Unknown names throw
   * IllegalArgumentException.
   */
  private ConditionInfo newConditionInfo(final String condition,
      final String key) {
    if (condition.equals("integer-filter-condition")) {
      return new IntegerConditionInfo(key);
    } else if (condition.equals("string-filter-condition")) {
      return new StringConditionInfo(key);
    } else if (condition.equals("address-filter-condition")) {
      return new AddressConditionInfo(key);
    } else if (condition.equals("nde-source-filter-condition")) {
      return new NDESourceConditionInfo();
    } else {
      throw new IllegalArgumentException("unexpected condition type: " + condition);
    }
  }
  
  /**
   * Creates a condition from an element; the info constructor also adds the element's value and
   * range nodes under node.
   */
  private ConditionInfo newConditionInfo(final Element conditionElt,
      final DefaultMutableTreeNode node) {
    final String condition = conditionElt.getNodeName();
    if (condition.equals("integer-filter-condition")) {
      return new IntegerConditionInfo(conditionElt, node);
    } else if (condition.equals("string-filter-condition")) {
      return new StringConditionInfo(conditionElt, node);
    } else if (condition.equals("address-filter-condition")) {
      return new AddressConditionInfo(conditionElt, node);
    } else if (condition.equals("nde-source-filter-condition")) {
      return new NDESourceConditionInfo(conditionElt, node);
    } else {
      throw new IllegalArgumentException("unexpected condition type: " + condition);
    }
  }
  
  /**
   * Logical operator of an expression node, which also serves as its tree label; setOp refreshes
   * the selected node.
   */
  private class ExpressionInfo {
    private String op_;
    
    public ExpressionInfo(final Element elt) {
      // DOM getAttribute returns an empty string when op is absent, and that then shows as an
      // empty label.
      op_ = elt.getAttribute("op");
    }
    
    public ExpressionInfo(final String op) {
      op_ = op;
    }
    
    public String getOp() {
      return op_;
    }
    
    public void setOp(final String op) {
      op_ = op;
      updateSelectedTreeNode();
    }
    
    public String toString() {
      return op_;
    }
  }

  /**
   * Edits the selected expression's operator through a combo box of the logical operators.
   */
  private class ExpressionEditor extends JPanel {
    private final JComboBox opSelector_;
    
    private final ActionListener opSelectorListener_;
    
    private ExpressionInfo info_;
    
    public ExpressionEditor() {
      super(new GridBagLayout());
      
      opSelector_ = new JComboBox(getLogicalOps());
      
      // Writes the choice into info_, refreshes the label and revalidates. The listener is
      // detached while setExpressionInfo loads a value, because JComboBox.setSelectedItem fires an
      // action event that would otherwise mark an unchanged filter as modified.
      opSelectorListener_ = new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          info_.setOp(opSelector_.getSelectedItem().toString());
          updateSelectedTreeNode();
          filterIsModified(true);
        }
      };
      
      info_ = null;
      
      JPanel op = new JPanel(new GridBagLayout());
      op.setBorder(
          new CompoundBorder(
              new TitledBorder("Expression"),
              new EmptyBorder(5, 5, 5, 5)));
      
      int x = 0, y = 0;
      op.add(new JLabel("Operator:"),
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.NONE,
              new Insets(1, 2, 2, 2),
              0, 0));
      op.add(opSelector_,
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              new Insets(1, 2, 2, 2),
              0, 0));
    
      x = y = 0;
      add(op,
          new GridBagConstraints(x, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.NORTHWEST,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      add(Box.createHorizontalGlue(),
          new GridBagConstraints(x++, y, 1, 1,
              1.0, 0.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      add(Box.createVerticalGlue(),
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 1.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));

      setFocusCycleRoot(true);
    }
    
    public void setExpressionInfo(final ExpressionInfo info) {
      info_ = info;
      opSelector_.removeActionListener(opSelectorListener_);
      opSelector_.setSelectedItem(info.getOp());
      opSelector_.addActionListener(opSelectorListener_);
      
      opSelector_.grabFocus();
    }
  }
  
  /**
   * Common data of a condition: its element name as the type, plus key-builder, operator and
   * values. type_ never changes, and the factories compare it with the names from
   * getConditionTypes to choose value and range classes.
   */
  private abstract class ConditionInfo {
    private final String type_;
    private String key_;
    private String op_;
    /**
     * Only the element constructor fills this list; XML output reads the tree's child nodes, not
     * this list.
     */
    private final ArrayList values_;
    
    /**
     * Reads op and key-builder; attributes that are absent come back as empty strings, so a source
     * condition gets an empty key. Each element child becomes a value or range info, is stored in
     * values_ and is added as a RangeOrValueTreeNode under parent, which is the condition's own
     * tree node. type_ is assigned before the loop because newRangeOrValueInfo reads it through
     * this.
     */
    public ConditionInfo(final Element conditionElt,
        final DefaultMutableTreeNode parent) {
      super();
      type_ = conditionElt.getNodeName();
      op_ = conditionElt.getAttribute("op");
      key_ = conditionElt.getAttribute("key-builder");
      values_ = new ArrayList();

      final NodeList children = conditionElt.getChildNodes();
      for (int i = 0; i < children.getLength(); i++) {
        if (!(children.item(i) instanceof Element)) {
          continue;
        }

        RangeInfo value = newRangeOrValueInfo(this, (Element) children.item(i));
        values_.add(value);

        DefaultMutableTreeNode child = new RangeOrValueTreeNode();
        child.setUserObject(value);
        parent.add(child);
      }
    }
    
    /**
     * New conditions start with op equals and no values, so they are marked invalid until a value
     * or range is added.
     */
    public ConditionInfo(final String type, final String key) {
      super();
      type_ = type;
      key_ = key;
      op_ = "equals";
      values_ = new ArrayList();
    }
    
    public String getType() {
      return type_;
    }
    
    public String getKey() {
      return key_;
    }
    
    public void setKey(final String key) {
      key_ = key;
    }
    
    public String getOp() {
      return op_;
    }
    
    public void setOp(final String op) {
      op_ = op;
    }
    
    /**
     * Tree label: the key followed by the operator, or nde-source in place of the key for the
     * source type. For example, key k1 with notequals gives "k1 notequals", and a null key prints
     * as null through StringBuffer.append.
     */
    public String toString() {
      final StringBuffer buf = new StringBuffer();
      
      if (type_.equals("nde-source-filter-condition")) {
        buf.append("nde-source");
      } else {
        buf.append(key_);
      }
      
      buf.append(" ").append(op_);
      return buf.toString();
    }
  }
  
  public class IntegerConditionInfo extends ConditionInfo {
    public IntegerConditionInfo(final Element conditionElt,
        final DefaultMutableTreeNode parent) {
      super(conditionElt, parent);
    }
    
    public IntegerConditionInfo(final String key) {
      super("integer-filter-condition", key);
    }
  }
  
  /**
   * Adds an optional mask, kept as null when unset and never as an empty string, so the XML omits
   * it and ConditionTreeNode skips its check.
   */
  public class AddressConditionInfo extends ConditionInfo {
    private String mask_;
    
    public AddressConditionInfo(final Element conditionElt,
        final DefaultMutableTreeNode parent) {
      super(conditionElt, parent);
      
      // An absent mask attribute reads as an empty string, which is stored as null.
      String mask = conditionElt.getAttribute("mask");
      if (mask.length() > 0) {
        mask_ = mask;
      } else {
        mask_ = null;
      }
    }
    
    public AddressConditionInfo(final String key) {
      super("address-filter-condition", key);
      mask_ = null;
    }
    
    public String getMask() {
      return mask_;
    }
    
    /**
     * Empty text is normalized to null, and the selected node is refreshed so its validity marker
     * follows the mask.
     */
    public void setMask(final String mask) {
      if (mask == null || mask.length() > 0) {
        mask_ = mask;
      } else {
        mask_ = null;
      }
      
      updateSelectedTreeNode();
    }
  }
  
  public class StringConditionInfo extends ConditionInfo {
    public StringConditionInfo(final Element conditionElt,
        final DefaultMutableTreeNode parent) {
      super(conditionElt, parent);
    }
    
    public StringConditionInfo(final String key) {
      super("string-filter-condition", key);
    }
  }
  
  /**
   * Source condition; it is created with a null key and labelled without one.
   */
  public class NDESourceConditionInfo extends ConditionInfo {
    public NDESourceConditionInfo(final Element conditionElt,
        final DefaultMutableTreeNode parent) {
      super(conditionElt, parent);
    }
    
    public NDESourceConditionInfo() {
      super("nde-source-filter-condition", null);
    }
  }

  /**
   * Shared editor for integer and string conditions; the key and operator combo boxes write
   * straight into condition_. Subclasses supply the key list through getKeys, and the key-builder
   * listener reloads it on every setKeys.
   */
  private abstract class KeyBuilderConditionEditor extends JPanel {
    private final TitledBorder border_;
    private final JLabel keyLabel_;
    private final JComboBox keySelector_;
    private final JComboBox opSelector_;
    
    private final ActionListener keySelectorListener_;
    private final ActionListener opSelectorListener_;
    
    protected ConditionInfo condition_;
    
    public KeyBuilderConditionEditor() {
      super(new GridBagLayout());
      
      border_ = new TitledBorder("Condition");
      keyLabel_ = new JLabel("Key:");
      keySelector_ = new JComboBox();
      opSelector_ = new JComboBox(getEqualityOps());
      
      // Copies the chosen key into condition_, refreshes the selected node and revalidates; it
      // only runs while attached, which setConditionInfo manages.
      keySelectorListener_ = new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          condition_.setKey(keySelector_.getSelectedItem().toString());
          updateSelectedTreeNode();
          filterIsModified(true);
        }
      };
      
      opSelectorListener_ = new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          condition_.setOp(opSelector_.getSelectedItem().toString());
          updateSelectedTreeNode();
          filterIsModified(true);
        }
      };
      
      condition_ = null;
      
      JPanel condition = new JPanel(new GridBagLayout());
      condition.setBorder(
          new CompoundBorder(
              border_,
              new EmptyBorder(5, 5, 5, 5)));
      
      int x = 0, y = 0;
      condition.add(keyLabel_,
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.NONE,
              new Insets(1, 2, 2, 2),
              0, 0));
      condition.add(keySelector_,
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(1, 2, 2, 2),
              0, 0));
      x = 0;
      condition.add(new JLabel("Operator:"),
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.NONE,
              new Insets(1, 2, 2, 2),
              0, 0));
      condition.add(opSelector_,
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(1, 2, 2, 2),
              0, 0));
      
      x = y = 0;
      add(condition,
          new GridBagConstraints(x, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.NORTHWEST,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      add(Box.createHorizontalGlue(),
          new GridBagConstraints(x++, y, 1, 1,
              1.0, 0.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      add(Box.createVerticalGlue(),
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 1.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));

      setFocusCycleRoot(true);
      
      // Builds a new model from the current keys each time; the condition's own key is selected
      // again on the next setConditionInfo.
      addKeyBuilderListener(new KeyBuilderListener() {
        public void keyBuildersUpdated() {
          keySelector_.setModel(
              new DefaultComboBoxModel(getKeys()));
        }
      });
    }
    
    protected abstract Object[] getKeys();
    
    /**
     * Loads a condition: sets the border title by type, then selects its key and operator with
     * both listeners detached, since JComboBox.setSelectedItem fires action events that would
     * write back and mark the filter modified. The address and source editors follow the same
     * pattern.
     */
    public void setConditionInfo(final ConditionInfo condition) {
      condition_ = condition;
      
      if (condition instanceof IntegerConditionInfo) {
        border_.setTitle("Integer Condition");
      } else if (condition instanceof StringConditionInfo) {
        border_.setTitle("String Condition");
      } else if (condition instanceof AddressConditionInfo) {
        border_.setTitle("Address Condition");
      }
      
      keySelector_.removeActionListener(keySelectorListener_);
      opSelector_.removeActionListener(opSelectorListener_);
      
      keySelector_.setSelectedItem(condition.getKey());
      opSelector_.setSelectedItem(condition.getOp());
      
      keySelector_.addActionListener(keySelectorListener_);
      opSelector_.addActionListener(opSelectorListener_);

      keySelector_.grabFocus();
    }
  }
  
  private class IntegerConditionEditor extends KeyBuilderConditionEditor {
    public IntegerConditionEditor() {
      super();
    }
    
    /**
     * Key choices for integer conditions come from the integer key list.
     */
    protected Object[] getKeys() {
      return FilterEditor.this.getIntegerKeys();
    }
  }
  
  private class StringConditionEditor extends KeyBuilderConditionEditor {
    public StringConditionEditor() {
      super();
    }
    
    /**
     * Key choices for string conditions come from the string key list.
     */
    protected Object[] getKeys() {
      return FilterEditor.this.getStringKeys();
    }
  }
  
  /**
   * Works like KeyBuilderConditionEditor but adds a mask field; the mask is applied on Enter and
   * on focus loss through applyMaskFieldChanges.
   */
  private class AddressConditionEditor extends JPanel {
    private final JComboBox keySelector_;
    private final JComboBox opSelector_;
    private final JTextField maskField_;
    
    private final ActionListener keySelectorListener_;
    private final ActionListener opSelectorListener_;
    private final ActionListener maskFieldListener_;
    private final FocusListener maskFieldFocusListener_;
    
    private AddressConditionInfo condition_;
    
    public AddressConditionEditor() {
      super(new GridBagLayout());
      
      keySelector_ = new JComboBox();
      opSelector_ = new JComboBox(getEqualityOps());
      maskField_ = new JTextField();
      
      keySelectorListener_ = new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          condition_.setKey(keySelector_.getSelectedItem().toString());
          updateSelectedTreeNode();
          filterIsModified(true);
        }
      };
      
      opSelectorListener_ = new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          condition_.setOp(opSelector_.getSelectedItem().toString());
          updateSelectedTreeNode();
          filterIsModified(true);
        }
      };
      
      maskFieldListener_ = new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          applyMaskFieldChanges();
        }
      };
      
      maskFieldFocusListener_ = new FocusListener() {
        public void focusGained(final FocusEvent e) {}
        public void focusLost(final FocusEvent e) {
          applyMaskFieldChanges();
        }
      };
      
      condition_ = null;
      
      JPanel condition = new JPanel(new GridBagLayout());
      condition.setBorder(
          new CompoundBorder(
              new TitledBorder("Address Condition"),
              new EmptyBorder(5, 5, 5, 5)));
      
      int x = 0, y = 0;
      condition.add(new JLabel("Key:"),
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.NONE,
              new Insets(1, 2, 2, 2),
              0, 0));
      condition.add(keySelector_,
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(1, 2, 2, 2),
              0, 0));
      x = 0;
      condition.add(new JLabel("Operator:"),
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.NONE,
              new Insets(1, 2, 2, 2),
              0, 0));
      condition.add(opSelector_,
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(1, 2, 2, 2),
              0, 0));
      x = 0;
      condition.add(new JLabel("Mask (optional):"),
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.NONE,
              new Insets(1, 2, 2, 2),
              0, 0));
      condition.add(maskField_,
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(1, 2, 2, 2),
              0, 0));
      
      x = y = 0;
      add(condition,
          new GridBagConstraints(x, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.NORTHWEST,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      add(Box.createVerticalGlue(),
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 1.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      add(Box.createHorizontalGlue(),
          new GridBagConstraints(x++, y++, 1, 1,
              1.0, 0.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      
      setFocusCycleRoot(true);
      
      addKeyBuilderListener(new KeyBuilderListener() {
        public void keyBuildersUpdated() {
          keySelector_.setModel(
              new DefaultComboBoxModel(getKeys()));
        }
      });
    }
    
    /**
     * All four listeners are detached while values load, and a null mask shows as an empty field.
     */
    public void setConditionInfo(final AddressConditionInfo condition) {
      condition_ = condition;
      
      keySelector_.removeActionListener(keySelectorListener_);
      opSelector_.removeActionListener(opSelectorListener_);
      maskField_.removeActionListener(maskFieldListener_);
      maskField_.removeFocusListener(maskFieldFocusListener_);
      
      keySelector_.setSelectedItem(condition.getKey());
      opSelector_.setSelectedItem(condition.getOp());
      if (condition.getMask() != null) {
        maskField_.setText(condition.getMask());
      } else {
        maskField_.setText("");
      }
      
      keySelector_.addActionListener(keySelectorListener_);
      opSelector_.addActionListener(opSelectorListener_);
      maskField_.addActionListener(maskFieldListener_);
      maskField_.addFocusListener(maskFieldFocusListener_);

      keySelector_.grabFocus();
    }
    
    /**
     * Treats blank text as no mask and updates only on a real change, handling null on both sides.
     * A stored null with an empty field does nothing. A stored null with 24 sets 24. A stored 24
     * with an empty field clears it to null. A stored 24 with 24 does nothing. Each change marks
     * the filter modified.
     */
    protected void applyMaskFieldChanges() {
      String mask = maskField_.getText().trim();
      if (mask.length() == 0) {
        mask = null;
      }
      
      if (condition_.getMask() == null) {
        if (mask != null) {
          condition_.setMask(mask);
          filterIsModified(true);
        }
      } else if (!condition_.getMask().equals(mask)) {
        condition_.setMask(mask);
        filterIsModified(true);
      }
    }
    
    protected Object[] getKeys() {
      return FilterEditor.this.getAddressKeys();
    }
  }
  
  /**
   * Only the operator can be edited for a source condition.
   */
  private class NDESourceConditionEditor extends JPanel {
    private final JComboBox opSelector_;
    
    private final ActionListener opSelectorListener_;
    
    private ConditionInfo condition_;
    
    public NDESourceConditionEditor() {
      super(new GridBagLayout());
      
      opSelector_ = new JComboBox(getEqualityOps());
      
      opSelectorListener_ = new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          condition_.setOp(opSelector_.getSelectedItem().toString());
          updateSelectedTreeNode();
          filterIsModified(true);
        }
      };
      
      condition_ = null;
      
      JPanel op = new JPanel(new GridBagLayout());
      op.setBorder(
          new CompoundBorder(
              new TitledBorder("Source Condition"),
              new EmptyBorder(5, 5, 5, 5)));
      
      int x = 0, y = 0;
      op.add(new JLabel("Operator:"),
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.NONE,
              new Insets(1, 2, 2, 2),
              0, 0));
      op.add(opSelector_,
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              new Insets(1, 2, 2, 2),
              0, 0));
    
      x = y = 0;
      add(op,
          new GridBagConstraints(x, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.NORTHWEST,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      add(Box.createHorizontalGlue(),
          new GridBagConstraints(x++, y, 1, 1,
              1.0, 0.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      add(Box.createVerticalGlue(),
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 1.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));

      setFocusCycleRoot(true);
    }
    
    public void setConditionInfo(final ConditionInfo condition) {
      condition_ = condition;
      opSelector_.removeActionListener(opSelectorListener_);
      opSelector_.setSelectedItem(condition.getOp());
      opSelector_.addActionListener(opSelectorListener_);
      
      opSelector_.grabFocus();
    }
  }

  /**
   * Base of all leaves: a range uses min_ and max_, while a single value keeps its text in min_
   * and leaves max_ empty. Every constructor assigns type_ one of the two constant references,
   * which lets toString compare with ==.
   */
  private static abstract class RangeInfo {
    public static final String RANGE_TYPE = "range";
    public static final String SINGLE_VALUE_TYPE = "value";
    
    protected final String type_;
    protected String min_;
    protected String max_;
    
    public RangeInfo() {
      super();
      type_ = RANGE_TYPE;
      min_ = "";
      max_ = "";
    }
    
    /**
     * Any type other than RANGE_TYPE yields a single value.
     */
    public RangeInfo(final String type) {
      super();
      if (type.equals(RANGE_TYPE)) {
        type_ = RANGE_TYPE;
      } else {
        type_ = SINGLE_VALUE_TYPE;
      }
      min_ = "";
      max_ = "";
    }
    
    /**
     * An element named range reads its minimum and maximum children; any other name is read as a
     * single value from its own text. A null text result becomes an empty string, so a partial
     * range still loads and is then flagged by isValid.
     */
    public RangeInfo(final Element rangeOrValueElt) {
      super();
      min_ = "";
      max_ = "";
      String type = rangeOrValueElt.getNodeName().equals(RANGE_TYPE) ?
          RANGE_TYPE :
            SINGLE_VALUE_TYPE;
      if (type.equals(RANGE_TYPE)) {
        type_ = RANGE_TYPE;
        
        final Element min = Utils.getFirstElementByTagName(rangeOrValueElt, "minimum");
        String text = Utils.getNodeText(min);
        min_ = text != null ? text : "";
        
        final Element max = Utils.getFirstElementByTagName(rangeOrValueElt, "maximum");
        text = Utils.getNodeText(max);
        max_ = text != null ? text : "";
      } else {
        if (type.equals(SINGLE_VALUE_TYPE)) {
          type_ = SINGLE_VALUE_TYPE;
        } else {
          throw new IllegalArgumentException("unrecognized type: " + type);
        }
        
        String text = Utils.getNodeText(rangeOrValueElt);
        min_ = text != null ? text : "";
      }
    }
    
    public abstract boolean isValid();
    
    public String getType() {
      return type_;
    }
    
    public String getMin() {
      return min_;
    }
    
    public void setMin(final String min) {
      min_ = min;
    }
    
    public String getMax() {
      return max_;
    }
    
    public void setMax(final String max) {
      max_ = max;
    }
    
    public String toString() {
      if (type_ == RANGE_TYPE) {
        if (min_.length() == 0 && max_.length() == 0) {
          // We want some space here
          return "    ";
        }
        return min_ + " .. " + max_;
      } else {
        if (min_.length() == 0) {
          // We want some space here
          return "    ";
        }
        return min_;
      }
    }
  }
  
  /**
   * True for non-empty text that Long.parseLong accepts: 42 and -7 pass, while an empty string,
   * 4.2, " 42" with a leading space, and anything beyond the long range such as
   * 9223372036854775808 fail.
   */
  protected static boolean isValidInteger(final String value) {
    boolean valid = false;
    if (value.length() > 0) {
      try {
        Long.parseLong(value);
        valid = true;
      } catch (NumberFormatException e) { }
    }
    return valid;
  }

  /**
   * Requires non-empty text that matches IPADDRESS_REGEXP as a whole.
   */
  protected static boolean isValidAddress(final String value) {
    return value.length() > 0 && value.matches(IPADDRESS_REGEXP);
  }

  /**
   * Every string value counts as valid, including an empty one.
   */
  protected static boolean isValidString(final String value) {
    return true;
  }

  /**
   * A single value stored in min_; getValue and setValue read and write that field.
   */
  private abstract class ValueInfo extends RangeInfo {
    public ValueInfo(final Element valueElt) {
      super(valueElt);
    }
    
    public ValueInfo() {
      super(SINGLE_VALUE_TYPE);
    }
    
    public String getValue() {
      return min_;
    }
    
    public void setValue(final String value) {
      setMin(value);
    }
  }
  
  /**
   * The three value classes differ only in the check used by isValid; the address class also
   * serves source conditions, as newRangeOrValueInfo shows.
   */
  private class IntegerValueInfo extends ValueInfo {
    public IntegerValueInfo(final Element valueElt) {
      super(valueElt);
    }
    
    public IntegerValueInfo() {
      super();
    }
    
    public boolean isValid() {
      return FilterEditor.isValidInteger(min_);
    }
  }
  
  private class AddressValueInfo extends ValueInfo {
    public AddressValueInfo(final Element valueElt) {
      super(valueElt);
    }
    
    public AddressValueInfo() {
      super();
    }
    
    public boolean isValid() {
      return FilterEditor.isValidAddress(min_);
    }
  }
  
  private class StringValueInfo extends ValueInfo {
    public StringValueInfo(final Element valueElt) {
      super(valueElt);
    }
    
    public StringValueInfo() {
      super();
    }
    
    public boolean isValid() {
      return FilterEditor.isValidString(min_);
    }
  }
  
  /**
   * Both ends must pass the integer check. min and max are not compared with each other, so 9 .. 1
   * counts as valid.
   */
  private class IntegerRangeInfo extends RangeInfo {
    public IntegerRangeInfo(final Element rangeElt) {
      super(rangeElt);
    }
    
    public IntegerRangeInfo() {
      super();
    }
    
    public boolean isValid() {
      return FilterEditor.isValidInteger(min_) &&
        FilterEditor.isValidInteger(max_);
    }
  }
  
  /**
   * Both ends must pass the address check on their own.
   */
  private class AddressRangeInfo extends RangeInfo {
    public AddressRangeInfo(final Element rangeElt) {
      super(rangeElt);
    }
    
    public AddressRangeInfo() {
      super();
    }
    
    public boolean isValid() {
      return FilterEditor.isValidAddress(min_) &&
        FilterEditor.isValidAddress(max_);
    }
  }

  /**
   * Chooses the info class from the element name and the condition's type. Values can be integer,
   * string, or address, with address also used for source conditions. Ranges can be integer or
   * address/source only. A range under a string condition throws, as does an element named
   * anything other than value or range.
   */
  private RangeInfo newRangeOrValueInfo(final ConditionInfo condition,
      final Element rangeOrValueElt) {
    final String conditionType = condition.getType();
    final String rangeOrValueType = rangeOrValueElt.getNodeName();
    
    if (rangeOrValueType.equals(ValueInfo.SINGLE_VALUE_TYPE)) {
      if (conditionType.equals("integer-filter-condition")) {
        return new IntegerValueInfo(rangeOrValueElt);
      } else if (conditionType.equals("string-filter-condition")) {
        return new StringValueInfo(rangeOrValueElt);
      } else if (conditionType.equals("address-filter-condition") ||
                 conditionType.equals("nde-source-filter-condition")) {
        return new AddressValueInfo(rangeOrValueElt);
      } else {
        throw new IllegalArgumentException(
            "unexpected condition type for single value: " + conditionType);
      }
    } else if (rangeOrValueType.equals(RangeInfo.RANGE_TYPE)) {
      if (conditionType.equals("integer-filter-condition")) {
        return new IntegerRangeInfo(rangeOrValueElt);
      } else if (conditionType.equals("address-filter-condition") ||
                 conditionType.equals("nde-source-filter-condition")) {
        return new AddressRangeInfo(rangeOrValueElt);
      } else {
        throw new IllegalArgumentException(
            "unexpected condition type for range: " + conditionType);
      }
    } else {
      throw new IllegalArgumentException(
          "unexpected type: " + conditionType);
    }
  }
  
  /**
   * Creates an empty value for the Add value button, using the same type rules.
   */
  private RangeInfo newValueInfo(final ConditionInfo condition) {
    final String conditionType = condition.getType();
    if (conditionType.equals("integer-filter-condition")) {
      return new IntegerValueInfo();
    } else if (conditionType.equals("string-filter-condition")) {
      return new StringValueInfo();
    } else if (conditionType.equals("address-filter-condition") ||
               conditionType.equals("nde-source-filter-condition")) {
      return new AddressValueInfo();
    } else {
      throw new IllegalArgumentException(
          "unexpected condition type for single value: " + conditionType);
    }
  }

  /**
   * Creates an empty range for the Add range button. String conditions have no range type, and the
   * condition card disables that button for them.
   */
  private RangeInfo newRangeInfo(final ConditionInfo condition) {
    final String conditionType = condition.getType();
    if (conditionType.equals("integer-filter-condition")) {
      return new IntegerRangeInfo();
    } else if (conditionType.equals("address-filter-condition") ||
               conditionType.equals("nde-source-filter-condition")) {
      return new AddressRangeInfo();
    } else {
      throw new IllegalArgumentException(
          "unexpected condition type for range: " + conditionType);
    }
  }
  
  /**
   * Edits the min and max of one range; changes are applied on Enter or when either field loses
   * focus.
   */
  private class RangeEditor extends JPanel {
    private final TitledBorder border_;
    private final JLabel minLabel_;
    private final JLabel maxLabel_;
    private final JTextField minField_;
    private final JTextField maxField_;
    
    private RangeInfo range_;
    private DefaultMutableTreeNode treeNode_;
    
    public RangeEditor() {
      super(new GridBagLayout());
      
      border_ = new TitledBorder("Range");
      minLabel_ = new JLabel("Enter minimum:");
      maxLabel_ = new JLabel("Enter maximum:");
      minField_ = new JTextField();
      maxField_ = new JTextField();
      
      range_ = null;
      
      JPanel range = new JPanel(new GridBagLayout());
      range.setBorder(
          new CompoundBorder(
              border_,
              new EmptyBorder(5, 5, 5, 5)));
      
      int x = 0, y = 0;
      range.add(minLabel_,
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.NONE,
              new Insets(1, 2, 2, 2),
              0, 0));
      range.add(minField_,
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(1, 2, 2, 2),
              0, 0));
      x = 0;
      range.add(maxLabel_,
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.NONE,
              new Insets(1, 2, 2, 2),
              0, 0));
      range.add(maxField_,
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(1, 2, 2, 2),
              0, 0));
      range.add(Box.createHorizontalStrut(100),
          new GridBagConstraints(1, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      
      x = y = 0;
      add(range,
          new GridBagConstraints(x, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.NORTHWEST,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      add(Box.createVerticalGlue(),
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 1.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      add(Box.createHorizontalGlue(),
          new GridBagConstraints(x++, y++, 1, 1,
              1.0, 0.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      
      minField_.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          applyChanges();
        }
      });
      minField_.addFocusListener(new FocusAdapter() {
        public void focusLost(final FocusEvent e) {
          applyChanges();
        }
      });
      maxField_.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          applyChanges();
        }
      });
      maxField_.addFocusListener(new FocusAdapter() {
        public void focusLost(final FocusEvent e) {
          applyChanges();
        }
      });

      setFocusCycleRoot(true);
    }
    
    public void setRange(final RangeInfo range) {
      range_ = range;
      
      if (range instanceof IntegerRangeInfo) {
        border_.setTitle("Integer Range");
      } else if (range instanceof AddressRangeInfo) {
        border_.setTitle("Address Range");
      }
      
      // The node is captured when the editor is loaded, so applyChanges refreshes that node even
      // if a focus-loss update arrives after the selection has moved.
      treeNode_ = getSelectedTreeNode();
      
      minField_.setText(range.getMin());
      maxField_.setText(range.getMax());

      minField_.grabFocus();
    }
    
    /**
     * Trims both fields and writes only the ends that changed; if either end changed, the node is
     * refreshed and the filter revalidated once. For example, fields " 5 " and "9" over a stored 5
     * and 8 update only max.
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
        filterIsModified(true);
      }
    }
  }

  /**
   * Single-field counterpart of RangeEditor for values, with the same capture of the tree node and
   * the same change check.
   */
  private class ValueEditor extends JPanel {
    private final TitledBorder border_;
    private final JLabel valueLabel_;
    private final JTextField valueField_;
    
    private ValueInfo value_;
    private DefaultMutableTreeNode treeNode_;
    
    public ValueEditor() {
      super(new GridBagLayout());
      
      border_ = new TitledBorder("Value");
      valueLabel_ = new JLabel("Enter value:");
      valueField_ = new JTextField();
      
      value_ = null;
      
      JPanel range = new JPanel(new GridBagLayout());
      range.setBorder(
          new CompoundBorder(
              border_,
              new EmptyBorder(5, 5, 5, 5)));
      
      int x = 0, y = 0;
      range.add(valueLabel_,
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.NONE,
              new Insets(1, 2, 2, 2),
              0, 0));
      range.add(valueField_,
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(1, 2, 2, 2),
              0, 0));
      range.add(Box.createHorizontalStrut(100),
          new GridBagConstraints(1, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      
      x = y = 0;
      add(range,
          new GridBagConstraints(x, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.NORTHWEST,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      add(Box.createVerticalGlue(),
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 1.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      add(Box.createHorizontalGlue(),
          new GridBagConstraints(x++, y++, 1, 1,
              1.0, 0.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(0, 0, 0, 0),
              0, 0));
      
      valueField_.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          applyChanges();
        }
      });
      valueField_.addFocusListener(new FocusAdapter() {
        public void focusLost(final FocusEvent e) {
          applyChanges();
        }
      });

      setFocusCycleRoot(true);
    }
    
    public void setValue(final ValueInfo value) {
      value_ = value;
      
      if (value instanceof IntegerValueInfo) {
        border_.setTitle("Integer Value");
      } else if (value instanceof AddressValueInfo) {
        border_.setTitle("Address Value");
      } else if (value instanceof StringValueInfo) {
        border_.setTitle("String Value");
      }
      
      treeNode_ = getSelectedTreeNode();
      
      valueField_.setText(value.getValue());

      valueField_.grabFocus();
    }
    
    private void applyChanges() {
      String v = valueField_.getText().trim();
      if (!v.equals(value_.getValue())) {
        value_.setValue(v);
        updateTreeNode(treeNode_);
        filterIsModified(true);
      }
    }
  }

  /**
   * Actions for the filter root: add the first expression or condition, or remove the whole
   * filter. The key selector lists the keys for whichever condition type is chosen beside it.
   */
  private class FilterActionPanel extends JPanel {
    private final JButton addExpressionButton_;
    private final JComboBox expressionOpSelector_;
    private final JButton addConditionButton_;
    private final JComboBox conditionSelector_;
    private final JComboBox keySelector_;
    private final JButton removeButton_;
    
    public FilterActionPanel() {
      super(new GridBagLayout());
      
      addExpressionButton_ = new JButton("Add expression");
      expressionOpSelector_ = new JComboBox(getLogicalOps());
      addConditionButton_ = new JButton("Add condition");
      conditionSelector_ = new JComboBox(getConditionTypes());
      keySelector_ = new JComboBox();
      removeButton_ = new JButton("Remove filter");
      
      addExpressionButton_.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          final DefaultMutableTreeNode parent = getSelectedTreeNode();
          final String op = expressionOpSelector_.getSelectedItem().toString();
          ExpressionInfo expression = new ExpressionInfo(op);
          appendAndSelectTreeNode(parent, expression);
          filterIsModified(true);
        }
      });
      
      addConditionButton_.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          final DefaultMutableTreeNode parent = getSelectedTreeNode();
          final String selectedCondition = conditionSelector_.getSelectedItem().toString();
          // The key stays null when the key list is empty, for example before setKeys or for a
          // source condition.
          String key = null;
          if (keySelector_.getSelectedItem() != null) {
            key = keySelector_.getSelectedItem().toString();
          }
          
          ConditionInfo condition = newConditionInfo(selectedCondition, key);
          appendAndSelectTreeNode(parent, condition);
          filterIsModified(true);
        }
      });
      
      // Refills the key list for the chosen type and disables it for the source condition, which
      // has no key. The event argument is not used, so the key-builder listener can call this with
      // null.
      final ActionListener conditionSelectorListener = new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          keySelector_.removeAllItems();
          final String condition = conditionSelector_.getSelectedItem().toString();
          boolean enable = true;
          String[] keys = null;
          if (condition.equals("integer-filter-condition")) {
            keys = getIntegerKeys();
          } else if (condition.equals("address-filter-condition")) {
            keys = getAddressKeys();
          } else if (condition.equals("string-filter-condition")) {
            keys = getStringKeys();
          } else {
            enable = false;
          }
          
          if (keys != null) {
            for (int i = 0; i < keys.length; i++) {
              keySelector_.addItem(keys[i]);
            }
          }
          keySelector_.setEnabled(enable);
        }
      };
      conditionSelector_.addActionListener(conditionSelectorListener);
      
      addKeyBuilderListener(new KeyBuilderListener() {
        public void keyBuildersUpdated() {
          conditionSelectorListener.actionPerformed(null);
        }
      });
      
      removeButton_.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          // Only asks for confirmation and passes the id to listeners; the tree itself is not
          // changed here.
          DefaultMutableTreeNode filter = getSelectedTreeNode();
          String filterId = filter.getUserObject().toString();
          int option = JOptionPane.showConfirmDialog(null,
                  "Are you sure you want to remove the filter '" + filterId +
                  "' from configuration?",
                  "Confirm Removal",
                  JOptionPane.OK_CANCEL_OPTION);
          if (option == JOptionPane.OK_OPTION) {
            if (listeners_.size() > 0) {
              for (Iterator i = listeners_.iterator(); i.hasNext(); ) {
                final Listener l = (Listener) i.next();
                l.filterRemoved(filterId);
              }
            }
          }
        }
      });
      
      int x = 0, y = 0;
      add(Box.createVerticalGlue(),
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 1.0,
              GridBagConstraints.WEST,
              GridBagConstraints.VERTICAL,
              new Insets(0, 0, 0, 0),
              0, 0));
      x = 0;
      add(addExpressionButton_,
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(2, 2, 2, 2),
              0, 0));
      add(expressionOpSelector_,
          new GridBagConstraints(x++, y, 1, 1,
              1.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(2, 2, 2, 2),
              0, 0));
      add(removeButton_,
          new GridBagConstraints(x++, y++, 1, 1,
              1.0, 0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.HORIZONTAL,
              new Insets(2, 2, 2, 2),
              0, 0));
      x = 0;
      add(addConditionButton_,
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(2, 2, 0, 2),
              0, 0));
      add(conditionSelector_,
          new GridBagConstraints(x++, y, 1, 1,
              1.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(2, 2, 0, 2),
              0, 0));
      add(keySelector_,
          new GridBagConstraints(x++, y, 1, 1,
              1.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(2, 2, 0, 2),
              0, 0));
      
      // Selecting the first type fires the selector's action event, which runs the listener above
      // and fills the key list for that type.
      conditionSelector_.setSelectedIndex(0);
      
      // Each time this card is shown, adding is allowed only while the root has no child, so a
      // filter gets a single top-level expression or condition from here.
      addComponentListener(new ComponentAdapter() {
        public void componentShown(final ComponentEvent e) {
          final DefaultMutableTreeNode selected = getSelectedTreeNode();
          final boolean allowChanges = selected.getChildCount() == 0; 
          addExpressionButton_.setEnabled(allowChanges);
          addConditionButton_.setEnabled(allowChanges);
        }
      });
    }
    
    public void setRemoveAllowed(final boolean removeAllowed) {
      removeButton_.setEnabled(removeAllowed);
    }
  }

  /**
   * Actions for an expression node: move it up among its siblings (wrapping to the end), remove
   * it, or append a nested expression or condition using the chosen operator, type and key. Its
   * condition and key selectors behave as in FilterActionPanel.
   */
  private class ExpressionActionPanel extends JPanel {
    private final JButton moveButton_;
    private final JButton removeButton_;
    private final JButton addExpressionButton_;
    private final JComboBox expressionOpSelector_;
    private final JButton addConditionButton_;
    private final JComboBox conditionSelector_;
    private final JComboBox keySelector_;
    
    public ExpressionActionPanel() {
      super(new GridBagLayout());
      
      moveButton_ = new JButton("Move");
      removeButton_ = new JButton("Remove");
      addExpressionButton_ = new JButton("Add expression");
      expressionOpSelector_ = new JComboBox(getLogicalOps());
      addConditionButton_ = new JButton("Add condition");
      conditionSelector_ = new JComboBox(getConditionTypes());
      keySelector_ = new JComboBox();
      
      moveButton_.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          // Passing false moves the node up one place.
          moveSelectedTreeNode(false);
          filterIsModified(true);
        }
      });
      
      removeButton_.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          removeSelectedTreeNode();
          filterIsModified(true);
        }
      });
      
      addExpressionButton_.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          final DefaultMutableTreeNode parent = getSelectedTreeNode();
          final String op = expressionOpSelector_.getSelectedItem().toString();
          ExpressionInfo expression = new ExpressionInfo(op);
          appendAndSelectTreeNode(parent, expression);
          filterIsModified(true);
        }
      });
      
      addConditionButton_.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          final DefaultMutableTreeNode parent = getSelectedTreeNode();
          final String selectedCondition = conditionSelector_.getSelectedItem().toString();
          String key = null;
          if (keySelector_.getSelectedItem() != null) {
            key = keySelector_.getSelectedItem().toString();
          }
          
          ConditionInfo condition = newConditionInfo(selectedCondition, key);
          appendAndSelectTreeNode(parent, condition);
          filterIsModified(true);
        }
      });
      
      final ActionListener conditionSelectorListener = new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          keySelector_.removeAllItems();
          final String condition = conditionSelector_.getSelectedItem().toString();
          boolean enable = true;
          String[] keys = null;
          if (condition.equals("integer-filter-condition")) {
            keys = getIntegerKeys();
          } else if (condition.equals("address-filter-condition")) {
            keys = getAddressKeys();
          } else if (condition.equals("string-filter-condition")) {
            keys = getStringKeys();
          } else {
            enable = false;
          }
          
          if (keys != null) {
            for (int i = 0; i < keys.length; i++) {
              keySelector_.addItem(keys[i]);
            }
          }
          keySelector_.setEnabled(enable);
        }
      };
      conditionSelector_.addActionListener(conditionSelectorListener);
      
      addKeyBuilderListener(new KeyBuilderListener() {
        public void keyBuildersUpdated() {
          conditionSelectorListener.actionPerformed(null);
        }
      });
      
      JPanel controls = new JPanel(new GridLayout(1, 0, 4, 0));
      controls.add(moveButton_);
      controls.add(removeButton_);
      JPanel expressionControls = new JPanel(new GridBagLayout());
      expressionControls.add(expressionOpSelector_,
          new GridBagConstraints(0, 0, 1, 1,
              1.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(0, 0, 0, 0),
              0, 0));
      expressionControls.add(Box.createHorizontalGlue(),
          new GridBagConstraints(1, 0, 1, 1,
              1.0, 0.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.HORIZONTAL,
              new Insets(0, 0, 0, 0),
              0, 0));
      expressionControls.add(controls,
          new GridBagConstraints(2, 0, 1, 1,
              1.0, 0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.HORIZONTAL,
              new Insets(0, 0, 0, 0),
              0, 0));
      
      int x = 0, y = 0;
      add(Box.createVerticalGlue(),
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 1.0,
              GridBagConstraints.WEST,
              GridBagConstraints.VERTICAL,
              new Insets(0, 0, 0, 0),
              0, 0));
      x = 0;
      add(addExpressionButton_,
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(2, 2, 0, 2),
              0, 0));
      add(expressionControls,
          new GridBagConstraints(x++, y++, 2, 1,
              1.0, 0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.HORIZONTAL,
              new Insets(2, 2, 0, 2),
              0, 0));
      x = 0;
      add(addConditionButton_,
          new GridBagConstraints(x++, y, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(2, 2, 0, 2),
              0, 0));
      add(conditionSelector_,
          new GridBagConstraints(x++, y, 1, 1,
              1.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(2, 2, 0, 2),
              0, 0));
      add(keySelector_,
          new GridBagConstraints(x++, y, 1, 1,
              1.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(2, 2, 0, 2),
              0, 0));
    }
  }

  /**
   * Actions for a condition: append an empty value or range typed by the condition, move the
   * condition up, or remove it.
   */
  private class ConditionActionPanel extends JPanel {
    private final JButton moveButton_;
    private final JButton removeButton_;
    private final JButton addValueButton_;
    private final JButton addRangeButton_;
    
    public ConditionActionPanel() {
      super(new GridBagLayout());
      
      moveButton_ = new JButton("Move");
      removeButton_ = new JButton("Remove");
      addValueButton_ = new JButton("Add value");
      addRangeButton_ = new JButton("Add range");
      
      moveButton_.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          moveSelectedTreeNode(false);
          filterIsModified(true);
        }
      });
      
      removeButton_.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          removeSelectedTreeNode();
          filterIsModified(true);
        }
      });
      
      addValueButton_.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          final DefaultMutableTreeNode parent = getSelectedTreeNode();
          // The selected node is the condition itself, so its user object is the ConditionInfo
          // that picks the value class.
          RangeInfo value = newValueInfo((ConditionInfo) parent.getUserObject());
          appendAndSelectTreeNode(parent, value);
          filterIsModified(true);
        }
      });
      
      addRangeButton_.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          final DefaultMutableTreeNode parent = getSelectedTreeNode();
          RangeInfo range = newRangeInfo((ConditionInfo) parent.getUserObject());
          appendAndSelectTreeNode(parent, range);
          filterIsModified(true);
        }
      });
      
      // The range button is disabled whenever a string condition's card is shown, since
      // newRangeInfo rejects string conditions.
      addComponentListener(new ComponentAdapter() {
        public void componentShown(final ComponentEvent e) {
          final DefaultMutableTreeNode selected = getSelectedTreeNode();
          addRangeButton_.setEnabled(!(selected.getUserObject() instanceof StringConditionInfo));
        }
      });
      
      JPanel controls = new JPanel(new GridLayout(1, 0, 4, 0));
      controls.add(addValueButton_);
      controls.add(addRangeButton_);
      controls.add(moveButton_);
      controls.add(removeButton_);
      
      int x = 0, y = 0;
      add(Box.createVerticalGlue(),
          new GridBagConstraints(x, y++, 1, 1,
              0.0, 1.0,
              GridBagConstraints.WEST,
              GridBagConstraints.VERTICAL,
              new Insets(0, 0, 0, 0),
              0, 0));
      add(controls,
          new GridBagConstraints(x, y++, 1, 1,
              1.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(2, 2, 0, 0),
              0, 0));
    }
  }

  /**
   * A leaf can only be removed from this card; its content is edited in the detail card.
   */
  private class RangeOrValueActionPanel extends JPanel {
    private final JButton removeButton_;
    
    public RangeOrValueActionPanel() {
      super(new GridBagLayout());
      removeButton_ = new JButton("Remove");
      removeButton_.addActionListener(new ActionListener() {
        public void actionPerformed(final ActionEvent e) {
          removeSelectedTreeNode();
          filterIsModified(true);
        }
      });
      int x = 0, y = 0;
      add(Box.createVerticalGlue(),
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 1.0,
              GridBagConstraints.WEST,
              GridBagConstraints.VERTICAL,
              new Insets(0, 0, 0, 0),
              0, 0));
      x = 0;
      add(removeButton_,
          new GridBagConstraints(x++, y++, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(2, 2, 0, 2),
              0, 0));
      add(Box.createHorizontalGlue(),
          new GridBagConstraints(x++, y, 1, 1,
              1.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(0, 0, 0, 0),
              0, 0));
    }
  }

  /**
   * With true, enables the update button only if every node is valid: the root is checked first,
   * then a depth-first walk that stops at the first failure. With false the button is disabled,
   * which the apply handler uses after a successful update. Example: root f1 over an and holding
   * one condition with value 5 walks the value and the condition, then fails at the and, so the
   * button stays off.
   */
  private void filterIsModified(final boolean isModified) {
    if (isModified) {
      ValidateTreeNode root = (ValidateTreeNode) tree_.getModel().getRoot();
      boolean valid = root.isValid();
      for (Enumeration i = root.depthFirstEnumeration();
           valid && i.hasMoreElements(); ) {
        final ValidateTreeNode node = (ValidateTreeNode) i.nextElement();
        valid = node.isValid();
      }
      applyButton_.setEnabled(valid);
    } else {
      applyButton_.setEnabled(false);
    }
  }
}
