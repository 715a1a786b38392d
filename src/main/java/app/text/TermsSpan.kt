package app.text

/**
 * Marker span for the start of a terms tag
 */
internal object TermsSpan
