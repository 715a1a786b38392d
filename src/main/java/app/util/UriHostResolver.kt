package app.util

import androidx.core.net.toUri

fun String.resolveHost(): String {
    return try {
         // Returns the input unchanged when it has no host or any step throws.
         toUri().host?.let {
             ca.a_2.c(it).h().toString()
         }?:this
    }catch (e:Exception){
        this
    }
}
