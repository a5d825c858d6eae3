package app.data;

import java.io.File;
import java.io.IOException;

import kotlin.coroutines.Continuation;

/**
 * File access abstraction.
 */
public interface FileStore {
    /** Returns the ohs {@link File} for the provided name. */
    public File getOhsFile(String fileName);

    /**
     * getFile, saveFile and deleteFromFilesDir suspend, while the rest are synchronous. Of the
     * savers, saveFile and saveOhsFile declare IOException.
     */
    public Object getFile(String fileName, String directory, Continuation<? super File> continuation);

    /** Writes [content] to [fileName] inside [directory]. */
    public Object saveFile(String fileName, String directory, byte[] content, Continuation<? super File> continuation) throws IOException;

    public Object deleteFromFilesDir(String fileName, Continuation<? super Boolean> continuation);

    public String saveOhsFile(String fileData, boolean isPathIncluded) throws IOException;

    public String saveTordetorFile(String fileData, boolean isPathIncluded);

    public void clearTordetorDirectory();

    public String readTordetorFile(String fileIdentifier);

    public byte[] decodeBase64(String fileData);

    public void deleteOhsFile(String filepath);

    public void deleteFileAtPath(String filepath);

    public void deleteTordetorFile(String fileIdentifier);
}
