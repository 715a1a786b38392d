package start

import stubs.server.BackendServer

/**
 * One backend stand-in for the whole test JVM: the app's network layer is a process-wide singleton that
 * keeps the base URL it first saw, as in a real process, so every test class must talk to the same server.
 */
object SharedServer {
    val server: BackendServer by lazy {
        BackendServer.start().also { s -> Runtime.getRuntime().addShutdownHook(Thread { s.stop() }) }
    }
}
