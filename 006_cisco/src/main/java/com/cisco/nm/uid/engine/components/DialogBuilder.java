/*
 * Builds a JDialog from a DialogBD description and wires its buttons and close handling back to
 * that description. createComponent makes the window. A modal dialog gets the main frame as its
 * owner when one exists. It places an optional toolbar row, the group content from GroupBuilder,
 * and a button row made by getStdBtnPanel in one GridBagLayout. postInit must run after
 * createComponent to size and position the window. Both the window close button and onCancel end
 * in _dialogBD.doCancel(), and destruct releases the window, its listeners and the engine state
 * kept for each button.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.util.CommonUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;

public class DialogBuilder extends GroupBuilder
{
    private DialogBD _dialogBD;
    private JDialog  _dialog = null;
    /**
     * Taken from the engine at construction and used only as the owner of modal dialogs; it stays
     * null when the builder is created without a description.
     */
    JFrame _topFrame=null;
    /**
     * Replaced with a new array on every getStdBtnPanel call, so it holds the buttons of the
     * latest panel only.
     */
    JButton[] _buttons;

    public DialogBuilder()
    {
        this(null);
    }

    /**
     * A null description is allowed; createComponent then returns null and the other methods must
     * not be called.
     */
    public DialogBuilder(DialogBD componentBD)
    {
        super(componentBD);
        _dialogBD = componentBD;
        if ( _dialogBD != null )
            _topFrame = _dialogBD.getEngineIf().getMainFrame();
    }

    public Component createComponent()
    {
        if ( _dialogBD == null )
            return null;
        
        // Non-modal dialogs, and modal ones when no main frame exists, are created without an
        // owner.
        if ( _topFrame != null && _dialogBD._isModal ){
           _dialog = new JDialog(_topFrame);
        }
        else{
           _dialog = new JDialog();
        }
        // The window does not close by itself; the listener below hands the close request to
        // doCancel, which decides what happens.
        _dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        _dialog.addWindowListener(
            new java.awt.event.WindowAdapter()
            {
                public void windowClosing(java.awt.event.WindowEvent event)
                {
                     _dialogBD.doCancel();
                }
            }
        );
        _dialog.setModal(_dialogBD._isModal);
        _dialog.setResizable(_dialogBD._isResizable);
        
        if ( !_dialogBD._isModal)
            _dialog.getRootPane().setWindowDecorationStyle(JRootPane.FRAME);
        
        if ( _dialogBD._title != null )
            _dialog.setTitle(_dialogBD._title);
        // _bgColor is an inherited field; it must be set here, before getStdBtnPanel runs, because
        // the button panel reads it.
        if ( _dialogBD._bgColor != null )
            _bgColor = _dialogBD._bgColor;
        else
            _bgColor = Engine.Background;
        Engine.setBackground(_dialog.getContentPane(), _bgColor);

       
        _dialog.getContentPane().setLayout(new GridBagLayout());

        // Without a toolbar the content fills row 0 and takes all extra space; a toolbar moves the
        // content to row 1.
        GBC lc = new GBC("x=0,y=0,a=nw,wx=1,wy=1,f=b,i=5:5:5:5");
        
        if ( _dialogBD._toolbar != null )
        {
            JToolBar toolBar =_dialogBD.getEngineIf().createToolBar(_dialogBD._toolbar);
            // If the engine returns no toolbar, the content stays in row 0. The buttons still go
            // to row 2, and GridBagLayout leaves the empty row 1 with no height, so they sit right
            // under the content.
            if ( toolBar != null )
            {
                //Put a toolbar at the top
                lc = new GBC("x=0,y=0,a=nw,wx=1,wy=0,f=b");
                JPanel panel = new JPanel();
                Engine.setBackground(toolBar, _bgColor);
                panel.setLayout(new GridBagLayout());
                toolBar.setMargin(new Insets(0, 0, 0, 0));
                panel.add(toolBar, lc);
                panel.setBorder(BorderFactory.createEtchedBorder());

                // The toolbar row has zero vertical weight, so only the content row grows when the
                // dialog is resized.
                lc = new GBC("x=0,y=0,a=nw,wx=1,wy=0,f=b,i=2:2:2:2");
                _dialog.getContentPane().add(panel, lc);


                lc = new GBC("x=0,y=1,a=nw,wx=1,wy=1,f=b,i=5:5:5:5");
            }
        }
        
        // Insert the dialog contents
        _dialog.getContentPane().add(super.createComponent(), lc);


        //Add the ok, cancel and help buttons
        if (_dialogBD._toolbar !=  null ) {
            // The button row also has zero vertical weight and is anchored to the top right of its
            // cell.
            lc = new GBC("x=0,y=2,i=0:0:0:0,a=ne,wx=1,wy=0,f=b,i=0:5:5:5");
        } else {
            lc = new GBC("x=0,y=1,i=0:0:0:0,a=ne,wx=1,wy=0,f=b,i=0:5:5:5");
        }
        JPanel btnPanel = getStdBtnPanel();
        if (btnPanel!= null) {
            _dialog.getContentPane().add(getStdBtnPanel(), lc);
        }
        lc = null;

        return _dialog;
    }

    /**
     * Returns null when the description has no buttons. Otherwise it builds each button through
     * the engine and lays them out in one row, left to right. This needs _dialog, because an
     * OK-type button becomes the root pane's default button.
     */
    public JPanel getStdBtnPanel() {
        if(_dialogBD._buttons ==  null) return null;

        // Now add the buttons
        JPanel btnPanel = new JPanel();
        btnPanel.setLayout(new GridBagLayout());
        Engine.setBackground(btnPanel, _bgColor);
        _buttons = new JButton[_dialogBD._buttons.length];
        String maxBtnText = "";
        for (int i = 0; i < _dialogBD._buttons.length; ++i) {
            if (_dialogBD._buttons[i] instanceof StdButtonBD) {
                StdButtonBD stdBtn = (StdButtonBD)(_dialogBD._buttons[i]);
                // A standard button with no owning description is given this dialog before
                // creation, so its action reaches the dialog's description.
                if(stdBtn._componentBD == null) {
                    stdBtn._componentBD = _dialogBD;
                }
            }
            // The engine must return a JButton for every button description, or this cast throws
            // ClassCastException.
            _buttons[i] = (JButton)(_dialogBD.getEngineIf().createComponent(_dialogBD._buttons[i]));
            if (_dialogBD._buttons[i] instanceof StdButtonBD) {
                StdButtonBD stdBtn = (StdButtonBD)(_dialogBD._buttons[i]);
                // Type value 0 marks the default button
                if(stdBtn._type != null &&(stdBtn._type.getValue() == ButtonType.OK_Val)) {
                    _dialog.getRootPane().setDefaultButton(_buttons[i]);
                }
            }
            GBC btnLC = null;
            // Only the first cell gets horizontal weight, so it takes all extra width and, with
            // the ne anchor, pushes its button to the right. With three buttons the whole row sits
            // right-aligned.
            if( i == 0 )
            {
                btnLC = new GBC( new StringBuffer().append("x=").append(i).append(",y=0,a=ne,i=5:0:5:5,wx=1,wy=0,f=n").toString() );
                btnPanel.add(_buttons[i], btnLC);
            }
            else
            {
                btnLC = new GBC( new StringBuffer().append("x=").append(i).append(",y=0,a=ne,i=5:0:5:5,wx=0,wy=0,f=n").toString() );
                btnPanel.add(_buttons[i], btnLC);
            }
            btnLC = null;

            // Keeps the longest button text seen so far; on equal lengths the earlier text wins.
            maxBtnText = (maxBtnText.length()>_buttons[i].getText().length()?
                            (maxBtnText):
                            (_buttons[i].getText()) );
        }
        // This reads _buttons[0], so the description's button array must not be empty.
        int btnWidth = Env.getFontWidth(_buttons[0], maxBtnText) * 2;
       return btnPanel;
    }

    /**
     * addNotify makes the dialog displayable first, so getInsets in dlgSize returns the real frame
     * borders.
     */
    public void postInit()
    {
        _dialog.addNotify();
        Dimension dlgSize = dlgSize();
        _dialog.setSize(dlgSize);

        JFrame fm = _dialogBD.getEngineIf().getMainFrame();
        if ( fm == null )
            return;

        //Make sure we are within the screen margins
        Point p = fm.getLocationOnScreen();
        if ( p.x >= 0 && p.y >= 0 )
        {
            // Get the screen size
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Dimension scrSize = toolkit.getScreenSize();

            Dimension uiSize = fm.getSize();
            // For a 1920x1080 screen this gives 960,540; setLocationRelativeTo below then centres
            // the dialog over the main frame.
            int x = (scrSize.width)/2;
            int y = (scrSize.height)/2;

            if ( x < 0 ) x=0;
            if ( y < 0 ) y=0;

            _dialog.setLocation(x, y);
        }
        _dialog.setLocationRelativeTo(fm);

    }

    /**
     * Picks the size in this order: the size stored for the current client type, then _size, then
     * the content's preferred size plus the window insets. For example, content at 400x300 with
     * insets of 30 at the top and 8 on the other sides gives 416x338.
     */
    public Dimension dlgSize()
    {
        Dimension size = null;
        
        ClientType ct = Engine.getClientType();
        
        if (_dialogBD._clientSize != null && ct != null)
        {
            size = (Dimension) (_dialogBD)._clientSize.get(ct);
            if ( size == null )
                size = _dialogBD._size;
        }
        else
            size = _dialogBD._size;
        
        if ( size == null )
        {       
            //Get insets
            Insets insets = _dialog.getInsets();
            // Get the preferred size
            size = _dialog.getContentPane().getPreferredSize();
            // Add insets
            size.width += insets.right + insets.left;
            size.height += insets.top + insets.bottom;
        }
        return size;
    }
    // Applies the changes and closes the dialog
    public void onOK() throws Exception
    {
        onApply();
        _dialogBD.close();
    }

    // Validates and saves the changes
    public void onApply() throws Exception
    {
        _dialogBD.validate();
        _dialogBD.save();
    }

    // Opens the help for this dialog
    public void onHelp()
    {
        Env.launchHelp(_dialogBD);
    }


    // Closes the dialog as if the window close button was pressed
    public void onCancel()
    {
        // dispatchEvent delivers the event straight away, so the windowClosing listener runs
        // doCancel before this method returns.
        _dialog.dispatchEvent(new java.awt.event.WindowEvent(_dialog, java.awt.event.WindowEvent.WINDOW_CLOSING));
    }

    /**
     * Rebuilds the content and button row in place. No toolbar row is added here, and the content
     * goes in row 0 without insets.
     */
    public void refresh()
    {
        _dialog.getContentPane().removeAll();

        GBC contentLC = new GBC("x=0,y=0,a=nw,wx=1,wy=1,f=b");
 
        // Insert the dialog contents
        _dialog.getContentPane().add(super.createComponent(),new GBC("x=0,y=0,a=nw,wx=1,wy=1,f=b"));

        GBC contentLC2 = null;

        //Add the ok, cancel and help buttons
        JPanel btnPanel = getStdBtnPanel();
        if(btnPanel != null) {
            contentLC2 = new GBC("x=0,y=1,i=0:0:0:0,a=ne,wx=1,wy=0,f=b");
            _dialog.getContentPane().add(getStdBtnPanel(), contentLC2);
        }
        contentLC2 = null;

        // validate is needed after removeAll and add, or the new children keep no layout until the
        // next resize.
        _dialog.validate(); // get children to re-layout
        _dialog.repaint();
    }

    /**
     * Calling this a second time returns early, because _dialog is null by then. After it runs,
     * every other method that uses _dialog or _dialogBD would throw NullPointerException.
     */
    public void destruct()
    {
        if ( _dialog == null )
            return;
        _dialog.removeAll();
 
        // Removing the window listeners stops a late close event from calling doCancel on a
        // description that is being released.
        WindowListener [] wls = _dialog.getListeners(WindowListener.class);
        for (int i = 0; i < wls.length; i ++ ) {
            _dialog.removeWindowListener(wls[i]);
        }
        if (_dialogBD != null) {
            if (_dialogBD._buttons != null) {
                for (int i = 0; i < _dialogBD._buttons.length; ++i) {
                    Engine.getInstance(_dialogBD).clearInstance(_dialogBD._buttons[i]);
                    Engine.getInstance(_dialogBD).removeBDPanel(_dialogBD._buttons[i]);
                }
            }
        }
        super.destruct();
        _dialogBD  = null;
        _dialog    = null;
        _topFrame  = null;
        _buttons   = null;
    }

    public synchronized void setBusyCursor( boolean status)
    {
      CommonUtil.setBusyCursor(_dialog, status);
    }

    public Component getComponent()
    {
        return _dialog;

    }

}
