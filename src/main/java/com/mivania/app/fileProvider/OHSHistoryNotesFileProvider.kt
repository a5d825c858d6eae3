/*
 * Serves files through FileProvider, using paths from the ohs_history_notes_files_paths resource.
 */
package com.mivania.app.fileProvider

import androidx.core.content.FileProvider
import app.resources2.XmlRes

class OHSHistoryNotesFileProvider : FileProvider(XmlRes.ohs_history_notes_files_paths)
