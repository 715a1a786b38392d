package text.html

/**
 * Marker span for the start of a privacy policy tag
 */
internal class PolicySpan
