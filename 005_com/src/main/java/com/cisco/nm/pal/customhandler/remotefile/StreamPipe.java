/*
 * Copies a known number of bytes from a ProvidedData input stream to a caller's OutputStream,
 * using two pooled tasks joined by an in-memory pipe. pipeData wires up both tasks and submits the
 * writer, then the reader, to the session runner's thread pool. It then polls every 10 ms on the
 * calling thread for cancel, completion, task errors and inactivity timeouts. The reader task
 * fills the pipe from the source and the writer task drains it into the destination; each records
 * its last activity time and any Throwable for the poller. On any failure the poller closes both
 * pipe ends so blocked tasks can exit, and waitForCompletion can then wait briefly for them.
 */
package com.cisco.nm.pal.customhandler.remotefile;

import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.pal.cli.transport.LaxPipedInputStream;
import com.cisco.nm.pal.cli.transport.LaxPipedOutputStream;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * This class accepts an input stream from a ProvidedData object and pipes the
 * data from the stream to the provided output stream.
 *
 */

public class StreamPipe {
    /*
    Data is read out of the source stream in a separate thread from the one
    writing it to the destination stream.  Pipes handle the handoff between
    the reading and writing threads.
    */
    
    private StreamReader streamReader;
    private StreamWriter streamWriter;
    
    // Size of the pipe buffer used to move data from one side to the other.
    private static int BUFFER_SIZE = 20000;
    /**
     * Both pipe ends are created again in each pipeData call and are used directly by the inner
     * tasks, so they must be set before either task is submitted.
     */
    private LaxPipedInputStream pipedInputStream;
    private LaxPipedOutputStream pipedOutputStream;
    /**
     * Supplies the thread pool on which both tasks run.
     */
    private SessionRunner sessionRunner;
    
    /**
     * The reader and writer are created once here, so their last-activity times start from
     * construction, and every pipeData call reuses these same two task objects.
     */
    public StreamPipe(SessionRunner sessionRunner){
        this.streamReader = new StreamReader();
        this.streamWriter = new StreamWriter();
        this.sessionRunner = sessionRunner;
    }
    
    /**
     * Pipes data from a ProvidedData object to an output stream using the
     * thread pool of the session runner.
     * 
     * @param providedData
     * @param handlerContext
     * @param outputStream
     * @param consumerTimeoutMillis Timeout for consumer (0 if none)
     * @throws HandlerException
     */
    public void pipeData(ProvidedData providedData, 
                         HandlerContext handlerContext,                          
                         OutputStream outputStream, int consumerTimeoutMillis)
    throws HandlerException{

        // Timeout for provider is taken from ProvidedData object
        int providerTimeoutMillis = providedData.getTimeoutMillis();
        // Both tasks take the byte count from the same ProvidedData, and each stops once it has
        // moved that many bytes.
        streamReader.setProvidedData(providedData);
        streamWriter.setProvidedData(providedData);
        streamWriter.setOutputStream(outputStream);
       
        // The pipe holds at most BUFFER_SIZE bytes, so the reader blocks whenever it is that far
        // ahead of the writer.
        pipedInputStream = new LaxPipedInputStream(BUFFER_SIZE);
        
        try {
            pipedOutputStream = new LaxPipedOutputStream(pipedInputStream);
        } catch (IOException e){
            throw new HandlerException (HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "Error creating pipedOutputStream: " + 
                    e.getMessage(), e);
        }

        // Both tasks need the pipe ends set above, which is why the pipe is built before either
        // task is submitted.
        sessionRunner.getThreadPoolSyncTransport().execute(streamWriter);
        sessionRunner.getThreadPoolSyncTransport().execute(streamReader);

        // Each pass ends in one of three ways: it breaks on success, it throws, or it sleeps 10 ms
        // and checks again.
        while (true) {
            // Check for cancel
            if (handlerContext.getCanceled()){
                // Closing the pipe first lets a task blocked on a pipe read or write exit instead
                // of holding its pool thread.
                closePipe();
                throw new HandlerException (HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                "Cancel occured during transfer of data");                               
            }

            // Wait for completion.
            if (streamReader.isComplete() && streamWriter.isComplete()){
                    RemoteFileLogger.logger.debug("Run ID " + 
                        handlerContext.getFunctionContext().getRunId() + 
                        " Data transfer completed successfully." );
                
                break;
            }

            // Check for errors
            Throwable readerException = streamReader.getError();
            // Completion is checked before errors, and a task that fails never sets its complete
            // flag, so an error is reported only while at least one task is unfinished.
            if (readerException != null){
                closePipe();
                throw new HandlerException (HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                "Reader exception occured during transfer of data: " +
                readerException.getMessage(), readerException);
            }

            Throwable writerException = streamWriter.getError();
            if (writerException != null){
                closePipe();
                throw new HandlerException (HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                "Writer exception occured during transfer of data: " +
                writerException.getMessage(), writerException);
            }

            // Check for timeout only when no errors occured
            long currentTimeMillis = System.currentTimeMillis();
            // A provider timeout of zero or less disables this check; with 5000 ms and the last
            // read at 1000, a check at 6001 gives 5001 > 5000 and fails the transfer.
            if (providerTimeoutMillis > 0){
                long lastReadTime = streamReader.getLastReadTime();
                if (currentTimeMillis - lastReadTime > providerTimeoutMillis){
                    closePipe();
                    throw new HandlerException (HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "Stream reader timed out during transfer of data");                
                }
            }
            
            // The consumer timeout is checked the same way against the writer's last write time,
            // and zero or less disables it.
            if (consumerTimeoutMillis > 0){
                long lastWriteTime = streamWriter.getLastWriteTime();
                if (currentTimeMillis - lastWriteTime > consumerTimeoutMillis){
                    closePipe();
                    throw new HandlerException (HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "Stream writer timed out during transfer of data");                
                }
            }
            
            // Interrupts are swallowed, so the loop keeps polling until completion, error, cancel
            // or timeout.
            try { Thread.sleep(10);} catch (InterruptedException ie){}
        }
    }
    
    /**
     * Close the pipe that caused the error to unblock the reader
     * and writer and allow them to complete
     */
    private void closePipe(){
        try{
            // Each end is closed in its own try, so a failure closing the first still lets the
            // second be closed; close errors are ignored because the transfer is already failing.
            pipedInputStream.close();
        } catch (IOException e) {}
        try{
            pipedOutputStream.close();
        } catch (IOException e) {}
    }
    
    /**
     * Runs on a pool thread and copies up to 8000 bytes per source read into the pipe, while
     * synchronized accessors publish complete and lastReadTime to the polling thread.
     */
    private class StreamReader implements Runnable{
        private boolean complete = false;
        private ProvidedData providedData;
        private long bytesRead = 0;
        private volatile Throwable error;
        /**
         * Starts at creation time, so the provider timeout counts from when this object was built
         * until the first successful read.
         */
        private long lastReadTime = System.currentTimeMillis();
        public void setProvidedData(ProvidedData providedData){
            this.providedData = providedData;
        }
        public synchronized Throwable getError(){
            return error;
        }
        
        public synchronized boolean isComplete() {
            return complete;
        }

        public synchronized void setComplete(boolean complete) {
            this.complete = complete;
        }

        public synchronized long getLastReadTime() {
            return lastReadTime;
        }

        public synchronized void setLastReadTime(long lastReadTime) {
            this.lastReadTime = lastReadTime;
        }

        @Override
        public void run(){
            byte [] buffer = new byte[8000];
            long totalBytes = providedData.getNumBytes();
            while (bytesRead < totalBytes){
                // Never asks for more than the bytes still owed; with 20000 in total it reads
                // 8000, 8000, then 4000.
                int numToRead = (int)Math.min(buffer.length, totalBytes - bytesRead);
                int numberRead = 0;                
                try {
                    numberRead = providedData.getInputStream().read(buffer, 0, numToRead);
                    
                    // A negative count means the source ended before the promised total, which is
                    // stored as an error rather than as completion.
                    if (numberRead < 0){
                        // The error field is volatile, so getError sees this write.
                        error = new IOException("Unexpected EOF after " + bytesRead + " bytes read");
                        return;
                    }
                    // A zero-byte read updates nothing, so repeated zero reads let the provider
                    // timeout expire.
                    if (numberRead > 0){
                        // The time is stamped before the pipe write, so a read counts as activity
                        // even if the write then blocks on a full pipe.
                        setLastReadTime(System.currentTimeMillis());
                        pipedOutputStream.write(buffer, 0, numberRead);
                        pipedOutputStream.flush();
                        
                        bytesRead += numberRead;
                     }
                } catch (Throwable e) {
                    error = e;
                    return;
                }
            }
            // Set only after every promised byte has been written into the pipe.
            setComplete(true);
            return;
        }
    }
    /**
     * Pool-thread task that drains the pipe into the caller's stream, mirroring StreamReader with
     * its own error, complete flag and last write time.
     */
    private class StreamWriter implements Runnable{
        private boolean complete = false;
        private ProvidedData providedData;
        private OutputStream outputStream;
        private volatile Throwable error;
        private long bytesWritten = 0;
        private long lastWriteTime = System.currentTimeMillis();
        
        public synchronized boolean isComplete() {
            return complete;
        }
        public synchronized void setComplete(boolean complete) {
            this.complete = complete;
        }
        public void setProvidedData(ProvidedData providedData){
            this.providedData = providedData;
        }
        public void setOutputStream (OutputStream outputStream){
            this.outputStream = outputStream;            
        }
        public synchronized Throwable getError (){
            return error;
        }
        public synchronized long getLastWriteTime() {
            return lastWriteTime;
        }

        public synchronized void setLastWriteTime(long lastWriteTime) {
            this.lastWriteTime = lastWriteTime;
        }
        @Override
        public void run(){
            byte[] buffer = new byte[8000];
            long totalBytes = providedData.getNumBytes();
            int lastPercent = 0;
            
            // With a total of zero the body never runs and the task completes at once, so the
            // percentage division below never sees a zero total.
            while (bytesWritten < providedData.getNumBytes()){
                int numToRead = (int)Math.min(buffer.length, totalBytes - bytesWritten);                
                try {
                    // Reads at most the bytes still owed, so it never consumes past the expected
                    // total.
                    int numberRead = pipedInputStream.read(buffer, 0, numToRead);
                    if (numberRead < 0){
                        error = new IOException("Unexpected EOF after " + bytesWritten + " bytes written");
                        return;
                    }
                    if (numberRead > 0){
                        outputStream.write(buffer, 0, numberRead);
                        // NOTE: With ByteArrayOutputStreams and the like, flush 
                        // doesn't do anything anyway.
                        outputStream.flush();
                        // Stamped after the destination write and flush, so a slow destination
                        // counts against the consumer timeout.
                        setLastWriteTime(System.currentTimeMillis());

                        bytesWritten += numberRead;

                        if (RemoteFileLogger.debugEnabled()){
                            // Log progress every 1%
                            int percentDone = (int)(bytesWritten * 100 / totalBytes);
                            if ( percentDone != lastPercent) {
                                RemoteFileLogger.logger.debug("Transferred " + bytesWritten + " of " + totalBytes + " bytes (" +
                                        percentDone + "%)");
                                lastPercent = percentDone;
                            }                        
                        }
                    }
                } catch (Throwable e) {
                    error = e;
                    return;
                }
            }
            // Set once the destination has received all numBytes bytes.
            setComplete(true);
            return;
        }
    }
    
    /**
     * Waits up to about one second, in ten 100 ms polls, for both tasks to finish; a task counts
     * as finished once it is complete or has stored an error.
     */
    public void waitForCompletion(){
        boolean readerCompleted = false;
        boolean writerCompleted = false;
        for (int i = 0; i < 10; ++i){
            readerCompleted = streamReader.isComplete() || (streamReader.getError() != null);
            writerCompleted = streamWriter.isComplete() || (streamWriter.getError() != null);
            if (readerCompleted && writerCompleted){
                break;
            }
            try { Thread.sleep(100); } catch (InterruptedException ie){}            
        }
        // Only logs a warning; a task still running stays on its pool thread.
        if (!readerCompleted) {
            RemoteFileLogger.logger.warn("Remote file reader thread did not complete more than 1000 ms after close. This issue may be consuming threads from the reader pool.");
        }
        if (!writerCompleted) {
            RemoteFileLogger.logger.warn("Remote file writer thread did not complete more than 1000 ms after close. This issue may be consuming threads from the writer pool.");
        }
    }
}
