package com.cisco.nm.cvw.guiservice;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.CustomElementDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LabelDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.ElementIf;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devapi.TreeCategoryIf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Hashtable;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.table.DefaultTableModel;

/**
 * Stand-in for the device-view host program: the window of an open dialog. The categories are
 * listed on the left; the chosen one is read from the device and shown on the right, a property
 * as a text field (read-only ones not editable), a table as a table, a button as a button. Apply
 * and OK write what was changed.
 */
public class DialogWindow extends JDialog implements DialogIf, TreeCategoryIf {

    final DialogDD _dd;
    private final JTree _tree;
    private final DefaultMutableTreeNode[] _nodes;
    private final JPanel _page = new JPanel(new BorderLayout());
    private final JLabel _status = new JLabel(" ");
    private final Hashtable _widgets = new Hashtable();
    private CategoryDD _shown;

    public DialogWindow(DialogDD dd, boolean modal) {
        setModal(modal);
        _dd = dd;
        setTitle(dd._title != null ? dd._title : dd.title() != null ? dd.title() : dd.getClass().getSimpleName());
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        Hashtable byCategory = new Hashtable();
        _nodes = new DefaultMutableTreeNode[dd._categories.length];
        for (int i = 0; i < _nodes.length; i++) {
            CategoryDD c = dd._categories[i];
            _nodes[i] = new DefaultMutableTreeNode(c.title());
            byCategory.put(c, _nodes[i]);
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) byCategory.get(c._parent);
            (parent == null ? root : parent).add(_nodes[i]);
        }
        _tree = new JTree(root);
        _tree.setRootVisible(false);
        for (int i = 0; i < _tree.getRowCount(); i++)
            _tree.expandRow(i);
        _tree.addTreeSelectionListener(e -> {
            int i = java.util.Arrays.asList(_nodes).indexOf(e.getPath().getLastPathComponent());
            if (i >= 0 && _dd._categories[i] != _shown)
                run(() -> switchTo(i));
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        ButtonDD[] bs = dd._buttons.length > 0 ? dd._buttons : new ButtonDD[] {
            new StdButtonDD(dd, new ElmtConstrArg().label("OK"), 1), new StdButtonDD(dd, new ElmtConstrArg().label("Apply"), 2),
            new StdButtonDD(dd, new ElmtConstrArg().label("Refresh"), 3), new StdButtonDD(dd, new ElmtConstrArg().label("Close"), 7)};
        for (int i = 0; i < bs.length; i++)
            buttons.add(widget(bs[i]).getJComponent());
        getContentPane().add(new JScrollPane(_tree), BorderLayout.WEST);
        getContentPane().add(_page, BorderLayout.CENTER);
        JPanel south = new JPanel(new BorderLayout());
        south.add(_status, BorderLayout.WEST);
        south.add(buttons, BorderLayout.EAST);
        getContentPane().add(south, BorderLayout.SOUTH);
        setSize(720, 480);
        if (_nodes.length > 0)
            _tree.setSelectionPath(new TreePath(_nodes[0].getPath()));
    }

    /** Runs a step of the dialog's own code as the current dialog, showing a failure as status. */
    void run(Step step) {
        DialogIf before = Device.setCurrentDialog(this);
        try {
            step.run();
        } catch (Exception e) {
            showStatus(e.toString());
        } finally {
            Device.setCurrentDialog(before);
        }
    }

    interface Step {
        void run() throws Exception;
    }

    public void switchTo(int index) throws Exception {
        CategoryDD c = _dd._categories[index];
        if (c instanceof ActionCategoryDD) {
            ((ActionCategoryDD) c).action();
            return;
        }
        _shown = c;
        GroupDD g = c.read();
        _page.removeAll();
        if (g != null)
            _page.add(new JScrollPane(panel(g)), BorderLayout.CENTER);
        _page.revalidate();
        _page.repaint();
        _tree.setSelectionPath(new TreePath(_nodes[index].getPath()));
    }

    private JPanel panel(GroupDD g) throws Exception {
        JPanel p = new JPanel(new GridBagLayout());
        if (g.title() != null && g != _shown._group)
            p.setBorder(BorderFactory.createTitledBorder(g.title()));
        GridBagConstraints left = new GridBagConstraints(), right = new GridBagConstraints();
        left.gridx = 0;
        left.anchor = GridBagConstraints.WEST;
        right.gridx = 1;
        right.fill = GridBagConstraints.HORIZONTAL;
        right.weightx = 1;
        for (int i = 0; i < g._elements.length; i++) {
            ElementDD e = g._elements[i];
            if (e instanceof PropertyDD) {
                p.add(new JLabel(e.title() + " "), left);
                p.add(widget(e).getJComponent(), right);
            } else {
                GridBagConstraints both = new GridBagConstraints();
                both.gridx = 0;
                both.gridwidth = 2;
                both.fill = GridBagConstraints.BOTH;
                p.add(e instanceof GroupDD ? panel((GroupDD) e) : e instanceof TableDD
                    ? new JScrollPane(((Widget) getTable((TableDD) e)).getJTable()) : widget(e).getJComponent(), both);
            }
        }
        ButtonDD[] bs = g._buttons;
        for (int i = 0; bs != null && i < bs.length; i++)
            p.add(widget(bs[i]).getJComponent(), left);
        return p;
    }

    private Widget widget(ElementDD e) {
        Widget w = (Widget) _widgets.get(e);
        if (w == null)
            _widgets.put(e, w = new Widget(e));
        return w;
    }

    /** The host's widget of one element. */
    class Widget implements ElementIf, TableIf {
        final ElementDD _e;
        final JComponent _c;

        Widget(ElementDD e) {
            _e = e;
            if (e instanceof PropertyDD) {
                PropertyDD p = (PropertyDD) e;
                JTextField f = new JTextField(p.text());
                f.setEditable(!p._isReadonly);
                f.addActionListener(a -> run(() -> p.setText(f.getText())));
                f.addFocusListener(new java.awt.event.FocusAdapter() {
                    public void focusLost(java.awt.event.FocusEvent ev) {
                        if (!f.getText().equals(p.text()))
                            run(() -> p.setText(f.getText()));
                    }
                });
                _c = f;
            } else if (e instanceof TableDD) {
                _c = new JTable(model((TableDD) e));
            } else if (e instanceof ButtonDD) {
                JButton b = new JButton(e.title());
                b.addActionListener(a -> run(() -> press((ButtonDD) e)));
                _c = b;
            } else if (e instanceof CustomElementDD) {
                Component c = null;
                try {
                    c = ((CustomElementDD) e).element();
                } catch (Exception ex) {
                    showStatus(ex.toString());
                }
                JPanel p = new JPanel(new BorderLayout());
                if (c != null)
                    p.add(c);
                _c = p;
            } else {
                _c = new JLabel(e instanceof LabelDD ? e.title() : "");
            }
        }

        private DefaultTableModel model(TableDD t) {
            String[] names = new String[t._columns.length];
            for (int i = 0; i < names.length; i++)
                names[i] = t._columns[i].title();
            DefaultTableModel m = new DefaultTableModel(names, 0) {
                public boolean isCellEditable(int r, int c) {
                    return false;
                }
            };
            for (int i = 0; i < t._rows.size(); i++)
                m.addRow((Object[]) t._rows.elementAt(i));
            return m;
        }

        public void setEnabled(boolean b) {
            _c.setEnabled(b);
        }

        public void setVisible(boolean b) {
            _c.setVisible(b);
        }

        public void setBackground(Color c) {
            _c.setBackground(c);
        }

        public void setValue(Object value) {
            run(() -> ((PropertyDD) _e).setText(String.valueOf(value)));
            ((JTextField) _c).setText(((PropertyDD) _e).text());
        }

        public JComponent getJComponent() {
            return _c;
        }

        public Object[] getSelectedRowValue() {
            int r = getSelectedRow();
            return r < 0 ? null : (Object[]) ((TableDD) _e)._rows.elementAt(r);
        }

        public int getSelectedRow() {
            return getJTable().getSelectedRow();
        }

        public int getRowCount() {
            return getJTable().getRowCount();
        }

        public Object getValueAt(int row, int column) {
            return getJTable().getValueAt(row, column);
        }

        public JTable getJTable() {
            return (JTable) _c;
        }

        public void refresh() throws Exception {
            ((TableDD) _e).read();
            getJTable().setModel(model((TableDD) _e));
        }
    }

    private void press(ButtonDD b) throws Exception {
        int kind = b instanceof StdButtonDD ? ((StdButtonDD) b)._kind : 0;
        if (kind == 0)
            b.action();
        else if (kind == 1 || kind == 2) {
            if (modify() && kind == 1)
                close();
        } else if (kind == 3)
            refresh();
        else if (kind == 7)
            close();
    }

    // ---- DialogIf

    public void refresh() throws Exception {
        if (_shown != null)
            switchTo(java.util.Arrays.asList(_dd._categories).indexOf(_shown));
    }

    public boolean modify() {
        try {
            if (_shown != null)
                _shown.apply();
            showStatus("written");
            return true;
        } catch (Exception e) {
            showStatus(e.toString());
            return false;
        }
    }

    public void close() {
        Device.closeDialog(_dd);
    }

    public void showStatus(String text) {
        _status.setText(text);
    }

    public ElementIf getElement(ElementDD element) {
        return widget(element);
    }

    public TableIf getTable(TableDD table) {
        return widget(table);
    }

    public TreeCategoryIf getCategory() {
        return this;
    }

    public JTree getJComponent() {
        return _tree;
    }
}
