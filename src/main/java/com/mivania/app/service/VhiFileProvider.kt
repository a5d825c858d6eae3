/*
 * Shares files with other apps through content URIs, taking the allowed paths from the
 * XmlRes.photo_path resource.
 */
package com.mivania.app.service

import androidx.core.content.FileProvider
import app.resources2.XmlRes

class VhiFileProvider : FileProvider(XmlRes.photo_path)
