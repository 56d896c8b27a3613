// Stand-in for the app's backend (http://localhost:8089/) and for its OpenID Connect sign-in
// service (https://localhost:8443/sam/), for tests and local runs only. Not the real services.
package com.tormerio.connect.stubs

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/** One request as the server received it. */
data class ReceivedRequest(
    val method: String,
    val path: String,
    val query: String?,
    val headers: Map<String, List<String>>,
    val body: String
) {
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()
}

/** The request a handler answers. */
class Call(val exchange: HttpExchange, val body: String, val https: Boolean) {
    val method: String = exchange.requestMethod.uppercase()
    val path: String = exchange.requestURI.path
    val query: Map<String, String> = parseForm(exchange.requestURI.rawQuery)
    val form: Map<String, String> =
        if (header("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parseForm(body) else emptyMap()
    val json: JsonElement? by lazy { runCatching { JsonParser.parseString(body) }.getOrNull() }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun param(name: String): String? = form[name] ?: query[name]
    fun cookie(name: String): String? = exchange.requestHeaders["Cookie"].orEmpty()
        .flatMap { it.split(";") }.map { it.trim() }
        .firstOrNull { it.startsWith("$name=") }?.substringAfter("=")
}

/** What a handler answers: status, body and extra headers (Set-Cookie, Location ...). */
class Answer(
    val status: Int,
    val body: String = "",
    val contentType: String = "application/json; charset=utf-8",
    val headers: List<Pair<String, String>> = emptyList(),
    /** Raw bytes (files, images) sent instead of [body]. */
    val bytes: ByteArray? = null
) {
    fun withHeaders(vararg more: Pair<String, String>) = Answer(status, body, contentType, headers + more, bytes)

    companion object {
        fun json(value: Any?, status: Int = 200) = Answer(status, StandInData.gson.toJson(value))
        fun text(value: String, status: Int = 200) = Answer(status, value, "text/plain; charset=utf-8")
        fun html(value: String, status: Int = 200) = Answer(status, value, "text/html; charset=utf-8")
        fun redirect(location: String) = Answer(302, headers = listOf("Location" to location))
        fun status(status: Int, message: String = "") = text(message, status)
        fun bytes(value: ByteArray, contentType: String) = Answer(200, "", contentType, bytes = value)
    }
}

fun parseForm(raw: String?): Map<String, String> =
    if (raw.isNullOrEmpty()) emptyMap()
    else raw.split("&").filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

fun encode(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")

/**
 * Serves the app's backend on http://127.0.0.1:[httpPort] and the sign-in service (/sam/...) on
 * https://127.0.0.1:[httpsPort] with a self-signed certificate for localhost. Answers come from
 * the JSON files in [dataDir] and from the [state] that earlier calls changed.
 */
class StandInServer(
    dataDir: File = defaultDataDir(),
    val httpPort: Int = 8089,
    val httpsPort: Int = 8443
) {
    val data = StandInData(dataDir)
    val state = StandInState()
    val received: MutableList<ReceivedRequest> = CopyOnWriteArrayList()
    private val routes = LinkedHashMap<String, (Call) -> Answer>()
    private var http: HttpServer? = null
    private var https: HttpsServer? = null
    private var front: ServerSocket? = null
    private var executor: ExecutorService? = null

    /** The services answering on this server, which tests may read and change: see [service]. */
    val services = mutableListOf<Any>()

    init {
        services += SignInService(this).also { it.register() }
        services += BackendService(this).also { it.register() }
        services += ReadingService(this).also { it.register() }
        services += SpeechService(this).also { it.register() }
        services += ListsService(this).also { it.register() }
        services += MiscService(this).also { it.register() }
        services += ToolsService(this).also { it.register() }
        // After ListsService: the risk map's GetDocuments is answered there, the others handed on.
        services += RiskService(this).also { it.register() }
    }

    /** The service of type [T] on this server, once it is registered. */
    inline fun <reified T> service(): T? = services.filterIsInstance<T>().firstOrNull()

    /** Adds or replaces the handler of [method] ("*" for any) on [path] (the full path, e.g. /api/v40/Authorization). */
    fun route(method: String, path: String, handler: (Call) -> Answer) {
        routes["${method.uppercase()} $path"] = handler
    }

    /** The handler of [method] on [path], to hand on to from a handler that replaces it. */
    fun routeOf(method: String, path: String): ((Call) -> Answer)? = routes["${method.uppercase()} $path"]

    /** The requests received on [path], oldest first. */
    fun receivedAt(path: String): List<ReceivedRequest> = received.filter { it.path == path }

    fun start(): StandInServer {
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        executor = pool
        val inner = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { dispatch(it, false) }
            setExecutor(pool)
            start()
        }
        http = inner
        front = ServerSocket(httpPort, 50, InetAddress.getByName("127.0.0.1")).also { socket ->
            pool.execute {
                while (true) {
                    val client = runCatching { socket.accept() }.getOrNull() ?: break
                    pool.execute { relay(client, inner.address.port) }
                }
            }
        }
        https = HttpsServer.create(InetSocketAddress("127.0.0.1", httpsPort), 0).apply {
            httpsConfigurator = HttpsConfigurator(serverSslContext)
            createContext("/") { dispatch(it, true) }
            setExecutor(pool)
            start()
        }
        return this
    }

    fun stop() {
        front?.close()
        http?.stop(0)
        https?.stop(0)
        executor?.shutdownNow()
        http = null
        https = null
        front = null
    }

    /**
     * The lenient front of the http port. Real map servers take raw `{` `}` in a request line, and
     * OkHttp sends them so (the map service's identify url); the JDK's HttpServer answers such a
     * line with 400 before any handler runs. So the port's one request per connection is handed
     * on to the HttpServer with those characters percent-encoded and `Connection: close` both ways.
     */
    private fun relay(client: Socket, port: Int) = runCatching {
        client.use { Socket("127.0.0.1", port).use { inner ->
            val input = client.getInputStream().buffered()
            val head = readHead(input) ?: return@runCatching
            val (method, target, version) = head[0].split(" ", limit = 3)
            val safe = target.map { if (it in "{}|^`\\<>\"") "%%%02X".format(it.code) else "$it" }.joinToString("")
            val length = head.firstOrNull { it.substringBefore(":").trim().equals("Content-Length", true) }
                ?.substringAfter(":")?.trim()?.toIntOrNull() ?: 0
            inner.getOutputStream().write(closing("$method $safe $version", head.drop(1)) + input.readNBytes(length))
            val answer = inner.getInputStream().buffered()
            val response = readHead(answer) ?: return@runCatching
            client.getOutputStream().write(closing(response[0], response.drop(1)))
            answer.copyTo(client.getOutputStream())
        } }
    }

    /** The head [first] + [headers] with its Connection header replaced by `Connection: close`. */
    private fun closing(first: String, headers: List<String>) =
        (listOf(first) + headers.filterNot { it.substringBefore(":").trim().equals("Connection", true) } + "Connection: close")
            .joinToString("\r\n", postfix = "\r\n\r\n").toByteArray(Charsets.ISO_8859_1)

    /** The lines of a message head up to the empty line, or null at the end of the stream. */
    private fun readHead(input: InputStream): List<String>? {
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) head.append(input.read().takeIf { it >= 0 }?.toChar() ?: return null)
        return head.split("\r\n").filter { it.isNotEmpty() }
    }

    private fun dispatch(exchange: HttpExchange, secure: Boolean) {
        try {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val call = Call(exchange, body, secure)
            received.add(ReceivedRequest(call.method, call.path, exchange.requestURI.rawQuery,
                exchange.requestHeaders.mapValues { it.value.toList() }, body))
            // The sign-in service lives on https under /sam/, the backend on http.
            val handler = if (secure != call.path.startsWith("/sam/")) null
                else routes["${call.method} ${call.path}"] ?: routes["* ${call.path}"]
            val answer = try {
                handler?.invoke(call) ?: Answer.status(404, "Not found: ${call.method} ${call.path}")
            } catch (e: Exception) {
                Answer.status(500, e.toString())
            }
            answer.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            val bytes = answer.bytes ?: answer.body.toByteArray(Charsets.UTF_8)
            if (bytes.isNotEmpty()) exchange.responseHeaders.set("Content-Type", answer.contentType)
            exchange.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        } finally {
            exchange.close()
        }
    }

    companion object {
        /** The self-signed certificate of https://localhost, made once per JVM. */
        val certificate: HeldCertificate by lazy {
            HeldCertificate.Builder()
                .commonName("localhost")
                .addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName("127.0.0.1")
                .duration(7L, java.util.concurrent.TimeUnit.DAYS)
                .build()
        }

        /** Trusts [certificate] only: for OkHttpClient.Builder().sslSocketFactory(sslSocketFactory, trustManager). */
        val clientCertificates: HandshakeCertificates by lazy {
            HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
        }
        val trustManager: X509TrustManager get() = clientCertificates.trustManager
        val sslSocketFactory: SSLSocketFactory get() = clientCertificates.sslSocketFactory()

        private val serverSslContext: SSLContext by lazy {
            val keys = HandshakeCertificates.Builder().heldCertificate(certificate).build()
            // The first provider's: under Robolectric that is Conscrypt, with which SunJSSE can't start.
            val context = SSLContext.getInstance("TLS")
            context.init(arrayOf(keys.keyManager), null, null)
            context
        }

        /**
         * Makes every client in this JVM trust [certificate]: the javax.net.ssl.trustStore
         * properties (read by each new OkHttpClient), the default SSLContext and the default
         * factory of HttpsURLConnection (used by AppAuth). Call before the clients are built.
         */
        fun trustInThisJvm() {
            val store = KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setCertificateEntry("stand-in-localhost", certificate.certificate)
            }
            val file = File.createTempFile("stand-in-trust", ".p12").apply { deleteOnExit() }
            file.outputStream().use { store.store(it, "changeit".toCharArray()) }
            System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            val context = SSLContext.getInstance("TLS")
            context.init(null, arrayOf(trustManager), null)
            SSLContext.setDefault(context)
            HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        }

        fun defaultDataDir(): File = File(System.getProperty("standin.data") ?: "stubs/server/data")

        /** Runs the server alone: `StandInServer [dataDir]`; writes the certificate as PEM for curl --cacert. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(args.firstOrNull()?.let(::File) ?: defaultDataDir()).start()
            val pem = File(System.getProperty("java.io.tmpdir"), "stand-in-localhost.pem")
            pem.writeText(certificate.certificatePem())
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            println("Stand-in backend on http://localhost:${server.httpPort}/api/v40/, sign-in on https://localhost:${server.httpsPort}/sam/")
            println("Certificate: ${pem.absolutePath}")
            Thread.currentThread().join()
        }
    }
}
