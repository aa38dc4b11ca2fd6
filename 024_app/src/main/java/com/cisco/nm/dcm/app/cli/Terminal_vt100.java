/*
 * Emits VT100/ANSI escape sequences to control a text terminal: cursor motion, clearing and bold
 * text. Every cursor, clear and text method writes straight to the PrintWriter given to setOutput,
 * so setOutput must be called first or those methods throw NullPointerException. Nothing here
 * flushes, so the caller must flush the writer before the terminal sees the bytes. The input
 * reader is only stored and returned, and the screen size is fixed at 80 by 24.
 */
package com.cisco.nm.dcm.app.cli;

import java.io.BufferedReader;
import java.io.PrintWriter;

public class Terminal_vt100 implements Terminal{

   /**
    * ESC begins every control sequence below, and CR returns the cursor to column one without
    * starting a new line.
    */
   private static final int ESC = 27;
   private static final int CR = 13;
  
   private BufferedReader input;
   private PrintWriter    output;


   public String getTerminalType()
   {
      return "vt100";
   }

   public BufferedReader getInput()
   {
      return input;
   }
   public void setInput(BufferedReader newReader)
   {
      input = newReader;
   }

   public PrintWriter getOutput()
   {
      return output;
   }
   public void setOutput(PrintWriter newWriter)
   {
      output = newWriter;
   }

   public int getScreenWidth()
   {
      return 80;
   }
   public int getScreenHeight()
   {
      return 24;
   }

   /**
    * The count is written as decimal text, so nLines 3 sends ESC [ 3 A.
    */
   public void cursorUp(int nLines)
   {
      output.write(ESC);
      output.write('[');
      output.write(Integer.toString(nLines));
      output.write('A');
   }

   public void cursorDown(int nLines)
   {
      output.write(ESC);
      output.write('[');
      output.write(Integer.toString(nLines));
      output.write('B');
   }

   public void cursorForward(int nColumns)
   {
      output.write(ESC);
      output.write('[');
      output.write(Integer.toString(nColumns));
      output.write('C');
   }

   public void cursorBackward(int nColumns)
   {
      output.write(ESC);
      output.write('[');
      output.write(Integer.toString(nColumns));
      output.write('D');
   }


   /**
    * Sends ESC [ line ; column H, so (5, 10) gives ESC[5;10H. Under ANSI a parameter of 0 counts
    * as 1, so cursorHome's (0,0) lands on the top-left cell.
    */
   public void cursorPosition(int line, int column)
   {
      output.write(ESC);
      output.write('[');
      output.write(Integer.toString(line));
      output.write(';');
      output.write(Integer.toString(column));
      output.write('H');
   }

   public void cursorHome()
   { cursorPosition(0,0); }

   public void cursorLowerLeft()
   { cursorPosition(23,0); }

   public void cursorLeftColumn()
   { output.write(CR); }

   /**
    * Parameter 2 clears the whole screen and leaves the cursor where it is, while 0J below clears
    * from the cursor to the end.
    */
   public void clearScreen()
   {
      output.write(ESC);
      output.write("[2J");
   }

   public void clearToEndOfScreen()
   {
      output.write(ESC);
      output.write("[0J");
   }

   public void clearToEndOfLine()
   {
      output.write(ESC);
      output.write("[K");
   }

   public void textBold()
   {
      output.write(ESC);
      output.write("[1m");
   }

   /**
    * An empty parameter resets all attributes, which undoes textBold.
    */
   public void textNormal()
   {
      output.write(ESC);
      output.write("[m");
   }



}
