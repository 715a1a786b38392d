/*
 * Base type that bounds the options parameter of tasks and queues.
 */
package media.compressor

abstract class TaskOptions {
  companion object
}
