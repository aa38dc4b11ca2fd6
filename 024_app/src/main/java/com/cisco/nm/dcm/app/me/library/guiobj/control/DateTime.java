/*
 * Edits a date and time as seven units on top of UnitEditBase: month, day, year, hour, two more
 * time units and an AM/PM marker. Internally every separator is '/'. getText turns the displayed
 * spaces and colons into slashes, so the base class and the key handling here see one separator,
 * and setText maps the slashes back to display form. processKeyEvent handles Delete, Backspace,
 * space, ':' and the marker unit itself and passes other keys to handleKeyEvent.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.event.KeyEvent;

/**
 * Sample input: 04/29/2004 11:54 AM
 */

public class DateTime extends UnitEditBase
{
   static final long serialVersionUID = 20050620123451L;

   /**
    * Constructor.
    */
   public DateTime()
   {
      setSeparator('/');
      setMaximumUnits(7);
      setMaximumUnitLength(4);
      setBasicUnits(2);
   }

   protected void processKeyEvent(KeyEvent e)
   {
       
      String text = getText();

      // Delete never removes a separator or a marker. With no selection, the caret steps over 'A'
      // or 'P' by two and over 'M' by one. It steps over a '/' by one, or by three in unit 6 so it
      // also passes the marker. Only other characters reach super.
      if(e.getKeyCode() == KeyEvent.VK_DELETE)
      {
         if(getSelectionStart()==getSelectionEnd())
         {
            if(getSelectionStart()>=text.length())
	        return;
	    if(text.charAt(getSelectionStart())=='A' || text.charAt(getSelectionStart())=='P')
	       setCaretPosition(getCaretPosition()+2);
	    else if(text.charAt(getSelectionStart())=='M')	   
	       setCaretPosition(getCaretPosition()+1);
	    else if(text.charAt(getSelectionStart())=='/')	   
	    {
	        if(getUnitNo()==6)
	           setCaretPosition(getCaretPosition()+3);
		else
	           setCaretPosition(getCaretPosition()+1);
	    }
	    else
	        super.processKeyEvent(e);
	    return;
         }
	 else
         {
	    // With a selection, every selected character except a separator or marker letter is
	    // replaced in place by a space. All spaces are then stripped, so selecting "29" in
	    // "04/29/2004" gives "04//2004".
	    StringBuffer strBuffer = new StringBuffer(text.length());
	    for (int i = 0; i < text.length();i++)
 	       strBuffer.append(text.charAt(i));
	    int caret=getSelectionStart(); 	       
	    for (int i = getSelectionStart(); i<getSelectionEnd();i++)
	    {
	       if(strBuffer.charAt(i)=='A')
	          strBuffer.insert(i,'A');
	       else if(strBuffer.charAt(i)=='P')
	          strBuffer.insert(i,'P');
	       else if(strBuffer.charAt(i)=='M')
	          strBuffer.insert(i,'M');
	       else if(strBuffer.charAt(i)==' ')
	          strBuffer.insert(i,' ');
	       else if(strBuffer.charAt(i)=='/')
	          strBuffer.insert(i,'/');
	       else
	          strBuffer.insert(i,' ');
	       strBuffer.deleteCharAt(i+1);
	    }
	    StringBuffer strDelBuffer = new StringBuffer(strBuffer.length());
            for(int i=0; i<strBuffer.length(); i++ )
	    {
	       if(strBuffer.charAt(i)!=' ')
	          strDelBuffer.append(strBuffer.charAt(i));		  
	    }
	    setText(strDelBuffer.toString());
            setCaretPosition(caret);
         }
	    
         return;
      }

      if(e.getKeyCode() == KeyEvent.VK_BACK_SPACE || e.getKeyChar() == '\b')
      {
         // The caret first backs over separators and marker letters, so Backspace removes the
         // nearest digit.
         int adjustNumber=adjustCaretPos(getCaretPosition());
         if(adjustNumber>0)
            setCaretPosition(getCaretPosition()-adjustNumber);
         super.processKeyEvent(e);
         return;
      }
      
      //-----------------
      //handle SPACE key
      //-----------------
      if(e.getKeyChar() == ' ')
      {
         // A space is taken only in unit 3 or unit 6. While units are missing it is inserted. Once
         // all seven units exist, a key release only moves the caret by getMoveCaret's offset.
         if(getTotalUnits(text) < getMaximumUnits())
         {
            if(getUnitNo() == getMaximumUnits()-1 ||
               getUnitNo() == 3)
               super.processKeyEvent(e);
         }
         else if(getTotalUnits(text) == getMaximumUnits())
         {
            if(getUnitNo() == 3 || getUnitNo() == getMaximumUnits()-1)
            {
               int moveCaret = getMoveCaret(getCaretPosition());
               if (e.getID() == KeyEvent.KEY_RELEASED)
                  setCaretPosition(getCaretPosition()+moveCaret);
            }
         }

         return;
      }
        
      // If the cursor is in AM/PM field and is a number, do nothing
      
      if(getUnitNo() == 7 && Character.isDigit(e.getKeyChar()))
         return;
                  
      // value is the current marker text, which is empty until a marker is entered.
      String value=getUnitValue(text,7);
   
      char ch = Character.toLowerCase(e.getKeyChar());
   
      // Marker changes happen on key release. Up or Down appends "AM" when the marker is empty and
      // otherwise toggles it. 'a' or 'p', in either case, sets it directly. Replacing cuts the
      // last two characters, so the marker must end the text.
      if(getUnitNo()==7 && e.getID() == KeyEvent.KEY_RELEASED)
      {
         if(e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)
         {
            if(value.length()<=0)
               setText(text+"AM");
            else if(value.startsWith("A"))
               setText(text.substring(0,text.length()-2)+"PM");
            else
               setText(text.substring(0,text.length()-2)+"AM");
         }

         if(ch == 'a')
         {
            if (value.startsWith("A") || value.startsWith("P"))
               setText(text.substring(0,text.length()-2)+"AM");
            else
               setText(text+"AM");
         }
         
         if(ch == 'p')
         {
            if (value.startsWith("A") || value.startsWith("P"))
               setText(text.substring(0,text.length()-2)+"PM");
            else
               setText(text+"PM");
         }
         
         return;
      }

      //handle ':' key
      if(e.getKeyChar() == ':')
      {
         // ':' is taken only in units 4 and 5, and it is inserted while fewer than six units
         // exist. With seven units, a release moves the caret. With exactly six, neither branch
         // runs and the key is dropped.
         if(getTotalUnits(text) < getMaximumUnits()-1)
         {
            if(getUnitNo() == 4 || getUnitNo() == 5)
               super.processKeyEvent(e);
         }
         else if(getTotalUnits(text) == getMaximumUnits())
         {
            if(getUnitNo() == 4 || getUnitNo() == 5)
            {
               int moveCaret = getMoveCaret(getCaretPosition());
               if (e.getID() == KeyEvent.KEY_RELEASED)
                  setCaretPosition(getCaretPosition()+moveCaret);
            }
         }

         return;
      }
       
      if (handleKeyEvent(e)) return;
   }
   
   /**
    * Counts how many separators and marker characters lie just before the caret, so Backspace can
    * skip them. Both marker letters are counted, so the whole "AM" or "PM" is skipped.
    */
   protected int adjustCaretPos(int caretPosition)
   {
      String text = getText().substring(0,caretPosition);
      int count=0;
      // The walk stops at the first character outside the run. "30/AM" with the caret at the end
      // gives 3 and "04/29/" gives 1. A prefix made only of such characters gives the caret
      // position.
      for(int i=text.length()-1;i>=0;i--)
      {
         if(text.charAt(i)==separator || text.charAt(i)=='A'||text.charAt(i)=='P'||text.charAt(i)=='M' || text.charAt(i)==' ' || text.charAt(i)=='/')
            count=count+1;
         if(count < (text.length()-i))
         {
            if(text.charAt(i)=='M')
               return count+1;
            return count;
         }
      }
      return count;
	 
   }

   /**
    * UnitEditBase override
    */
   protected boolean isUnitValid(int unitNo, String unitText)
   {
      // An empty unit counts as 0, which every range accepts. The day limit of 31 ignores the
      // month and year.
      int unitValue = unitText.length() > 0 ? Converter.stringToInt(unitText, 0) : 0;
      switch(unitNo)
      {
         case 1: //unit 1: month, max = 12
            return (unitValue >= 0 && unitValue <= 12) && (unitText.length() <= 2);
         case 2: //unit 2: day, max = 31
            return (unitValue >= 0 && unitValue <= 31) && (unitText.length() <= 2);
         case 3: //unit 3: year, max = 2999
            return (unitValue >= 0 && unitValue <= 2999) && (unitText.length() <= 4);
         case 4: //unit 4: hour max = 12
            return (unitValue >= 0 && unitValue <= 12) && (unitText.length() <= 2);
         default:
            //other units: max = 59
            return (unitValue >= 0 && unitValue <= 59) && (unitText.length() <= 2);
      }
   }
   
   public String getText()
   {
      // The replacements keep the text length, so caret positions still match the displayed text.
      String text = super.getText();
      text = text.replace(' ','/');
      text = text.replace(':','/');
       
      return text;
   }

   public void setText(String text)
   {
      // Text already in display form is passed through unchanged. countColon starts at -1 and
      // searches from index 1, so it reaches 2 when three colons follow the first character.
      int countSpace=0;
      int posSpace =-1;
      int countColon =-1;
      int posColon =0;
      String str = text;
      while((posSpace = str.indexOf(' ', posSpace+1)) >=0)
         countSpace++;
      while((posColon = str.indexOf(':', posColon+1)) >=0)
         countColon++;
      if(countSpace==2 && countColon==2)
      {
         super.setText(text);
         return;
      }
      int countSlash=0;
      int posSlash =0;
      String strSlash=text;
      String newText ="";
      // Otherwise the third slash becomes a space, the fourth and fifth become colons, and the
      // sixth becomes a space, which ends the loop. "04/29/2004/11/54/30/AM" becomes "04/29/2004
      // 11:54:30 AM". The replacements keep the length, so positions found in text also index
      // newText.
      while((posSlash = strSlash.indexOf('/', posSlash)) >=0)
      {
         if(countSlash==2)
         {
            strSlash= text.substring(0,posSlash)+ ' ';
            // If the third slash ends the text, newText stays empty, but the end check below stops
            // the loop and the trailing space is still written.
            if(posSlash < text.length()-1)
            {
               strSlash+=text.substring(posSlash+1);
	       newText=strSlash;
            } 
         }
         if(countSlash==3 || countSlash==4)
         {
            strSlash= newText.substring(0,posSlash)+ ':';	       
            if(posSlash < text.length()-1)
               strSlash+=newText.substring(posSlash+1);
            newText=strSlash;
         }
         
         if(countSlash==5)
         {
            strSlash= newText.substring(0,posSlash)+ ' ';	      
            if(posSlash < text.length()-1)
               strSlash+=newText.substring(posSlash+1);
	    break;
         }
         
         if(posSlash >= text.length()-1)
            break;
            
         posSlash=posSlash+1;
         countSlash++;
      }
      
      // With fewer than three slashes, strSlash is still the original text.
      super.setText(strSlash);
   }
}
