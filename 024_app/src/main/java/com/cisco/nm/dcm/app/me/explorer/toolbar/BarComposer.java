/*
 * Builds and tracks the contents of a horizontal bar for both IToolBar and IToolMenuBar: a title
 * label, named buttons, separators, spacers and other components. Buttons are made from icon
 * resource names or Icon objects, added to the bar given to init, and recorded in btnSet by name
 * so they can later be found, enabled or removed. Each button gets a MyMouseActions listener that,
 * on a press followed by a release inside it, passes the button name to the owner. init must run
 * before anything is added, since every add goes to the bar it sets.
 */
package com.cisco.nm.dcm.app.me.explorer.toolbar;

import com.cisco.nm.dcm.app.me.library.guiobj.control.DualButton;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IButton;
import com.cisco.nm.dcm.app.me.library.guiobj.mouse.MouseActions;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * Shared logic for IToolBar and IToolMenuBar
 */
public class BarComposer {
    JLabel lbTitle = new JLabel(); // bar title
    String myName = "Unknown";
    JComponent theBar = null;
    /**
     * Receives button clicks. While it is null, the icon-name inserts and insertComponent return
     * null without adding anything.
     */
    protected Component owner = null;
    /**
     * Maps button name to IButton. Only buttons go in, so the names of spacers, separators and
     * other components are not recorded here.
     */
    protected Hashtable btnSet = new Hashtable();
    /**
     * Fixed by the first separator inserted and reused for every later one.
     */
    protected Dimension separatorSize = null;
    
    public Hashtable getButtonSet() {
        return btnSet;
    }
    
    /**
     * Sets the bar and adds the empty bold title label as its first child. The label's tiny
     * minimum size lets it shrink almost to nothing while it is empty.
     */
    void init(JComponent theBar) {
        this.theBar = theBar;
        lbTitle.setMinimumSize(new Dimension(3, 1));
        lbTitle.setPreferredSize(new Dimension(10, 10));
        lbTitle.setFont(new Font("Dialog", Font.BOLD, 12));
        lbTitle.setText("");
        Component oldOwner = owner;
        owner = theBar;
        theBar.add(lbTitle, null);
        owner = oldOwner;
    }
    
    void setTitle(String title) {
        lbTitle.setText(title);
    }
    
    String getTitle() {
        return lbTitle.getText();
    }
    
    /**
     * Appending is insertion at index -1; any negative index adds at the end.
     */
    IButton addButton(String name, String toolTip, boolean showText, String btnIcon) {
        return insertButton(-1, name, toolTip, showText, btnIcon);
    }
    
    IButton addButton(String name, String toolTip, boolean showText, String btnIcon,
            String pressedIcon, String hoverIcon, String disabledIcon) {
        return insertButton(-1, name, toolTip, showText, btnIcon, pressedIcon, hoverIcon, disabledIcon);
    }

    /**
     * Returns null for a missing owner or for a name already in btnSet. Otherwise it loads each
     * non-null icon name from the images resources and hands off to the Icon overload.
     */
    IButton insertButton(int index, String name, String toolTip, boolean showText, 
            String btnIconName, String pressedIconName, String hoverIconName, String disabledIconName) {
        if(null==owner || null!=btnSet.get(name)) return null;
        ImageIcon btnIcon = (null==btnIconName)? null: new ImageIcon(Util.getResourceName("images",btnIconName));
        ImageIcon pressedIcon = ( null==pressedIconName)? null: new ImageIcon(Util.getResourceName("images",pressedIconName));
        ImageIcon hoverIcon = ( null==hoverIconName)? null: new ImageIcon(Util.getResourceName("images",hoverIconName));
        ImageIcon disabledIcon = ( null==disabledIconName)? null: new ImageIcon(Util.getResourceName("images",disabledIconName));
        return insertButton(index, name, toolTip, showText, btnIcon, pressedIcon, hoverIcon, disabledIcon);
    }
    
    /**
     * Has no owner or duplicate check of its own; both callers in this class run that check first.
     */
    IButton insertButton(int index, String name, String toolTip, boolean showText, Icon btnIcon,
            Icon pressedIcon, Icon hoverIcon, Icon disabledIcon) {
        IButton btn = new IButton();
        btn.setName(name);
        if( null!=btnIcon) btn.setIcon(btnIcon);
        if( null!=pressedIcon) btn.setPressedIcon(pressedIcon);
        if( null!=hoverIcon) btn.setRolloverIcon(hoverIcon);
        if( null!=disabledIcon) btn.setDisabledIcon(disabledIcon);
        if( null!=toolTip) btn.setToolTipText(toolTip);
        if( showText) btn.setText(name);

        btn.setFocusPainted(false);
        btn.setBorderPainted(false);
        btn.setContentAreaFilled(false);
        btn.setMargin(new Insets(0,0,0,0));
        // Sizing uses the normal icon, else the pressed one, else the rollover one. The disabled
        // icon never sets the size, and with none of the three the button keeps its default size.
        Icon icon = (null!=btnIcon)? btn.getIcon(): (null!=pressedIcon)? btn.getPressedIcon(): btn.getRolloverIcon();
        if(icon!=null) {
            // Preferred size is the icon size, and min and max are two pixels larger: a 16x16 icon
            // gives preferred 16x16 and min and max 18x18.
            Dimension size = new Dimension(icon.getIconWidth(), icon.getIconHeight());
            btn.setPreferredSize(new Dimension(size));
            size.width +=2; size.height +=2;
            btn.setMaximumSize(size);
            btn.setMinimumSize(size);
        }
        // The index is a container position, so it counts the title label and every separator and
        // spacer, not just buttons.
        if (index < 0) 
            theBar.add(btn);
        else
            theBar.add(btn, index);
        btnSet.put(name, btn);
        btn.addMouseListener(new MyMouseActions(name, btn));
        return btn;
    }
    
    /**
     * Single-icon variant with the same rejection rules. It leaves focus painting, border and
     * content fill at their defaults, and adds the button to the bar before setting margin and
     * size.
     */
    IButton insertButton(int index, String name, String toolTip, boolean showText, String btnIcon) {
        if(null==owner || null!=btnSet.get(name)) return null;
        IButton btn = new IButton();
        btn.setName(name);
        if( null!=btnIcon) btn.setIcon(new ImageIcon(Util.getResourceName("images",btnIcon)));
        if( null!=toolTip) btn.setToolTipText(toolTip);
        if( showText) btn.setText(name);
        if (index < 0) 
            theBar.add(btn);
        else
            theBar.add(btn, index);
        btnSet.put(name, btn);

        btn.setMargin(new Insets(0,0,0,0));
        if (btnIcon != null) {
            Dimension size = new Dimension(btn.getIcon().getIconWidth(), btn.getIcon().getIconHeight());
            btn.setPreferredSize(new Dimension(size));
            size.width +=2; size.height +=2;
            btn.setMaximumSize(size);
            btn.setMinimumSize(size);
        }
        btn.addMouseListener(new MyMouseActions(name, btn));
        return btn;
    }
    
    /**
     * Returns null without adding when there is no owner, comp or name, or when the name already
     * belongs to a button. DualButton and non-IButton components are added as they are. A plain
     * IButton is not added itself: the Icon overload rebuilds it from its tool tip, icons and
     * whether it has text, and the original comp is returned.
     */
    public Component insertComponent(int index, Component comp) {
        if( null==owner || null==comp || null==comp.getName() || null!=btnSet.get(comp.getName()))
            return null;
        String name = comp.getName();
        if( comp instanceof DualButton || !(comp instanceof IButton) || null==name || 0==name.length() ) {
            // Height gets two spare pixels, so a 40x20 preferred size becomes a 40x22 maximum. A
            // zero or missing dimension leaves the maximum alone.
            Dimension size = comp.getPreferredSize();
            if( null!=size)
                if( size.width>0 && size.height>0 && comp instanceof JComponent )
                    ((JComponent)comp).setMaximumSize(new Dimension(size.width, size.height+2));
            if (index < 0)
                theBar.add(comp);
            else 
                theBar.add(comp, index);
            return comp;
        }
        IButton btn = (IButton)comp;
        insertButton( index, name, btn.getToolTipText(), 
                ( null!=btn.getText() && 0<btn.getText().length() ),
                btn.getIcon(),btn.getPressedIcon(),btn.getRolloverIcon(),btn.getDisabledIcon());
        return comp;
    }

    // for bar separators
    public BarSeparator addBarSeparator() {
        return insertBarSeparator(-1);
    }

    public BarSeparator addBarSeparator(Dimension dim) {
        return insertBarSeparator(-1, dim);
    }

    /**
     * With no size fixed yet, derives one from the bar: 12 wide and three less than the bar's
     * preferred height, so a 30-high bar gives 12x27.
     */
    public BarSeparator insertBarSeparator(int index) {
        if (separatorSize == null) {
            separatorSize = new Dimension(12, (int) theBar.getPreferredSize().getHeight() - 3);
        }
        return insertBarSeparator(index, separatorSize);
    }

    /**
     * Only the first Dimension ever seen is kept; a dim passed after that is ignored.
     */
    public BarSeparator insertBarSeparator(int index, Dimension dim) {
        if (separatorSize == null) {
            separatorSize = dim;
        }
        // Separators never enter btnSet, so removeButton cannot find them; deleteComponent removes
        // them from the bar.
        BarSeparator sep = new BarSeparator(separatorSize);
        if (index < 0) {
            theBar.add(sep);
        } else {
            theBar.add(sep, index);
        }
        return sep;
    }
    
    /**
     * Adds an empty fixed-width label 20 high as a gap, going through insertComponent. With no
     * owner or a null name nothing is added, and the maximum height becomes 22.
     */
    public void insertSpace( int index, String uniqueName, int width) {
        JLabel lb =new JLabel();
        lb.setName(uniqueName);
        lb.setPreferredSize(new Dimension(width,20));
        lb.setMaximumSize(new Dimension(width,20));
        insertComponent(index,lb);
    }

    /**
     * The LEFTRIGHT and UPDOWN names are never removed, and unknown names do nothing. Listeners
     * are stripped last to first, and any error is logged. The finally block still drops the
     * button from the bar and the table.
     */
    void removeButton(String name) {
        if( null==name || name.equals(BarConstants.LEFTRIGHT) || name.equals(BarConstants.UPDOWN) ) return;
        IButton btn = (IButton)btnSet.get(name);
        if( null==btn )  return;
        try {
            MouseListener mls[] = btn.getListeners(MouseListener.class);
            if( null!=mls)
                for(int i=mls.length-1; i>=0; i--)
                    btn.removeMouseListener(mls[i]);
            ActionListener als[] = btn.getListeners(ActionListener.class);
            if( null!=als)
                for(int i=als.length-1; i>=0; i--)
                    btn.removeActionListener(als[i]);
        } catch(Throwable t) {
            Logger.loglnAndPrintln("BarComposer - remove listener error: "+t);
        }
        finally {
            theBar.remove(btn);
            btnSet.remove(name);
        }
    }
    
    /**
     * An IButton is removed by its name through removeButton, so one not held in btnSet under that
     * name stays in the bar.
     */
    void deleteComponent(Component comp) {
        if (null == comp) {
            return;
        }
        if (comp instanceof IButton) {
            removeButton(((IButton) comp).getName());
        } else {
            theBar.remove(comp);
        }
    }

    void enableButton(String name, boolean enable) {
        IButton btn = (IButton)btnSet.get(name);
        if(btn!=null) {
            btn.setEnabled(enable);
        }
    }
    
    IButton getButton(String name) {
        Object obj = btnSet.get(name);
        return (obj instanceof IButton)? (IButton)obj: null;
    }
    
    /**
     * The owner must implement IToolBarOwner or this cast throws.
     */
    void relayButtonClick(String name) {
        ((IToolBarOwner)owner).onToolBarButtonClick(theBar, name);
    }

    /**
     * Per-button listener that turns a press followed by a release inside the button into one
     * owner notification. leftBtnState and its constants come from MouseActions.
     */
    class MyMouseActions extends MouseActions {
        String btnName = null;
        IButton theBtn = null;
        
        MyMouseActions(String btnName, IButton theBtn) {
            this.btnName = btnName;
            this.theBtn = theBtn;
        }
        public void mousePressed(MouseEvent e) {
            leftBtnState= LBTNPRESSED;
        }
        public void mouseReleased(MouseEvent e) {
            // A release with no recorded press, such as a drag that began elsewhere, only resets
            // the state.
            if( null==theBtn || LBTNPRESSED!=leftBtnState ) {
                leftBtnState = LBTNRELEASED;
                return;
            }

            // The event point is in the button's own coordinates, so the bounds start at 0,0. A
            // release outside the button cancels the click.
            Rectangle rect = new Rectangle(0,0,theBtn.getWidth(),theBtn.getHeight());
            if( rect.contains(e.getPoint()) ) {
                // relay the click to the owner after a short one-shot delay
                Timer timer = new Timer(20, new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        relayButtonClick(btnName);
                    }
                });
                // Fires once, 20 ms later, on the Swing event thread, after the current mouse
                // event has been handled.
                timer.setRepeats(false);
                timer.start();
            }

            // Reset in both branches so that the next click needs a fresh press.
            leftBtnState = LBTNRELEASED;
        }
    }
}
