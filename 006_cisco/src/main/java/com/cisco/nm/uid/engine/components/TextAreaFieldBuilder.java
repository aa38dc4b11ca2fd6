/*
 * Builds a Swing text field from a TextAreaFieldBD model, either a plain JTextArea or, with the
 * HTML option, a JEditorPane, and keeps the model's value in step with edits.
 * createComponent(JPanel) adds an optional label and a scroll pane to a grid-bag parent through
 * GBC constraint strings, while createComponent() returns a small one- or two-cell grid panel
 * without scrolling. Editable fields register this builder as a document listener, so each edit
 * runs modify(), which bolds the text and copies it into the model's _value, then calls the
 * model's g$onChange. setValue and appendVal change the text afterwards, and activated hyperlinks
 * are opened through Env.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.util.CommonUtil;
import com.cisco.nm.util.Log;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class TextAreaFieldBuilder extends ComponentBuilder
	implements javax.swing.event.HyperlinkListener, javax.swing.event.DocumentListener {
    /**
     * Model for the field; when it is null both createComponent methods return null without
     * building anything.
     */
    private TextAreaFieldBD _textAreaBD;
    JEditorPane _htmlComponent;
    JTextArea _tAreaComponent;
    /**
     * Whichever of the two text components was created; the other field stays null, and appendVal
     * and scrollTo test those two fields to tell HTML mode from plain mode.
     */
    JTextComponent _tComponent;
    static final Font _bold=new Font("Helvetica",Font.BOLD,12);
    /**
     * Created only by createComponent(JPanel), so scrollOn and scrollOff need that method to have
     * run first.
     */
    JScrollPane _scrollPane;
    
    public TextAreaFieldBuilder() {
    	this(null);
    }
    public TextAreaFieldBuilder(TextAreaFieldBD textAreaBD) {
    	super(textAreaBD);
    	_textAreaBD=textAreaBD;
    }
    /**
     * Returns the parent panel, not the new component. The label sits at gridx with weightx 0 and
     * no fill, and the text area is placed one column to its right.
     */
    public Component createComponent(JPanel parent){
        if (_textAreaBD == null) return null;
        LayoutConstraints lc = _textAreaBD._layoutConstraints;
        String gbc=null;
        int x=lc.gridx;
        int y=lc.gridy;
        int gh=lc.gridheight;
        int gw=lc.gridwidth;
        double weightx=lc.weightx;
        double weighty=lc.weighty;
        String f=getFill(lc.fill);
        String inset=getInsets(lc.insets);
        if (_textAreaBD._alias != null) {
            JLabel label = new JLabel(_textAreaBD._alias,SwingConstants.LEFT);
            // The label width becomes the pixel width of the sample string, and the height stays
            // the preferred one; setting minimum, preferred and maximum to the same size stops the
            // layout from resizing the label.
            if(_textAreaBD._sampleLabelString != null) {
                java.awt.Dimension size=label.getPreferredSize();
                FontMetrics fontMetrics = label.getFontMetrics(label.getFont());
                size.width=fontMetrics.stringWidth(_textAreaBD._sampleLabelString);
                label.setPreferredSize(size);
                label.setMinimumSize(size);
                label.setMaximumSize(size);
            }
	    // Label constraints: anchor north-west, weightx 0, no fill, inset 2 on each side; only
	    // weighty is shared with the text area.
	    gbc=new StringBuffer().append("x=").append(x).append(",y=").append(y).append(",gw=").append(gw).
		append(",gh=").append(gh).append(",a=nw,wx=0,wy=").append(Double.toString(weighty)).
		append(",f=n,i=2:2:2:2").toString();
	    parent.add(label,new GBC(gbc));
	    ++x;
        }
        // without a label the text area also takes the label's column
        else gw=(gw==0?gw:(gw+1));

        if(_textAreaBD._options.contains(FieldOption.HTML)) {
	    _htmlComponent = new JEditorPane();
            _htmlComponent.setContentType("text/html");
            _htmlComponent.addHyperlinkListener(this);
            _tComponent = _htmlComponent;
        } else {
            _tAreaComponent = new JTextArea();
            _tComponent = _tAreaComponent;
        }
        if (_textAreaBD.getStringVal() != null) _tComponent.setText(_textAreaBD.getStringVal());
        // The caret is placed after the text is set so that _pos can fall inside it; Swing throws
        // IllegalArgumentException when _pos is past the end, and it is not caught here.
        _tComponent.setCaretPosition(_textAreaBD._pos);
        

	// Four cases: READONLY with UNEDITABLE gives a white, read-only box; READONLY alone gives a
	// borderless, transparent field on the default background; UNEDITABLE alone gives a white,
	// read-only box; otherwise the field is editable. Only the editable case registers the
	// document listener, so only it updates the model.
	if (_textAreaBD._options.contains(FieldOption.READONLY)) {
	    _tComponent.setEditable(false);
	    if(_textAreaBD._options.contains(FieldOption.UNEDITABLE)) {
		Engine.setBackground(_tComponent,Color.white);
	    } else {
		_tComponent.setBorder(new javax.swing.border.EmptyBorder(0,0,0,0));
		_tComponent.setOpaque(false);
		Engine.setDefaultBackground(_tComponent);
	    }
        } 
	else if(_textAreaBD._options.contains(FieldOption.UNEDITABLE)) {
	    Engine.setBackground(_tComponent,Color.white);
	    _tComponent.setEditable(false);
	} 
	else {
	    Engine.setBackground(_tComponent,Color.white);
	    _tComponent.getDocument().addDocumentListener(this);
	}
	_tComponent.setFont(new Font("Dialog",Font.PLAIN,12));
	// The size is read after the font is set, so the sample width is measured in Dialog 12; the
	// width is the sample's pixel width plus 10, and the height stays the preferred height.
	java.awt.Dimension size=_tComponent.getPreferredSize();
	if(_textAreaBD._sampleString != null) {
	    FontMetrics fontMetrics = _tComponent.getFontMetrics(_tComponent.getFont());
	    size.width=fontMetrics.stringWidth(_textAreaBD._sampleString) + 10;
	    _tComponent.setPreferredSize(size);
	}
	// Default inset when the layout constraints supply none.
	if (inset == null) inset="i=2:2:2:2";
	_scrollPane = new JScrollPane(_tComponent);
	_scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER,new JButton());
	if(_textAreaBD._scrollOn) {
	    scrollOn(); 
	    // Resets the vertical bar to the top once both bars are forced on.
	    _scrollPane.getVerticalScrollBar().setValue(0);
	} 
	gbc=new StringBuffer().append("x=").append(x).append(",y=").append(y).append(",gw=").append(gw).
	    append(",gh=").append(gh).append(",a=nw,wx=").append(Double.toString(weightx)).
	    append(",wy=").append(Double.toString(weighty)).append(",f=").append(f).append(",").
	    append(inset).toString();
	parent.add(_scrollPane,new GBC(gbc));
	return(parent);
    }
    /**
     * Places the label and the text in a 1x2 GridLayout, which gives them equal widths. Neither
     * branch registers the document listener, so edits here do not reach the model.
     */
    public Component createComponent(){
        if (_textAreaBD == null) return null;
	JPanel panel = new JPanel();
	if (_textAreaBD._alias != null) {
	    panel.setLayout(new GridLayout(1,2));
	    panel.add(new JLabel(_textAreaBD._alias,SwingConstants.RIGHT));
	}
	else panel.setLayout(new GridLayout(1,1)); 
        if(_textAreaBD._options.contains(FieldOption.HTML)) {
	    _htmlComponent = new JEditorPane();
            _htmlComponent.setContentType("text/html");
            _htmlComponent.addHyperlinkListener(this);
            _tComponent = _htmlComponent;
        } else {
            _tAreaComponent = new JTextArea();
            _tComponent = _tAreaComponent;
        }
	_tComponent.setText(_textAreaBD.getStringVal());
	if (_textAreaBD._options.contains(FieldOption.READONLY)) {
	    _tComponent.setEditable(false);
	    _tComponent.setBorder(new javax.swing.border.EmptyBorder(0,0,0,0));
	    _tComponent.setOpaque(false);
	}
	else _tComponent.setBackground(java.awt.Color.white);
	panel.add(_tComponent);
	return(panel);
    }
    public void scrollOn(){
	_scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	_scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    }
    public void scrollOff() {
	_scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	_scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    }
    /**
     * Acts only on ACTIVATED events, not on ENTERED or EXITED. A failure in opening the URL is
     * logged and not thrown.
     */
    public void hyperlinkUpdate(HyperlinkEvent evt) {
        if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            JEditorPane pane = (JEditorPane) evt.getSource();
	    try {
		Env.openURL(evt.getURL());
	    } catch (final Exception e) {
		Log.printStackTrace(e);
	    }
        }
    }
    /**
     * In HTML mode a model with a null value is first seeded with a body that holds a non-breaking
     * space; insertHTML then places v at the end of the document with no tags popped or pushed.
     * The caret is moved to the end only when the field is not READONLY.
     */
    public void appendVal(String v) {
        Document doc = _tComponent.getDocument();
	try{
	    if(_htmlComponent != null) {
		if (_textAreaBD._value == null)
		    setValue("<html><body>&nbsp;</body></html>");
		HTMLDocument htmlDoc = (HTMLDocument)_htmlComponent.getDocument();
		HTMLEditorKit kit = (HTMLEditorKit)_htmlComponent.getEditorKit();
		kit.insertHTML(htmlDoc,htmlDoc.getLength(),v,0,0,null);
	    } else if (_tAreaComponent != null)
		_tAreaComponent.append(v);
	} catch(Exception ex) {
	    ex.printStackTrace();
	}
	if(!_textAreaBD._options.contains(FieldOption.READONLY)) _tComponent.setCaretPosition(doc.getLength());
	_tComponent.repaint();
    }
    /**
     * Returns false and changes nothing for a value that is not a String. For editable fields the
     * listener is removed around setText, so the replacement does not fire g$onChange; modify()
     * then runs once to copy the text into the model. READONLY fields do not update the model
     * here.
     */
    public boolean setValue(Object value){
        if (!(value instanceof String)) return(false);
        if(_textAreaBD._options.contains(FieldOption.READONLY)) {
	    _tComponent.setText((String)value);
	    _tComponent.repaint();
        } else {
	    _tComponent.getDocument().removeDocumentListener(this);
	    _tComponent.setText((String)value);
	    modify();
	    _tComponent.getDocument().addDocumentListener(this);
        }
	try {
	    // Any failure in placing the caret, such as a _pos beyond the new text, is swallowed.
	    _tComponent.setCaretPosition(_textAreaBD._pos);
	} catch(Exception e) {
	}
	return(true);
    }

    public void insertUpdate(DocumentEvent e) {
	processEvent(e);
    }
    public void removeUpdate(DocumentEvent e) {
        processEvent(e);
    }
    public void changedUpdate(DocumentEvent e) {
        processEvent(e);
    }
    /**
     * Runs for every insert, remove and attribute change. A failure in the model's handler is
     * printed and not rethrown, so the document edit stands.
     */
    public void processEvent(DocumentEvent e){
	modify();
	try {
	    _textAreaBD.g$onChange();
	} catch(Exception ex) {
	    ex.printStackTrace();
	}
    }
    /**
     * When the document listener is attached, this setText fires document events and so reaches
     * processEvent.
     */
    private void update(String value){
	_tComponent.setText(value);
	_tComponent.repaint();
    }
    /**
     * The bold font marks the field as changed; _value receives the component's full current text.
     */
    private void modify(){
	_tComponent.setFont(CommonUtil.getBoldFont());
	_tComponent.repaint();
	_textAreaBD._value=_tComponent.getText();
    }
    public void setCaretPosition(int pos){
        _tComponent.setCaretPosition(pos);
    }
    /**
     * Works only in HTML mode; modelToView returns null before the pane is laid out, and a bad
     * offset is logged.
     */
    public void scrollTo(int index) {
	if (_htmlComponent != null) {
	    try {
		Rectangle view=_htmlComponent.modelToView(index);
		if (view!=null) _htmlComponent.scrollRectToVisible(view);
	    } catch (Exception e) {
		Log.printStackTrace(e);
	    }
	}
    }
    /**
     * The listener is removed before the reference is dropped; after this call the other methods
     * fail on the null component.
     */
    public void destruct() {
        _tComponent.getDocument().removeDocumentListener(this);
        _htmlComponent = null;
        _tAreaComponent = null;
	_tComponent = null;
        _scrollPane=null;
        super.destruct();
    }
    /**
     * Returns the text component itself, not the scroll pane or the panel; it is null before
     * creation and after destruct.
     */
    public Component getComponent() {
        return _tComponent;
    }
}
