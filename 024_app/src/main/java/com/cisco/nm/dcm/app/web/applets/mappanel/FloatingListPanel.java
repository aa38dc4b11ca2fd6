package com.cisco.nm.dcm.app.web.applets.mappanel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A floating panel which contains a List component and a button.
 */

public class FloatingListPanel extends Panel
        implements ActionListener
{
    // Components
    List objectList_;
    Panel buttonPanel_;
    Button objectButton_;

    // Other
    Vector idList_;
    /**
     * Holds the ids in step with objectList_: entry i is the id for list row i. add and clear keep
     * both in step.
     */
    String actionCommand_;
    Vector listeners_;


    // Constructor
    public FloatingListPanel()
    {
        super();

        // Initialize the variables
        objectList_ = new List(8, false);
        idList_ = new Vector();
        buttonPanel_ = new Panel(new GridLayout(1, 1));
        objectButton_ = new Button();
        actionCommand_ = null;
        listeners_ = new Vector();

        // Setup the layout
        setLayout(new BorderLayout());
        buttonPanel_.add(objectButton_);
        add(objectList_, BorderLayout.CENTER);
        add(buttonPanel_, BorderLayout.SOUTH);
        // The panel starts hidden and appears only through showAt.
        hide();

        // Add the action listeners to the button and list
        objectButton_.addActionListener(this);
        // The panel is listener for the button and for double-clicks on the list, and forwards
        // both to its own listeners.
        objectList_.addActionListener(this);
    }


    // Methods
    // Get the selected item
    public String getSelectedItem()
    {
        // With no selection the index is -1, and elementAt throws.
        return (String)idList_.elementAt(objectList_.getSelectedIndex());
    }

    // Get the item count
    public int getItemCount()
    {
        return objectList_.getItemCount();
    }

    // Get the action command
    public String getActionCommand()
    {
        return actionCommand_;
    }

    // Set the action command
    public void setActionCommand(String action_command)
    {
        actionCommand_ = action_command;
    }

    // Get the indexes of the selected items
    public int[] getSelectedIndexes()
    {
        return objectList_.getSelectedIndexes();
    }

    // Add an object to the list
    public void add(String item, String id)
    {
        objectList_.add(item);
        idList_.addElement(id);
    }

    // Clear all the objects from the list
    public void clear()
    {
        objectList_.clear();
        idList_.removeAllElements();
    }

    // Set the label of the button
    public void setButtonLabel(String label)
    {
        objectButton_.setLabel(label);
        // An empty label hides the button, and a null label throws.
        objectButton_.setVisible(label.length() > 0);
        doLayout();
    }

    // Get the label of the button
    public String getButtonLabel()
    {
        return objectButton_.getLabel();
    }

    // Add an action listener
    public void addActionListener(ActionListener al)
    {
        // Add the listener if it is not already in the list
        if(!listeners_.contains(al))
        {
            listeners_.addElement(al);
        }
    }

    // Remove an action listener
    public void removeActionListener(ActionListener al)
    {
        listeners_.removeElement(al);
    }

    // Show the panel at the given location and width,
    // The location is modified if the panel won't fit
    public void showAt(int x, int y, int width)
    {
        Component c = getParent();
        Dimension dim = c.getSize();
        int height = getPreferredSize().height;

        // The point is offset (10, 5) from the given position and pulled back so the panel stays
        // inside the parent. The parent must not be null.
        x = Math.min(dim.width - width, x + 10);
        y = Math.min(dim.height - height, y + 5);

        // Change the size of the panel
        setBounds(x, y, width, height);
        doLayout();
        buttonPanel_.doLayout();

        // Show it
        setVisible(true);
    }


    // The following method is part of the ActionListener interface
    public void actionPerformed(ActionEvent e)
    {
        // The event is re-sent with this panel as its source, so listeners see the panel and not
        // the inner button or list.
        ActionEvent e2 = new ActionEvent(this, e.getID(), e.getActionCommand(),
                e.getModifiers());
        Enumeration en = listeners_.elements();

        while (en.hasMoreElements())
        {
            ActionListener al = (ActionListener)en.nextElement();
            al.actionPerformed(e2);
        }
    }
}
