package com.cisco.nm.uid.dapi;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The ButtonPanel class presents a set of buttons and supports a method to
 * keep up with which button was pressed.  Note that the ActionListener passed
 * to the ButtonPanel will be notified, but that the event.getActionCommand()
 * method will return the label rather than potentially longer ActionCommand
 * string.
 * <p>
 * <B>Actions</B><P>
 * The ButtonPanel produces the following actions:<br>
 * &nbsp&nbsp&nbsp<B>ActionListener</B> is notified when any button in the
 * ButtonPanel is pushed.  The ActionEvent includes the label of the button
 * pressed.<p>
 *
 * <b>Examples</b><br>
 * <blockquote><pre><code>
 *          // Specifies the labels for the ButtonPanel.
 *         ButtonPanel p = new ButtonPanel(new String[] {"OK","Cancel"});
 *         // Sets font and color of OK button
 *          JButton b = p.getButtonComponent("OK");
 *          b.setFont(new Font("Monospaced",0,12));
 *          b.setForeground(Color.gray);
 *         // Sets font and color of Cancel button
 *          b = p.getButtonComponent("Cancel");
 *          b.setFont(new Font("Monospaced",Font.BOLD,12));
 *         b.setForeground(Color.gray);
 * </code><pre><blockquote>
 */
public class ButtonPanel extends JPanel implements ActionListener
{
    String  _labels[];

    /**
     * Default constructor creates a ButtonPanel with no buttons.
     * setLabels(String[]) should be used to add buttons to the panel.
     */
    public ButtonPanel()
    {
        // An empty array makes setLabels add no buttons. Passing null would fail at labels.length.
        this(new String[0]);
    }

    /**
     * Constructs a ButtonPanel with the buttons in the String[].
     * The ButtonPanel will dispatch ActionEvents to the panel on which
     * the ButtonPanel was defined.
     *
     * @param labels Labels to use on the buttons.  e.g. String[] a = {"OK","Cancel"}
     */
    public ButtonPanel(String labels[])
    {
        // A null listener means none is registered.
        this(labels,null);
    }

    /**
     * Constructs a ButtonPanel with buttons in the String[].
     * The ButtonPanel will dispatch ActionEvents to the panel on which
     * the ButtonPanel was defined.
     *
     * @param labels Labels to use on the buttons.  e.g. String[] a = {"OK","Cancel"}
     * @param al The ActionListener and this is the last value passed to addActionListener
     *
     * @see #addActionListener
     */
    public ButtonPanel(String labels[], ActionListener al)
    {
        setLayout(new FlowLayout());
        setLabels(labels);
        if(al != null ) addActionListener(al);
    }

    /**
     * Returns an array of String objects containing the labels of the buttons.
     * @return  The labels that match the labels displayed on the buttons.;
     */
    public String[] getLabels()
    {
        // Labels are read back from the buttons themselves. This assumes every child component is
        // a JButton, otherwise the cast throws ClassCastException.
        int count = getComponentCount();
        String labels[] = new String[count];
        for(int i=0;i<count;i++)
        {
                labels[i] = ((JButton)getComponent(i)).getText();
        }
        return labels;
    }

    /**
     * Resets the ButtonPanel labels.
     * @param labels An array of String objects.  Each object becomes the label of a button. 
     */
    public void setLabels(String[] labels)
    {
        // Drops all old buttons, and with them their link to this panel, before the new ones are
        // built. A null array throws NullPointerException.
        removeAll();
        JButton b;
        for(int i=0;i<labels.length;i++)
        {
            b = new JButton(labels[i]);
            // The action command equals the label, so listeners get the label from
            // getActionCommand.
            b.setActionCommand(labels[i]);
            // Every button reports to this panel, which passes the event on to the panel's own
            // listeners.
            b.addActionListener(this);
            add(b);
        }
        // Lays the panel out again after its children were replaced.
        validate();
    }
    
    /**
     * Returns a reference to the button with the given label.
     *
     * @param label The string label in the button.  null if the button doesn't exist.
     * @return The button component, null if not found
     */
    public JButton getButtonComponent(String label)
    {
        int count = getComponentCount();
        for(int i=0;i<count;i++)
        {
            // Returns the first button whose text matches, so with duplicate labels the later
            // buttons are never returned. A null label matches nothing and gives null.
            if(((JButton)getComponent(i)).getText().equals(label))
                return (JButton)getComponent(i);
        }
        return null;
    }
    
    /**
     * Callback when one of the buttons on the ButtonPanel is pushed
     * @param e The ActionEvent to distribute
     */
    public void actionPerformed(ActionEvent e)
    {
        // The listener list holds pairs of (class, listener). Walking from the end backwards
        // notifies the listener added last first.
        Object[] listeners = listenerList.getListenerList();
        for ( int i = listeners.length-2; i>=0; i-=2 )
        {
            // The original event is passed on unchanged, so its source is the pressed button, not
            // this panel.
            if ( listeners[i]== (actionListenerClass == null ? (actionListenerClass = loadClass("java.awt.event.ActionListener")) : actionListenerClass))
            {
                ((ActionListener)listeners[i+1]).actionPerformed(e);
            }
        }
    }
    
    
    public void addActionListener(ActionListener l)
    {
        // Listeners are stored under the ActionListener class key; the Class object is loaded once
        // and cached.
        listenerList.add(actionListenerClass == null ? (actionListenerClass = loadClass("java.awt.event.ActionListener")) : actionListenerClass,l);
    }
    public void removeActionListener(ActionListener l)
    {
        listenerList.remove(actionListenerClass == null ? (actionListenerClass = loadClass("java.awt.event.ActionListener")) : actionListenerClass,l);
    }

    /**
     * Sets the default focus to the first button in the panel.
     * This method should be called when creating a panel.
     */
    public void setDefaultFocus()
    {

        // Needs at least one button: on an empty panel getComponent(0) throws
        // ArrayIndexOutOfBoundsException.
        if (!(getComponent(0) instanceof JButton))
            return;

        JButton btn = (JButton)getComponent(0);
        btn.requestFocus();
        // The default button is set only once the panel is inside a root pane. Before that, only
        // focus is requested.
        if(getRootPane() != null)
            getRootPane().setDefaultButton(btn);

    }

static Class actionListenerClass;

/**
 * A ClassNotFoundException is wrapped in NoClassDefFoundError. The outer catch throws any failure
 * on without a throws clause.
 */
static Class loadClass(String className) { try {
try {
    return Class.forName(className);
} catch(ClassNotFoundException x) {
    throw new NoClassDefFoundError().initCause(x);
}
} catch (Throwable __loadClassThrow) {
    throw rethrow(__loadClassThrow);
}
}

/**
 * Throws t unchanged. The unchecked cast lets any Throwable escape undeclared, and the return type
 * lets callers write "throw rethrow(t)".
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T)t;
  }

}
