/*
 * A font chooser that shows installed font families, three styles and fixed sizes in lists, plus a
 * text colour cell and a sample text that previews the current choice. initialize fills the lists
 * and sets the colour, then selects either the given font after a short timer or a default. Only
 * once the initialized flag is set do list selections and colour commands refresh the preview.
 * Each refresh goes through setCurrentFont(null), which rebuilds the font from the three list
 * selections through getCurrentFont and applies it to the sample in the chosen colour. Callers
 * read the result through getCurrentFont, getColor and getColorName.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.guiobj.border.OneLineBorder;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ColorCell;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ITextField;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/* #ifdef DOC */
/**
 * class PaneFont extends JPanel
 */
/* #endif */


public class PaneFont extends JPanel implements IOnCommand {
	static final long serialVersionUID = 20050620123451L;
	/**
	 * Index 0, 1 and 2 correspond to Font.PLAIN, BOLD and ITALIC; a font with any other style,
	 * such as bold-italic, is shown as Italic.
	 */
	protected String[] STYLES = { "Plain", "Bold", "Italic" };
    /**
     * Sizes are stored as strings so that String.valueOf(font.getSize()) can select the matching
     * entry by equality.
     */
    protected String[] SIZES = {"2", "4", "6", "8", "10", "12", "14",
        "16", "18", "20", "22", "24", "30", "36", "48", "72"};
    /**
     * Guards the list listeners and onCommand, so clearing and filling the lists during initialize
     * does not run setCurrentFont on half-filled lists.
     */
    protected boolean initialized = false;
    
    public boolean initialize(Font font, String clrName, Color clr){ 
    	try { 
    		// The wait cursor is turned off on both the success path and the exception path.
    		Util.setWaitCursor(true);
            setListValues( listFont, GraphicsEnvironment.getLocalGraphicsEnvironment().
                  getAvailableFontFamilyNames());
            setListValues( listStyle, STYLES );
            clrText.setOwner(this);
            setCurrentColor(clrName, clr);
            setListValues(listSize, SIZES);
            if (font != null){
	            // The given font is selected from a one-shot 200 ms Swing timer, so this runs on
	            // the event thread after initialize has returned and initialized is already true;
	            // its list selections therefore also fire the listeners.
	            Timer timer = new Timer(200, new ActionListener(){
	    			public void actionPerformed(ActionEvent e) {
	    				int st = font.getStyle();
	    	            String style = st == Font.PLAIN ? STYLES[0]
	    	                  : (st == Font.BOLD ? STYLES[1] : STYLES[2]);
	    	            
	    	          listFont.setSelectedValue( font.getName(), true );
	    	          listStyle.setSelectedValue( style, true );
	    	          listSize.setSelectedValue( String.valueOf( font.getSize() ), true );
	    	          setCurrentFont(font);
	    			}
	            });
	            timer.setRepeats(false); timer.start();
            } else {
            	// With no font, the first family, Plain and index 6 ("14") are selected while
            	// initialized is still false, so only the explicit setCurrentFont call below
            	// refreshes the sample.
            	listFont.setSelectedIndex(0); listStyle.setSelectedIndex(0); listSize.setSelectedIndex(6);
            	setCurrentFont(font);
            }
            initialized = true;
            Util.setWaitCursor(false);
            return true;
    	} catch (Exception ex){ Util.setWaitCursor(false); ex.printStackTrace(); }
    	return false;
    }
 
    
    public void setCurrentFont(Font font){ 
    	// Null means "rebuild from the current list selections"; the listeners and onCommand use
    	// this path.
    	if (font == null) font = getCurrentFont();
    	tfFont.setContent(font.getName());
        // Reselecting values just read from the lists leaves the selection unchanged, which is
        // what keeps the listener-driven call from repeating.
        listFont.setSelectedValue( font.getName(), true );
        int st = font.getStyle();
        String style = st == Font.PLAIN ? STYLES[0] : (st == Font.BOLD ? STYLES[1] : STYLES[2]);
        listStyle.setSelectedValue( style, true );
        listSize.setSelectedValue( String.valueOf( font.getSize() ), true );
        
        // The colour is reapplied on every refresh, so a colour change alone updates the sample.
        taSample.setForeground( getColor() );
    	taSample.setFont( font );
    	scrollSample.scrollRectToVisible(scrollSample.getViewportBorderBounds());   
    	
    }
    
    public Font getCurrentFont(){ 
    	Object nameObj = listFont.getSelectedValue();
        Object styleObj = listStyle.getSelectedValue();
        Object sizeObj = listSize.getSelectedValue();
        // If any list has no selection, the fallback is Arial, plain, 12.
        if (nameObj == null || styleObj == null || sizeObj == null)
            return new Font( "Arial", Font.PLAIN, 12 );
        String name = nameObj.toString();
        // Anything other than Plain or Bold maps to ITALIC.
        int style = STYLES[0].equals( styleObj ) ? Font.PLAIN
              : (STYLES[1].equals( styleObj ) ? Font.BOLD : Font.ITALIC);
        // The size string is parsed with 12 passed as the fallback value.
        int size = Converter.stringToInt(sizeObj.toString(), 12); 
        return new Font( name, style, size );
    }
    
    /**
     * Passing only a colour or only a name selects the matching item; passing both first adds the
     * pair, then selects it by name; passing two nulls changes nothing.
     */
    public void setCurrentColor(String clrName, Color clr) {
    	if (clrName == null && clr != null ) clrText.setSelectedItem( clr);
    	else if (clrName != null && clr == null) clrText.setSelectedItem(clrName);
    	else if (clrName != null && clr != null) {
    		clrText.addColorItem(clrName, clr);
    		clrText.setSelectedItem(clrName);
    	}
    }
    public Color getColor(){ return clrText.getSelectedColor(); }
    public String getColorName(){ return clrText.getSelectedColorName(); }
    
	/**
	 * Reuses an existing DefaultListModel or installs a new one, and clears it before adding, so a
	 * repeated initialize does not duplicate entries.
	 */
	private void setListValues(JList list, String[] values){
		  if (!(list.getModel() instanceof DefaultListModel)) list.setModel(new DefaultListModel());
		  DefaultListModel lm = (DefaultListModel)list.getModel(); lm.removeAllElements();
		  for (int v=0; v<values.length; ++v) lm.addElement(values[v]);
	}

	public void onCommand(String cmd, String strData, Object objData) {
		// Only a colour-selection command whose data is this pane's own colour cell triggers a
		// refresh, and only after initialize.
		if (initialized && ColorCell.COLORSEL.equals(cmd) && clrText.equals(objData)){
			setCurrentFont(null);
		}
	}    
	
	public PaneFont() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	protected JPanel paneNames = new JPanel();
	protected JPanel paneRight = new JPanel();
	protected JPanel paneUp = new JPanel();
	protected JPanel paneNameUp = new JPanel();
	protected JLabel lb = new JLabel();
	protected ITextField tfFont = new ITextField();
	protected JPanel paneStyle = new JPanel();
	protected JPanel paneSize = new JPanel();
	
	protected JLabel lb1 = new JLabel();
	protected JLabel lb2 = new JLabel();
	protected JList listFont = new JList();
	
	protected JList listStyle = new JList();
	protected JList listSize = new JList();
	protected JPanel paneDown = new JPanel();
	protected JPanel paneDN = new JPanel();
	protected ColorCell clrText = new ColorCell();
	protected JLabel lb3 = new JLabel();
	protected JTextArea taSample = new JTextArea();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	BorderLayout borderLayout7 = new BorderLayout();
	BorderLayout borderLayout8 = new BorderLayout();
	JScrollPane scrollFont = new JScrollPane();
	JScrollPane scrollStyle = new JScrollPane();
	JScrollPane scrollSize = new JScrollPane();
	BorderLayout borderLayout9 = new BorderLayout();
	XYLayout xYLayout1 = new XYLayout();
	JScrollPane scrollSample = new JScrollPane();
	/**
	 * Layout: the lists fill the centre (families on the left; style and a 70-wide size column
	 * inside a 200-wide right panel), and a 110-high strip at the bottom holds the colour row and
	 * the sample.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		paneNameUp.setBorder(BorderFactory.createEmptyBorder(0, 0, 3, 2));

		taSample.setRequestFocusEnabled( false );
		taSample.setEditable( false );

		scrollSample.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		this.add(paneUp, BorderLayout.CENTER);
		this.add(paneDown,  BorderLayout.SOUTH);
		paneUp.setLayout(borderLayout2);

		paneUp.add(paneNames, BorderLayout.CENTER);
		paneUp.add(paneRight,  BorderLayout.EAST);
		paneNames.setLayout(borderLayout6);
		paneNames.add(paneNameUp,  BorderLayout.NORTH);
		paneNames.add(scrollFont,  BorderLayout.CENTER);
		paneNameUp.setLayout(borderLayout5);
		paneNameUp.setPreferredSize(new Dimension(0, 24));

		paneNameUp.add(lb, BorderLayout.WEST);
		paneNameUp.add(tfFont,BorderLayout.CENTER);
		scrollFont.getViewport().add(listFont, null);
		// All three list listeners skip adjusting events, so a drag through a list refreshes once,
		// when it settles.
		listFont.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
              public void valueChanged(javax.swing.event.ListSelectionEvent e) {
            	  if (initialized && !e.getValueIsAdjusting())
            		  setCurrentFont( null );
              }
          });
		listStyle.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
              public void valueChanged(javax.swing.event.ListSelectionEvent e) {
            	  if (initialized && !e.getValueIsAdjusting())
                      setCurrentFont(null);
              }
          });
		listSize.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
              public void valueChanged(javax.swing.event.ListSelectionEvent e) {
            	  if (initialized && !e.getValueIsAdjusting())
                      setCurrentFont(null);
              }
          });
		paneDown.setPreferredSize(new Dimension(0, 110));
		paneDown.setLayout(borderLayout9);
		paneDown.add(paneDN, BorderLayout.NORTH);
		paneDown.add(scrollSample, BorderLayout.CENTER);
		taSample.setLineWrap(true);
		taSample.setOpaque(false);

		taSample.setText("Once upon a time, there was a werecat...");
		scrollSample.setBorder(new TitledBorder(new OneLineBorder(Color.darkGray,
			                              Color.darkGray, Color.white,
			                              Color.white), " Sample "));
		paneRight.setPreferredSize(new Dimension(200, 10));
		paneRight.setLayout(borderLayout4);
		lb.setText("Font  ");
		tfFont.setEditable(false);
		tfFont.setEnabled(false);
		paneSize.setLayout(borderLayout7);
		paneSize.setPreferredSize(new Dimension(70, 0));
		paneStyle.setLayout(borderLayout8);
		lb1.setPreferredSize(new Dimension(26, 23));
		lb1.setText("Style");
		lb2.setPreferredSize(new Dimension(23, 23));
		lb2.setText("Size");
		listFont.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		scrollFont.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, SystemColor.control, Color.darkGray, Color.gray));
		listStyle.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		scrollStyle.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, SystemColor.control, Color.darkGray, Color.gray));
		listSize.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		scrollSize.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, SystemColor.control, Color.darkGray, Color.gray));
		paneStyle.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 8));

		paneDN.setLayout(xYLayout1);
		paneDN.setPreferredSize(new Dimension(0, 30));
		lb3.setText("Text Color");
		lb3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		// XYLayout places the colour cell and its label at fixed pixel positions within the
		// 30-high colour row.
		paneDN.add(clrText, new XYConstraints(127,7,132,22));
		paneDN.add(lb3, new XYConstraints(51, 8, 72, 20));

		scrollSample.getViewport().add(taSample, null);
		paneRight.add(paneStyle,  BorderLayout.CENTER);
		paneStyle.add(lb1, BorderLayout.NORTH);
		paneStyle.add(scrollStyle, BorderLayout.CENTER);
		scrollStyle.getViewport().add(listStyle, null);
		
		paneRight.add(paneSize,  BorderLayout.EAST);
		paneSize.add(lb2,  BorderLayout.NORTH);
		paneSize.add(scrollSize,  BorderLayout.CENTER);
		scrollSize.getViewport().add(listSize, null);
	
		
	}
}
