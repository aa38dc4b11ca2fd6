/*
 * Builds a two-pane selector with a source pane on the left and a destination pane on the right,
 * side by side. init creates the source selector as an anonymous subclass that forwards its value
 * and population callbacks to this object's hook methods. It then swaps in a source table whose
 * row selection also reaches onSelect, and builds the destination selector around the source
 * selector and this object. The hook methods here are empty, so the behaviour comes from
 * subclasses that override them. Constructor arguments must be in place before init, and init must
 * run before the table getters can return anything.
 */
package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;

public class DualListSelector extends GroupBD
{
    /**
     * Both fields are null until init runs, and getSourceTable and getDestinationTable dereference
     * them without a check.
     */
    public SourceSelector       _srcSelector;
    public DestinationSelector  _destSelector;
    
    /**
     * Every constructor chains to the five-argument one, which overwrites these defaults. As a
     * result, the no-argument form leaves both titles null rather than using these strings.
     */
    private String        _srcTitle = "Dual List Src Selector";
    private String        _dstTitle = "Dual List Dest Selector";
    private boolean       _showTree = false;
    private ButtonBD[]    _extraBtns = null;
    private String        _destColName = null;
    
    public DualListSelector ()
    {
        this(null, null);
    }
    
    public DualListSelector (String srcTitle, String dstTitle)
    {
        this(srcTitle, dstTitle, false);        
    }
    
    public DualListSelector (String srcTitle, String dstTitle,
            boolean showTree)
    {
        this(srcTitle, dstTitle, showTree, null, null);
    }
    
    public DualListSelector (String srcTitle, String dstTitle,
            boolean showTree, ButtonBD[] extraBtns, String destColName)
    {
        _srcTitle = srcTitle;
        _dstTitle = dstTitle;
        _showTree = showTree;
        _extraBtns = extraBtns;
        _destColName = destColName;        
    }    

    public void init()
    {
        // Inside the anonymous SourceSelector, this refers to the selector itself. The outer
        // instance is captured here so each forwarded callback lands on the DualListSelector
        // hooks, and on any subclass overrides of them.
        final DualListSelector finalDualSel = this;
        
        _srcSelector = new SourceSelector(_srcTitle, _showTree)
        {
            public void appVal(String value)
            {
                finalDualSel.appVal(value);
            }
            public void removeVal(int row)
            {
                finalDualSel.removeVal(row);
            }
            public void removeVal(int[] row)
            {
                finalDualSel.removeVal(row);
            }
            public void clear(TableBD table)
            {
                finalDualSel.clear(table);
            }
            public void populate(TableBD tableBD)
            {
                finalDualSel.populate(tableBD);
            }
            public void populate(TreeBD treeBD)
            {
                finalDualSel.populate(treeBD);
            }            
        };
        
        // This table is replaced before _srcSelector.init() so that init works on it. Selecting a
        // row passes this table to onSelect.
        _srcSelector._inputSourceTable = new TableBD()
                                {
                                    public void g$onSelect()
                                    {
                                        DualListSelector.this.onSelect(this);
                                    }
                                };
                                        
        _srcSelector.init();
        
        // The destination is built only after the source selector is initialised, because it is
        // handed that selector. Passing this gives it a reference back to the hooks below.
        _destSelector = new DestinationSelector(_srcSelector, _dstTitle,
                _extraBtns, _destColName, this);
        
        setConstraints();
    }    
    
    public void setConstraints()
    {
        // The layout is horizontal with width weights 0.9 and 0.1: of 100 extra pixels of width,
        // the source pane takes 90 and the destination 10. Both panes stretch to the full height.
        _layoutMode = Orientation.HORIZONTAL;
        
        add(_srcSelector, new LayoutConstraints()
                        .setGridx(0)
                        .setGridy(0)
                        .setGridwidth(1)
                        .setGridheight(1)
                        .setWeightx(0.9)
                        .setWeighty(1.0)
                        .setFill(FillType.BOTH)
                        .setAnchor(AnchorType.NORTHWEST));  
    
        add(_destSelector, new LayoutConstraints()
                        .setGridx(1)
                        .setGridy(0)
                        .setGridwidth(1)
                        .setGridheight(1)
                        .setWeightx(0.1)
                        .setWeighty(1.0)
                        .setFill(FillType.BOTH)
                        .setAnchor(AnchorType.NORTHWEST));
    }
    
    /**
     * Returns whatever table the source selector holds at the moment. A SelectorTreeNode action
     * can reassign _inputSourceTable, so a reference kept from an earlier call may go stale.
     */
    public TableBD getSourceTable ()
    {
        return _srcSelector._inputSourceTable;
    }
    
    public TableBD getDestinationTable()
    {
        return _destSelector._outputDestTable;
    }
    
    /**
     * These hooks have empty bodies for subclasses to fill in. The first six methods and onSelect
     * are reached through the forwarding set up in init, so overriding them is how a subclass
     * reacts to source-pane events.
     */
    public void appVal(String value) {};
    public void removeVal(int row) {};
    public void removeVal(int[] row) {};
    public void clear(TableBD table) {};
    public void populate(TableBD tableBD) {};
    public void populate(TreeBD treeBD) {};
    public void onAdd() throws Exception {};
    public void onRemove() throws Exception {};    
    public void onClear() throws Exception{};
    public void populateDestinationTable(TableBD destTableBD) {};
    public void onSelect(TableBD tableBD){};    

}
