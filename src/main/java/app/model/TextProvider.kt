/*
 * Declares one method through which implementers supply a String.
 */
package app.model

interface TextProvider {
    fun getText(): String
}
