package json

import com.google.gson.JsonElement
import com.google.gson.JsonParser

object JsonHelper {
    @JvmStatic
    fun parse(json: String): JsonElement = JsonParser.parseString(json)
}
