/*
 * Runs a command line as a separate process and collects its exit code and output. execute starts
 * the process and hands stdout and stderr to two InputStreamEater threads, which drain them
 * concurrently. waitFor then takes the exit code, gives the threads a short grace period, and
 * sorts the captured text into an error string or an output string by scanning for the configured
 * error tokens. setCommand must precede execute and waitFor must precede getExitCode; an instance
 * can be reused because setCommand resets the flags and wipes earlier output.
 */
package com.cisco.nm.xms.security.util;

import java.io.IOException;
import java.io.OutputStream;

import java.nio.charset.MalformedInputException;

/**
 * <p>Title: ExternalProgram</p>
 * <p>Description: Provides a convenient means to launch external programs
 *  and to capture the exitcode, stdout and stderr outputs (if any).</p>
 */

public class ExternalProgram{

  public final static int OUTPUT_TEXT   = 0;
  public final static int OUTPUT_BINARY = 1;
  protected String  command     = null;
  protected String[] envp       = null;
  protected Runtime rt          = Runtime.getRuntime();
  protected int     exitCode    = -1;
  protected  StringBuffer errString;
  protected StringBuffer outputString;
  /**
   * Error tokens, matched case-insensitively in waitFor; with the default empty array only a
   * nonzero exit code counts as failure.
   */
  protected String[] tokens = new String[0];
  protected boolean executed  = false;
  protected boolean waited    = false;
  protected  Process op;
  protected InputStreamEater oute;
  protected InputStreamEater erre;
  protected int outputMode = OUTPUT_TEXT;

  public ExternalProgram() {
     clearAllOutput();
  }

  public void setCommand( String command ){setCommand( command, null );}

  public void setCommand( String command, String[] envp ) {
     this.command  = command;
     this.envp     = envp;
     this.exitCode = -1;
     this.executed = false;
     this.waited   = false;
     clearAllOutput();
  }

  public void setErrorTokens( String[] tokens ){this.tokens = tokens;}

  public void setProcessOutputMode( int mode ){this.outputMode = mode;}

  public boolean execute( boolean waitFlag )
    throws InterruptedException
          ,IOException
          ,IllegalThreadStateException{
     if ( command == null )
        throw new IllegalThreadStateException("ExternalProgram: No command defined!");
     executed   = true;
     op = rt.exec( command, envp );
     oute   = new InputStreamEater( op.getInputStream() );
     erre   = new InputStreamEater( op.getErrorStream() );
     // In binary mode stdout gets no tokens and waitFor skips all token scanning, so results come
     // only from getOutputBytes.
     if( outputMode == OUTPUT_TEXT ) oute.setMatchTokens(tokens);
     erre.setMatchTokens(tokens);
     oute.setIdentifier("oute");
     erre.setIdentifier("erre");
     oute.start();
     erre.start();
     // Without waiting this returns true regardless of outcome; the caller must call waitFor later
     // to learn whether the run failed.
     if ( waitFlag ){ return waitFor();}
     else{ return true;}
  }

  public boolean waitFor()
    throws InterruptedException
          ,MalformedInputException
          ,IOException{
     boolean errored = false;
     Thread.currentThread();
     waited = true;
     try {
       exitCode = op.waitFor();
       // Waits at most about one second (10 × 100 ms) for the readers to finish; a reader still
       // running after that reports no output, so its text is left out of both strings.
       for( int i=0; ((oute.isRunning() || erre.isRunning()) && i < 10); ++i){
          Thread.sleep(100l);
       }
     }
     finally {
       if( outputMode == OUTPUT_TEXT ){
         // Stderr becomes the error string only when it contains an error token; stderr without a
         // token is not kept in either string.
         if( erre.hasOutput() && erre.getFirstMatchToken(0,true) > -1 ){
            errString = new StringBuffer();
            errString.insert( 0, erre.getOutput() );
            errored = true;
         }
         if( oute.hasOutput()){
            if( oute.getFirstMatchToken(0,true) > -1 ){
               errored = true;
               if( errString != null ) errString.append( oute.getOutput() );
               else{
                  errString = new StringBuffer();
                  errString.insert( 0, oute.getOutput() );
               }
            }
            else{
               if( outputString != null ) outputString.append( oute.getOutput() );
               else{
                  outputString = new StringBuffer();
                  outputString.insert( 0, oute.getOutput() );
               }

            }
         }
       }
     }
     // A true result means failure: an error token in either stream or a nonzero exit code.
     if( exitCode != 0 ) errored = true;
     return errored;
  }

  public OutputStream getOutputStream(){ return op.getOutputStream(); }

  public void destroy(){ op.destroy(); }

  public int  getExitCode() throws IllegalThreadStateException{
     if( !waited )
       throw new IllegalThreadStateException("ExternalProgram: exitCode() called before waitFor()!");
     return exitCode;
  }

  public StringBuffer getErrorString() throws IllegalThreadStateException{
    if( !executed )
      throw new IllegalThreadStateException("ExternalProgram: getErrorString() called before execute()!");
    return errString;
  }

  public StringBuffer getOutputString() throws IllegalThreadStateException{
    if( !executed )
      throw new IllegalThreadStateException("ExternalProgram: getOutputString() called before execute()!");
    return outputString;
  }

  public byte[] getOutputBytes() throws IllegalThreadStateException{
    if( !executed )
      throw new IllegalThreadStateException("ExternalProgram: getOutputString() called before execute()!");
    // Stdout bytes win; stderr bytes are returned only when stdout produced nothing.
    if( oute.hasOutput() ) return oute.getBytes();
    else if( erre.hasOutput() ) return erre.getBytes();
    else return null;
  }

  /**
   * Blanks the captured strings and the readers' buffers before dropping the references, so old
   * output does not linger in those arrays.
   */
  public void clearAllOutput(){
    zeroBuffer( errString );
    errString = null;
    zeroBuffer( outputString );
    outputString = null;
    if( oute != null ){
       oute.clearAllOutput();
       erre.clearAllOutput();
       oute = null;
       erre = null;
    }
  }

  protected void zeroBuffer( StringBuffer sb ){
    if( sb != null ){
      int len = sb.length();
      for(int i=0; i<len; sb.setCharAt(i++,' '));
    }
  }

}
