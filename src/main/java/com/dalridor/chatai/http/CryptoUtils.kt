/*
 * Each call builds a fresh Cipher from the shared key, so encrypt and decrypt keep no state
 * between calls.
 */
package com.dalridor.chatai.http

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES/ECB/PKCS5Padding carried as Base64 text. The key is a placeholder, never a working key.
 */
object CryptoUtils {
    /**
     * Cipher.init throws unless the key is 16, 24 or 32 bytes long.
     */
    private val key = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(), "AES")

    private fun cipher(mode: Int) = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, key) }

    fun encrypt(data: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(data.toByteArray()))

    // Text that is not such ciphertext (a plain JSON reply) is returned as it is.
    fun decrypt(data: String): String = runCatching {
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(data.trim())))
    }.getOrDefault(data)

    /**
     * Two lowercase hex digits per byte, so the digest is always 32 characters; a byte of -1
     * prints as ff.
     */
    fun md5(data: String): String =
        MessageDigest.getInstance("MD5").digest(data.toByteArray()).joinToString("") { "%02x".format(it) }
}
