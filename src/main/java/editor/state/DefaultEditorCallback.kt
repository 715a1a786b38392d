/*
 * Open EditorCallback that adds nothing to the interface, so subclasses can override it.
 */
package editor.state

open class DefaultEditorCallback(): EditorCallback {
}
