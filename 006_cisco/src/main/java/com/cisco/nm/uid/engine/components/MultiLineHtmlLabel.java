/*
 * Splits the label text on newlines and can word-wrap long lines, then stacks one HTML-wrapped
 * JLabel per line, each in its own GridBagLayout row. measure() reads the current font's metrics
 * into the line height and widths, and getPreferredSize() derives the panel size from those
 * values. measure() runs from addNotify, setFont and setLabel, so the size stays at the margins
 * alone until one of them has run. Every constructor calls newLabel before storing the alignment.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.engine.GBC;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/*
* Multi lined text label
*/
public class MultiLineHtmlLabel extends JPanel
{
    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;

    protected Vector lines;
    protected int num_lines;
    /**
     * Static, so one value is shared by every instance, and setMarginWidth or setMarginHeight on
     * any label changes it for all of them.
     */
    static int margin_width = 10;
    static int margin_height = 10;

    // Computed line dimensions
    protected int  line_height;
    protected int  line_ascent;
    protected int[] line_widths;
    protected int  max_width;

    protected int alignment = LEFT;

	private String displayLabel;

    private ImageIcon icon;
    private int _wrapLength = 0;


    /**
     * Rebuilds the line list from scratch. StringTokenizer skips empty tokens, so blank lines
     * ("a\n\nb") collapse and a label of only newlines yields zero lines.
     */
    protected void newLabel(String label, int wrapLength) {
        _wrapLength = wrapLength;

		// save off the actual label
		displayLabel = label;

        StringTokenizer t = new StringTokenizer(label, "\n");
        this.num_lines = t.countTokens();

        this.lines = new Vector();

        for(int i = 0; i < this.num_lines; i++)
            this.lines.addElement(t.nextToken());

        if (wrapLength > 0)
        {
            // Only the first line is trimmed before wrapping; later original lines keep their
            // leading spaces.
            this.lines.setElementAt(((String)this.lines.elementAt(0)).trim(),
				0);

            // lines.size() is re-read each pass, so the remainder inserted at lno+1 is checked
            // again next pass. With wrapLength 10, "hello world foo" finds the space at index 5,
            // giving j=6, then "hello " and "world foo".
            for (int lno = 0; lno < this.lines.size(); lno++)
            {
                String line = (String)this.lines.elementAt(lno);

                if (line.length() > wrapLength)
                {
                    int j;
                    for (j = wrapLength; j > 0; j--)
                    {
                        if (line.charAt(j) == ' ')
                        {
                            j++;
                            break;
                        }
                    }

                    // The scan stops before index 0, so j reaches 0 only when no space lies in
                    // positions 1..wrapLength; the line is then cut hard at wrapLength.
                    if (j == 0) j = wrapLength;
                    this.lines.insertElementAt(new String(
						line.substring(0, j)), lno);
                    this.lines.setElementAt(new String(line.substring(j)).trim(),
						lno+1);
                }
            }

            this.num_lines = this.lines.size();
        }
        // Sized after wrapping, so measure() indexes the same lines that became labels.
        this.line_widths = new int[this.num_lines];

		constructLabel();
    }

	protected void constructLabel() 
	{
		// A new text replaces the line labels of the former one.
		removeAll();
		// With zero lines no children are added, but the etched border below is still applied.
		if (this.num_lines > 0) 
		{
			setLayout(new GridBagLayout());
			JLabel[] labels = new JLabel[this.num_lines];
			for(int i = 0; i < this.num_lines; i++) 
			{
				labels[i] = new JLabel();
				StringBuffer sb = new StringBuffer();
				sb.append("<html>");
				sb.append((String)this.lines.elementAt(i));
				sb.append("</html>");
				labels[i].setText(sb.toString());
				labels[i].setBorder(BorderFactory.createEmptyBorder(0,1,0,0));
				// Row i holds line i.
				add(labels[i], new GBC(
					"x=0,y="+i+",a=nw,i=2:2:2:2,gw=1.gh=1,f=b,wx=1"));
			}
		}

		if (Env.showPanel) 
		{
			setBorder(BorderFactory.createEtchedBorder());
		}

	}


    protected void measure() { // Measure line heights and widths with the current font.
        FontMetrics fm = getFontMetrics(getFont());
        // If no metrics are available, the previous measurements are kept unchanged.
        if (fm == null) return;

        this.line_height = fm.getHeight();
        this.line_ascent = fm.getAscent();
        this.max_width = 0;

        for(int i = 0; i < this.num_lines; i++) {
            // Widths are measured on the raw line text, without the HTML wrapper that the labels
            // display.
            this.line_widths[i]= fm.stringWidth((String)this.lines.elementAt(i));
            if (this.line_widths[i] > this.max_width)  this.max_width= this.line_widths[i];
        }
    }
    public MultiLineHtmlLabel(String label) {
        this(label, LEFT, 0);
    }
    public MultiLineHtmlLabel(String label, URL image) {
        this(label, LEFT, 0, image);
    }
    public MultiLineHtmlLabel(String label, int alignment) {
        this(label, alignment,0);
    }
    public MultiLineHtmlLabel(String label, int alignment, int wrapLength) {
        newLabel(label, wrapLength);
        this.alignment = alignment;
    }

    /**
     * The image is loaded into an ImageIcon and stored.
     */
    public MultiLineHtmlLabel(String label, int alignment, int wrapLength, URL image) {
        newLabel(label, wrapLength);
        this.alignment = alignment;
        icon = new ImageIcon(image);

    }

    public void setLabel(String label) {
        // Reuses the wrap length given at construction.
        newLabel(label, _wrapLength);
        measure();
        revalidate();
        repaint();
    }

    public void setFont(Font f) {
        super.setFont(f);
        measure();
        repaint();
    }
    public void setForeground(Color c) {
        super.setForeground(c);
        repaint();
    }

    public void setMarginWidth(int mw) { this.margin_width = mw; repaint(); }

    public void setMarginHeight(int mh) { this.margin_height = mh; repaint(); }

    public int getMarginWidth() { return this.margin_width; }

    public int getMarginHeight() { return this.margin_height; }


    public void addNotify() {
        super.addNotify();
        measure();
    }

    public Dimension getPreferredSize() {
        // For example, 3 lines of height 16 with a widest line of 120 and margins of 10 give 140 x
        // 68.
        return new Dimension(this.max_width + 2*this.margin_width,
                    this.num_lines * this.line_height + 2*this.margin_height);
    }
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

	public String getLabel() 
	{
		return displayLabel;
	}

}
