package editor.state

/**
 * Told about edits of the editor list; DefaultEditorCallback is the no-op one.
 */
interface EditorCallback
