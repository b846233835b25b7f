// Gson and jsoup members (both served) under the R8-renamed names MediaInfoParser and StreamExtractor call: each forwards to the real API.
package app.media.extract

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

val JsonObject.a: Map<String, JsonElement> get() = asMap()
val JsonArray.a: List<JsonElement> get() = asList()
fun JsonElement.e(): JsonObject = asJsonObject
fun JsonElement.d(): JsonArray = asJsonArray
fun JsonElement.b(): Boolean = asBoolean
fun JsonElement.c(): Int = asInt
fun JsonElement.f(): Long = asLong
fun JsonElement.g(): String = asString
fun JsonObject.h(key: String): JsonElement = get(key)
fun JsonObject.i(key: String): JsonArray = getAsJsonArray(key)
fun JsonObject.j(key: String): JsonObject = getAsJsonObject(key)
fun Element.S(cssQuery: String): Elements = select(cssQuery)
fun Element.P(): String = html()
