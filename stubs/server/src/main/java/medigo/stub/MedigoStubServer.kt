// Stand-in for the app's API server, which cannot be had here: serves on 127.0.0.1 what the app's
// MedigoAPIImpl requests under apiBaseUrl, and the data's images under storageBaseUrl.
package medigo.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Port 0 binds any free port; [port] tells the one bound. Nothing is served before [start]. */
class MedigoStubServer(port: Int, private val dataDir: File) {
    private val data = StubData(dataDir)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)

    val port: Int get() = server.address.port
    val apiBaseUrl: String get() = "http://127.0.0.1:$port/api/"
    val storageBaseUrl: String get() = "http://127.0.0.1:$port/storage/"

    init {
        server.createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private class Reply(val status: Int, val contentType: String, val body: ByteArray)

    private fun answer(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path
            when {
                path.startsWith("/api/") -> api(path.removePrefix("/api/"), query(exchange.requestURI.rawQuery))
                path.startsWith("/storage/") -> storage(path.removePrefix("/storage/"))
                else -> notFound()
            }
        } catch (e: Exception) {
            failure(500, e.toString(), "server_error")
        }
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
        exchange.responseBody.write(reply.body)
    }

    private fun api(route: String, query: Map<String, String>): Reply = when (route) {
        "districts" -> json(JsonArray(data.districts))
        "informations" -> json(JsonArray(data.informations(query.int("district"))))
        "specialties" -> json(JsonArray(data.specialties))
        "centers" -> json(JsonArray(data.centers(query.int("specialty"), query.int("district"), query.position())))
        "establishments" -> json(JsonArray(data.establishments()))
        else -> {
            val id = if (route.startsWith("establishments/")) route.removePrefix("establishments/").toIntOrNull() else null
            id?.let { data.establishment(it, query.position()) }?.let { json(it) } ?: notFound()
        }
    }

    private fun storage(path: String): Reply {
        val file = File(dataDir, path)
        return if (path.startsWith("images/") && file.isFile) Reply(200, "image/png", file.readBytes()) else notFound()
    }

    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split("=", limit = 2) + "").take(2).map { part -> URLDecoder.decode(part, Charsets.UTF_8) }
            key to value
        }

    private fun Map<String, String>.int(key: String): Int? = get(key)?.toIntOrNull()

    /** Both latitude and longitude, or none. */
    private fun Map<String, String>.position(): Position? {
        val latitude = get("latitude")?.toDoubleOrNull() ?: return null
        return get("longitude")?.toDoubleOrNull()?.let { Position(latitude, it) }
    }

    private fun json(element: JsonElement) =
        Reply(200, "application/json; charset=utf-8", Json.encodeToString(JsonElement.serializer(), element).toByteArray())

    private fun notFound() = failure(404, "Not found", "not_found")

    /** An error in the form of the app's ErrorResponse: {"message": .., "code": ..}. */
    private fun failure(status: Int, message: String, code: String) = Reply(
        status, "application/json; charset=utf-8",
        buildJsonObject { put("message", message); put("code", code) }.toString().toByteArray()
    )
}

/** Runs the server alone; settings: -Dmedigo.stub.port (default 0, any free port), -Dmedigo.stub.data (default stubs/server/data). */
fun main(args: Array<String>) {
    val server = MedigoStubServer(
        System.getProperty("medigo.stub.port", "0").toInt(),
        File(System.getProperty("medigo.stub.data", "stubs/server/data"))
    )
    server.start()
    println("apiBaseUrl=${server.apiBaseUrl}")
    println("storageBaseUrl=${server.storageBaseUrl}")
}
