package com.cisco.nm.uid.dapi;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

/**
 * This class allocates a panel with a titled border, an inside
 * margin for the content, and an optional title.
 */
public class TitledPanel extends JPanel
{
  /**
   * Constructor -- Default Constructor
   */
  public TitledPanel()
  {
    // Uses an empty title and 4-pixel margins on every side.
    this("");
  }

  /**
   * Constructor -- with default inset
   *
   * @param title      title for the border
   */
  public TitledPanel(String title)
  {
    this(title, new Insets(4, 4, 4, 4));
  }

  /**
   * Constructor -- with inset
   *
   * @param title      title for the border
   * @param c internal border
   */
  public TitledPanel(String title, Insets c)
  {
    // Insets are passed in top, left, bottom, right order, the same order createEmptyBorder
    // expects.
    this(title, c.top, c.left, c.bottom, c.right);
  }

  /**
   * Constructor -- with inset
   *
   * @param title      title for the border
   * @param top    border size (Top)
   * @param left   border size (left)
   * @param bottom border size (bottom)
   * @param right  border size (right)
   */
  public TitledPanel(String title, int top, int left, int bottom, int right)
  {
    super();
    // The titled border is outside and the empty border inside it, which makes the margin between
    // the border line and the content.
    this.setBorder(BorderFactory.createCompoundBorder(
                                                      BorderFactory.createTitledBorder(title),
                                                      BorderFactory.createEmptyBorder(top, left, bottom, right))
                   );
  }

  /**
   * Get the title
   *
   * @return String the title
   */
  public String getTitle()
  {
    return ((TitledBorder)((CompoundBorder)this.getBorder()).getOutsideBorder()).getTitle();
  }

  /**
   * Set the title
   *
   * @param str title
   */
  public void setTitle(String str)
  {
    ((TitledBorder)((CompoundBorder)this.getBorder()).getOutsideBorder()).setTitle(str);
  }
}
