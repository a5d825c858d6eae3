/*
 * Stores and reads app files under two roots. The internal files directory holds files named by
 * the caller. A storage directory (external app files when mounted, else internal) holds files
 * with generated names under the ohs and tordetor folders. Save methods generate a random name,
 * write the data and return either that name or a full path. Read and delete methods rebuild the
 * path from that name, and lookups by name are checked by canonical path against their base folder
 * before use.
 */
package app.storage2

import android.content.Context
import android.os.Environment
import android.util.Base64
import app.data.FileStore
import app.util.readText
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.SecureRandom

class FileStorage(
  private val secureRandom: SecureRandom,
  private val context: Context,
) : FileStore {
  /**
   * Maps a name returned by saveOhsFile to storage/vhi/ohs/FILE_<name>. It throws IOException if
   * the name escapes the ohs folder and FileNotFoundException if nothing is there.
   */
  override fun getOhsFile(fileName: String?): File = File(
    getStorageDirectory(),
    ohsFileName(fileName)
  ).also {
    requireInside(File(getStorageDirectory(), OHS_DIR), it)
    if (!it.exists()) {
      throw FileNotFoundException("File does not exist.")
    }
  }

  /**
   * Unlike getOhsFile, the file need not exist; only containment is enforced. For example, the
   * directory ../x resolves outside the files directory and is rejected.
   */
  override suspend fun getFile(fileName: String?, directory: String?): File = File(
    resolveDirectory(getFilesDirectory(), directory),
    fileName,
  ).also { requireInside(getFilesDirectory(), it) }

  @Throws(IOException::class)
  override suspend fun saveFile(fileName: String?, directory: String?, content: ByteArray?): File {
    // The check runs before mkdirs, so no folder is created outside the files directory.
    val directoryToWrite = resolveDirectory(getFilesDirectory(), directory).apply {
      requireInside(getFilesDirectory(), this)
      // With a null directory the target is the files directory itself, which Context.getFilesDir
      // creates.
      if (directory != null && !exists()) mkdirs()
    }

    val resultingFile = File(directoryToWrite, fileName)
    // Checked again because the file name itself may contain separators or .. segments.
    requireInside(getFilesDirectory(), resultingFile)
    // Null content throws NullPointerException here, after any folder has already been created.
    resultingFile.writeBytes(content!!)

    return resultingFile
  }

  // Deletes the file or directory tree below the files directory; false if deletion failed
  override suspend fun deleteFromFilesDir(fileName: String?): Boolean = when (fileName) {
    // A null name counts as nothing to delete and reports success.
    null -> true
    else -> File(getFilesDirectory(), fileName).runCatching {
      requireInside(getFilesDirectory(), this)
      deleteRecursively(this)
      true
    }.getOrDefault(false)
  }

  @Throws(IOException::class)
  override fun saveOhsFile(fileData: String, isPathIncluded: Boolean): String {
    val generatedFileName = generateRandomFileName()
    val ohsFileName = ohsFileName(generatedFileName)
    val dir = getStorageDirectory()

    // Creates storage/vhi/ohs when missing; the write below needs that parent folder.
    if (!ensureDirectoryExists(OHS_DIR)) {
      throw IOException("Could not access or create Ohs directory.")
    }

    val file = File(dir, ohsFileName)

    // Write failures are logged and passed on, so no name of a missing file is returned.
    try {
      FileOutputStream(file).use { os ->
        val buffer = fileData.toByteArray(Charsets.UTF_8)
        // The input is Base64 text, so the decoded bytes are stored. Malformed Base64 makes decode
        // throw IllegalArgumentException, which is logged and rethrown.
        os.write(Base64.decode(buffer, Base64.DEFAULT))
      }
    } catch (e: Exception) {
      Timber.e(e)
      throw e
    }

    // dir.path has no trailing slash and the ohs name starts with one, giving
    // <storage>/vhi/ohs/FILE_<name>. Otherwise only the generated name is returned, which
    // getOhsFile and deleteOhsFile take back.
    return if (isPathIncluded) { dir.path + ohsFileName } else { generatedFileName }
  }

  override fun saveTordetorFile(fileData: String, isPathIncluded: Boolean): String {
    val generatedFileName = generateRandomFileName()
    val fullGeneratedFileName = tordetorFileName(generatedFileName)
    val dir = getStorageDirectory()

    if (!ensureDirectoryExists(TORDETOR_DIR)) {
      throw IOException("Could not access or create Tordetor directory.")
    }

    val file = File(dir, fullGeneratedFileName)

    try {
      FileOutputStream(file).use { os ->
        val buffer = fileData.toByteArray(Charsets.UTF_8)
        // Unlike saveOhsFile, the text is written as-is in UTF-8 with no Base64 decoding.
        os.write(buffer)
      }
    } catch (e: Exception) {
      Timber.e(e)
      throw e
    }

    return if (isPathIncluded)dir.path + fullGeneratedFileName else generatedFileName
  }

  override fun clearTordetorDirectory() {
    val tordeTorDirectory = File(
        getStorageDirectory(),
        "$TORDETOR_DIR"
      )

    // This removes the tordetor folder itself as well as its contents.
    deleteRecursively(tordeTorDirectory)
  }

  /**
   * Takes the short name that saveTordetorFile returns when isPathIncluded is false.
   */
  override fun readTordetorFile(fileIdentifier: String?): String {
    val file = File(
      getStorageDirectory(),
      tordetorFileName(fileIdentifier)
    ).also {
      requireInside(File(getStorageDirectory(), TORDETOR_DIR), it)
      if (!it.exists()) {
        throw FileNotFoundException("File does not exist.")
      }
    }

    return FileInputStream(file).readText()
  }

  override fun decodeBase64(
    fileData: String
  ): ByteArray = Base64.decode(fileData, Base64.DEFAULT)

  override fun deleteOhsFile(filepath: String) {
    val dir = getStorageDirectory()
    val ohsFileName = ohsFileName(filepath)
    val ohsFile = File(dir, ohsFileName)
    // A name that escapes the ohs folder is ignored rather than thrown. A missing file is no
    // error, since File.delete just returns false.
    if (isInside(File(dir, OHS_DIR), ohsFile)) ohsFile.delete()
  }

  override fun deleteFileAtPath(filepath: String) {
    val fileToRemove = File(filepath)
    fileToRemove.delete()
  }
  override fun deleteTordetorFile(fileIdentifier: String) {
    val dir = getStorageDirectory()
    val snapFileName = tordetorFileName(fileIdentifier)
    val snapFile = File(dir, snapFileName)
    // Same containment rule as deleteOhsFile, applied against the tordetor folder.
    if (isInside(File(dir, TORDETOR_DIR), snapFile)) snapFile.delete()
  }

  /**
   * Canonical paths resolve .. segments and symbolic links first. The separator check stops
   * sibling prefixes: with base /a/files, /a/files/x is inside but /a/files2/x is not.
   */
  private fun isInside(base: File, file: File): Boolean {
    val basePath = base.canonicalFile.path
    val targetPath = file.canonicalFile.path
    return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
  }

  private fun requireInside(base: File, file: File) {
    if (!isInside(base, file)) {
      throw IOException("Path is outside the base directory.")
    }
  }
  /**
   * Joins by plain string concatenation. Root /r with directory sub/dir gives /r/sub/dir, and a
   * null directory gives /r itself.
   */
  private fun resolveDirectory(
    root: File,
    directory: String?,
  ): File = StringBuilder()
    .append(root.toString())
    .apply {
      if (directory != null) {
        append(File.separatorChar)
        append(directory)
      }
    }
    .run { File(this.toString()) }
  private fun ensureDirectoryExists(directory: String): Boolean {
    val dir = getStorageDirectory()
    val sdkDirectory = File(dir, directory)
    // False only when the folder is missing and mkdirs fails.
    return sdkDirectory.exists() || sdkDirectory.mkdirs()
  }

  private fun tordetorFileName(token: String?): String {
    return "$TORDETOR_DIR${FILE_PREFIX}${token}"
  }

  private fun ohsFileName(token: String?): String {
    return "$OHS_DIR${FILE_PREFIX}${token}"
  }

  /**
   * The result is 20 random lowercase letters followed by the decimal millisecond clock. Names
   * made in the same millisecond therefore differ by the random part.
   */
  private fun generateRandomFileName(): String {
    val prefix = "abcdefghijklmnopqrstuvwxyz".toCharArray()
    val temp = StringBuilder()

    // 20 random lowercase letters
    for (i in 0 until 20) {
      temp.append(prefix[secureRandom.nextInt(prefix.size)])
    }

    val suffix = System.currentTimeMillis()
    return "$temp$suffix"
  }

  private fun getFilesDirectory(): File = context.filesDir

  private fun getStorageDirectory(): File {
    val externalDir = context.getExternalFilesDir(null)
    val state = Environment.getExternalStorageState()

    // Uses external app storage only when it exists and is mounted; otherwise it uses internal
    // storage.
    return if (externalDir != null && state == Environment.MEDIA_MOUNTED) externalDir
    else context.filesDir
  }

  /**
   * Deletes depth-first: children first, then the folder itself. listFiles returns null for a
   * plain file, which is then deleted directly. Results of delete are not checked.
   */
  private fun deleteRecursively(file: File) {
    if (file.exists()) {
      file.listFiles()?.run {
        forEach { child ->
          if (child.isDirectory) { deleteRecursively(child) } else { child.delete() }
        }
      }
      ?: run { file.delete(); return }
    }
    file.delete()
  }

  companion object {
    /**
     * Leading and trailing slashes let the name helpers append FILE_ and a token directly.
     * File(dir, name) then places the result under dir.
     */
    private const val TORDETOR_DIR = "/vhi/tordetor/"
    private const val OHS_DIR = "/vhi/ohs/"
    private const val FILE_PREFIX = "FILE_"
  }
}
