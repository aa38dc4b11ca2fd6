/*
 * Gives the stepped combo box a flat look that changes to the platform's 3D look while the mouse
 * is over it. initialize borrows the default borders from a throwaway JComboBox and from the arrow
 * button, then swaps between them and flat borders on mouse enter and exit. Listeners on both the
 * box and its arrow button keep both borders in step.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.border.Border;

/**
 * FlatComboBox is a combobox with simplified appearance: it is drawn with a flat gray
 * border and a flat arrow button, and switches to the standard 3D borders while the
 * mouse is over it.
 * Extension of Combobox.
 */

public class FlatComboBox extends SteppedComboBox
{
	static final long serialVersionUID = 20050620123451L;
	
	Border outer3DBorder = null;
	Border btn3DBorder = null;
	Border outerBorder = null;
	Border btnBorder = null;
	
  /**
	 * Constructor.
	 */
	public FlatComboBox()
	{
    initialize();
	}

  /**
	 * Initialize in Constructor
	 */
	public void initialize()
	{
		JComboBox cb = new JComboBox();
		
		// The border of a fresh default combo box serves as the raised hover look.
		outer3DBorder = cb.getBorder();
		
		// The flat look is a 2-pixel light gray line around a 1-pixel empty gap.
		outerBorder = BorderFactory.createCompoundBorder(
			BorderFactory.createLineBorder(new Color(180, 180, 180), 2),
			BorderFactory.createEmptyBorder(1,1,1,1)
		);
		this.setBorder(outerBorder);

		this.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					if(isEnabled())
          {
            FlatComboBox.this.setBorder(outer3DBorder);
          }
				}
				public void mouseExited(MouseEvent e)
				{
					if(isEnabled())
						FlatComboBox.this.setBorder(outerBorder);
				}
			}
		);

		btnBorder = BorderFactory.createEmptyBorder();
    
    this.setUI(new SteppedComboBoxUI()
      {
				protected JButton createArrowButton()
				{
					final JButton btn = new JButton();
					
					// The button's default border is captured before it is replaced, so hovering
					// can put it back.
					btn3DBorder = btn.getBorder();
					
					btn.setBorder(btnBorder);
					btn.setBorder(BorderFactory.createEmptyBorder());
					btn.setIcon(new ImageIcon(
						Util.getResourceName("images", "down.gif")));
					
					btn.addMouseListener(new MouseAdapter()
						{
							public void mouseEntered(MouseEvent e)
							{
								if(isEnabled())
                {
									// Moving the mouse onto the arrow button counts as leaving the
									// combo box itself, so the outer 3D border is set again here.
									FlatComboBox.this.setBorder(outer3DBorder);
									btn.setBorder(btn3DBorder);
								}
							}
							public void mouseExited(MouseEvent e)
							{
								if(isEnabled())
                {
									FlatComboBox.this.setBorder(outerBorder);
									btn.setBorder(btnBorder);
								}
							}
						}
					);

					return btn;
				}
			}
		);
			
		popupWidth = 0;
	}
}
