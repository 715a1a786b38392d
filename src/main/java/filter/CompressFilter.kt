package filter

/**
 * Limits the listed media by MIME type: [operatorCode] 0 keeps only [mimeTypes], any other code
 * leaves them out.
 */
data class CompressFilter(val operatorCode: Int, val mimeTypes: Set<String>)
