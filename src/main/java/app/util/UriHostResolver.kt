package app.util

import androidx.core.net.toUri
import com.google.common.net.InternetDomainName

fun String.resolveHost(): String {
    return try {
         // Returns the input unchanged when it has no host or any step throws.
         toUri().host?.let {
             InternetDomainName.from(it).topPrivateDomain().toString()
         }?:this
    }catch (e:Exception){
        this
    }
}
