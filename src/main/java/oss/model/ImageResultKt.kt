/*
 * Maps an image result to an OssAttachment of type 1, using fileName for both fileName and url.
 */
package oss.model

/**
 * 将 ImageResult 转换为 OssAttachment
 */
fun ImageResult.toOssAttachment(): OssAttachment {
    return OssAttachment(
        fileName = fileName,
        fileSize = fileSize,
        type = 1, // 1 图片
        url = fileName,
        width = imgWidth,
        height = imgHeight
    )
}
