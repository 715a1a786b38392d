/*
 * Base for exceptions that expose a numeric error code beside the message.
 */
package network.error

abstract class CodedException(code: Int, message: String?) : Exception(message) {
    
    val code: Int = code
}
