/*
 * Exposes a size-limited disk cache through Cache, Snapshot and Editor by wrapping DiskLruCache.
 * Caller keys are hashed before they reach the LRU layer, and each entry is read or written as a
 * metadata file and a data file. Snapshots and editors turn into each other by wrapping the LRU
 * object that the other side returns.
 */
package app.io

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import kotlinx.coroutines.CoroutineDispatcher

public class DiskCache(
    public val maxSize: Long,
    public val directory: Path,
    public override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher
) : Cache
{
    // Each entry holds two files: metadata at index 0 and data at index 1.
    private val lruCache = DiskLruCache(fileSystem, directory, cleanupDispatcher, maxSize, 1, 2)

    // Returns null when the LRU layer gives no editor for the hashed key.
    override fun edit(key: String): Editor? = lruCache.edit(keyFor(key))?.let(::DiskCacheEditor)
    // Hashes with SHA-256 and hex-encodes the result. Any string, whatever its length or
    // characters, becomes a fixed 64-character key, and equal strings always reach the same entry.
    private fun keyFor(key: String): String = key.encodeUtf8().sha256().hex()

    public override fun get(key: String): Snapshot? = lruCache.get(keyFor(key))?.let(::DiskCacheSnapshot)

    private class DiskCacheSnapshot(private val diskCacheEntry: DiskLruCache.Entry) : Snapshot
    {
        override val metadata: Path get()
        {
            return diskCacheEntry.file(0)
        }

        override val data: Path get()
        {
            return diskCacheEntry.file(1)
        }

        override fun edit(): Editor?
        {
            return diskCacheEntry.snapshot()?.let(::DiskCacheEditor)
        }

        // Releases the wrapped entry once the caller is done with its files.
        override fun close()
        {
            diskCacheEntry.close()
        }
    }

    private class DiskCacheEditor(private val lruSnapshot: DiskLruCache.Snapshot) : Editor
    {
        override val metadata: Path get()
        {
            return lruSnapshot.file(0)
        }

        override val data: Path get()
        {
            return lruSnapshot.file(1)
        }

        override fun snapshot(): Snapshot?
        {
            return lruSnapshot.entry()?.let(::DiskCacheSnapshot)
        }

        override fun abort()
        {
            lruSnapshot.abort()
        }
    }

    public companion object
    {

    }
}
