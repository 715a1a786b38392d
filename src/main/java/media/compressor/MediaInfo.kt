package media.compressor

/**
 * What a task learns of its source before it is compressed.
 */
abstract class MediaInfo {
    abstract val length: Long
    abstract val date: String?
    abstract val mimeType: String?
}
