package app.util

/** The crop shapes the system crop screen is asked for. */
enum class CropImageType {
    RectangleCrop,
    SquareCrop
}
