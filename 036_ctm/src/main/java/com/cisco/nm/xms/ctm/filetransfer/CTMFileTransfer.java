package com.cisco.nm.xms.ctm.filetransfer;

import com.cisco.nm.xms.ctm.common.CTMConfig;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.log4j.Category;

/**
 * The class used for file transfer between the two machine
 * over an HTTP connection.
 * The functions in this class are used for uploading and downloading a file.
 */
public class CTMFileTransfer {
    private static String ctmFileUploadUrl = ":8080/ctm/FileUpload";
    private static String ctmFileDownloadUrl = ":8080/ctm/FileDownload";
    static Category cat = Category.getInstance("CTM.filetransfer");


    static {
        // Initializing the URL used to access FileUpload and FileDownload servlet
        if (CTMConfig.getProperty("CTM_FILE_UPLOAD_URL") != null) {
            // A configured value replaces the default after trimming. It is read only here, so the
            // URL stays fixed for the life of the class.
            ctmFileUploadUrl = CTMConfig.getProperty("CTM_FILE_UPLOAD_URL").trim();
        }
        cat.debug("URL to access file upload is :" + ctmFileUploadUrl);
        if (CTMConfig.getProperty("CTM_FILE_DOWNLOAD_URL") != null) {
            ctmFileDownloadUrl = CTMConfig.getProperty("CTM_FILE_DOWNLOAD_URL").trim();
        }
        cat.debug("URL to access file download is :" + ctmFileDownloadUrl);

    }

    /**
     * This function downloads a file from a remote server
     * to the host in which this class is used.
     * @param destFile - complete path of file
     * @param srcIP - IP address of the source host
     * @param srcFile - The complete path of the file
     */
    public static void download(String destFile, String srcIP, String srcFile) throws CTMFileTransferException {
        String requestUrl = "http://" + srcIP + ctmFileDownloadUrl;
        String query = "SourceFile=" + srcFile;
        URLConnection conn = null;
        try {
            URL url = new URL(requestUrl);
            conn = url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setAllowUserInteraction(false);

            // Encode the query string in the req.body of the outputStream
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            dos.writeBytes(query);
            dos.close();
        } catch (Exception ex) {
            cat.error("Exception is: CTMFileTransfer:download" + ex);
            // Any failure up to sending the request, including a malformed URL, is reported as
            // HOST_UNRECHABLE.
            throw new CTMFileTransferException(CTMFileTransferException.HOST_UNRECHABLE);
        }


        int in;
        String filesize = "";
        FileOutputStream fout = null;
        int size = 0;
        BufferedInputStream buf = null;
        try {
            // Get the file length
            buf = new BufferedInputStream(conn.getInputStream());
            byte[] byteIn = new byte[1024];
            boolean flag = true;
            in = buf.read();
            // The reply starts with the file length as decimal text ending in &. The & is consumed
            // but not kept, so the next read starts at the file data; a reply beginning 2500&
            // gives filesize "2500".
            while (flag && in > 0) {
                if ((char) in != '&') {
                    filesize = filesize + (char) in;
                    in = buf.read();
                } else if ((char) in == '&') {
                    flag = false;
                }
            }
            // End of stream, or a zero byte, before any & means the server sent error text
            // instead. Text mentioning java.io.FileNotFoundException maps to
            // SOURCE_FILE_NOT_FOUND, and anything else becomes the exception message.
            if (in <= 0) {
                if (filesize.indexOf("java.io.FileNotFoundException") > -1)
                    throw new CTMFileTransferException(CTMFileTransferException.SOURCE_FILE_NOT_FOUND);
                else
                    throw new CTMFileTransferException(filesize);
            } else {
                try {
                    // Open the output stream
                    fout = new FileOutputStream(destFile);
                } catch (Exception ex) {
                    cat.error("Exception is: CTMFileTransfer:download" + ex);
                    throw new CTMFileTransferException(CTMFileTransferException.DESTINATION_FILE_NOT_FOUND);
                }

                ///////////////////////////////////////
                // Read the input from URLConnection and write into Buffer and
                // write out into the OutputStream

                in = buf.read(byteIn);
                // size also gets the final -1 from the read that ends the stream, so it ends one
                // below the bytes written; an empty body leaves it at -1.
                size = size + in;
                while (in != -1) {
                    fout.write(byteIn, 0, in);
                    in = buf.read(byteIn);
                    size = size + in;
                }

                fout.close();
            }
            buf.close();
        } catch (Exception ex) {
            cat.error("Exception is: CTMFileTransfer:download" + ex);
            if (ex instanceof CTMFileTransferException)
                throw (CTMFileTransferException) ex;
            // Exceptions already of this type pass through unchanged, a dropped socket becomes
            // TRANSFER_INTERRUPTED, and others are wrapped as detail.
            if (ex instanceof SocketException)
                throw new CTMFileTransferException(CTMFileTransferException.TRANSFER_INTERRUPTED);
            throw new CTMFileTransferException(ex);
        } finally {
            try { if (fout != null) fout.close(); } catch (IOException e) {}
            try { if (buf != null) buf.close(); } catch (IOException e) {}
        }

        try {
            // The minus one offsets the -1 in size. For example, with a 2500-byte body, reads of
            // 1024, 1024, 452 and -1 give 2499, which matches 2500 - 1. A mismatch or a
            // non-numeric length both end as TRANSFER_INTERRUPTED.
            if (size != (new Integer(filesize)).intValue() - 1) {
                throw new CTMFileTransferException();
            }
        } catch (Exception ex) {
            cat.error("Exception is: CTMFileTransfer:download" + ex);
            throw new CTMFileTransferException(CTMFileTransferException.TRANSFER_INTERRUPTED);
        }
    }

    /**
     * This function uploads a file from the host in which
     * this class is used to a remote host.
     * @param srcFile - complete path of file
     * @param destIP - IP address of the destination host
     * @param destFile - The path of the file, inside the working folder of the destination's server
     */
    public static void upload(String srcFile, String destIP, String destFile) throws CTMFileTransferException {
        String requestUrl = "http://" + destIP + ctmFileUploadUrl;
        boolean flag = false;
        int FileSize = 0;
        String recFileSize = "";
        URL url = null;
        URLConnection conn = null;
        InputStream fileRead = null;
        OutputStream out = null;
        int fileSize = 0;


        try {
            url = new URL(requestUrl);
            conn = url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setAllowUserInteraction(false);

            try {
                fileRead = new FileInputStream(srcFile);
            } catch (Exception ex) {
                cat.error("Source file not found: CTMFileTransfer:upload");
                throw new CTMFileTransferException(CTMFileTransferException.SOURCE_FILE_NOT_FOUND);
            }


            // The size sent is what available() reports for the opened file. FileSize keeps it for
            // the final check while fileSize counts down during the copy.
            fileSize = fileRead.available();
            FileSize = fileSize;
            // The destination path ends with & so the server can split it from the file data, and
            // Content-Length covers both; for example, a.txt (6 bytes with the &) and a 3000-byte
            // file give 3006.
            destFile = destFile + '&';
            byte[] DestinationFileChar = destFile.getBytes();
            int QuerrySize = DestinationFileChar.length;
            String fileSizeStr = Integer.toString(fileSize + QuerrySize);
            conn.setRequestProperty("Content-Length", fileSizeStr);
            out = conn.getOutputStream();
        } catch (Exception ex) {
            cat.error("Exception is: CTMFileTransfer:upload" + ex);
            try { if (fileRead != null) fileRead.close(); } catch (IOException e) {}
            if (ex instanceof CTMFileTransferException)
                throw (CTMFileTransferException) ex;
            // A missing source keeps SOURCE_FILE_NOT_FOUND; any other failure while setting up the
            // connection becomes HOST_UNRECHABLE.
            throw new CTMFileTransferException(CTMFileTransferException.HOST_UNRECHABLE);
        }


        try {
            // Encode the query
            byte[] filebytes = destFile.getBytes();
            out.write(filebytes);

            // Encode the file
            while (fileSize >= 1024) {
                byte[] bytes = new byte[1024];
                fileRead.read(bytes);
                fileSize = fileRead.available();
                out.write(bytes);
            }

            if (fileSize < 1024) {
                byte[] bytes = new byte[fileSize];
                fileRead.read(bytes);
                fileSize = fileRead.available();
                out.write(bytes);
            }

            out.close();
            fileRead.close();

            // Get the file length
            BufferedInputStream buf = new BufferedInputStream(conn.getInputStream());
            int in;
            in = buf.read();
            while (in != -1) {
                recFileSize = recFileSize + (char) in;
                in = buf.read();
            }
        } catch (Exception ex) {
            cat.error("Exception is: CTMFileTransfer:upload" + ex);
            if (ex instanceof CTMFileTransferException)
                throw (CTMFileTransferException) ex;
            // I/O failures while writing the body or reading the reply are reported as
            // DESTINATION_FILE_NOT_FOUND.
            if (ex instanceof IOException)
                throw new CTMFileTransferException(CTMFileTransferException.DESTINATION_FILE_NOT_FOUND);
            if (ex instanceof ConnectException)
                throw new CTMFileTransferException(CTMFileTransferException.TRANSFER_INTERRUPTED);
            throw new CTMFileTransferException(ex);
        } finally {
            try { if (out != null) out.close(); } catch (IOException e) {}
            try { if (fileRead != null) fileRead.close(); } catch (IOException e) {}
        }

        try {
            // The server's count must equal the size sent. A reply that is not a number gives
            // DESTINATION_INVALID, and a differing count gives TRANSFER_INTERRUPTED.
            if (FileSize != (new Integer(recFileSize)).intValue()) {
                throw new CTMFileTransferException();
            }
        } catch (Exception ex) {
            cat.error("Exception is: CTMFileTransfer:upload" + ex);
            if (ex instanceof NumberFormatException)
                throw new CTMFileTransferException(CTMFileTransferException.DESTINATION_INVALID);
            throw new CTMFileTransferException(CTMFileTransferException.TRANSFER_INTERRUPTED);
        }
    }

}
