/*
 * Drains an input stream on its own thread into a growing byte buffer, optionally copying every
 * chunk to a target output stream, and afterwards lets callers read the data as bytes or chars or
 * search it for tokens. The running flag gates the readers: while the thread is still reading,
 * hasOutput is false and the getters and matchers return null or -1, so results mean something
 * only once isRunning turns false. Decoded chars and their upper-cased byte form are built on
 * first request and cached until clearAllOutput wipes them.
 */
package com.cisco.nm.xms.security.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import java.nio.charset.MalformedInputException;

public class InputStreamEater extends Thread{

  protected InputStream inp;
  protected OutputStream out;
  protected char[] outputBuf;
  protected byte[] outputBytes;
  /**
   * Upper-cased copy used for case-insensitive matching; null until first needed.
   */
  protected byte[] uOutputBytes;
  protected boolean gotOutput;
  protected boolean running;
  protected int count;
  protected int capacity;
  protected BoyerMoore[] bmPatterns;
  protected BoyerMoore[] bmIPatterns;
  protected String identifier;
  protected final static int InitialCapacity=2048;
  protected final static int Increment=512;

  public boolean show = false;


  public InputStreamEater( InputStream inp ){this( inp, null );}

  public InputStreamEater( InputStream inp, OutputStream target ){
     this.inp         = inp;
     this.out         = target;
     this.outputBytes = new byte[InitialCapacity];
     this.gotOutput   = false;
     this.running     = false;
     this.outputBuf   = null;
     this.count       = 0;
     this.capacity    = InitialCapacity;
     this.bmPatterns  = null;
     this.uOutputBytes = null;
     this.identifier = this.toString();
  }

  public boolean hasOutput(){
     if( running ) return false;
     else return gotOutput;
  }

  /**
   * Each token is compiled twice, as given and upper-cased, so either kind of search can use a
   * matcher built in advance.
   */
  public synchronized void setMatchTokens( String[] tokens ){
    bmPatterns = new BoyerMoore[tokens.length];
    bmIPatterns = new BoyerMoore[tokens.length];
    for( int i=0; i < tokens.length; ++i ){
      bmPatterns[i] = new BoyerMoore();
      bmPatterns[i].compile(tokens[i]);
      bmIPatterns[i] = new BoyerMoore();
      bmIPatterns[i].compile((tokens[i]).toUpperCase());
    }
  }

  public void setIdentifier( String id ){ this.identifier=id; }

  /**
   * start indexes the token list, not the data; the result is the index of the first token from
   * there that its matcher finds, or -1.
   */
  public synchronized int getFirstMatchToken(int start, boolean ignoreCase)
        throws MalformedInputException,IOException{
    if( running ) return -1;
    int len;
    byte[] buf;
    if(ignoreCase){
       if( uOutputBytes == null ) getUpperCaseBytes();
       len=uOutputBytes.length;
       buf=uOutputBytes;
       int bmlen = bmIPatterns.length;
       for( int i=start; i < bmlen; ++i ){
	 if( bmIPatterns[i].search(buf, 0, len) >= 0) return i;
       }
       return -1;
    }
    else{
       len=outputBytes.length;
       buf=outputBytes;
       int bmlen = bmPatterns.length;
       for( int i=start; i < bmlen; ++i){
	 if( bmPatterns[i].search(buf, 0, len) >= 0) return i;
       }
       return -1;
    }
  }

  public synchronized int matchNewToken(String token, boolean ignorecase)
        throws MalformedInputException,IOException{
    if( this.running ) return -1;
    int len;
    byte[] buf;
    if( ignorecase ){
      if( this.uOutputBytes == null ) this.getUpperCaseBytes();
      len=this.uOutputBytes.length;
      buf=this.uOutputBytes;
    }
    else{
       len=this.outputBytes.length;
       buf=this.outputBytes;
    }
    BoyerMoore bm = new BoyerMoore();
    bm.compile(token);
    return bm.search(buf, 0, len);
  }

  public synchronized char[] getOutput() throws IOException{
    if( this.running ) return null;
    if( outputBuf == null ) this.getChars();
    return this.outputBuf;
  }

  public synchronized byte[] getBytes(){
    if( this.running ) return null;
    byte[] bytes = new byte[count];
    for( int i=0; i < count; ++i){
       bytes[i] = this.outputBytes[i];
    }
    return bytes;
  }

  /**
   * Decodes the captured bytes with the default charset, upper-cases each char and re-encodes
   * them, so case-insensitive search runs on bytes just like the plain one.
   */
  protected void getUpperCaseBytes() throws MalformedInputException,IOException{
    if( outputBuf == null ) this.getChars();
    char[] uOutputBuf = new char[this.outputBuf.length];
    for(int i=outputBuf.length-1; i >= 0; --i ){
      uOutputBuf[i] = Character.toUpperCase(outputBuf[i]);
    }
    this.uOutputBytes = new String(uOutputBuf).getBytes();
  }

  public void clearAllOutput(){
    zeroArray(outputBytes);
    this.count = 0;
    zeroArray(uOutputBytes);
    zeroArray(outputBuf);
    this.outputBuf = null;
    this.uOutputBytes = null;
  }

  protected void appendBytes( byte[] bytes, int len ){
    // Growth sizes the new array to what is needed plus 512: with count 2000, a 512-byte chunk and
    // capacity 2048, capacity becomes 3024, while with count 1500 the chunk fits in place. The old
    // array is zeroed once copied.
    if( count+bytes.length < capacity ){
      System.arraycopy(bytes, 0, outputBytes, count, len);
      count += len;
    }
    else{
      capacity = count + len + Increment;
      byte[] newBuf = new byte[this.capacity];
      System.arraycopy(outputBytes, 0, newBuf, 0, outputBytes.length);
      zeroArray(outputBytes);
      System.arraycopy(bytes, 0, newBuf, count, len);
      count += len;
      outputBytes = newBuf;
    }
  }

  protected void zeroArray( byte[] ary ){
    if( ary == null ) return;
    for( int i=ary.length-1; i >= 0 ; ary[i--]=0);
  }

  protected void zeroArray( char[] ary ){
    if( ary == null ) return;
    for( int i=ary.length-1; i >= 0 ; ary[i--]=' ');
  }

  protected void getChars() throws IOException{
    // Only the first count bytes are decoded, using the platform default charset.
    this.outputBuf = new String(outputBytes, 0, count).toCharArray();
  }

  public boolean isRunning(){ return this.running; }

  // Running from start on, so a reader who comes before run() begins waits for the output.
  public synchronized void start(){
    this.running = true;
    super.start();
  }

  public void run(){
    int numread = 0;
    try{
      BufferedInputStream bf = new BufferedInputStream(inp);
      byte[] line = new byte[Increment];
      // Resets any earlier capture before reading starts.
      clearAllOutput();
      this.running = true;
      while( (numread = bf.read(line, 0, Increment)) != -1 ){
         if( numread > 0 ){
            appendBytes(line,numread);
            if( out != null )out.write(line, 0, numread);
         }
      }
      if( out != null )out.flush();
      // gotOutput is set only when at least one byte arrived, so an empty stream leaves hasOutput
      // false.
      if( this.count > 0 ) this.gotOutput = true;
      bf.close();
      this.running = false;
    }
    catch(IOException ie){
      ie.printStackTrace();
      try{ inp.close(); }catch(IOException ce){}
      // On a read error the bytes read so far are kept and offered as output.
      if( this.count > 0 ) this.gotOutput = true;
      this.running = false;
    }
  }
}
