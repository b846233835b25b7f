/*
 * Extracts playable stream URLs, DASH representations and video and owner metadata from an HTML
 * page whose script tags of type application/json hold JSON. parseWatchPage takes the text of each
 * such script, parses it and passes the tree to collectStreams. collectStreams walks every node
 * depth-first and writes into one shared StreamInfo, a set of seen URLs, and two first-wins
 * references: one for a DASH manifest XML and one for a manifest URL. After all scripts are
 * walked, the first manifest XML, if long enough, is parsed with a DOM parser into video and audio
 * representation lists, which may replace those built from JSON. getStringValue and getQueryParam
 * are the small readers the rest relies on.
 */
package app.media.parse

import app.billing.MultiCallback
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.tortatia.mutils.downloads.AppViewModelProvider
import helpers.PrefsHelper
import json.JsonHelper
import okhttp3.OkHttpClient
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.InputSource
import paths.KeyPaths
import text.StringUtils
import java.io.StringReader
import java.net.URL
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory

object StreamExtractor {
    /**
     * Shared client built once in init. It follows redirects, including switches between http and
     * https, and gives up on a whole call after 30 seconds.
     */
    @JvmField
    val httpClient: OkHttpClient

    init {
        val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        clientBuilder.followRedirects(true)
        clientBuilder.followSslRedirects(true)
        clientBuilder.callTimeout(30L, TimeUnit.SECONDS)
        httpClient = clientBuilder.build()
    }

    /**
     * The returned StreamInfo never has null lists, even when the page has no usable script:
     * progressiveStreams and spriteUris start empty and dashInfo holds new containers. Below, its
     * first and third slots are used as the video and audio lists and its second as the manifest
     * URL.
     */
    @JvmStatic
    fun parseWatchPage(html: String): parse.StreamInfo {
        val result: parse.StreamInfo = parse.StreamInfo()
        result.progressiveStreams = ArrayList()
        result.dashInfo = AppViewModelProvider(12)
        result.spriteUris = ArrayList()

        val doc = PrefsHelper.parseHtml(html)
        val scripts = doc.select("script[type=application/json]")

        // These three are shared by all scripts, so the first manifest found in any script wins,
        // and a URL seen in one script is skipped in later ones.
        val dashXmlRef: AtomicReference<String?> = AtomicReference<String?>(null)
        val dashUrlRef: AtomicReference<String?> = AtomicReference<String?>(null)
        val seenUrls: HashSet<String?> = HashSet<String?>()

        for (s in scripts) {
            val builder: StringBuilder = StringUtils.obtainBuilder()
            com.vungle.ads.internal.ui.a_2(builder, 4).appendScriptData(s)
            var txt: String? = StringUtils.releaseBuilder(builder)
            // fall back to the element's other content when the collected text is too short
            if (txt == null || txt.length < 10) {
                txt = s.html()
            }
            // Text under 10 characters is skipped as too short to hold useful JSON. A script that
            // fails to parse is skipped too, so one bad block never stops the rest of the page.
            if (txt == null || txt.length < 10) {
                continue
            }
            val root: JsonElement
            try {
                root = JsonHelper.parse(txt)
            } catch (ignored: Throwable) {
                continue
            }
            // The walk starts at the root path $, so child paths look like $.data or $.data[0].
            collectStreams(
                "\$",
                root,
                MultiCallback(seenUrls, result, dashXmlRef, dashUrlRef)
            )
        }

        // Parse the first DASH manifest XML found, if it is long enough
        if (dashXmlRef.get() != null) {
            val xml: String? = dashXmlRef.get()
            // Manifests of 100 characters or fewer are ignored. A longer one that yields no
            // representations leaves dashInfo as the JSON walk filled it; one that yields any
            // replaces the whole dashInfo, including representations read from JSON
            // representations arrays.
            if (xml != null && xml.length > 100) {
                val dash: AppViewModelProvider = extractFromDashXml(xml)
                if (!(dash.first as ArrayList<*>).isEmpty() || !(dash.third as ArrayList<*>).isEmpty()) {
                    result.dashInfo = dash
                }
            }
        }

        // If no manifest url is set yet, use the first one found
        if (result.dashInfo.second as String? == null) {
            result.dashInfo.second = dashUrlRef.get()
        }

        // Post-process d entries to compute quality label if missing
        for (r in result.dashInfo.first as ArrayList<Representation>) {
            if (r.qualityLabel == null) {
                if ((r.height != null) && (r.height > 0)) {
                    r.qualityLabel = r.height.toString() + "p"
                }
            }
        }

        return result
    }

    /**
     * Recursive collector:
     *  - finds progressive_urls and browser-native sd/hd urls and creates StreamInfo entries
     *  - finds dash_manifests(.manifest_xml) or dash_manifest_xml_string -> saves the first xml string found
     *  - finds dash_manifest_urls(.manifest_url) or dash_manifest_url -> saves the first url found
     *  - parses 'representations' arrays into Representation items
     *  - copies video and owner metadata fields into the result
     *
     * [g] holds the seen urls, the result, and the xml and url references.
     */
    @JvmStatic
    fun collectStreams(
        path: String?,
        node: JsonElement?,
        g: MultiCallback
    ) {
        // Each metadata field below is filled only while it is still null, so the first value met
        // in the walk wins. The current object's own keys are checked before its children are
        // visited.
        if (node == null) {
            return
        }

        // The casts expect this slot order: seen set, result, XML reference, URL reference. A
        // MultiCallback built in another order would fail here.
        val seenUrls: HashSet<String?> = g.first as HashSet<String?>
        val result: parse.StreamInfo = g.second as parse.StreamInfo
        val foundDashXmlRef: AtomicReference<String?> = g.third as AtomicReference<String?>
        val foundDashUrlRef: AtomicReference<String?> = g.fourth as AtomicReference<String?>

        // if object
        if (node.isJsonObject()) {
            val obj: JsonObject = node.getAsJsonObject()

            // --- progressive_urls: common structure: [{"progressive_url": ".....", "metadata": {...}}, ...]
            if (obj.get("progressive_urls") is JsonArray) {
                // Array items that are not objects are skipped.
                for (e in obj.getAsJsonArray("progressive_urls")) {
                    if (!(e is JsonObject)) continue
                    val u: JsonObject = e.getAsJsonObject()

                    // progressive_url is preferred and url is the fallback; entries with neither
                    // key are skipped.
                    var url: String? = getStringValue(u, "progressive_url")
                    if ((url == null) && u.has("url")) url = getStringValue(u, "url")
                    if (url == null) continue
                    // seenUrls is shared with the sd/hd links and representation base URLs, so a
                    // URL found under any of these keys becomes only one entry.
                    if (!seenUrls.add(url)) continue // already seen
                    val s: StreamInfo = StreamInfo()
                    s.url = url
                    validateBitrate(url)

                    // tag hint for codec
                    val tag: String? = getQueryParam(url, "tag")
                    if ((tag != null) && tag.lowercase(Locale.ROOT).contains("h264")) {
                    }

                    // quality hint from metadata
                    if (u.has("metadata") && u.get("metadata") is JsonObject) {
                        // quality stays null when metadata lacks the key or holds JSON null.
                        s.quality = getStringValue(u.getAsJsonObject("metadata"), "quality")
                    }

                    result.progressiveStreams.add(s)
                }
            }

            // --- browser-native fallback links (sd/hd) ---
            if (obj.has("browser_native_sd_url")) {
                val sdurl: String? = getStringValue(obj, "browser_native_sd_url")
                // SD and HD entries get fixed quality labels. A URL already taken from
                // progressive_urls is skipped, including one from this same object, since that
                // block runs first.
                if ((sdurl != null) && seenUrls.add(sdurl)) {
                    val s: StreamInfo = StreamInfo()
                    s.url = sdurl
                    s.quality = "SD"
                    validateBitrate(sdurl)

                    val tag: String? = getQueryParam(sdurl, "tag")
                    if ((tag != null) && tag.lowercase(Locale.ROOT).contains("h264")) {
                    }
                    result.progressiveStreams.add(s)
                }
            }
            if (obj.has("browser_native_hd_url")) {
                val hdurl: String? = getStringValue(obj, "browser_native_hd_url")
                if ((hdurl != null) && seenUrls.add(hdurl)) {
                    val s: StreamInfo = StreamInfo()
                    s.url = hdurl
                    s.quality = "HD"

                    val tag: String? = getQueryParam(hdurl, "tag")
                    if ((tag != null) && tag.lowercase(Locale.ROOT).contains("720p")) {
                    }
                    validateBitrate(hdurl)

                    if ((tag != null) && tag.lowercase(Locale.ROOT).contains("h264")) {
                    }
                    result.progressiveStreams.add(s)
                }
            }

            // --- dash_manifests -> manifest_xml ---
            if (obj.get("dash_manifests") is JsonArray) {
                for (m in obj.getAsJsonArray("dash_manifests")) {
                    if (!(m is JsonObject)) continue
                    // Only the first element that has manifest_xml is looked at; the loop stops
                    // there even if its value is null.
                    if (m.getAsJsonObject().has("manifest_xml")) {
                        val xml: String? = getStringValue(m.getAsJsonObject(), "manifest_xml")
                        if (xml != null) {
                            while (true) {
                                // Stores the XML only if none is stored yet. If a value is already
                                // there the loop exits, so an earlier find is never overwritten.
                                if (foundDashXmlRef.compareAndSet(null, xml)) break
                                if (foundDashXmlRef.get() != null) break
                            }
                        }
                        break
                    }
                }
            }

            // --- dash_manifest_urls -> manifest_url ---
            if (obj.get("dash_manifest_urls") is JsonArray) {
                for (m in obj.getAsJsonArray("dash_manifest_urls")) {
                    if (!(m is JsonObject)) continue
                    if (m.getAsJsonObject().has("manifest_url")) {
                        val url: String? = getStringValue(m.getAsJsonObject(), "manifest_url")
                        if (url != null) {
                            while (true) {
                                // Same first-wins store as above, for the manifest URL.
                                if (foundDashUrlRef.compareAndSet(null, url)) break
                                if (foundDashUrlRef.get() != null) break
                            }
                        }
                        break
                    }
                }
            }

            // also handle keys like "dash_manifest_xml_string" directly
            if (obj.has("dash_manifest_xml_string")) {
                val xml: String? = getStringValue(obj, "dash_manifest_xml_string")
                if (xml != null) {
                    while (true) {
                        if (foundDashXmlRef.compareAndSet(null, xml)) break
                        if (foundDashXmlRef.get() != null) break
                    }
                }
            }
            if (obj.has("dash_manifest_url")) {
                val url: String? = getStringValue(obj, "dash_manifest_url")
                if (url != null) {
                    while (true) {
                        if (foundDashUrlRef.compareAndSet(null, url)) break
                        if (foundDashUrlRef.get() != null) break
                    }
                }
            }

            // --- video metadata ---
            if ((result.permalinkUrl == null) && obj.has("permalink_url")) {
                // Permalink and shareable URLs, like the other metadata, come from the first
                // object in walk order that has the key.
                result.permalinkUrl = getStringValue(obj, "permalink_url")
            }
            if ((result.shareableUrl == null) && obj.has("shareable_url")) {
                result.shareableUrl = getStringValue(obj, "shareable_url")
            }
            if ((result.isReel == null) && obj.has("is_reel")) {
                try {
                    // A value Gson cannot read as a boolean is ignored and the field stays null,
                    // so a later object may still fill it.
                    result.isReel = obj.get("is_reel")!!.getAsBoolean()
                } catch (ignored: Throwable) {
                }
            }

            // Owner fields are checked one at a time, so different owner objects can supply
            // different fields when earlier ones lack them.
            if (obj.has("owner") && obj.get("owner") is JsonObject) {
                val owner: JsonObject = obj.getAsJsonObject("owner")
                if ((result.ownerId == null) && owner.has("id")) result.ownerId =
                    getStringValue(
                        owner,
                        "id"
                    )
                if ((result.ownerName == null) && owner.has("name")) result.ownerName =
                    getStringValue(
                        owner,
                        "name"
                    )
                if ((result.ownerUrl == null) && owner.has("url")) result.ownerUrl =
                    getStringValue(
                        owner,
                        "url"
                    )
                if ((result.ownerVerified == null) && owner.has("is_verified")) {
                    try {
                        result.ownerVerified = owner.get("is_verified")!!.getAsBoolean()
                    } catch (ignored: Throwable) {
                    }
                }
                // profile picture
                if ((result.ownerPictureUrl == null) && owner.has("displayPicture")) {
                    // Only an object-valued displayPicture with a uri counts. A uri holding JSON
                    // null leaves the field null for later objects.
                    if (owner.get("displayPicture") is JsonObject) {
                        val pp: JsonObject = owner.getAsJsonObject("displayPicture")
                        if (pp.has("uri")) result.ownerPictureUrl = getStringValue(pp, "uri")
                    }
                }
            }

            if ((result.width == null) && obj.has("width")) {
                try {
                    result.width = obj.get("width")!!.getAsInt()
                } catch (ignored: Throwable) {
                }
            }
            if ((result.height == null) && obj.has("height")) {
                try {
                    result.height = obj.get("height")!!.getAsInt()
                } catch (ignored: Throwable) {
                }
            }

            // thumbnails: preferred_thumbnail.image.uri etc.
            if ((result.thumbnailUrl == null) && obj.has("preferred_thumbnail") && obj.get("preferred_thumbnail") is JsonObject) {
                val pt: JsonObject = obj.getAsJsonObject("preferred_thumbnail")
                if (pt.has("image")) {
                    if (pt.get("image") is JsonObject) {
                        val img: JsonObject = pt.getAsJsonObject("image")
                        val uri: String? = getStringValue(img, "uri")
                        if (uri != null) result.thumbnailUrl = uri
                    }
                }
            }
            if (result.thumbnailUrl == null && obj.has("first_frame_thumbnail")) {
                result.thumbnailUrl = getStringValue(obj, "first_frame_thumbnail")
            }

            // scrubber / storyboard sprite uris
            if (obj.has("scrubber_preview_thumbnail_information") && obj.get("scrubber_preview_thumbnail_information") is JsonObject) {
                val ps: JsonObject =
                    obj.getAsJsonObject("scrubber_preview_thumbnail_information")
                if (ps.has("sprite_uris")) {
                    if (ps.get("sprite_uris") is JsonArray) {
                        for (el in ps.getAsJsonArray("sprite_uris")) {
                            if (el is JsonPrimitive) result.spriteUris.add(el.getAsString())
                        }
                    }
                }
            }

            // description/message/track title
            if ((result.message == null) && obj.has("message") && obj.get("message") is JsonObject) {
                val msg: JsonObject = obj.getAsJsonObject("message")
                if (msg.has("text")) result.message = getStringValue(msg, "text")
            }
            // If an earlier object had only message text, such as Hi, title becomes Hi, and a
            // later track_title then fills only trackTitle.
            if ((result.title == null) && obj.has("track_title")) {
                result.title = getStringValue(obj, "track_title")
            }
            if (result.title == null && result.message != null) {
                result.title = result.message
            }

            // more metadata fields
            if ((result.trackTitle == null) && obj.has("track_title")) {
                result.trackTitle = getStringValue(obj, "track_title")
            }
            if ((result.albumArtUrl == null) && obj.has("music_album_art_uri")) {
                result.albumArtUrl = getStringValue(obj, "music_album_art_uri")
            }
            if ((result.publishTime == null) && obj.has("publish_time")) {
                try {
                    result.publishTime = obj.get("publish_time")!!.getAsLong()
                } catch (ignored: Throwable) {
                }
            }
            if ((result.creationTime == null) && obj.has("creation_time")) {
                try {
                    result.creationTime = obj.get("creation_time")!!.getAsLong()
                } catch (ignored: Throwable) {
                }
            }
            // video id candidates
            if (obj.has("videoId")) {
                val vid: String? = getStringValue(obj, "videoId")
                // Only all-digit ids are taken: 12345 is accepted, while abc123 is ignored.
                if ((vid != null) && vid.matches("\\d+".toRegex()) && result.videoId == null) result.videoId =
                    vid
            }

            // best-effort duration
            if (obj.has("playable_duration_in_ms") && !obj.get("playable_duration_in_ms")!!.isJsonNull() && result.durationMs == null) {
                result.durationMs = obj.get("playable_duration_in_ms")!!.getAsLong()
            }

            // sometimes representation arrays exist in json under "representations"
            if (obj.get("representations") is JsonArray && (foundDashXmlRef.get() == null)) {
                val reps: JsonArray = obj.getAsJsonArray("representations")
                for (e in reps) {
                    if (!(e is JsonObject)) continue
                    val ro: JsonObject = e.getAsJsonObject()

                    val r: Representation = Representation()
                    getStringValue(ro, "representation_id")
                    if (ro.has("bandwidth") && !ro.get("bandwidth")!!.isJsonNull()) ro.get("bandwidth")!!.getAsLong()
                    r.codecs = getStringValue(ro, "codecs")
                    if (ro.has("width") && !ro.get("width")!!.isJsonNull()) ro.get("width")!!.getAsInt()
                    if (ro.has("height") && !ro.get("height")!!.isJsonNull()) r.height = ro.get("height")!!.getAsInt()
                    r.qualityLabel = getStringValue(ro, "FBQualityLabel")
                    if (ro.has("base_url")) r.baseUrl = getStringValue(ro, "base_url")
                    // A representation whose base URL was already seen is dropped; one without
                    // base_url is always kept.
                    if (r.baseUrl != null && !seenUrls.add(r.baseUrl)) continue // already seen

                    // choose video vs audio by codec string
                    if ((r.codecs != null) && r.codecs.startsWith("mp4a")) (result.dashInfo.third as ArrayList<Any?>)
                        .add(r)
                    else (result.dashInfo.first as ArrayList<Any?>).add(r)
                }
            }
        }

        // Recurse into children to find nested structures
        if (node.isJsonObject()) {
            val obj: JsonObject = node.getAsJsonObject()
            var entry: Map.Entry<String?, JsonElement?>
            var c: JsonElement?
            val set: MutableSet<MutableMap.MutableEntry<String?, JsonElement?>> =
                obj.entrySet()!!
            val it: MutableIterator<MutableMap.MutableEntry<String?, JsonElement?>> =
                set.iterator()
            // Children are visited after this object's own keys, so a parent fills first-wins
            // fields before its descendants.
            while (it.hasNext()) {
                entry = it.next()
                c = entry.value
                collectStreams(KeyPaths.concat(path, ".").append(entry.key).toString(), c, g)
            }
        } else if (node.isJsonArray()) {
            val arr: JsonArray = node.getAsJsonArray()
            var i: Int = 0
            while (i < arr.size()) {
                val c: JsonElement? = arr.get(i)
                // Array elements get an index suffix, such as $.reps[2]. Primitives end the
                // recursion, since they are neither objects nor arrays.
                collectStreams(path + "[" + i + "]", c, g)
                i++
            }
        }
    }

    @JvmStatic
    fun getStringValue(obj: JsonObject?, key: String?): String? {
        // Returns null for a missing key or JSON null. Any other value is read with Gson's
        // getAsString, so the number 42 comes back as the text 42.
        if (!obj!!.has(key)) return null
        if (obj.get(key)!!.isJsonNull()) return null
        return obj.get(key)!!.getAsString()
    }

    /**
     * Extract Representations from DASH XML.
     * Audio representations go to the third list, all others to the first.
     */
    private fun extractFromDashXml(xml: String?): AppViewModelProvider {
        val result: AppViewModelProvider = AppViewModelProvider(12)

        try {
            val dbf: DocumentBuilderFactory = DocumentBuilderFactory.newInstance()
            // Namespace awareness lets getElementsByTagNameNS with * match Representation and
            // BaseURL in whatever namespace the manifest declares.
            dbf.setNamespaceAware(true)
            // disallow DTDs for safety
            try {
                // A parser that does not know this feature throws, which is ignored, and parsing
                // goes on with that parser's defaults.
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (ignored: Throwable) {
            }
            val db: DocumentBuilder = dbf.newDocumentBuilder()
            val `is`: InputSource = InputSource(StringReader(xml))
            val doc: Document = db.parse(`is`)

            val repNodes: NodeList =
                doc.getElementsByTagNameNS("*", "Representation")
            var i: Int = 0
            while (i < repNodes.getLength()) {
                val rnode: Node = repNodes.item(i)
                if (rnode is Element) {
                    val relement: Element = rnode
                    val r: Representation = Representation()

                    relement.getAttribute("id")
                    val bandwidth: String? = relement.getAttribute("bandwidth")
                    if ((bandwidth != null) && !bandwidth.isEmpty()) {
                        try {
                            bandwidth.toLong()
                        } catch (ignored: Exception) {
                        }
                    }
                    val codecs: String? = relement.getAttribute("codecs")
                    r.codecs = codecs
                    val width: String? = relement.getAttribute("width")
                    if ((width != null) && !width.isEmpty()) {
                        try {
                            width.toInt()
                        } catch (ignored: Exception) {
                        }
                    }
                    // getAttribute returns an empty string for an absent attribute, so height
                    // stays null then. It also stays null when the text is not an integer, such as
                    // 720p.
                    val heightStr: String? = relement.getAttribute("height")
                    var height: Int? = null
                    if ((heightStr != null) && !heightStr.isEmpty()) {
                        try {
                            height = heightStr.toInt()
                        } catch (ignored: Exception) {
                        }
                    }
                    r.height = height
                    val label: String? = relement.getAttribute("FBQualityLabel")
                    r.qualityLabel = label

                    // baseURL (first)
                    val baseUrlNodes: NodeList = relement.getElementsByTagNameNS("*", "BaseURL")
                    if (baseUrlNodes.getLength() > 0) {
                        val baseNode: Node = baseUrlNodes.item(0)
                        r.baseUrl = baseNode.getTextContent()
                    }

                    // ContentType detection: try walking upward to find "AdaptationSet" node and its contentType attr
                    var parent: Node? = relement.getParentNode()
                    var contentType: String? = null
                    while (parent != null && parent.getNodeType() == Node.ELEMENT_NODE) {
                        val pe: Element = parent as Element
                        if ("AdaptationSet" == pe.getLocalName() || "AdaptationSet" == pe.getNodeName()) {
                            val ct: String? = pe.getAttribute("contentType")
                            contentType = ct
                            break
                        }
                        parent = parent.getParentNode()
                    }

                    // A missing contentType falls back to mimeType: audio/mp4 counts as audio and
                    // video/mp4 as video.
                    if ((contentType == null) || contentType.isEmpty()) {
                        // fallback: check mimeType on the Representation
                        val mime: String? = relement.getAttribute("mimeType")
                        if (mime != null) {
                            if (mime.startsWith("audio")) contentType = "audio"
                            else if (mime.startsWith("video")) contentType = "video"
                        }
                    }

                    // The comparison ignores case, so Audio also counts. Anything else, including
                    // no type at all, lands in the video list.
                    if ("audio".equals(contentType, ignoreCase = true)) {
                        (result.third as ArrayList<Any?>).add(r)
                    } else {
                        // treat unknown as video
                        (result.first as ArrayList<Any?>).add(r)
                    }
                }
                i++
            }
        } catch (e: Exception) {
        }
        return result
    }

    // Parses the bitrate query parameter; the value is not kept.
    @JvmStatic
    fun validateBitrate(finalUrl: String?) {
        try {
            val br: String? =
                getQueryParam(finalUrl, "bitrate")
            // A missing or invalid URL makes getQueryParam return null, so nothing is parsed. For
            // a non-numeric value, the NumberFormatException is caught.
            if (br != null) br.toLong()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns the decoded value of a query parameter, or null if absent or the url is invalid.
     * Example: getQueryParam("https://...?bitrate=900000", "bitrate") -> "900000"
     */
    @JvmStatic
    fun getQueryParam(url: String?, key: String?): String? {
        try {
            // A malformed URL throws and is caught below, so the method returns null.
            val u: URL = URL(url)
            val q: String? = u.getQuery()
            if (q == null) return null
            val parts: Array<String> =
                q.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (p in parts) {
                val idx: Int = p.indexOf('=')
                val k: String
                val v: String
                // A piece without = counts as a key with an empty value, so for ?flag the key flag
                // returns an empty string.
                if (idx >= 0) {
                    k = p.substring(0, idx)
                    v = p.substring(idx + 1)
                } else {
                    k = p
                    v = ""
                }
                // Keys are compared raw and case-sensitively, and only the value is decoded: in
                // ?tag=a%20b the key tag yields a b. The first matching piece wins.
                if (key == k) return URLDecoder.decode(v, StandardCharsets.UTF_8.name())
            }
        } catch (ignored: Exception) {
        }
        return null
    }
}
