/*
 * Builds one post record from a page's HTML by parsing every JSON script block and walking each
 * tree recursively. Objects with known keys fill fields of a single shared post, its video-version
 * list and its audio and video stream lists. A ParseState wraps the same URL set, post, first DASH
 * manifest and widest-image holders for every block, so later blocks add to what earlier ones
 * found. After the walk, the saved DASH manifest is parsed as XML to fill a missing duration and
 * add more representations, using the same URL set so a stream already taken from JSON is not
 * added twice. Scalar fields keep the first non-null value found.
 */
package app.media.extract

import app.media.parse.Representation
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.tortatia.mutils.downloads.Streams
import helpers.PrefsHelper
import okhttp3.OkHttpClient
import json.JsonHelper
import parsing.ParseState
import org.jsoup.internal.StringUtil
import java.io.StringReader
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.xml.sax.InputSource

abstract class MediaInfoParser {
    companion object {
        /**
         * One client for the whole companion; it follows both HTTP and HTTPS redirects, and
         * callTimeout limits the entire call, redirects included, to 30 seconds.
         */
        @JvmField
        val httpClient = (
            OkHttpClient.Builder().apply { 
                followRedirects(true)
                followSslRedirects(true)
                callTimeout(30, TimeUnit.SECONDS)
            }
        ).build()

        /**
         * Failures while parsing a single script block or the DASH XML are swallowed, so the
         * result can be a post whose lists are all empty.
         */
        @JvmStatic
        fun parsePost(html: String): InstaPost {
            // The lists are created here because collectMediaFields and the DASH step cast them
            // and append to them with no null checks.
            val post = InstaPost().apply {
                videoVersions = ArrayList<VideoVersion>()
                streams = Streams().apply {
                    videoStreams = ArrayList<Representation>()
                    audioStreams = ArrayList<Representation>()
                }
                imageUrls = ArrayList<String?>()
            }

            val doc = PrefsHelper.parseHtml(html)
            // Only script tags typed application/json are read; ordinary inline scripts are never
            // parsed.
            val scripts = doc.select("script[type=application/json]")

            // The atomic holders act as mutable boxes passed by reference through ParseState;
            // maxWidth starts at -1 so that any candidate with a width, even 0, can replace it.
            val dashXmlRef = AtomicReference<String?>(null)
            val seenUrls = HashSet<String?>()
            val maxWidth = AtomicInteger(-1)
            val maxWidthUrlRef = AtomicReference<String?>(null)
            for (script in scripts) {
                // The builder comes from a pool and goes back through releaseBuilder, which also
                // yields the collected text.
                val sb = StringUtil.borrowBuilder()
                com.vungle.ads.internal.ui.a_2(sb, 4).appendScriptData(script)
                var json = StringUtil.releaseBuilder(sb)
                // Text under 10 characters counts as empty, so the tag's HTML is tried next, and a
                // block still under 10 characters is skipped.
                if (json == null || json.length < 10) {
                    json = script.html()
                }
                if (json == null || json.length < 10) continue

                // Malformed JSON skips only this block; the remaining script tags are still
                // parsed.
                val root = try {
                    JsonHelper.parse(json)
                } catch (ignored: Throwable) {
                    continue
                }
                // A new ParseState is built for each block but wraps the same set, post and
                // holders, so results collect across all blocks; "$" is the root of the path
                // passed down.
                collectMediaFields("$", root, ParseState(seenUrls, post, dashXmlRef, maxWidth, maxWidthUrlRef))
            }

            // The DASH manifest also lists the audio and video representations
            val dashXml = dashXmlRef.get()
            // Manifests of 50 characters or fewer are ignored, matching the length filter used
            // when the manifest was collected.
            if (dashXml != null && dashXml.length > 50) {
                // Any parse or DOM error inside this block is swallowed and stops the manifest
                // walk; representations already appended stay in the post.
                try {
                    val factory = DocumentBuilderFactory.newInstance()
                    // Namespace awareness is needed so that getElementsByTagNameNS with "*" below
                    // matches elements that sit in the manifest's XML namespace.
                    factory.isNamespaceAware = true
                    try {
                        // This feature makes the parser reject any document with a DOCTYPE
                        // declaration; a parser that does not support it throws, and that is
                        // ignored so parsing goes on with default settings.
                        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                    } catch (ignore: Throwable) {
                    }
                    val builder = factory.newDocumentBuilder()
                    val dashDoc = builder.parse(InputSource(StringReader(dashXml)))

                    val root = dashDoc.documentElement
                    var durationAttr: String? = null
                    if (root != null) {
                        durationAttr = root.getAttribute("mediaPresentationDuration")
                    }
                    // The manifest duration is used only when the post has no duration yet and the
                    // attribute is non-empty; getAttribute returns an empty string when the
                    // attribute is absent.
                    if (post.durationMs == null && durationAttr != null && !durationAttr.isEmpty()) {
                        var dur: Long? = null
                        try {
                            // ISO 8601 duration: PT30.5S, PT1M5.5S, PT1H2M3S
                            val parts = Regex("PT(?:([\\d.]+)H)?(?:([\\d.]+)M)?(?:([\\d.]+)S)?").matchEntire(durationAttr)
                            if (parts != null) {
                                val (h, m, sec) = parts.destructured
                                dur = Math.round((h.ifEmpty { "0" }.toDouble() * 3600.0 + m.ifEmpty { "0" }.toDouble() * 60.0
                                        + sec.ifEmpty { "0" }.toDouble()) * 1000.0)
                            }
                        } catch (ignored: Exception) {
                            dur = null
                        }
                        post.durationMs = dur
                    }

                    // The "*" namespace finds Representation elements under every adaptation set,
                    // in document order.
                    val reps = dashDoc.getElementsByTagNameNS("*", "Representation")
                    var i = 0
                    while (i < reps.length) {
                        val rep = reps.item(i) as Element
                        val r = Representation(4)
                        rep.getAttribute("id")
                        val bwAttr = rep.getAttribute("bandwidth")

                        try {
                            if (bwAttr != null && !bwAttr.isEmpty()) bwAttr.toLong()
                        } catch (ignored: Exception) {
                        }

                        r.codecs = rep.getAttribute("codecs")

                        val wAttr = rep.getAttribute("width")
                        try {
                            if (wAttr != null && !wAttr.isEmpty()) wAttr.toInt()
                        } catch (ignored: Exception) {
                        }
                        val hAttr = rep.getAttribute("height")
                        var h: Int? = null
                        try {
                            if (hAttr != null && !hAttr.isEmpty()) h = hAttr.toInt()
                        } catch (ignored: Exception) {
                            h = null
                        }
                        if (h != null) {
                            h.toInt()
                        }

                        // Only the text of the first BaseURL found under the representation is
                        // used; a representation without one gets no base URL and is dropped
                        // below.
                        val baseUrls = rep.getElementsByTagNameNS("*", "BaseURL")
                        if (baseUrls.length > 0) {
                            val baseUrl = baseUrls.item(0)
                            r.baseUrl = baseUrl.getTextContent()
                        }

                        val codecs = r.codecs as String?
                        r.isAudio = (codecs?.lowercase())?.startsWith("mp4a")?:false
                        val base = r.baseUrl as String?
                        if (base != null && !(base.isEmpty()) && seenUrls.add(base)) {
                            if (r.isAudio!!) {
                                (post.streams!!.audioStreams as ArrayList<Representation>).add(r)
                            } else {
                                (post.streams!!.videoStreams as ArrayList<Representation>).add(r)
                            }
                        }
                        i++
                    }
                } catch (ignored: Exception) {
                }
            }

            // The widest image candidate wins only when its width is above 0; e.g. widths 640 and
            // 1080 select the 1080 URL, while widths of only 0 fall back to the first image URL.
            var finalSelectedUrl: String? = null
            if (maxWidth.get() > 0) {
                finalSelectedUrl = maxWidthUrlRef.get()
            } else if (!post.imageUrls!!.isEmpty()) {
                finalSelectedUrl = post.imageUrls!![0]
            }

            if (post.code != null && !"clips".equals(post.productType, ignoreCase = true)) {
                "reel".equals(post.productType, ignoreCase = true)
            }
            return post
        }

        // Walks the whole JSON tree and fills the post from every object that carries media fields
        @JvmStatic
        fun collectMediaFields(path: String, node: JsonElement?, state: ParseState) {
            // A Kotlin null ends the walk here; a JsonNull is neither an object nor an array, so
            // it passes through every branch with no effect.
            if (node == null) return
            // An object's own keys are read before its children are visited, so with
            // first-non-null-wins a parent's values take priority over those nested inside it.
            if (node is JsonObject) {
                val obj = node.asJsonObject
                if (obj.asMap().containsKey("video_versions")) {
                    val vv = obj.get("video_versions")
                    if (vv is JsonArray) {
                        for (`val` in obj.getAsJsonArray("video_versions").asList()) {
                            if (`val` !is JsonObject) continue
                            val vvObj = `val`.asJsonObject
                            val url = getStringOrNull(vvObj, "url")
                            // Entries with no url, or whose url is already in the shared set, are
                            // skipped, so the same video URL in several blocks is stored once.
                            if (url == null || !(state.seenUrls as HashSet<String>).add(url)) continue
                            val vvRec = VideoVersion()
                            vvRec.url = url
                            getIntegerOrNull(vvObj, "width")
                            getIntegerOrNull(vvObj, "height")
                            (state.post as InstaPost).videoVersions.add(vvRec)
                        }
                    }
                }
                if (obj.asMap().containsKey("video_dash_manifest")) {
                    val dash = getStringOrNull(obj, "video_dash_manifest")
                    if (dash != null && dash.length > 50) {
                        // The loop always exits on its first pass: compareAndSet stores the
                        // manifest if none is held, and otherwise get() is non-null, so only the
                        // first manifest over 50 characters is kept.
                        while (true) {
                            val ref = state.dashManifest as AtomicReference<String?>
                            if (ref.compareAndSet(null, dash) || ref.get() != null) break
                        }
                    }
                }
                // JSON representations are split into audio and video by the same "mp4a" rule as
                // the DASH step, using the base_url key and the shared URL set.
                if (obj.asMap().containsKey("representations")) {
                    val reprs = obj.get("representations")
                    if (reprs is JsonArray) {
                        for (`val` in obj.getAsJsonArray("representations").asList()) {
                            if (`val` !is JsonObject) continue
                            val r = `val`.asJsonObject
                            val rec = Representation(4)
                            getStringOrNull(r, "representation_id")
                            getLongOrNull(r, "bandwidth")
                            rec.codecs = getStringOrNull(r, "codecs")
                            getIntegerOrNull(r, "width")
                            val rh = getIntegerOrNull(r, "height")
                            if (rh != null) {
                                rh.toInt()
                            }
                            rec.baseUrl = getStringOrNull(r, "base_url")
                            val codecs = rec.codecs as String?
                            rec.isAudio = codecs != null && codecs.lowercase().startsWith("mp4a")
                            val base = rec.baseUrl as String?
                            if (base != null && !base.isEmpty() && (state.seenUrls as HashSet<String>).add(base)) {
                                if (rec.isAudio!!) {
                                    ((state.post as InstaPost).streams!!.audioStreams as ArrayList<Representation>).add(rec)
                                } else {
                                    ((state.post as InstaPost).streams!!.videoStreams as ArrayList<Representation>).add(rec)
                                }
                            }
                        }
                    }
                }
                // Each scalar field is set only while still null; a key whose value is JSON null
                // leaves it null, so a later object can still fill it.
                if ((state.post as InstaPost).code == null && obj.asMap().containsKey("code")) {
                    (state.post as InstaPost).code = getStringOrNull(obj, "code")
                }
                if ((state.post as InstaPost).id == null && obj.asMap().containsKey("id")) {
                    (state.post as InstaPost).id = getStringOrNull(obj, "id")
                }
                if ((state.post as InstaPost).pk == null && obj.asMap().containsKey("pk")) {
                    (state.post as InstaPost).pk = getStringOrNull(obj, "pk")
                }
                // A non-numeric taken_at makes getLongOrNull return null, so the field stays open
                // for a later object.
                if ((state.post as InstaPost).takenAt == null && obj.asMap().containsKey("taken_at")) {
                    (state.post as InstaPost).takenAt = getLongOrNull(obj, "taken_at")
                }
                if ((state.post as InstaPost).productType == null && obj.asMap().containsKey("product_type")) {
                    (state.post as InstaPost).productType = getStringOrNull(obj, "product_type")
                }
                if ((state.post as InstaPost).originalWidth == null && obj.asMap().containsKey("original_width")) {
                    (state.post as InstaPost).originalWidth = getIntegerOrNull(obj, "original_width")
                }
                if ((state.post as InstaPost).originalHeight == null && obj.asMap().containsKey("original_height")) {
                    (state.post as InstaPost).originalHeight = getIntegerOrNull(obj, "original_height")
                }
                // Gson's asBoolean accepts a JSON boolean or parses a string such as "true"; an
                // object or array value throws, which is ignored and leaves the field null.
                if ((state.post as InstaPost).hasAudio == null && obj.asMap().containsKey("has_audio")) {
                    try {
                        (state.post as InstaPost).hasAudio = obj.get("has_audio").asBoolean
                    } catch (ignored: Throwable) {
                    }
                }
                // The user object supplies the owner id from "pk", while the owner object below
                // uses "id"; user is checked first, so within the same object its values win.
                if (obj.asMap().containsKey("user")) {
                    val u = obj.get("user")
                    if (u is JsonObject) {
                        val userObj = obj.getAsJsonObject("user")
                        if ((state.post as InstaPost).ownerId == null) {
                            (state.post as InstaPost).ownerId = getStringOrNull(userObj, "pk")
                        }
                        if ((state.post as InstaPost).username == null) {
                            (state.post as InstaPost).username = getStringOrNull(userObj, "username")
                        }
                        if ((state.post as InstaPost).fullName == null) {
                            (state.post as InstaPost).fullName = getStringOrNull(userObj, "full_name")
                        }
                        if ((state.post as InstaPost).profilePicUrl == null) {
                            (state.post as InstaPost).profilePicUrl = getStringOrNull(userObj, "profile_pic_url")
                        }
                        if ((state.post as InstaPost).isVerified == null && userObj.asMap().containsKey("is_verified")) {
                            try {
                                (state.post as InstaPost).isVerified = userObj.get("is_verified").asBoolean
                            } catch (ignored: Throwable) {
                            }
                        }
                        // The HD picture URL is read only when hd_profile_pic_url_info is an
                        // object; its "url" key holds the link.
                        if ((state.post as InstaPost).hdProfilePicUrl == null && userObj.asMap().containsKey("hd_profile_pic_url_info")) {
                            val hd = userObj.get("hd_profile_pic_url_info")
                            if (hd is JsonObject) {
                                val hdObj = userObj.getAsJsonObject("hd_profile_pic_url_info")
                                (state.post as InstaPost).hdProfilePicUrl = getStringOrNull(hdObj, "url")
                            }
                        }
                    }
                }
                if (obj.asMap().containsKey("owner")) {
                    val o = obj.get("owner")
                    if (o is JsonObject) {
                        val ownerObj = obj.getAsJsonObject("owner")
                        if ((state.post as InstaPost).ownerId == null) {
                            (state.post as InstaPost).ownerId = getStringOrNull(ownerObj, "id")
                        }
                        if ((state.post as InstaPost).username == null) {
                            (state.post as InstaPost).username = getStringOrNull(ownerObj, "username")
                        }
                        if ((state.post as InstaPost).fullName == null) {
                            (state.post as InstaPost).fullName = getStringOrNull(ownerObj, "full_name")
                        }
                        if ((state.post as InstaPost).profilePicUrl == null) {
                            (state.post as InstaPost).profilePicUrl = getStringOrNull(ownerObj, "profile_pic_url")
                        }
                    }
                }
                // Only an object caption with a "text" key fills the caption; a null or string
                // caption is skipped.
                if ((state.post as InstaPost).caption == null && obj.asMap().containsKey("caption")) {
                    val cap = obj.get("caption")
                    if (cap is JsonObject) {
                        val capObj = obj.getAsJsonObject("caption")
                        (state.post as InstaPost).caption = getStringOrNull(capObj, "text")
                    }
                }
                if ((state.post as InstaPost).likeCount == null && obj.asMap().containsKey("like_count")) {
                    (state.post as InstaPost).likeCount = getLongOrNull(obj, "like_count")
                }
                if ((state.post as InstaPost).commentCount == null && obj.asMap().containsKey("comment_count")) {
                    (state.post as InstaPost).commentCount = getLongOrNull(obj, "comment_count")
                }
                // Every candidate URL is appended in order with no de-duplication, and the strict
                // greater-than keeps the first of equal widths, e.g. 1080, 640, 1080 keeps the
                // first 1080 URL.
                if (obj.asMap().containsKey("image_versions2")) {
                    val imgs = obj.get("image_versions2")
                    if (imgs is JsonObject) {
                        val imgsObj = obj.getAsJsonObject("image_versions2")
                        if (imgsObj.asMap().containsKey("candidates")) {
                            val candidates = imgsObj.get("candidates")
                            if (candidates is JsonArray) {
                                for (c in imgsObj.getAsJsonArray("candidates").asList()) {
                                    if (c !is JsonObject) continue
                                    val cObj = c.asJsonObject
                                    val url = getStringOrNull(cObj, "url")
                                    val w = getIntegerOrNull(cObj, "width")
                                    if (url != null) {
                                        (state.post as InstaPost).imageUrls!!.add(url)
                                        // Remember the widest image candidate
                                        if (w != null && w > (state.maxWidth as AtomicInteger).get()) {
                                            (state.maxWidth as AtomicInteger).set(w)
                                            (state.maxWidthUrl as AtomicReference<String?>).set(url)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Children are visited after the node's own keys, in map order, with the path extended
            // like "$.items[0].user"; recursion depth follows the depth of the JSON.
            if (node is JsonObject) {
                for (e in node.asJsonObject.asMap().entries) {
                    collectMediaFields(path + "." + e.key, e.value, state)
                }
            } else if (node is JsonArray) {
                val arr = node.asJsonArray
                for (i in arr.asList().indices) {
                    collectMediaFields(path + "[" + i + "]", arr.asList()[i], state)
                }
            }
        }

        @JvmStatic
        fun getStringOrNull(obj: JsonObject, key: String): String? {
            if (obj.asMap().containsKey(key)) {
                val e = obj.get(key)
                if (!(e is JsonNull)) {
                    return obj.get(key).asString
                }
            }
            return null
        }

        @JvmStatic
        fun getIntegerOrNull(obj: JsonObject, key: String): Int? {
            try {
                if (obj.asMap().containsKey(key)) return obj.get(key).asInt
            } catch (ignored: Throwable) {
            }
            return null
        }

        @JvmStatic
        fun getLongOrNull(obj: JsonObject, key: String): Long? {
            try {
                if (obj.asMap().containsKey(key)) return obj.get(key).asLong
            } catch (ignored: Throwable) {
            }
            return null
        }
    }
}
