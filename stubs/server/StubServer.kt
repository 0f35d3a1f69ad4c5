// Stand-in replacement server for the tests and the launcher (not the real back ends): one HTTPS server
// on 127.0.0.1:443 that answers, by Host header and path, for the app's REST API (accounts, OTPs, social
// sign-in), its notification service (one list per FCM token) and the shop site (main_navigation.xml).
// State is kept in memory; data files are read from -Dstub.dir (default stubs/server, relative to the
// project root). TLS key: -Dstub.keystore, else the JVM's trust store (target/stub-tls/stub.p12, made by
// stub-tls.sh).
package stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.time.LocalDate
import java.util.Base64
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object StubServer {
    val requests = ConcurrentLinkedQueue<String>()       // "METHOD host path?query body"

    /** One customer. [deviceId]: the device that last logged in (or registered); [otp]: the last one sent. */
    class Account(
        val uid: String, val serial: String, var firstName: String, var lastName: String, val email: String,
        var phone: String, var password: String, val loginType: String, val createdDate: String,
        var deviceId: String = "", var otp: String? = null,
    )

    private val accounts = mutableListOf<Account>()
    private val notifications = HashMap<String, MutableList<JsonObject>>()   // FCM token -> its list
    private val resetLinks = mutableListOf<String>()                          // emails a reset link went to
    private val random = SecureRandom()
    private var server: HttpsServer? = null

    private const val API = "/AppService/rest/"
    private const val NOTIFY = "/AppService/rest/notificationService/"
    private val dir get() = File(System.getProperty("stub.dir", "stubs/server"))

    /** In the Robolectric JVM: TLS by Conscrypt (the JDK's own TLS fails to initialise there). */
    @Synchronized
    fun startForTests() = start(443, Security.getProvider("Conscrypt")
        ?: Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null) as Provider)

    @Synchronized
    fun stopForTests() = stop()

    /** Starts with empty state; does nothing when already running. [tls] null: the JVM's default TLS. */
    @Synchronized
    fun start(port: Int = 443, tls: Provider? = null) {
        if (server != null) return
        reset()
        val file = System.getProperty("stub.keystore") ?: System.getProperty("javax.net.ssl.trustStore")
        val pass = (System.getProperty("stub.keystorePassword")
            ?: System.getProperty("javax.net.ssl.trustStorePassword") ?: "changeit").toCharArray()
        val ks = KeyStore.getInstance("PKCS12").apply { FileInputStream(file).use { load(it, pass) } }
        val kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(ks, pass) }
        val ssl = (if (tls == null) SSLContext.getInstance("TLS") else SSLContext.getInstance("TLS", tls))
            .apply { init(kmf.keyManagers, null, null) }
        val s = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.httpsConfigurator = HttpsConfigurator(ssl)
        s.createContext("/") { ex ->
            try {
                val host = ex.requestHeaders.getFirst("Host")?.substringBefore(':')?.lowercase() ?: ""
                val body = ex.requestBody.readBytes().decodeToString()
                val uri = ex.requestURI
                val line = "${ex.requestMethod} $host ${uri.rawPath}${uri.rawQuery?.let { "?$it" } ?: ""} $body".trim()
                requests += line
                println("stub server (${ssl.provider.name}): $line")
                val (code, type, out) = route(ex.requestMethod, host, uri.rawPath, query(uri.rawQuery), body)
                val bytes = out.toByteArray()
                ex.responseHeaders.add("Content-Type", type)
                ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                ex.responseBody.write(bytes)
            } catch (e: Exception) {
                e.printStackTrace()
                ex.sendResponseHeaders(500, -1)
            } finally {
                ex.close()
            }
        }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        s.start()
        server = s
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Forgets every account, notification list, reset link and recorded request. */
    @Synchronized
    fun reset() {
        accounts.clear(); notifications.clear(); resetLinks.clear(); requests.clear()
    }

    /** For tests: an account made as createAccount would make it, without a request. */
    @Synchronized
    fun addAccount(firstName: String, lastName: String, email: String, phone: String, password: String,
                   deviceId: String = "", loginType: String = "email"): Account {
        val n = accounts.size + 1
        return Account("${1000 + n}", "$n", firstName, lastName, email.trim().lowercase(), phone, password,
            loginType, LocalDate.now().toString(), deviceId).also { accounts += it }
    }

    @Synchronized
    fun account(email: String): Account? = accounts.find { it.email == email.trim().lowercase() }

    @Synchronized
    fun accountByPhone(phone: String): Account? = phone.filter(Char::isDigit).takeIf { it.isNotEmpty() }
        ?.let { digits -> accounts.find { it.phone.filter(Char::isDigit) == digits } }

    @Synchronized
    fun resetLinksSent(): List<String> = resetLinks.toList()

    /** The notificationIDs token [token] still has (it gets its first copy of notifications.json here if new). */
    @Synchronized
    fun notificationIds(token: String): List<String> = notificationsOf(token).map { it.str("notificationID") }

    @Synchronized
    private fun route(method: String, host: String, path: String, q: Map<String, String>, body: String) = when {
        method == "POST" && host == "api.test.example" && path.startsWith(API) -> api(path.removePrefix(API), body)
        method == "GET" && (host == "service.example" || host == "api.shop.example")
            && path == NOTIFY + "getAllNotifications" -> json(allNotifications(q["fcmtoken"]))
        method == "GET" && host == "notifications.example" && path == NOTIFY + "removeNotification" ->
            json(removeNotification(q["fcmtoken"], q["removeid"]))
        method == "GET" && host == "shop.example" && path == "/main_navigation.xml" ->
            Triple(200, "application/xml; charset=utf-8", File(dir, "main_navigation.xml").readText())
        method == "GET" && (host == "shop.example" || host == "www.shop.example") ->
            Triple(200, "text/html; charset=utf-8",
                "<html><head><title>Shop</title></head><body><h1>$host</h1><p>${path.escapeHtml()}</p></body></html>")
        else -> notFound(method, host, path)
    }

    private fun notFound(method: String, host: String, path: String) =
        Triple(404, "text/plain; charset=utf-8", "no stand-in for $method $host $path")

    private fun json(o: JsonObject) = Triple(200, "application/json; charset=utf-8", o.toString())

    // ---- REST API: every answer is {"STATUS":..,"is_success":..,"MESSAGE":..,"DATA":{LoginResponse}} ----

    private fun api(call: String, body: String): Triple<Int, String, String> {
        val req = try { JsonParser.parseString(body).asJsonObject } catch (e: Exception) {
            return json(envelope(110, "Invalid request"))
        }
        return json(when (call) {
            "customerService/createAccount" -> createAccount(req)
            "customerService/customerLogin" -> login(req)
            "customerService/verifycustomer" -> verify(req)
            "customerService/forgetPassword" -> forgetPassword(req)
            "customerFirebaseService/verifyWithIDToken" -> verifyWithIdToken(req)
            else -> return notFound("POST", "api.test.example", API + call)
        })
    }

    private fun createAccount(req: JsonObject): JsonObject {
        val email = req.str("email").trim()
        if (email.isEmpty() || req.str("password").isEmpty()) return envelope(110, "Invalid data")
        if (account(email) != null) return envelope(101, "Customer already exists")
        val a = addAccount(req.str("firstName"), req.str("lastName"), email, req.str("phone"), req.str("password"),
            req.str("deviceid"))
        return envelope(200, "Customer Created", loginResponse(a))
    }

    private fun login(req: JsonObject): JsonObject {
        val a = account(req.str("email"))
        if (a == null || a.password.isEmpty() || a.password != req.str("password"))
            return envelope(110, "Invalid email or password")
        a.deviceId = req.str("deviceid")
        return envelope(200, "Customer Logged In", loginResponse(a))
    }

    private fun verify(req: JsonObject): JsonObject {
        val notVerified = envelope(200, "Customer not verified", JsonObject())
        return when (req.str("type")) {
            "phone" -> {
                val a = accountByPhone(req.str("phone")) ?: return notVerified
                a.otp = "%04d".format(random.nextInt(10000))
                envelope(200, "Customer verified", loginResponse(a, a.otp))
            }
            "email" -> {
                val a = account(req.str("email")) ?: return notVerified
                val device = req.str("deviceid")
                if (device.isNotEmpty() && device == a.deviceId) envelope(200, "Customer Logged In", loginResponse(a))
                else envelope(200, "Customer verified", loginResponse(a))
            }
            else -> envelope(110, "Unknown verification type")
        }
    }

    private fun forgetPassword(req: JsonObject): JsonObject {
        val a = account(req.str("email")) ?: return envelope(101, "Customer not found")
        resetLinks += a.email
        return envelope(200, "Password reset link sent to ${a.email}", loginResponse(a))
    }

    /** token: "stub-id." + base64url (no padding) of {"email","name","phone","provider"}, made by the sign-in stand-in. */
    private fun verifyWithIdToken(req: JsonObject): JsonObject {
        val claims = idTokenClaims(req.str("token")) ?: return envelope(110, "Invalid ID token")
        val email = claims.str("email").trim()
        if (email.isEmpty()) return envelope(110, "Invalid ID token")
        val a = account(email) ?: claims.str("name").trim().split(Regex("\\s+"), limit = 2).let { n ->
            addAccount(n[0], n.getOrElse(1) { "" }, email, claims.str("phone"), "",
                loginType = claims.str("provider").ifEmpty { req.str("tokenType") })
        }
        a.deviceId = req.str("deviceid")
        return envelope(200, "Customer Logged In", loginResponse(a))
    }

    private fun idTokenClaims(token: String): JsonObject? {
        val payload = token.takeIf { it.startsWith("stub-id.") }?.removePrefix("stub-id.") ?: return null
        if (payload.isEmpty() || '=' in payload) return null
        return try {
            JsonParser.parseString(Base64.getUrlDecoder().decode(payload).decodeToString()).asJsonObject
        } catch (e: Exception) { null }
    }

    private fun envelope(status: Int, message: String, data: JsonObject? = null) = JsonObject().apply {
        addProperty("STATUS", status)
        addProperty("is_success", status == 100 || status == 200)
        addProperty("MESSAGE", message)
        data?.let { add("DATA", it) }
    }

    /** LoginResponse; the password is never sent back. */
    private fun loginResponse(a: Account, otp: String? = null) = JsonObject().apply {
        addProperty("uid", a.uid); addProperty("firstName", a.firstName); addProperty("lastName", a.lastName)
        addProperty("email", a.email); addProperty("phone_no", a.phone); addProperty("is_active", 1)
        addProperty("logintype", a.loginType); addProperty("createdDate", a.createdDate)
        addProperty("serial", a.serial); addProperty("deviceid", a.deviceId)
        otp?.let { addProperty("otp", it) }
    }

    // ---- notification service: one list per FCM token, first filled from notifications.json ----

    private fun notificationsOf(token: String) = notifications.getOrPut(token) {
        JsonParser.parseString(File(dir, "notifications.json").readText()).asJsonObject
            .getAsJsonArray("notifications").map { it.asJsonObject }.toMutableList()
    }

    private fun allNotifications(token: String?): JsonObject {
        if (token.isNullOrEmpty()) return status("101", "fcmtoken is required")
        val list = notificationsOf(token)
        val data = JsonObject()
        if (list.isEmpty()) data.addProperty("notificationlist", "[]")         // the app reads "[]" as none
        else data.add("notificationlist", JsonArray().apply { list.forEach { add(it) } })
        return status("200", null).apply { add("DATA", data) }
    }

    private fun removeNotification(token: String?, id: String?): JsonObject {
        if (token.isNullOrEmpty() || id.isNullOrEmpty()) return status("101", "fcmtoken and removeid are required")
        return if (notificationsOf(token).removeIf { it.str("notificationID") == id }) status("200", "removed")
        else status("101", "not found")
    }

    private fun status(code: String, message: String?) = JsonObject().apply {
        addProperty("STATUS", code)
        message?.let { addProperty("MESSAGE", it) }
    }

    // ---- helpers ----

    private fun JsonObject.str(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    /** Query parameters; a literal '+' stays '+' (the app appends tokens unencoded). */
    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { it.substringBefore('=').decoded() to it.substringAfter('=', "").decoded() }

    private fun String.decoded() =
        try { URLDecoder.decode(replace("+", "%2B"), Charsets.UTF_8) } catch (e: Exception) { this }

    private fun String.escapeHtml() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    /** As a plain JVM: java -cp ... stub.StubServer [port] (same -D properties; plain JDK TLS). */
    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.firstOrNull()?.toInt() ?: 443
        start(port)
        println("stub server listening on 127.0.0.1:$port")
        Thread.currentThread().join()
    }
}
