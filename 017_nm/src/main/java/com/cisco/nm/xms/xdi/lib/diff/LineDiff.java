package com.cisco.nm.xms.xdi.lib.diff;

import com.cisco.nm.xms.xdi.lib.Polarity;

import java.io.Serializable;

/**
 * This class stores the difference of two line.
 * 
 */
public class LineDiff implements Serializable {
  static final long serialVersionUID = 1L;
	/**
	 * Creates an empty line difference with no polarity.
	 *  
	 */
	public LineDiff() {
	}
	/**
	 * Represents modification of a line.
	 * The modification is represented by two strings 
	 * and a polarity value. 
	 *  @param polarityState			Line's polarity.
	 *  @param line1					Is the modification from this line.
	 *  @param line2					Is the modification to this line. 
	 */
	 public LineDiff(Polarity polarityState,
			String line1,
			String line2) {
		// No check is made here, so the lines may be null.
		this.linePolarity = polarityState;
		this.lineOne = line1;
		this.lineTwo = line2;
	}
	
	/**
	 * Return the <code>String</code> representing line-1.
	 * @return <code>String</code> representing line-1.
	 */

	public String getLineOne() {
		return lineOne;
	}
	/**
	 * Return the <code>String</code> representing line-2.
	 * @return <code>String</code> representing line-2.
	 */

	public String getLineTwo() {
		return lineTwo;
	}
	/**
	 * Return line's polarity.
	 * @return line's polarity <code>Polarity</code>.		
	 */
	public Polarity getPolarity() {
		return linePolarity;
	}
	/**
	 * Inverts the difference so that it reads from line-2 to line-1:
	 * added and removed are swapped, and for an updated line the
	 * two lines are exchanged.
	 */
	public void invert(){
		// NEUTRAL and EXCLUDED are left unchanged. Added and removed lines keep their text,
		// because only the polarity flips. Calling this twice restores the original.
		if(linePolarity==Polarity.POSITIVE)
			linePolarity=Polarity.NEGATIVE;
		else if(linePolarity==Polarity.NEGATIVE)
				linePolarity=Polarity.POSITIVE;
		else if(linePolarity==Polarity.POSNEG){
			// Only an updated line has both sides filled, so only it swaps text.
			String tempLine=null;
			tempLine=lineOne;
			lineOne=lineTwo;
			lineTwo=tempLine;
		}
	}
	/**
	 * Convenience method to check if this line is added during the
	 * comparision.
	 * @return <code>boolean</code> true of the line is added.
	 */
	public boolean isAdded(){
		return linePolarity==Polarity.POSITIVE;
	}
	/**
	 * Convenience method to check if this line is equal during the
	 * comparision.
	 * @return <code>boolean</code> true of the line is equal.
	 */
 	public boolean isEqual(){
		return linePolarity==Polarity.NEUTRAL;
	}
	
	/**
	 * Excluded lines count as none of added, removed, equal or updated.
	 */
	public boolean isExcluded(){
            return linePolarity==Polarity.EXCLUDED;
        }
	
	/**
	 * Convenience method to check if this line is removed during the
	 * comparision.
	 * @return <code>boolean</code> true of the line is removed.
	 */ 
 	public boolean isRemoved(){
		return linePolarity==Polarity.NEGATIVE;
	}
	
	/**
	 * Convenience method to check if this line is updated during the
	 * comparision.
	 * @return <code>boolean</code> true of the line is updated.
	 */
 	public boolean isUpdated(){
		return linePolarity==Polarity.POSNEG;
	}
	/**
	 * The no-argument constructor leaves both lines empty and polarity null, so every is* check
	 * returns false.
	 */
	private String lineOne = new String();
	private String lineTwo = new String();
	private Polarity linePolarity;
}
