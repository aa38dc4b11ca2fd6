/*
 * Builds a modal dialog in which the user picks event files, a time window and filter strings for
 * a correlation run, then copies the choices into package-visible fields. The intended order is
 * construct, call initialize, show, then read isOK and the output fields once the dialog closes.
 * initialize must come first because setupEncompassTree stores the ZipStore that addFiles and
 * setupEventNodes read. Data moves from a cloned branch of the source tree into the files list,
 * and typed or event-prefilled strings move into the filters list. onOK validates both lists and
 * the time window before publishing anything.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.DateEdit1;
import com.cisco.nm.dcm.app.me.library.guiobj.control.TimeEdit1;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.library.guiobj.tree.ITree;
import com.cisco.nm.dcm.app.me.library.guiobj.tree.ScrollableTree;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.sysapi.ems.AlarmMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;

@SuppressWarnings(
{ "serial" })
public class DlgCorrelator extends DialogBase
{
    static final long serialVersionUID = 20050620123451L;

    // Becomes true only at the end of a successful onOK; a Cancel close leaves it false, so
    // callers should ignore the output fields unless it is set.
    boolean isOK = false;

    // output data
    Vector<Object> vecFiles = null;
    String []arrFilters = null;
    boolean careCase = true;
    boolean logicAnd = true;
    // Zero is also the failure value of mergeDateTime, so a validated window never holds 0 in
    // either bound.
    long timeFrom = 0;
    long timeTo = 0;

    DateEdit1 tfDateFr = new DateEdit1();
    DateEdit1 tfDateTo = new DateEdit1();
    TimeEdit1 tfTimeFr = new TimeEdit1();
    TimeEdit1 tfTimeTo = new TimeEdit1();

    // Event used to prefill the filter text from the selected combo field; it stays null when
    // initialize gets no event, and getComboSelItem then yields "".
    MsgBase eventObj = null;
    // Taken from the starting node's data object in setupEncompassTree and used to list the
    // entries under a model node id.
    ZipStore zipstore = null;
    // Placeholder tree; setupEncompassTree swaps it for a clone of the event branch when one can
    // be built.
    ScrollableTree stree = new ScrollableTree();
    DefaultListModel lModelFiles = new DefaultListModel();
    DefaultListModel lModelFilters = new DefaultListModel();

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel paneMain = new JPanel();
    XYLayout xYLayout3 = new XYLayout();
    JButton btnCancel = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel paneBottom = new JPanel();
    JPanel paneBottomLeft = new JPanel();
    JButton btnOK = new JButton();
    JPanel paneBottomRight = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    JLabel lb = new JLabel();
    JLabel lb1 = new JLabel();
    JTextField tfString = new JTextField();
    JPanel paneTree = new JPanel();
    JPanel paneEncompass = new JPanel();
    XYLayout xYLayout2 = new XYLayout();
    JLabel lb4 = new JLabel();
    JButton btnRemoveFile = new JButton();
    JButton btnAddFile = new JButton();
    JList listFiles = new JList();
    JScrollPane scrollFiles = new JScrollPane();
    JLabel lb5 = new JLabel();
    JComboBox comboField = new JComboBox();
    JButton btnAddFilter = new JButton();
    JPanel paneFilter = new JPanel();
    XYLayout xYLayout4 = new XYLayout();
    JLabel lb6 = new JLabel();
    JLabel lb7 = new JLabel();
    JScrollPane scrollFilters = new JScrollPane();
    JList listFilters = new JList();
    JButton btnRemoveFilter = new JButton();
    JLabel lb8 = new JLabel();
    BorderLayout borderLayout3 = new BorderLayout();
    JCheckBox cbCase = new JCheckBox();
    JRadioButton rbOr = new JRadioButton();
    JRadioButton rbAnd = new JRadioButton();
    ButtonGroup bg = new ButtonGroup();

    // Seeds the window from the event's original timestamp, or from now without an event. The end
    // is the same day at 23:59:59, so a start of 14:15:30 gives an end of 23:59:59 that day.
    // Returns false only if something throws here.
    boolean initialize(MsgBase eb, ScrollableTree srcTree, NodeData nd)
    {
        try
        {
            long tmFr = eb == null ? System.currentTimeMillis() : eb
                .getOriginalTimestamp();
            Date dateFr = new Date(tmFr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateFr);
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);

            tfDateFr.setDate(dateFr, true);
            tfDateTo.setDate(cal.getTime(), true);
            tfTimeFr.setTime(dateFr, true);
            tfTimeTo.setTime(cal.getTime(), true);

            // The combo is filled from the event's own titles. Because the item listener is
            // registered in the constructor, selecting "Source Id" (when that title is present)
            // also copies the event's source id into the filter text.
            if (eb != null)
            {
                eventObj = eb;
                Vector vecTitle = eb.getMsgTitles();
                for (int i = 0; i < vecTitle.size(); i++)
                {
                    String title = (String)vecTitle.get(i);
                    // These titles are left out of the field choices; getComboSelItem still maps
                    // "Seq Num", but it cannot be selected from this combo.
                    if (!"Seq Num".equals(title)
                        && !"Detail".equals(title)
                        && !"Item-values".equals(title))
                    {
                        comboField.addItem(title);
                    }
                }
                comboField.setSelectedItem("Source Id");
            }

            // setupEncompassTree catches its own exceptions, so a failed clone leaves the
            // placeholder tree and initialization goes on.
            setupEncompassTree(srcTree, nd);

            // The starting node is preselected as the first file so OK works right away.
            if (nd != null)
            {
                lModelFiles.addElement(nd);
            }
            setInitialFocusedControl(btnOK);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
            return false;
        }

        return true;
    }

    // Adds the tree's current selection, or does nothing when no node is selected.
    void onAddFile()
    {
        DefaultMutableTreeNode node = stree.getSelectedNodeReference();
        if (node != null)
        {
            addFiles(node);
        }
    }

    // Recursively adds files under a tree node. A node of type 64, the type setupEventNodes gives
    // the file leaves it builds, is added as is. Any other node contributes the ZipStore entries
    // under its model id whose extension is cisco or txt, and then its children are visited.
    // Errors are printed and end the walk early.
    void addFiles(DefaultMutableTreeNode node)
    {
        try
        {
            if (node == null)
                return;

            NodeData nodeData = (NodeData)node.getUserObject();
            if (nodeData.getNodeType() == 64)
            {
                // Duplicates are checked by name, so a file already listed is not added twice.
                if (!containsFileNodeData(nodeData.getName()))
                    lModelFiles.addElement(nodeData);
                return;
            }

            // This local list shadows the vecFiles output field; the field is not changed here.
            Vector vecFiles = zipstore.getLeaves(nodeData.getModelNodeId());
            for (int i = 0; vecFiles != null && i < vecFiles.size(); i++)
            {
                if (containsFileNodeData(vecFiles.get(i)))
                    continue;

                String fname = (String)vecFiles.get(i);
                // Lowercased before the comparison, so "LOG.TXT" qualifies as well as "log.txt".
                String ext = StringUtil.getLastStrPart(fname, ".")
                    .toLowerCase();
                if ("cisco".equalsIgnoreCase(ext)
                    || "txt".equalsIgnoreCase(ext))
                {
                    // The new entry's model id is the parent's id, the store separator and the
                    // file name, so with "/" as the separator a parent "a/b" and file "x.txt" give
                    // "a/b/x.txt".
                    NodeData nd = new NodeData(fname, null);
                    nd.setModelNodeId(nodeData.getModelNodeId()
                        + zipstore.getSeparator() + fname);
                    lModelFiles.addElement(nd);
                }
            }

            Enumeration children = node.children();
            while (children.hasMoreElements())
            {
                node = (DefaultMutableTreeNode)children.nextElement();
                addFiles(node);
            }
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
    }

    // helper
    private boolean containsFileNodeData(Object filename)
    {
        String fname = filename.toString();
        for (int i = 0; i < lModelFiles.size(); i++)
        {
            NodeData nd = (NodeData)lModelFiles.get(i);
            if (fname.equals(nd.getName()))
                return true;
        }
        return false;
    }

    // After removing, the selection stays at the same index, which now holds the next item. If the
    // last item was removed it moves back one: with 3 items, removing index 2 leaves size 2, so
    // index 1 is selected. Removing the only item leaves nothing selected.
    void onRemoveFile()
    {
        int idx = listFiles.getSelectedIndex();
        if (idx < 0)
            return;

        lModelFiles.remove(idx);
        if (lModelFiles.getSize() <= idx)
            idx--;

        if (idx >= 0)
        {
            listFiles.setSelectedIndex(idx);
            listFiles.ensureIndexIsVisible(idx);
        }
    }

    // Adds the trimmed text as a filter, skipping blanks and exact duplicates; case is not folded
    // here, so "Abc" and "abc" are both kept.
    void onAddFilter()
    {
        String filter = tfString.getText().trim();
        if (filter.length() > 0 && !lModelFilters.contains(filter))
            lModelFilters.addElement(filter);
    }

    // Same selection rule as onRemoveFile, applied to the filters list.
    void onRemoveFilter()
    {
        int idx = listFilters.getSelectedIndex();
        if (idx < 0)
            return;

        lModelFilters.remove(idx);
        if (lModelFilters.getSize() <= idx)
            idx--;

        if (idx >= 0)
        {
            listFilters.setSelectedIndex(idx);
            listFilters.ensureIndexIsVisible(idx);
        }
    }

    // Checks are made in order: files present, filters present or confirmed, both bounds
    // parseable, end not before start. Any failure shows a message and leaves the dialog open with
    // isOK false, and the output fields are written only after every check passes.
    void onOK()
    {
        if (lModelFiles.size() < 1)
        {
            Util.getGA().showMsg(2, 0, "No event files selected", null);
            return;
        }

        if (lModelFilters.size() < 1)
        {
            // Without filters the user is asked to confirm; a return value of 1 from this prompt
            // aborts and keeps the dialog open.
            if (1 == Util
                .getGA()
                .showMsg(
                    203,
                    0,
                    "You have not specified any filters. This may cause the correlation take long time and result in huge output.",
                    "Do you want to continue anyway?"))
            {
                return;
            }
        }

        // verify timeline
        if ((timeFrom = mergeDateTime(tfDateFr, tfTimeFr)) == 0)
        {
            Util.getGA().showMsg(2, 0, "Wrong \"from\" timeline", null);
            return;
        }
        if ((timeTo = mergeDateTime(tfDateTo, tfTimeTo)) == 0)
        {
            Util.getGA().showMsg(2, 0, "Wrong \"to\" timeline", null);
            return;
        }
        // Equal bounds are accepted, so a window of a single second passes.
        if (timeTo < timeFrom)
        {
            Util.getGA().showMsg(2, 0, "Wrong timeline range", null);
            return;
        }

        vecFiles = new Vector();
        for (int i = 0; i < lModelFiles.size(); i++)
        {
            vecFiles.add(lModelFiles.get(i));
        }

        careCase = cbCase.isSelected();
        logicAnd = rbAnd.isSelected();

        // When matching ignores case the filters are stored lowercased, so the consumer only needs
        // to lowercase the text it searches.
        arrFilters = new String[lModelFilters.size()];
        for (int i = 0; i < lModelFilters.size(); i++)
        {
            String filter = (String)lModelFilters.get(i);
            if (!careCase)
                filter = filter.toLowerCase();
            arrFilters[i] = filter;
        }

        isOK = true;
        // The dialog is modal, so hiding it returns control to the code that showed it, which can
        // then read isOK.
        setVisible(false);
    }

    // Joins the date editor's value (asked for with STARTDAY) with the hour, minute and second of
    // the time editor. For a date on some day and a time of 08:30:05 the result is that day at
    // 08:30:05; milliseconds come from the date value. It returns 0 when either editor yields null
    // or anything throws.
    private long mergeDateTime(DateEdit1 dateEditor, TimeEdit1 timeEditor)
    {
        try
        {
            Date date = dateEditor.getDate(DateEdit1.STARTDAY);
            if (date == null)
                return 0;

            Date time = timeEditor.getTime();
            if (time == null)
                return 0;

            Calendar calDt = Calendar.getInstance();
            calDt.setTime(date);
            Calendar calTm = Calendar.getInstance();
            calTm.setTime(time);
            calDt
                .set(Calendar.HOUR_OF_DAY, calTm.get(Calendar.HOUR_OF_DAY));
            calDt.set(Calendar.MINUTE, calTm.get(Calendar.MINUTE));
            calDt.set(Calendar.SECOND, calTm.get(Calendar.SECOND));

            return calDt.getTimeInMillis();
        }
        catch (Throwable t)
        {
            return 0;
        }
    }

    // Turns the selected field title into that field's value on the held event, used to prefill
    // the filter text. An unknown title, no selection or no event gives "". The Severity, Docref
    // and Alarm titles cast the event to the message type that carries those values.
    private String getComboSelItem()
    {
        Object obj = comboField.getSelectedItem();
        if (obj == null || eventObj == null)
            return "";

        if ("Pipe".equals(obj))
        {
            return eventObj.getPipeName();
        }
        else if ("Original Time".equals(obj))
        {
            // Dates are shown with the shared message date format, so the prefilled string matches
            // how that field is written.
            return InfMsgBase.DATE_FORMATTER.format(new Date(eventObj
                .getOriginalTimestamp()));
        }
        else if ("Seq Num".equals(obj))
        {
            return "" + eventObj.getSequenceNum();
        }
        else if ("Host Name".equals(obj))
        {
            return eventObj.getHostName();
        }
        else if ("Source Id".equals(obj))
        {
            return eventObj.getSourceId();
        }
        else if ("Sub-src Id".equals(obj))
        {
            return eventObj.getSubSourceId();
        }
        else if ("Source Name".equals(obj))
        {
            return eventObj.getSourceName();
        }
        else if ("Severity".equals(obj))
        {
            return ((InfEventMsg)eventObj).getSeverityName();
        }
        else if ("Docref".equals(obj))
        {
            return ((InfEventMsg)eventObj).getDocRef();
        }
        else if ("Alarm Id".equals(obj))
        {
            return "" + ((AlarmMsg)(Object)eventObj).getAlarmId();
        }
        else if ("Alarm State".equals(obj))
        {
            return ((AlarmMsg)(Object)eventObj).getAlarmStateName();
        }
        else
        {
            return "";
        }
    }

    // Finds the event node that holds the starting node and shows a clone of that branch as the
    // source tree. The event id is the part of the node's model id before the first separator
    // found from index 3 on. With "/" as the separator, "a/b/c/d" gives position 3 and the id
    // "a/b". If no node matches or cloning yields null, the placeholder tree stays.
    private void setupEncompassTree(ScrollableTree srcTree, NodeData nd)
    {
        try
        {
            // The ZipStore is read from the node's data object before anything else, because
            // setupEventNodes and later addFiles depend on it.
            zipstore = (ZipStore)nd.getDataObj();

            int pos = nd.getModelNodeId().indexOf(zipstore.getSeparator(), 3);
            String eventNodeId = nd.getModelNodeId().substring(0, pos);
            DefaultMutableTreeNode node = Util.getTreeNodeById(
                eventNodeId, srcTree.getHostTreeRoot());

            ScrollableTree st = node == null ? null : ScrollableTree
                .cloneTreeBranch(node, (byte) -2);

            if (st == null)
                return;
            paneTree.remove(stree);
            stree = st;
            paneTree.add(stree, BorderLayout.CENTER);

            // Runs before the tree is shown, so it already holds the generated file leaves and no
            // "stats" leaf.
            setupEventNodes(stree.getHostTreeRoot());

            ITree tree = stree.getHostTree();
            // The root is shown and its first row expanded so the event branch is visible when the
            // dialog opens.
            tree.setRootVisible(true);
            tree.expandRow(0);

            tree.validate();
            tree.repaint();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    // For each leaf of the cloned tree, removes it if named "stats". Otherwise it adds one child
    // per ZipStore entry under the leaf's model id. Each child is named by the part after the last
    // separator, given type 64 and an icon chosen from that name, and its model id is the leaf's
    // id plus the separator plus the child's id. The new children are not visited again, because a
    // leaf returns right after adding them.
    private void setupEventNodes(DefaultMutableTreeNode node)
    {
        try
        {
            if (node.isLeaf())
            {
                NodeData nd = (NodeData)node.getUserObject();
                if ("stats".equals(nd.getName()))
                {
                    node.removeFromParent();
                    return;
                }

                String modelId = nd.getModelNodeId();
                Vector vec = zipstore.getLeaves(modelId);
                String separator = zipstore.getSeparator();

                // A null list from the store throws here; the catch below prints it and that leaf
                // is left without children.
                for (int i = 0; i < vec.size(); i++)
                {
                    String item = (String)vec.get(i);
                    String name = StringUtil.getLastStrPart(item, separator);
                    StringBuffer ext = new StringBuffer();

                    nd = new NodeData(name, null);
                    nd.setModelNodeId(modelId + separator + nd.getId());
                    nd.setNodeType(64);
                    nd.setIcon(PaneMList.getIcon(name, ext));
                    node.add(new DefaultMutableTreeNode(nd));
                }
                return;
            }

            // Children are visited from last to first because a "stats" leaf removes itself from
            // this parent, and a forward loop would then skip the child that moves into its place.
            for (int i = node.getChildCount() - 1; i >= 0; i--)
            {
                setupEventNodes((DefaultMutableTreeNode)node
                    .getChildAt(i));
            }
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
    }

    // Parented to the application's main window. A failure while building the layout is printed,
    // and the dialog is still constructed, possibly incomplete.
    public DlgCorrelator()
    {
        super(Util.getMainWindow());
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // Builds the fixed layout: a main pane with the source and file lists on top and the time
    // window and filter controls below, plus OK and Cancel at the bottom. Children are placed at
    // absolute positions by XYLayout.
    private void jbInit() throws Exception
    {
        this.setSize(new Dimension(582, 562));
        this.setResizable(true);
        this.setModal(true);
        this.setTitle(" Events Correlator");

        this.getContentPane().setLayout(borderLayout1);

        this.getContentPane().add(paneBottom, BorderLayout.SOUTH);
        this.getContentPane().add(paneMain, BorderLayout.CENTER);

        paneTree.setLayout(borderLayout3);

        rbOr.setText("OR");
        // AND and case-sensitive are preselected to match the true defaults of logicAnd and
        // careCase, which onOK overwrites from these controls.
        rbAnd.setSelected(true);
        rbAnd.setText("AND");
        bg.add(rbAnd);
        bg.add(rbOr);

        cbCase.setNextFocusableComponent(btnAddFilter);
        cbCase.setSelected(true);
        cbCase.setText("Case Sensitive");

        tfDateFr.setNextFocusableComponent(tfTimeFr);
        tfDateFr.setText("");
        tfDateTo.setNextFocusableComponent(tfTimeTo);
        tfDateTo.setText("");

        // Sets the tab order: tree, file buttons, file list, from date/time, to date/time, filter
        // text, field combo, case box, filter buttons, filter list, OK, Cancel.
        stree.setNextFocusableComponent(btnAddFile);
        btnAddFile.setNextFocusableComponent(btnRemoveFile);
        btnRemoveFile.setNextFocusableComponent(listFiles);
        listFiles.setNextFocusableComponent(tfDateFr);
        tfTimeFr.setNextFocusableComponent(tfDateTo);
        tfTimeTo.setNextFocusableComponent(tfString);
        tfString.setNextFocusableComponent(comboField);
        comboField.setNextFocusableComponent(cbCase);
        btnAddFilter.setNextFocusableComponent(btnRemoveFilter);
        btnRemoveFilter.setNextFocusableComponent(listFilters);
        listFilters.setNextFocusableComponent(btnOK);
        btnOK.setNextFocusableComponent(btnCancel);

        paneFilter.setLayout(xYLayout4);
        paneFilter.setBorder(new TitledBorder(BorderFactory
            .createEtchedBorder(Color.white, new Color(148, 145, 140)),
            " Search By "));
        lb6.setText("Event Field");
        lb6.setHorizontalTextPosition(SwingConstants.TRAILING);
        lb6.setVerifyInputWhenFocusTarget(true);
        lb7.setText("String");
        lb7.setHorizontalTextPosition(SwingConstants.TRAILING);
        lb7.setVerifyInputWhenFocusTarget(true);
        listFilters.setModel(lModelFilters);
        lb8.setVerifyInputWhenFocusTarget(true);
        lb8.setHorizontalTextPosition(SwingConstants.TRAILING);
        lb8.setText("Filters");

        // Only SELECTED events copy a value, so the deselect event fired for the old item does not
        // clear the text in between.
        comboField.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                if (e.getStateChange() == ItemEvent.SELECTED)
                {
                    tfString.setText(getComboSelItem());
                }
            }
        });

        btnCancel.setMargin(new Insets(0, 0, 0, 0));
        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onCancel();
            }
        });

        paneBottom.setMaximumSize(new Dimension(455, 40));
        paneBottom.setMinimumSize(new Dimension(455, 32));
        paneBottom.setPreferredSize(new Dimension(455, 39));

        paneBottom.setLayout(borderLayout2);

        btnOK.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onOK();
            }
        });
        btnOK.setText("OK");
        btnOK.setSelected(true);
        btnOK.setMnemonic('O');
        paneBottomRight.setPreferredSize(new Dimension(162, 27));
        paneBottomRight.setMinimumSize(new Dimension(150, 27));
        paneBottomRight.setLayout(xYLayout3);
        paneMain.setLayout(xYLayout1);
        lb.setVerifyInputWhenFocusTarget(true);
        lb.setHorizontalAlignment(SwingConstants.RIGHT);
        lb.setText("Timeline From");
        lb1.setText("To");
        lb1.setHorizontalAlignment(SwingConstants.RIGHT);
        lb1.setVerifyInputWhenFocusTarget(true);
        tfTimeFr.setText("");
        tfTimeTo.setText("");
        tfString.setText("");

        paneEncompass.setLayout(xYLayout2);
        paneEncompass.setBorder(new TitledBorder(BorderFactory
            .createEtchedBorder(Color.white, new Color(148, 145, 140)),
            " Search From "));
        lb4.setText("Available Events");
        lb4.setHorizontalTextPosition(SwingConstants.TRAILING);
        lb4.setVerifyInputWhenFocusTarget(true);
        btnAddFile.setText("Add");
        btnAddFile.setMargin(new Insets(1, 1, 1, 1));
        btnAddFile.setHorizontalTextPosition(SwingConstants.LEFT);
        // The add and remove icons are loaded once and shared by the file and filter buttons.
        ImageIcon iconAdd = new ImageIcon(Util.getResourceName("images",
            "select.gif"));
        btnAddFile.setIcon(iconAdd);
        btnAddFile.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onAddFile();
            }
        });
        ImageIcon iconRemove = new ImageIcon(Util.getResourceName(
            "images", "deselect.gif"));
        btnRemoveFile.setIcon(iconRemove);
        btnRemoveFile.setText("Remove");
        btnRemoveFile.setMargin(new Insets(0, 0, 1, 0));
        btnRemoveFile.setHorizontalTextPosition(SwingConstants.LEFT);
        btnRemoveFile.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onRemoveFile();
            }
        });
        btnAddFilter.setMargin(new Insets(1, 1, 1, 1));
        btnAddFilter.setIcon(iconAdd);
        btnAddFilter.setText("Add");
        btnAddFilter.setHorizontalTextPosition(SwingConstants.LEFT);
        btnAddFilter.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onAddFilter();
            }
        });
        btnRemoveFilter.setIcon(iconRemove);
        btnRemoveFilter.setText("Remove");
        btnRemoveFilter.setMargin(new Insets(0, 0, 1, 0));
        btnRemoveFilter.setHorizontalTextPosition(SwingConstants.LEFT);
        btnRemoveFilter.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onRemoveFilter();
            }
        });

        lb5.setVerifyInputWhenFocusTarget(true);
        lb5.setHorizontalTextPosition(SwingConstants.TRAILING);
        lb5.setText("Selected for Search");
        listFiles.setModel(lModelFiles);

        paneBottomRight.add(btnOK, new XYConstraints(4, 5, 71, 24));
        paneBottomRight.add(btnCancel, new XYConstraints(77, 5, 71, 24));

        paneBottom.add(paneBottomLeft, BorderLayout.CENTER);
        paneBottom.add(paneBottomRight, BorderLayout.EAST);
        paneEncompass.add(scrollFiles, new XYConstraints(299, 24, 220, 166));
        paneEncompass.add(paneTree, new XYConstraints(11, 24, 205, 166));
        // The placeholder tree is added here, and setupEncompassTree later removes exactly this
        // component from paneTree when it swaps in the clone.
        paneTree.add(stree, BorderLayout.CENTER);
        paneEncompass.add(lb4, new XYConstraints(11, 6, 145, -1));
        paneEncompass.add(lb5, new XYConstraints(285, 6, 132, -1));
        paneEncompass.add(btnAddFile, new XYConstraints(224, 56, 67, 25));
        paneEncompass.add(btnRemoveFile, new XYConstraints(224, 91, 67, 25));
        scrollFiles.getViewport().add(listFiles, null);
        paneMain.add(paneFilter, new XYConstraints(17, 245, 542, 240));
        paneMain.add(paneEncompass, new XYConstraints(17, 9, 542, 227));
        paneFilter.add(scrollFilters, new XYConstraints(299, 77, 218, 123));
        paneFilter.add(lb8, new XYConstraints(300, 59, 74, -1));
        paneFilter.add(lb, new XYConstraints(19, 16, 83, -1));
        paneFilter.add(lb1, new XYConstraints(282, 16, 27, -1));
        paneFilter.add(btnAddFilter, new XYConstraints(216, 84, 69, 25));
        paneFilter.add(btnRemoveFilter, new XYConstraints(216, 119, 69, 25));
        paneFilter.add(tfString, new XYConstraints(18, 81, 179, -1));
        paneFilter.add(lb7, new XYConstraints(18, 63, 101, -1));
        paneFilter.add(lb6, new XYConstraints(18, 115, 107, -1));
        paneFilter.add(comboField, new XYConstraints(18, 134, 164, -1));
        paneFilter.add(cbCase, new XYConstraints(18, 175, 113, 19));
        paneFilter.add(tfTimeFr, new XYConstraints(181, 13, 58, -1));
        paneFilter.add(tfDateFr, new XYConstraints(107, 13, 74, -1));
        scrollFilters.getViewport().add(listFilters, null);
        paneFilter.add(tfDateTo, new XYConstraints(314, 13, 74, -1));
        paneFilter.add(tfTimeTo, new XYConstraints(388, 13, 58, -1));
        paneFilter.add(rbOr, new XYConstraints(201, 176, 52, 17));
        paneFilter.add(rbAnd, new XYConstraints(149, 176, 55, 17));
    }
}
