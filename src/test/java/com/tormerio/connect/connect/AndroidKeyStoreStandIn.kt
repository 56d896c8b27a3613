// Stand-in for the device's "AndroidKeyStore" JCA provider, which Robolectric does not bring:
// AES keys generated under an alias and kept in memory, for tests only.
package com.tormerio.connect.connect

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * A JCA provider registered under the name "AndroidKeyStore" that serves a KeyStore and an AES
 * KeyGenerator, both backed by the in-memory keys map in the companion object.
 */
class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "Stand-in AndroidKeyStore for tests") {

    init {
        // Registers the implementation classes by name. The JCA creates them reflectively, so each
        // needs a public no-argument constructor.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null

        /**
         * Only the spec-based init is accepted, because the key's alias comes from the spec.
         * Initialising with a plain size or a random source throws.
         */
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any other spec type fails with ClassCastException. The alias is remembered for the
            // next generateKey.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }

        override fun engineGenerateKey(): SecretKey {
            // A 256-bit key is made by a KeyGenerator looked up without naming a provider. The
            // spec contributes only the alias.
            val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            // alias!! throws NullPointerException if generateKey runs before a spec init. An
            // existing key under the same alias is replaced.
            keys[alias!!] = key
            return key
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * Load and store do nothing, so keys live only in the companion map for the life of the
         * process.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        /**
         * Returns null for an unknown alias, and protection parameters are ignored.
         */
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Any Key that is not a SecretKey throws ClassCastException. The password and chain are
         * ignored.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Copies the aliases first, so the enumeration does not change when keys are added or
         * removed later.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
    }

    companion object {
        /**
         * Shared by every Store and AesGenerator in the process, so keys outlive provider
         * instances until they are deleted. The plain HashMap has no locking.
         */
        private val keys = HashMap<String, SecretKey>()

        /** Puts this provider in place of any earlier one (each Robolectric sandbox has its own classes). */
        fun install() {
            // Removing first keeps a single provider of this name. addProvider then places it
            // after the providers already present.
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
