/*
 * Builds a JSplitPane from a SplitPaneBD whose two child BDs are built through the engine, with an
 * empty panel standing in for any child that builds to null. The BD's HORIZONTAL orientation gives
 * a VERTICAL_SPLIT (stacked panes), and any other orientation gives a HORIZONTAL_SPLIT. The
 * divider uses customSplitPaneUI with one-touch buttons and a width of 10. Its location comes from
 * a per-client-type table or the BD default, falling back to 150. destruct clears both child BDs
 * from the engine and detaches the BD's frame and engine.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.engine.Engine;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class SplitPaneBuilder extends ComponentBuilder {
    private SplitPaneBD _spaneBD;
    private JSplitPane _splitPane = null;

    public SplitPaneBuilder() {
        this(null);
    }
    /**
    * Constructor for the SplitPaneBuilder object
    *
    * @param spane	SplitPaneBD Object
    */
    public SplitPaneBuilder(SplitPaneBD spane) {
        this._spaneBD = spane;
    }
    /**
    * Creates the split pane and adds it to the passed JPanel
    *
    */
    public Component createComponent(JPanel panel) {
        // The BD's layout constraints object is passed as the add constraint, and the panel is
        // returned, not the split pane.
        panel.add(createComponent(), _spaneBD._layoutConstraints); 
        return panel;
    }
	
    public Component createComponent() {
        if(_spaneBD == null) 
           return null;

        Component leftComp	= _spaneBD.getEngineIf().createComponent(_spaneBD._left);
        Component rightComp	= _spaneBD.getEngineIf().createComponent(_spaneBD._right);

        // The BD's orientation is mapped the other way round: HORIZONTAL stacks the children top
        // and bottom.
        if(_spaneBD._orientation == Orientation.HORIZONTAL)
            _splitPane		= new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        else
            _splitPane		= new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
	    _splitPane.setUI(new customSplitPaneUI());
        if(leftComp == null)
            leftComp = new JPanel();
  	// Left and top mean the same slot in JSplitPane. An orientation that is neither HORIZONTAL nor
  	// VERTICAL leaves the pane without children.
  	if(leftComp != null && _spaneBD._orientation == Orientation.HORIZONTAL)
  	_splitPane.setLeftComponent(leftComp);
        else if(leftComp != null && _spaneBD._orientation == Orientation.VERTICAL)
            _splitPane.setTopComponent(leftComp);
        if(rightComp == null)
          rightComp = new JPanel();

        if(rightComp != null && _spaneBD._orientation == Orientation.HORIZONTAL)
  	   _splitPane.setRightComponent(rightComp);
    	else if(rightComp != null && _spaneBD._orientation == Orientation.VERTICAL)
  	  _splitPane.setBottomComponent(rightComp);
    	Engine.setDefaultBackground(_splitPane);
        _splitPane.setOneTouchExpandable(true);
        _splitPane.setDividerSize(10);
        _splitPane.setDividerLocation(150);
        // A configured location of 0 or more wins, e.g. 200 from the client table gives 200, and a
        // negative value gives 150.
        int divLoc = getDividerLoc();
        if (divLoc >= 0) {
            _splitPane.setDividerLocation(divLoc);
        }
        else
            _splitPane.setDividerLocation(150);
            // Casts the installed UI to BasicSplitPaneUI to reach the divider and give it the
            // default background.
            Engine.setDefaultBackground(((BasicSplitPaneUI)_splitPane.getUI()).getDivider());
            if(Env.showPanel)
          	 _splitPane.setBorder(BorderFactory.createEtchedBorder());
            // A negative weight leaves JSplitPane's default resize weight.
            if(_spaneBD._weight >= 0)
              _splitPane.setResizeWeight(_spaneBD._weight);

            return _splitPane;
        }
        /**
         * Starts from the BD's default location and uses the _clientSize entry for the current
         * client type when there is one; entries must be Integers. A negative result means no
         * location is configured.
         */
        public int getDividerLoc() {
            int divLoc = _spaneBD._dividerLocation;
            ClientType type = Engine.getClientType();
            if (_spaneBD._clientSize != null && type != null) {
                Integer divLocObj = (Integer)_spaneBD._clientSize.get(type);
                if (divLocObj != null)
                    divLoc = divLocObj.intValue();
            }
            return divLoc;
        }
        /**
         * The configured location takes precedence; loc is only used when getDividerLoc is
         * negative.
         */
        public void setDividerLocation(int loc) {
            int divLoc = getDividerLoc();
            if (divLoc >= 0) {
                _splitPane.setDividerLocation(divLoc);
            }
            else {
                 _splitPane.setDividerLocation(loc);
            }
        }
        public void setRightComponent(Component  comp) {
            if(_splitPane != null) {
              // The location is read before the swap and put back after it, so replacing a child
              // keeps the divider in place. This does nothing before createComponent.
              int divLoc = _splitPane.getDividerLocation();
              _splitPane.setRightComponent(comp);	
              _splitPane.setDividerLocation(divLoc);
            }
        }
        public void setLeftComponent(Component comp) {
            if(_splitPane != null) {
               int divLoc = _splitPane.getDividerLocation();
               _splitPane.setLeftComponent(comp);	
               _splitPane.setDividerLocation(divLoc);
            }
        }
        public void destruct() {
           if(_spaneBD != null) {
                if(_spaneBD._left != null) {
                      Engine.getInstance(_spaneBD).clearInstance(_spaneBD._left);
                      Engine.getInstance(_spaneBD).removeBDPanel(_spaneBD._left);
                 }
                if(_spaneBD._right != null) {
                      Engine.getInstance(_spaneBD).clearInstance(_spaneBD._right);
                      Engine.getInstance(_spaneBD).removeBDPanel(_spaneBD._right);
                }
	  	// Clears the BD's frame and engine links after both children are released.
	  	_spaneBD._frame	= null;
	       	 _spaneBD._engine	= null;
	    }
            super.destruct();
 	}
	public Component getComponent() {
		// Null until createComponent has run.
		return _splitPane ;
 	}
}
