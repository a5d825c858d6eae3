package app.data;

import java.io.File;
import java.io.IOException;

import kotlin.coroutines.Continuation;

/**
 * File access abstraction.
 */
public interface FileStore {
    /** Returns a {@link File} for the provided path. */
    public File getFile(String path);

    public void deleteFile(String path);

    public void clearAll();

    public void createDirectory(String path);

    public void removeDirectory(String path);

    /**
     * fileExists, writeFile and copyFile suspend, while the rest are synchronous. Of the two text
     * readers, only readFile declares IOException, and writeFile does too.
     */
    public Object fileExists(String path, Continuation continuation);

    /** Writes [bytes] to [fileName] inside [subDir]. */
    public Object writeFile(String fileName, String subDir, byte[] bytes, Continuation continuation) throws IOException;

    public byte[] readBytes(String path);

    public Object copyFile(String sourcePath, String destinationPath, Continuation continuation);

    public String getMimeType(String path);

    public String readText(String path, boolean decrypt);

    public String readFile(String path, boolean decrypt) throws IOException;
}
