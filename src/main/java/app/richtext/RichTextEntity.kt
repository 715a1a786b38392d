/*
 * Pairs plain text with its format spans; toString prints both fields.
 */
package app.richtext

data class RichTextEntity(val text: String, val formats: List<RichTextFormat>) {
    override fun toString(): String {
        return "RichTextEntity(text='$text', formats=$formats)"
    }
}
