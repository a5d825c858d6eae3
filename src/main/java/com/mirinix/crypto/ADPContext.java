/*
 * Keeps one context per application id in a static map, and each context owns a Storage rooted in
 * its own directory. Storage keeps each alias's bytes in a file whose name is the alias in hex.
 * Its methods share the Storage's lock, so calls for one application id run one at a time.
 */
package com.mirinix.crypto;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * One context per application id, holding the data storage: one file per alias in the app's files
 * directory. A missing alias reads as FileNotFoundException.
 */
final class ADPContext
{
    /**
     * The map is guarded by getInstance's class lock.
     */
    private static final Map<String, ADPContext> INSTANCES = new HashMap<>();

    private final Storage storage;

    private ADPContext(Context context, String applicationId)
    {
        // The directory is named but not created here. store creates it on first write.
        storage = new Storage(new File(context.getFilesDir(), "adp_" + applicationId));
    }

    /**
     * The first call for an id builds the context. Later calls return that same instance, whatever
     * Context they pass.
     */
    static synchronized ADPContext getInstance(Context context, String applicationId)
    {
        ADPContext adpContext = INSTANCES.get(applicationId);

        if(adpContext == null)
        {
            adpContext = new ADPContext(context, applicationId);
            INSTANCES.put(applicationId, adpContext);
        }

        return adpContext;
    }

    Storage getStorage()
    {
        return storage;
    }

    static final class Storage
    {
        private final File dir;

        Storage(File dir)
        {
            this.dir = dir;
        }

        private File file(String alias)
        {
            // Hex turns any alias into a plain file name. For example, "ab" becomes "6162", so
            // slashes and dots in an alias cannot reach outside dir.
            return new File(dir, Utilities.bytesToHexString(alias.getBytes(StandardCharsets.UTF_8)));
        }

        synchronized void store(String alias, byte[] data) throws IOException
        {
            // If the directory is missing and mkdirs fails, the store aborts before writing.
            if(!dir.isDirectory() && !dir.mkdirs())
            {
                throw new IOException("cannot create " + dir);
            }

            // Writing over an existing alias replaces its bytes.
            Files.write(file(alias).toPath(), data);
        }

        synchronized byte[] retrieve(String alias) throws IOException
        {
            final File file = file(alias);

            // A missing alias raises FileNotFoundException with the alias in its message, not an
            // empty result.
            if(!file.isFile())
            {
                throw new FileNotFoundException(alias);
            }

            return Files.readAllBytes(file.toPath());
        }

        synchronized boolean exists(String alias)
        {
            return file(alias).isFile();
        }

        synchronized void delete(String alias)
        {
            // The result of delete is ignored, so deleting a missing alias does nothing.
            file(alias).delete();
        }
    }
}
