package app.media3

import androidx.annotation.IntDef

/** Media types of a selection spec: 1 image, 3 video (MediaStore.Files media_type values). */
@IntDef(1, 3)
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class MediaType
