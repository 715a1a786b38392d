package app.log

import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

/** Checks a config body against its header's SHA256withRSA signature and the Base64 X.509 public key. */
object SignatureVerifier {
    fun verify(data: ByteArray, sign: ByteArray, publicKey: String): Boolean = try {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)))
        Signature.getInstance("SHA256withRSA").run {
            initVerify(key)
            update(data)
            verify(sign)
        }
    } catch (e: Exception) {
        false
    }
}
