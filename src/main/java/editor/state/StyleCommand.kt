/*
 * Position fields shared by commands; text must be assigned before it is read.
 */
package editor.state

open abstract class StyleCommand {
    var index = 0
    var end = 0
    var offset = -1
    var length: Int = 0
    var start: Int = -1
    lateinit var text: CharSequence
}
