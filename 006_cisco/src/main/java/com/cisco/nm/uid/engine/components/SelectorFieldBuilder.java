/*
 * Extends the string field builder with an optional menu button. When the BD has a menu button,
 * the label goes in column x and a nested GridBag panel at column x+1 holds the text field and the
 * button; without one, the whole job is passed to StringFieldBuilder. The field uses the inherited
 * _textComponent, _keyListener and document-listener handling. _isMenuVisible links the field's
 * opacity and border to the button's visibility. setMenuBtnVisible changes that link later,
 * restoring the border saved at creation, and destruct releases the button's engine instance
 * before the inherited cleanup.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class SelectorFieldBuilder extends StringFieldBuilder {

	private SelectorFieldBD _selectorBD;
	private Component _menuBtn = null;
	/**
	 * The field's border as first created, saved before any mode changes so
	 * setMenuBtnVisible(true) can put it back.
	 */
	private Border	_oldBorder = null;

	public SelectorFieldBuilder() {
		this(null);
	}
	/**
	 * Constructor for the SelectorFieldBuilder object
	 *
	 * @param selectorBD	SelectorFieldBD Object
	 */
	public SelectorFieldBuilder(SelectorFieldBD selectorBD) {
            super(selectorBD);
	    _selectorBD = selectorBD;
	}
	/**
	 * Nested panel that holds the field at grid 0,0 and the button at 2,0; it is dropped on
	 * destruct.
	 */
	JPanel selPanel = null;
        /**
	 * Creates the SelectorField with a JPanel component
         *
         *	Passed the JPanel
	 *
	 */
	public Component createComponent(JPanel parent) {

            // A null BD returns the parent unchanged, with nothing added.
            if(_selectorBD == null)
               return parent;

	/*************** Setup the Layout constraints ***************	*/
            LayoutConstraints	lc	= _selectorBD._layoutConstraints;

            String gbc		= null;
            int x			= lc.gridx;
            int y			= lc.gridy;
            int gh			= lc.gridheight;
            int gw			= lc.gridwidth;
            double weightx		= lc.weightx;
            double weighty		= lc.weighty;
            String f		= getFill(lc.fill);
            // Without a menu button the parent builder lays out a plain string field, and the
            // values read above go unused.
            if(_selectorBD._menuBtn == null)
              return super.createComponent(parent);
        /*************** Create the Label ***************	*/

        createLabelComponent(parent, "i=4:2:2:2");
        /*************** Create the selector btn, toolbar btn, string field ***************	*/
        _selectorBD._layoutConstraints	=  lc.setFill(FillType.NONE);

        selPanel		= new JPanel();
        // Env.showPanel draws an etched border round the nested panel.
        if(Env.showPanel)
         selPanel.setBorder(BorderFactory.createEtchedBorder());
        Engine.setDefaultBackground(selPanel);
        selPanel.setLayout(new GridBagLayout());
        _textComponent		= new JTextField(_selectorBD.getStringVal());

        _oldBorder = _textComponent.getBorder();
        // Unlike the ranged field, UNEDITABLE here makes the field non-editable and transparent at
        // once.
        if(_selectorBD._options.contains(FieldOption.READONLY)) {
           _textComponent.setEditable(false);
           _textComponent.setBorder(new EmptyBorder(0,0,0,0));
           _textComponent.setOpaque(false);
        }
        else if(_selectorBD._options.contains(FieldOption.UNEDITABLE)) {
           _textComponent.setEditable(false);
           _textComponent.setOpaque(false);
        } else {
          Engine.setBackground(_textComponent,Color.white);
          _textComponent.getDocument().addDocumentListener(this);
          _keyListener = new  textKeyBoardListener();
          _textComponent.addKeyListener(_keyListener);
        }

        if(_textComponent != null) {
            // This overrides the opacity set above: a hidden menu gives a transparent, borderless
            // field that reads as plain text.
            _textComponent.setOpaque(_selectorBD._isMenuVisible);
            if(!_selectorBD._isMenuVisible)
                _textComponent.setBorder(new EmptyBorder(0,0,0,0));

        }
        if(_selectorBD._toolTip != null && _textComponent != null)
            _textComponent.setToolTipText(_selectorBD._toolTip);
        Engine.setFixedSize(_textComponent, _selectorBD._sampleString);
        // Inside the nested panel the field has zero weight and no fill, so its fixed size holds.
        weightx		= 0;
        f			= "n";
        gbc			= "x=0,y=0,gw=1,gh=1,a=nw,wx=" + Double.toString(weightx) + ",wy="
			+ Double.toString(weighty) + ",f=" + f + ",i=0:0:0:0";
        GBC constraints = new GBC(gbc);
        selPanel.add(_textComponent, constraints);
        // The button is built by the engine from its own BD and cast to JButton. It is skipped for
        // READONLY fields, which then show no button even though one is configured.
        if(_selectorBD._menuBtn != null && (!_selectorBD._options.contains(FieldOption.READONLY))) {
            _menuBtn		= _selectorBD.getEngineIf().createComponent(_selectorBD._menuBtn);
            if(Engine.isUnix)
                 ((JButton)_menuBtn).setBorder(BorderFactory.createEtchedBorder());
             ((JButton)_menuBtn).setMargin(new Insets(0,0,0,0));
           }
        if(_menuBtn != null) {
            // Column 2 with a 2-pixel left inset places the button just right of the field.
            gbc		= "x=2,y=0,gw=1,gh=1,a=nw,wx=0,wy=0,f=n,i=0:2:0:0";
            constraints			= new GBC(gbc);
            selPanel.add(_menuBtn, constraints);
            _menuBtn.setVisible(_selectorBD._isMenuVisible);
        }
	    // The nested panel takes weightx 1.0 in the parent, so it absorbs spare width while f
	    // stays "n".
	    gbc			= "x=" + (x+1) + ",y=" + y + ",gw=" + gw + ",gh=" + gh + ",a=nw,wx=1.0,wy=" 
		+ Double.toString(weighty) + ",f=" + f + ",i=2:2:2:2";
        constraints		= new GBC(gbc);
        parent.add(selPanel, constraints);
	 
	 
        // Both checks apply on their own, so a field can be made both disabled and non-editable;
        // visibility is not applied here.
        if (!_selectorBD._enable) {
            setEnabled(false);
        }
        if (!_selectorBD._editable) {
            setEditable(false);
        }
        constraints = null;
         return parent;
        }
        /**
         * Creates the SelectorField without a JPanel component
         *
         *	No Component is passed to the method
         *
         */
         public Component		createComponent() {

            JPanel	panel		= new JPanel();
            Engine.setDefaultBackground(panel);
            // The layout is always GridBag here, because the nested-panel path adds GBC
            // constraints to the parent.
            panel.setLayout(new GridBagLayout());
            return createComponent(panel);
            }
  /**
   * Sets the field value; always reports success.
   */
        public boolean setValue(Object value) {
              // The parent's result is ignored.
              super.setValue(value);
             return true;
        }
  public void setEnabled(boolean b) {
 		super.setEnabled(b);
 		if (_menuBtn != null)
                  _menuBtn.setEnabled(b);
         }
         /**
          * Hiding gives a transparent, borderless field. Showing makes it opaque, restores the
          * saved border and widens the button margin to 2 on each side, against 0 at creation.
          */
         public void setMenuBtnVisible(boolean b) {
         if (_menuBtn != null)
                     _menuBtn.setVisible(b);
                  if(_textComponent != null) {
                      _textComponent.setOpaque(b);
                      if(!b)
                        _textComponent.setBorder(new EmptyBorder(0,0,0,0));
                      else {
                         if(_oldBorder != null)
                          _textComponent.setBorder(_oldBorder);
                        if (_menuBtn != null)
                          ((JButton)_menuBtn).setMargin(new Insets(2,2,2,2));
                      }
                  }
     }
        public void update(String value) {
        if(_textComponent != null) {
	     	_textComponent.setText(value);
        	_textComponent.repaint();
        	}
        }
         public void destruct() {
	         // The button's BD instance is cleared from the engine before the inherited cleanup
	         // runs.
	         if(_selectorBD != null && _selectorBD._menuBtn != null)
                          Engine.getInstance(_selectorBD).clearInstance(_selectorBD._menuBtn);
                  if(selPanel != null)
                   selPanel = null;
                  super.destruct();
         }
        }
