/*
 * Renders a bitset attribute such as "a=001|b=010|c=100" as one checkbox per named entry, and
 * converts between bit strings and comma-separated entry names. setControlAttribute must run
 * first: it builds listBox, which maps each label to a box whose component name holds that entry's
 * bit pattern. The other instance methods reach the boxes through getBoxArray. setContent ticks
 * boxes by label; getContent merges the patterns of the ticked boxes into one bit string.
 * isDataChanged checks the boxes and then compares that merged string with ctrlData.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.apd.RectangleA;
import com.cisco.nm.dcm.app.me.library.api.IEditControl;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * BitSet editor panel.<p>
 * Shows one checkbox for each named bit of the bitset.
 */
public class Bitset extends JPanel implements IEditControl
{
	static final long serialVersionUID = 20050620123451L;

	/** the original input data */
	Object ctrlData		= null;
	/** the input bitset attribut(e.g. "a=001|b=010|c=100") */
	Object dataAttr		= null;
	/** the control enable state */
	boolean isEnabled	= true;

	/** the bitset string names(key) and boxes(value) */
	Hashtable listBox	= null;

	FlowLayout flowLayout1 = new FlowLayout();

	/**
	 * convert the selected bits of a bitset to its abstract names
	 * @param	bitset	the bitset(e.g. "a=001|b=010|c=100")
	 * @param	bits	the selected bits(e.g. "010")
	 * @return	the bit names if success, otherwise an empty string
	 */
	public static String convertBitsToNames(Object bitset, Object bits)
	{
		// Non-String input, including null, yields "" rather than an exception.
		if ((bitset instanceof String) == false ||
			(bits instanceof String) == false)
			return "";

		String[] arrBitNames = Converter.stringToStringArray(bitset.toString(), "|");
		String bitStr = bits.toString();

		if (arrBitNames == null || arrBitNames.length < 1 ||
			bitStr.length() < 1)
			return "";

		// Single-bit masks are built by setting one position of an all-'0' buffer as long as bits,
		// recording it, and clearing it again.
		StringBuffer oneBit = new StringBuffer(StringUtil.padString("", '0', bitStr.length()));
		Vector vecBits = new Vector();

		// An 'x' counts as set. For bits "011" this records "001" and "010".
		for (int i = bitStr.length() - 1; i >= 0; i--)
		{
			if (bitStr.charAt(i) == '1' ||
				bitStr.charAt(i) == 'x')
			{
				oneBit.setCharAt(i, '1');
				vecBits.add(oneBit.toString());
				oneBit.setCharAt(i, '0');
			}
		}

		String selBitNames = "";

		for (int v = 0; v < arrBitNames.length; v++)
		{
			String text = StringUtil.getFirstStrPart(arrBitNames[v], "=");
			String bit = StringUtil.getLastStrPart(arrBitNames[v], "=");

			// Entry patterns must equal a recorded mask exactly. With "a=001|b=010|c=100" and
			// "011", a and b match, giving "a,b". An entry with several set bits, or of another
			// length, never matches.
			if (vecBits.contains(bit))
			{
				if (selBitNames.length() > 0)
					selBitNames += ",";
				selBitNames += text;
			}
		}

		return selBitNames;
	}

	/**
	 * convert the selected bit names of a bitset to its
	 * bit values
	 * @param	bitset		the bitset(e.g. "a=001|b=010|c=100")
	 * @param	bitNames	the bit names(e.g. "a,e") separated by ","
	 * @return	the bits of selected bit names if success,
	 *			otherwise an empty string
	 */
	public static String convertNamesToBits(Object bitset, Object bitNames)
	{
		if ((bitset instanceof String) == false ||
			(bitNames instanceof String) == false)
			return "";

		String[] arrBitNames = Converter.stringToStringArray(bitset.toString(), "|");
		Vector vecBitNames = Converter.stringToVector(bitNames.toString(), ",", false);
		StringBuffer value = null;

		if (arrBitNames == null || arrBitNames.length < 1 ||
			vecBitNames.size() < 1)
			return "";

		// Entries follow the bitset's order, not the order of bitNames. The first matching entry's
		// pattern is copied whole. Each later one contributes only its rightmost '1' or 'x', after
		// the buffer is padded to its length. For "a,b": "001", then position 1 from "010", giving
		// "011".
		for (int v = 0; v < arrBitNames.length; v++)
		{
			String text = StringUtil.getFirstStrPart(arrBitNames[v], "=").trim();

			if (vecBitNames.contains(text) == false)
				continue;

			String bits = StringUtil.getLastStrPart(arrBitNames[v], "=");

			if (value != null)
			{
				if (value.length() < bits.length())
					value = new StringBuffer(StringUtil.padString(value.toString(), '0', bits.length() - value.length()));

				for (int i = bits.length() - 1; i >= 0; i--)
				{
					if (bits.charAt(i) == '1' ||
						bits.charAt(i) == 'x')
					{
						value.setCharAt(i, bits.charAt(i));
						break;
					}
				}
			}
			else
				value = new StringBuffer(bits);
		}

		return value == null ? "" : value.toString();
	}

	/**
	 * get all the checkboxes of the bitset
	 */
	public ICheckBox[] getBoxArray()
	{
		// Returns null, not an empty array, when no attribute has been applied.
		if (listBox == null ||
			listBox.size() < 1)
			return null;

		// Hashtable iteration order is unspecified, so the box order need not follow the
		// attribute's entry order.
		Object[] objs = listBox.values().toArray();
		ICheckBox[] cbs = new ICheckBox [objs.length];

		for (int v = 0; v < objs.length; v++)
			cbs[v] = (ICheckBox)objs[v];

		return cbs;
	}

	/**
	 * get the checkboxes' surrond size
	 */
	public Dimension getSurrondSize()
	{
		// 50 by 20 is the floor; the size grows to the largest right and bottom values RectangleA
		// reports for the boxes.
		int W = 50;
		int H = 20;

		ICheckBox[] arrBox = getBoxArray();

		for (int v = 0; arrBox != null && v < arrBox.length; v++)
		{
			RectangleA rect = new RectangleA(arrBox[v].getBounds());

			if (rect.right() > W)
				W = rect.right();
			if (rect.bottom() > H)
				H = rect.bottom();
		}

		return new Dimension(W, H);
	}

	//
	//	IEditControl interface methods
	//

	public String getName()
	{
		return super.getName();
	}

	public void setName(String name)
	{
		super.setName(name);
	}

	public Object getControlData()
	{
		return ctrlData;
	}

	public void setControlData(Object ctrlData)
	{
		this.ctrlData = ctrlData;
	}

	public Object getControlAttribute()
	{
		return dataAttr;
	}

	public boolean isControlEnabled()
	{
		return isEnabled;
	}

	public void setControlAttribute(Object dataAttr)
	{
		// A null attribute, or one that gives no entries, returns early and keeps the previous
		// boxes and dataAttr.
		if (dataAttr == null)
			return;

		String[] arrBits = Converter.stringToStringArray(dataAttr.toString(), "|");

		if (arrBits == null)
			return;

		int minLen = 40;

		listBox = new Hashtable();

		for (int v = 0; v < arrBits.length; v++)
		{
			String text = StringUtil.getFirstStrPart(arrBits[v], "=");
			String bit = StringUtil.getLastStrPart(arrBits[v], "=");

			ICheckBox cb = new ICheckBox();
			// The component name carries the bit pattern that getContent reads back; the text is
			// the label that setContent looks up.
			cb.setName(bit);
			cb.setText(text);
			listBox.put(text, cb);

			//
			// measure the bit name so the checkboxes are wide enough
			// to show it untruncated
			//
			FontMetrics fm = cb.getFontMetrics(cb.getFont()); 
			int len = (int) fm.getStringBounds(text, cb.getGraphics()).getWidth();  
			
			if (len > minLen)
				minLen = len;
		}

		// Every box gets the same width: the widest label, at least 40, plus 25. A widest label of
		// 70 pixels gives 95.
		minLen += 25;

		ICheckBox[] arrBox = getBoxArray();

		for (int v = 0; arrBox != null && v < arrBox.length; v++)
		{
			arrBox[v].setPreferredSize(new Dimension(minLen, 20));
			add(arrBox[v], null);
		}

		this.dataAttr = dataAttr;
	}

	public void clearContent()
	{
		resetDataStatus(false);
	}

	public boolean setContent(Object dispValue)
	{
		// Null is treated as no names, so every box ends unticked. Names with no box are ignored.
		if (dispValue == null)
			dispValue = "";

		// All boxes are reset clean before the named ones are ticked.
		resetDataStatus(false);

		String[] arrStr = Converter.stringToStringArray(dispValue.toString(), ",");

		if (listBox != null)
			for (int v = 0; v < arrStr.length; v++)
			{
				ICheckBox cb = (ICheckBox)listBox.get(arrStr[v]);
				if (cb != null)
					cb.setContent("true");
			}

		return true;
	}

	public Object getContent()
	{
		ICheckBox[] arrBox = getBoxArray();
		StringBuffer value = null;

		for (int v = 0; arrBox != null && v < arrBox.length; v++)
		{
			if (arrBox[v].isSelected() == false)
				continue;

			String bits = arrBox[v].getName();

			// Same merge as convertNamesToBits, but fed from the names of the ticked boxes in
			// table order. Returns "" when none is ticked.
			if (value != null)
			{
				if (value.length() < bits.length())
					value = new StringBuffer(StringUtil.padString(value.toString(), '0', bits.length() - value.length()));

				for (int i = bits.length() - 1; i >= 0; i--)
				{
					if (bits.charAt(i) == '1' ||
						bits.charAt(i) == 'x')
					{
						value.setCharAt(i, bits.charAt(i));
						break;
					}
				}
			}
			else
				value = new StringBuffer(bits);
		}

		return value == null ? "" : value.toString();
	}

	public void resetDataStatus(boolean isDirty)
	{
		ICheckBox[] arrBox = getBoxArray();

		for (int v = 0; arrBox != null && v < arrBox.length; v++)
			arrBox[v].resetDataStatus(isDirty);
	}

	public boolean isDataChanged()
	{
		ICheckBox[] arrBox = getBoxArray();

		// Reads the panel's own enabled flag, not isEnabled as set by enableControl. A disabled
		// panel, or one with no boxes, never reports a change.
		if (isEnabled() == false || arrBox == null)
			return false;

		for (int v = 0; arrBox != null && v < arrBox.length; v++)
			if (arrBox[v].isDataChanged())
				return true;

		// Any box reporting its own change short-circuits to true before this comparison.
		return !getContent().equals(this.ctrlData);
	}

	public void enableControl(boolean enable)
	{
		ICheckBox[] arrBox = getBoxArray();

		for (int v = 0; arrBox != null && v < arrBox.length; v++)
			arrBox[v].enableControl(enable);

		// Stored after every box has been switched, and read back by isControlEnabled.
		isEnabled = enable;
	}

	//
	//	constructor
	//

	public Bitset()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		// Boxes are laid out left-aligned with no vertical gap, wrapping as the panel width
		// allows.
		this.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout1.setVgap(0);
	}
}
