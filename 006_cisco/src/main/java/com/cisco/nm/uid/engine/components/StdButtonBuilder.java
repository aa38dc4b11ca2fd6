/*
 * Creates a JButton for one standard dialog or wizard action described by a StdButtonBD, and runs
 * that action when the button is pressed. createComponent sets the caption from the button type,
 * adds optional icons and, when a sample string is given, fixes the width; the JPanel overload
 * also adds the button to a parent using the descriptor's layout constraints. On a press,
 * actionPerformed shows a wait cursor, calls the descriptor's i$action, turns its failures into
 * error dialogs, and then tells the owning DialogBD or WizardBD to take the step that matches the
 * button type. The owner comes from the descriptor's _componentBD unless setComponent replaces it.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.WizardBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.util.ParameterizedException;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/** Standard type buttons such as OK, Cancel, Apply etc.
 */
public class StdButtonBuilder extends ButtonBuilder implements ActionListener
{
    private StdButtonBD _stdBtn;
    private ComponentBuilder _compBuilder; // panel
    /**
     * The dialog or wizard that actionPerformed drives; when it is neither type, only Help does
     * anything, through Env.launchHelp.
     */
    private ComponentBD _componentBD;	   

    public StdButtonBuilder(){this(null);}
    public StdButtonBuilder(StdButtonBD stdBtn){
	// Takes the owner from the descriptor, or null when there is no descriptor.
	this(stdBtn, stdBtn != null ? stdBtn._componentBD : null);
    }
    public StdButtonBuilder(StdButtonBD stdBtn, ComponentBD componentBD){
	super(stdBtn);
	_stdBtn = stdBtn;
	_componentBD = componentBD;
    }
    public void setComponent(ComponentBD componentBD) {
	_componentBD = componentBD;
    }

    public Component createComponent()
    {
        // Without a descriptor no button is made, and the JPanel overload then adds nothing.
        if(_stdBtn == null)
            return null;

        _btn = new JButton();
        Engine.setDefaultBackground(_btn);
        _btn.setEnabled(_stdBtn._enable);

        // button type codes: 0 OK, 1 Cancel, 2 Close, 3 Apply, 5 Help,
        // 6 Back, 7 Next, 8 Finish, 9 Add, 10 Edit, 11 Delete
        switch(_stdBtn._type.getValue()) 
	{
        case ButtonType.OK_Val:
		_btn.setText("  OK  ");
		// Only OK can become a dialog's default button.
		_btn.setDefaultCapable(true);
		break;
        case ButtonType.CANCEL_Val:
		_btn.setText("Cancel");
		break;
        case ButtonType.CLOSE_Val:
		_btn.setText("Close ");
		break;
        case ButtonType.APPLY_Val:
		_btn.setText("Apply ");
		break;
        case ButtonType.HELP_Val:
		_btn.setText(" Help ");
		break;
        case ButtonType.BACK_Val:
		_btn.setText("< Back");
		break;
        case ButtonType.NEXT_Val:
		_btn.setText("Next >");
		break;
        case ButtonType.FINISH_Val:
		_btn.setText("Finish");
		break;
        case ButtonType.ADD_Val:
		_btn.setText("Add... ");
		break;
        case ButtonType.EDIT_Val:
		_btn.setText("Edit...");
		break;
        case ButtonType.DELETE_Val:
		_btn.setText("Delete");
		break;
        }
        _btn.addActionListener(this);

        if(_stdBtn._image != null)
            _btn.setIcon(new ImageIcon(_stdBtn._image));
        if(_stdBtn._disabledImage != null)
            _btn.setDisabledIcon(new ImageIcon(_stdBtn._disabledImage));

	// Sizes the button to the sample text instead of its caption, so buttons given the same sample
	// get the same width.
	if (_stdBtn._sampleString != null) {
	    _btn.getMinimumSize();
	    Dimension prefSize = _btn.getPreferredSize();
	    FontMetrics fontMetrics = _btn.getFontMetrics(_btn.getFont());
	    String sampleString = _stdBtn._sampleString;
	    ClientType type = Engine.getClientType();
	    // When both a client-size map and a client type exist, the map's entry for that type, if
	    // any, is used as the sample.
	    if (_stdBtn._clientSize != null
		&& type != null
		&& _stdBtn._clientSize.get(type) != null) {
		    sampleString 
			= (String)(_stdBtn)._clientSize.get(type);
	    }
	    // The width is the sample's pixel width plus 15. Example: a 60-pixel sample gives 75,
	    // which is used for the preferred, minimum and maximum sizes, and the height stays the
	    // preferred height.
	    prefSize.width = fontMetrics.stringWidth(sampleString) + 3*5;
	    _btn.setPreferredSize(prefSize);
	    _btn.setMinimumSize(prefSize);
	    _btn.setMaximumSize(prefSize);
	    Insets inset = _btn.getMargin();
	    inset.left = 4;
	    inset.right = 4;
            _btn.setMargin(inset);
	}
        return _btn;
    }

    public Component createComponent(JPanel parent)
    {
        LayoutConstraints lc = _stdBtn != null ? _stdBtn._layoutConstraints : null;
        Component c = createComponent();
        if(c == null)
            return null;
	// A null insets value gets 5 pixels at the top, bottom and right and none at the left.
	if (lc.insets == null)
            lc.insets = new Insets(5,0,5,5);
        parent.add(c, lc);
        // Returns the parent panel, not the button.
        return parent;
    }

    public void actionPerformed(ActionEvent e) {
	Component parent = null;
	parent = SwingUtilities.getRoot((Component)e.getSource());
	// The wait cursor is set on the button's root window and cleared at the end, including when
	// NullException ends the method early.
	parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        try	
	{
            _stdBtn.i$action();
        }catch (UIDException uidEx) {
	    if (uidEx._paramEx != null) {
		UIDMessageDialog.showErrorDialog(
		    UIDMessageDialog.ERROR,
		    _stdBtn.getEngineIf().getMainFrame(), uidEx._title, uidEx._paramEx.getMessage());
            } else {
                UIDMessageDialog.showErrorDialog(
		    UIDMessageDialog.ERROR,
		    _stdBtn.getEngineIf().getMainFrame(), uidEx._title, uidEx.getMessage());
	    }
        }	
        catch(NullException uidEx) {  // to prevent Pass through of NullException from triggering the tail end
		parent.setCursor(null);
		return;
        }
	catch (ParameterizedException paramEx)
	{
	    UIDMessageDialog.showErrorDialog(
		    UIDMessageDialog.ERROR,
		    _stdBtn.getEngineIf().getMainFrame(), 
		    "Button Exception", paramEx.getMessage());
	}
	catch (Exception ex) {
	    // After an error dialog or a printed stack trace, control still reaches the switch below,
	    // so the owner's step runs even when i$action failed.
	    ex.printStackTrace();
	}
	
        switch(_stdBtn._type.getValue())
        {
        case ButtonType.OK_Val:
	    if ( _componentBD instanceof DialogBD)
	    {
                DialogBD dialog = (DialogBD) _componentBD;
		dialog.doOK();
	    }
            break;
        case ButtonType.CANCEL_Val:
	    if ( _componentBD instanceof DialogBD)
	    {
                DialogBD dialog = (DialogBD) _componentBD;
		dialog.doCancel();
	    }
	    else if (_componentBD instanceof WizardBD) 
	    {
		WizardBD wizard = (WizardBD) _componentBD;
		wizard.doCancel();
	    }
            break;
        case ButtonType.CLOSE_Val:
	    if ( _componentBD instanceof DialogBD)
	    {
                DialogBD dialog = (DialogBD) _componentBD;
		dialog.doCancel();
	    }
	    else if (_componentBD instanceof WizardBD) 
	    {
		WizardBD wizard = (WizardBD) _componentBD;
		wizard.doCancel();
	    }
            break;
        case ButtonType.APPLY_Val:
	    if ( _componentBD instanceof DialogBD)
	    {
                DialogBD dialog = (DialogBD) _componentBD;
		dialog.doApply();
	    }
            break;
        case ButtonType.HELP_Val:
	    // The button's help tag, when set, is passed to the dialog or wizard before its help is
	    // shown; with no such owner the main help opens for this button.
	    if ( _componentBD instanceof DialogBD)
	    {
                DialogBD dialog = (DialogBD) _componentBD;
		if (_stdBtn._helpTag != null)
			dialog.setHelpTag(_stdBtn._helpTag);
		dialog.doHelp();
	    }
	    else if (_componentBD instanceof WizardBD) 
	    {
		WizardBD wizard = (WizardBD) _componentBD;
		if (_stdBtn._helpTag != null)
			wizard.setHelpTag(_stdBtn._helpTag);
		wizard.doHelp();
	    }
 	    else	// case for Main Help
	    {
		Env.launchHelp(_stdBtn);
	    }
            break;
        case ButtonType.BACK_Val:
	    if (_componentBD instanceof WizardBD) 
	    {
		WizardBD wizard = (WizardBD) _componentBD;
		wizard.doBack();
	    }
	    break;
        case ButtonType.NEXT_Val:
	    if ( _componentBD instanceof WizardBD ) 
	    {
		WizardBD wizard = (WizardBD) _componentBD;
		wizard.doNext();
	    }
	    break;
        case ButtonType.FINISH_Val:
	    if ( _componentBD instanceof WizardBD )
	    {
		WizardBD wizard = (WizardBD) _componentBD;
		wizard.doFinish();
	    }
            break;
	default:
	    break;
        }
	parent.setCursor(null);
    }
}
