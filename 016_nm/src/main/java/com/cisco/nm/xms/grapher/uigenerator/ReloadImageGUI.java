package com.cisco.nm.xms.grapher.uigenerator;

import com.cisco.nm.xms.grapher.requesthandler.TaskInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

/**
 * Refreshes the plotting image.
 */
public class ReloadImageGUI implements GUIInterface {

  /**
   * We use this object pointer to trigger the callback methods
   * that we have registered with Task object in the constructor 
   */
  public TaskInterface mTaskRef;

  /** This is the constructor and the stores the reference of the 
   * Task object that creates this object
   * @param taskIf Reference of the Task Object 
   */
  public ReloadImageGUI(TaskInterface taskIf) {
    mTaskRef = taskIf;
  }
  
  /** Writes the current plot image as PNG to the response. On any error
  *        the dummy image file is sent instead.
  * @param res HttpServletResponse
  */
  public void generateGUI(HttpServletResponse res) throws IOException {

    try {
      byte[] im = mTaskRef.getImageInBytes();

      System.out.println("Realoading Image :"+im);
      while (im == null) {  //FIXME : Need to be fixed for loopy behavior
	im = mTaskRef.getImageInBytes();
      }

      // Content-Length is set only for a non-empty image. An empty array sends the PNG type with
      // no body.
      if (im != null) {
       int fileLength = im.length;
       ServletOutputStream op = res.getOutputStream();
       res.setContentType("image/png");
       if(fileLength > 0) res.setContentLength(fileLength);            
       op.write(im, 0, fileLength);
       op.flush();
       op.close();
    }
    } catch(Exception ee){
	ee.printStackTrace();
	System.out.println("Exception is "+ee.toString());
	// The name is relative, so it is resolved against the server process's working directory. If
	// the file is missing, length() gives 0 and FileInputStream throws FileNotFoundException,
	// which leaves this method.
	String imageName = dummyImageName;
	File ff = new File(imageName);
	int fileLength = (int)ff.length();
	
	FileInputStream in=new FileInputStream(imageName);
	try {
	ServletOutputStream op = res.getOutputStream();
	res.setContentType("image/png");
     
	if(fileLength > 0) res.setContentLength(fileLength);

	byte b[]=new byte[4096];
	int s=0;
	while (true) 
	 {
          s = in.read(b,0,b.length);
          // read returns -1 at end of file, which ends the copy.
          if (s<=0) break;
          op.write(b, 0, s);
         }
	op.flush();
	op.close();
	} finally {
	  in.close();
	}
    }
  }
  
    /**
    * reads the bytes of the image and writes to the stream.
    * @param imageName Image to be read.
    * @param res HttpServletResponse
    */
 
  public void writeImage(String imageName, HttpServletResponse res)
      throws FileNotFoundException, IOException {
    // Same copy as the fallback. If the file cannot be opened, the exception is thrown before the
    // response stream is taken.
    File ff = new File(imageName);
    int fileLength = (int)ff.length();
 
    FileInputStream in=new FileInputStream(imageName);
    try {
    ServletOutputStream op = res.getOutputStream();
    res.setContentType("image/png");

    if(fileLength > 0) res.setContentLength(fileLength);
    byte b[]=new byte[4096];
    int s=0;
    while (true) 
    {
      s = in.read(b,0,b.length);
      if (s<=0) break;
      op.write(b, 0, s);
    }
    op.flush();
    op.close();
    } finally {
      in.close();
    }
}
  private static String dummyImageName = "dummyImage.png";
}
