/*
 * Holds zero-width characters and light and dark palettes whose entries pair up by index.
 */
package app.richtext3

/**
 * 常量/配置
 */
internal object RichTextConfig {
    val zeroWidthChars = arrayOf('\u200C', '\u200B', '\u200D', '\u200E')

    val lightColors = listOf("#F50514", "#FD8326", "#FFBB0E", "#39BF56", "#2660F5", "#792FF3")
    val darkColors = listOf("#e32e27", "#fb6a35", "#ffd342", "#5adb8c", "#5dbaff", "#9c7ed7")
}
