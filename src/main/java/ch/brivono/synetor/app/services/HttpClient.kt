/*
 * Builds the single shared Ktor client on the OkHttp engine when this top-level value is first
 * used, and the JSON setup applies to every body it encodes or decodes.
 */
package ch.brivono.synetor.app.services

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * One client for every API call. Bodies are decoded from JSON, skipping keys the response classes
 * do not declare; a non-2xx status throws a ResponseException, which MedigoResponseException reads.
 */
val httpClient = HttpClient(OkHttp) {
    expectSuccess = true
    install(ContentNegotiation) {
        json(Json {
            ignoreUnknownKeys = true
        })
    }
}
