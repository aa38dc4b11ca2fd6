/*
 * Lets a JLabel lay out multi-line text by handing painting to MultiLineLabelUI, optionally sized
 * from sample text, with the text anchored at the top. The image variant sets an icon and does not
 * apply the etched border used when Env.showPanel is set.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;

import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/*
* Multi lined text label
*/
public class MultiLineLabel extends JLabel
{
    /**
     * Static, so these margins are shared by every instance; the setters change the value for all
     * labels.
     */
    static int margin_width = 10;
    static int margin_height = 10;

    public MultiLineLabel(String label) {
        this(label, JLabel.LEFT,null);
    }

    public MultiLineLabel(String label, URL image) {
        this(label, JLabel.LEFT,null, image);
    }

    public MultiLineLabel(String label, int alignment) {
        this(label, alignment, null);
    }

    public MultiLineLabel(String label, int alignment, String sampleText) {
        super(label, alignment);
        this.setUI(new MultiLineLabelUI(sampleText));
        this.setVerticalTextPosition(JLabel.TOP);
        if (Env.showPanel) {
			setBorder(BorderFactory.createEtchedBorder());
		}
    }
    public MultiLineLabel(String label, int alignment, String sampleText, URL image) {
        super(label, alignment);
		setIcon(new ImageIcon(image));

        this.setUI(new MultiLineLabelUI(sampleText));
        this.setVerticalTextPosition(JLabel.TOP);
    }

    public void setMarginWidth(int mw) { this.margin_width = mw; repaint(); }

    public void setMarginHeight(int mh) { this.margin_height = mh; repaint(); }
}
