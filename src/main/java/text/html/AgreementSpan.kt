package text.html

/**
 * Marker span for the start of an agreement tag
 */
internal class AgreementSpan
