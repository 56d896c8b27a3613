/*
 * Encrypts a string with an AES-GCM key held in the Android Keystore and decrypts it again.
 * encrypt creates the key under the given alias and returns the Base64 ciphertext together with
 * the IV the cipher chose. decrypt needs that same alias and IV, so callers must store both
 * alongside the ciphertext.
 */
package com.tormerio.connect.connect.helpers

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

object CryptographyHelper {

    private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"

    fun encrypt(
        textToEncrypt: String,
        alias: String
    ): Pair<String, ByteArray> {
        // Each call generates a new key for the alias, so only the latest encrypt result for an
        // alias can still be decrypted.
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)

        val parameterSpec = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()

        keyGenerator.init(parameterSpec)

        val key = keyGenerator.generateKey()

        var cipher: Cipher

        cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed, so the Keystore cipher picks a random one, which is read back from
        // cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encryptedByteArray = cipher.doFinal(textToEncrypt.toByteArray())
        val encryptedString = Base64.encodeToString(encryptedByteArray, Base64.DEFAULT)

        return Pair(encryptedString, cipher.iv)
    }

    fun decrypt(
        encryptedString: String,
        alias: String,
        iv: ByteArray
    ): String {
        val encryptedByteArray = Base64.decode(encryptedString, Base64.DEFAULT)

        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        keyStore.load(null)

        // Throws if no secret key exists under the alias, since the cast of a missing entry fails.
        val secretKeyEntry = keyStore.getEntry(alias, null) as KeyStore.SecretKeyEntry
        val key = secretKeyEntry.secretKey

        val cipher = Cipher.getInstance(TRANSFORMATION)
        // A wrong key, a wrong IV or altered ciphertext makes doFinal throw instead of returning
        // text.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
        val decryptedByteArray = cipher.doFinal(encryptedByteArray)

        return String(decryptedByteArray)
    }
}
