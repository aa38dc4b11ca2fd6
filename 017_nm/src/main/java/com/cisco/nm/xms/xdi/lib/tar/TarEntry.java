/*
 * Reads one entry of a tar archive from a file stream and keeps its header fields and data in
 * memory. createTarEntry reads a 512-byte header and parses it into fixed-width fields in the
 * private parseHeader. It then checks the magic, reads the data and skips the padding, so the
 * stream is left at the next header. Any failure yields null rather than an exception, and
 * printContents later writes the stored data to a caller's stream.
 */
package com.cisco.nm.xms.xdi.lib.tar;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.OutputStream;

/**
 * An entry in a tar file
 *
 */
public class TarEntry implements TarDef
{

    /**
     * Header fields hold raw header text up to the first zero byte, not parsed numbers; size, for
     * example, stays octal text until createTarEntry converts it.
     */
    private char[]  _name;
    private char[]  _mode;
    private char[]  _userId;
    private char[]  _groupId;
    private char[]  _size;
    private char[]  _modTime;
    private char[]  _checkSum;
    private char[]  _linkFlag;
    private char[]  _linkName;
    private char[]  _magic;
    private char[]  _userName;
    private char[]  _groupName;
    private char[]  _devMajor;
    private char[]  _devMinor;
    /**
     * Holds the whole entry data in memory, sized from the header's size field.
     */
    private byte[] _fileContents;


    /** Private constructor */
    private TarEntry() {
    }

    /** Creates a new tar entry, reads the tar entry data from the input stream */
    public static TarEntry createTarEntry(FileInputStream fin)
    {
       TarEntry tarEntry = new TarEntry();
       try {
          // read the header block
          byte  headerBlock[] = new byte[512];

          // The stream must sit on a header boundary here; the padding skip below keeps that true
          // for the next call.
          fin.read(headerBlock);

          parseHeader(headerBlock, tarEntry);

	  // byteToChar stops at the first zero, so the POSIX magic "ustar" plus a zero and version
	  // "00" reads as "ustar", while the old GNU form "ustar " plus version " " and a zero reads
	  // as "ustar" with two trailing spaces.
	  String  magic = String.valueOf(tarEntry.getMagic());
          if ( (magic.compareTo("ustar") != 0) && (magic.compareTo("ustar  ") != 0))
             throw new Exception("Not a valid tar entry");

          // Size is octal text, e.g. "00000001750" parses as octal 1750, which is 1000 bytes; text
          // that is not octal throws, and the entry becomes null.
          String sizeStr = new String(tarEntry.getSize()).trim();
          int    fileSize = Integer.valueOf(sizeStr, 8).intValue();
          // Rejects sizes larger than the bytes still available in the stream, so a damaged size
          // field cannot force a huge allocation.
          if (fileSize < 0 || fileSize > fin.available())
             throw new Exception("Not a valid tar entry");
          byte   fileContents[] = new byte[fileSize];

          fin.read(fileContents);

          // file data is padded up to a multiple of 512 bytes; skip the padding
          int  rem = fileSize%512;
          if ( rem != 0) {
             fin.skip(512 - rem);
          }

          tarEntry.setfileContents(fileContents);
       }
       catch(Exception e) {
          // Every failure, including a zero-filled block at the end of an archive (its magic is
          // empty), is reported only as null, and the caller cannot tell the causes apart.
          tarEntry = null;
       }
       return tarEntry;

    }

    /**
     * Fields are read back to back in tar header order: 100, 8, 8, 8, 12, 12, 8, 1, 100, 8, 32,
     * 32, 8 and 8 bytes, 345 in all. The rest of the 512-byte block is ignored, so changing any
     * width or the order shifts every later field.
     */
    private static void parseHeader(byte[] headerData, TarEntry tarEntry)
                           throws Exception
    {
       DataInputStream  dis = new DataInputStream(new ByteArrayInputStream(headerData));
       byte      temp[];

       temp = new byte[100];
       dis.readFully(temp);
       tarEntry.setName ( byteToChar(temp) );

       temp = new byte[8];
       dis.readFully(temp);
       tarEntry.setMode ( byteToChar(temp) );

       temp = new byte[8];
       dis.readFully(temp);
       tarEntry.setUserId ( byteToChar(temp) );

       temp = new byte[8];
       dis.readFully(temp);
       tarEntry.setGroupId ( byteToChar(temp) );

       temp = new byte[12];
       dis.readFully(temp);
       tarEntry.setSize ( byteToChar(temp) );


       temp = new byte[12];
       dis.readFully(temp);
       tarEntry.setModTime ( byteToChar(temp) );

       temp = new byte[8];
       dis.readFully(temp);
       tarEntry.setCheckSum ( byteToChar(temp) );

       temp = new byte[1];
       dis.readFully(temp);
       tarEntry.setLinkFlag ( byteToChar(temp) );

       temp = new byte[100];
       dis.readFully(temp);
       tarEntry.setLinkName ( byteToChar(temp) );

       temp = new byte[8];
       dis.readFully(temp);
       // This 8-byte read takes the 6-byte magic and the 2-byte version together, which is why two
       // magic spellings are accepted above.
       tarEntry.setMagic ( byteToChar(temp) );

       temp = new byte[32];
       dis.readFully(temp);
       tarEntry.setUserName ( byteToChar(temp) );

       temp = new byte[32];
       dis.readFully(temp);
       tarEntry.setGroupName ( byteToChar(temp) );

       temp = new byte[8];
       dis.readFully(temp);
       tarEntry.setDevMajor ( byteToChar(temp) );

       temp = new byte[8];
       dis.readFully(temp);
       tarEntry.setDevMinor ( byteToChar(temp) );

       dis.close();
    }

    /** Interface for setting/getting content of the given Tar file entry */
    public void setName(char[] name){
       _name = name;
    }

    public void setMode(char[] mode){
       _mode = mode;
    }

    public void setUserId(char[] userId){
       _userId = userId;
    }

    public void setGroupId(char[] groupId){
       _groupId = groupId;
    }

    public void setSize(char[] size){
       _size = size;
    }

    public void setModTime(char[] modTime){
       _modTime = modTime;
    }

    public void setCheckSum(char[] checkSum){
       _checkSum = checkSum;
    }

    public void setLinkFlag(char[] linkFlag){
       _linkFlag = linkFlag;
    }

    public void setLinkName(char[] linkName){
       _linkName = linkName;
    }

    public void setMagic(char[] magic){
       _magic = magic;
    }

    public void setUserName(char[] userName){
       _userName = userName;
    }

    public void setGroupName(char[] groupName){
       _groupName = groupName;
    }

    public void setDevMajor(char[] devMajor){
       _devMajor = devMajor;
    }

    public void setDevMinor(char[] devMinor){
       _devMinor = devMinor;
    }

    public void setfileContents(byte[] fileContents){
       _fileContents = fileContents;
    }

    public char[] getName(){
       return _name;
    }

    public char[] getMode(){
       return _mode;
    }

    public char[] getUserId(){
       return _userId;
    }

    public char[] getGroupId(){
       return _groupId;
    }

    public char[] getSize(){
       return _size;
    }

    public char[] getModTime(){
       return _modTime;
    }

    public char[] getCheckSum(){
       return _checkSum;
    }

    public char[] getLinkFlag(){
       return _linkFlag;
    }

    public char[] getLinkName(){
       return _linkName;
    }

    public char[] getMagic(){
       return _magic;
    }

    public char[] getUserName(){
       return _userName;
    }

    public char[] getGroupName(){
       return _groupName;
    }

    public char[] getDevMajor(){
       return _devMajor;
     }

    public char[] getDevMinor(){
       return _devMinor;
    }

    public byte[] getfileContents(){
       return _fileContents;
    }

    /** Method to extract the contents of the file represented by this tar entry
        It dumps the contents of the file into the given output stream
     */
    public boolean printContents(OutputStream fos) {
        // A null content only prints a notice; the write below then fails and false is returned.
        if (_fileContents == null) {
           System.out.println("Null content");
        }
       try {
          // Writes all stored bytes but does not flush or close fos; the caller owns the stream.
          fos.write(_fileContents);
       }
       catch(Exception e) {
          e.printStackTrace();
	  return false;
       }
       return true;
    }

    /** Converts bytes to chars, stopping at the first zero byte */
    public static char[] byteToChar(byte buf[]) {
       CharArrayWriter   out = new CharArrayWriter();
       int               i=0;
       while ( (i <= buf.length-1) && (buf[i] != 0)) {
	  out.write(buf[i++] & 0xFF);
       }
       return out.toCharArray();
    }

}
