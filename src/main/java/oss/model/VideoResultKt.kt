/*
 * Maps a video result to an OssAttachment of type 2, using fileName for both fileName and url,
 * plus the video dimensions.
 */
package oss.model

/**
 * 将 VideoResult 转换为 OssAttachment
 */
fun VideoResult.toOssAttachment(): OssAttachment {
    return OssAttachment(
        fileName = fileName,
        fileSize = fileSize,
        type = 2, // 2 视频
        url = fileName,
        width = videoWidth,
        height = videoHeight
    )
}
