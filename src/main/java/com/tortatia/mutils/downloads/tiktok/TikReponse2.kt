/*
 * Maps a JSON document onto nested immutable Kotlin data classes for Gson, binding each property
 * to its JSON key through SerializedName imported under the alias JsonKey. Parsing enters at
 * TikReponse2 and descends through __DEFAULT_SCOPE__, webapp.video-detail and itemInfo.itemStruct
 * to the author, music and video records, with shareMeta beside itemInfo. Every constructor
 * parameter has a default, so Kotlin emits a no-argument constructor that Gson can call. Keys
 * absent from the input then keep those defaults: empty strings, zeros, false, empty lists or
 * default-built child objects, never nulls. The classes hold no logic and no shared state, so no
 * call order matters.
 */
package com.tortatia.mutils.downloads.tiktok

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Root of the model, whose only property reads the key __DEFAULT_SCOPE__. If a document lacks that
 * key, the root still has a fully default-built subtree, so nullness alone cannot tell a missing
 * payload from an empty one.
 */
data class TikReponse2 (
    @JsonKey("__DEFAULT_SCOPE__")
    val dEFAULTSCOPE: DEFAULTSCOPE = DEFAULTSCOPE()
){


    /**
     * The key webapp.video-detail contains a dot and a hyphen, which no Kotlin identifier can
     * hold, so only the annotation binds it to webappVideoDetail. Gson treats the whole string as
     * one literal key, not as a path into nested objects.
     */
    data class DEFAULTSCOPE (
        @JsonKey("webapp.video-detail")
        val webappVideoDetail: WebappVideoDetail = WebappVideoDetail()
    ){


        /**
         * Groups the item record with shareMeta. ShareMeta.desc is read from a different place in
         * the JSON than ItemStruct.desc, so the two values may differ.
         */
        data class WebappVideoDetail (
            @JsonKey("itemInfo")
            val itemInfo: ItemInfo = ItemInfo(),

            @JsonKey("shareMeta")
            val shareMeta: ShareMeta = ShareMeta()
        ){


            /**
             * Single-field wrapper that matches the itemInfo then itemStruct nesting of the input.
             * Removing it would shift every path below it and stop those fields from being filled.
             */
            data class ItemInfo (
                @JsonKey("itemStruct")
                val itemStruct: ItemStruct = ItemStruct()
            ){


                /**
                 * createTime is a String here, while Author.createTime is an Int. Gson's String
                 * adapter also accepts a JSON number and keeps its text, so 12345 arrives as
                 * "12345" and callers must parse it themselves. scheduleTime stays an Int, and an
                 * Int field given a number beyond Int range, or a fraction such as 1.5, makes Gson
                 * fail the whole parse.
                 */
                data class ItemStruct (
                    @JsonKey("author")
                    val author: Author = Author(),

                    @JsonKey("createTime")
                    val createTime: String = "",

                    @JsonKey("desc")
                    val desc: String = "",

                    @JsonKey("id")
                    val id: String = "",

                    @JsonKey("music")
                    val music: Music = Music(),

                    @JsonKey("scheduleTime")
                    val scheduleTime: Int = 0,

                    @JsonKey("video")
                    val video: Video = Video()
                ){


                    /**
                     * Profile data for the item's author. The ...Setting and relation fields are
                     * plain Ints whose codes nothing in this model interprets. Because the Boolean
                     * flags default to false, a missing privateAccount or verified reads the same
                     * as an explicit false.
                     */
                    data class Author (
                        @JsonKey("avatarLarger")
                        val avatarLarger: String = "",

                        @JsonKey("avatarMedium")
                        val avatarMedium: String = "",

                        @JsonKey("avatarThumb")
                        val avatarThumb: String = "",

                        @JsonKey("canExpPlaylist")
                        val canExpPlaylist: Boolean = false,

                        @JsonKey("commentSetting")
                        val commentSetting: Int = 0,

                        @JsonKey("createTime")
                        val createTime: Int = 0,

                        @JsonKey("downloadSetting")
                        val downloadSetting: Int = 0,

                        @JsonKey("duetSetting")
                        val duetSetting: Int = 0,

                        @JsonKey("ftc")
                        val ftc: Boolean = false,

                        @JsonKey("id")
                        val id: String = "",

                        @JsonKey("isADVirtual")
                        val isADVirtual: Boolean = false,

                        @JsonKey("isEmbedBanned")
                        val isEmbedBanned: Boolean = false,

                        @JsonKey("nickNameModifyTime")
                        val nickNameModifyTime: Int = 0,

                        @JsonKey("nickname")
                        val nickname: String = "",

                        @JsonKey("nowInvitationCardUrl")
                        val nowInvitationCardUrl: String = "",

                        @JsonKey("openFavorite")
                        val openFavorite: Boolean = false,

                        @JsonKey("privateAccount")
                        val privateAccount: Boolean = false,

                        @JsonKey("recommendReason")
                        val recommendReason: String = "",

                        @JsonKey("relation")
                        val relation: Int = 0,

                        @JsonKey("roomId")
                        val roomId: String = "",

                        @JsonKey("secUid")
                        val secUid: String = "",

                        @JsonKey("secret")
                        val secret: Boolean = false,

                        @JsonKey("shortId")
                        val shortId: String = "",

                        @JsonKey("signature")
                        val signature: String = "",

                        @JsonKey("stitchSetting")
                        val stitchSetting: Int = 0,

                        @JsonKey("suggestAccountBind")
                        val suggestAccountBind: Boolean = false,

                        @JsonKey("ttSeller")
                        val ttSeller: Boolean = false,

                        @JsonKey("uniqueId")
                        val uniqueId: String = "",

                        @JsonKey("uniqueIdModifyTime")
                        val uniqueIdModifyTime: Int = 0,

                        @JsonKey("verified")
                        val verified: Boolean = false
                    )

                    /**
                     * The item's audio track. duration is an Int, while preciseDuration carries
                     * Doubles, so input of 15 and 15.2 is kept as two separate values. playUrl and
                     * the cover fields stay raw strings.
                     */
                    data class Music(
                        @JsonKey("authorName")
                        val authorName: String = "",

                        @JsonKey("collected")
                        val collected: Boolean = false,

                        @JsonKey("coverLarge")
                        val coverLarge: String = "",

                        @JsonKey("coverMedium")
                        val coverMedium: String = "",

                        @JsonKey("coverThumb")
                        val coverThumb: String = "",

                        @JsonKey("duration")
                        val duration: Int = 0,

                        @JsonKey("id")
                        val id: String = "",

                        @JsonKey("original")
                        val original: Boolean = false,

                        @JsonKey("playUrl")
                        val playUrl: String = "",

                        @JsonKey("preciseDuration")
                        val preciseDuration: PreciseDuration = PreciseDuration(),

                        @JsonKey("scheduleSearchTime")
                        val scheduleSearchTime: Int = 0,

                        @JsonKey("title")
                        val title: String = ""
                    ){


                        // Four fractional durations. Gson also accepts integer JSON numbers for
                        // Double fields, so 15 arrives as 15.0. Each field defaults to 0.0, which
                        // cannot be told apart from a real zero.
                        data class PreciseDuration(
                            @JsonKey("preciseAuditionDuration")
                            val preciseAuditionDuration: Double = 0.0,

                            @JsonKey("preciseDuration")
                            val preciseDuration: Double = 0.0,

                            @JsonKey("preciseShootDuration")
                            val preciseShootDuration: Double = 0.0,

                            @JsonKey("preciseVideoDuration")
                            val preciseVideoDuration: Double = 0.0
                        )
                    }

                    /**
                     * playAddr and downloadAddr are single strings, while bitrateInfo lists
                     * alternative encodings, each with its own address list. subtitleInfos is
                     * List<Any>, so with Gson's default settings its elements become
                     * LinkedTreeMap, List, String, Double or Boolean values, and an integer such
                     * as 3 arrives as 3.0. ratio and vQScore are strings, not numbers.
                     */
                    data class Video(
                        @JsonKey("bitrate")
                        val bitrate: Int = 0,

                        @JsonKey("bitrateInfo")
                        val bitrateInfo: List<BitrateInfo> = listOf(),

                        @JsonKey("codecType")
                        val codecType: String = "",

                        @JsonKey("cover")
                        val cover: String = "",

                        @JsonKey("definition")
                        val definition: String = "",

                        @JsonKey("downloadAddr")
                        val downloadAddr: String = "",

                        @JsonKey("duration")
                        val duration: Int = 0,

                        @JsonKey("dynamicCover")
                        val dynamicCover: String = "",

                        @JsonKey("encodeUserTag")
                        val encodeUserTag: String = "",

                        @JsonKey("encodedType")
                        val encodedType: String = "",

                        @JsonKey("format")
                        val format: String = "",

                        @JsonKey("height")
                        val height: Int = 0,

                        @JsonKey("id")
                        val id: String = "",

                        @JsonKey("originCover")
                        val originCover: String = "",

                        @JsonKey("playAddr")
                        val playAddr: String = "",

                        @JsonKey("ratio")
                        val ratio: String = "",

                        @JsonKey("reflowCover")
                        val reflowCover: String = "",

                        @JsonKey("shareCover")
                        val shareCover: List<String> = listOf(),

                        @JsonKey("subtitleInfos")
                        val subtitleInfos: List<Any> = listOf(),

                        @JsonKey("VQScore")
                        val vQScore: String = "",

                        @JsonKey("videoQuality")
                        val videoQuality: String = "",

                        @JsonKey("width")
                        val width: Int = 0,

                        @JsonKey("zoomCover")
                        val zoomCover: ZoomCover = ZoomCover()
                    ){


                        // One entry of Video.bitrateInfo. Its JSON keys are capitalised (Bitrate,
                        // CodecType, PlayAddr), unlike the parent's, and the annotations map them
                        // to lower-case properties. As a result, Video.bitrate and
                        // BitrateInfo.bitrate come from differently spelled keys.
                        data class BitrateInfo (
                            @JsonKey("Bitrate")
                            val bitrate: Int = 0,

                            @JsonKey("CodecType")
                            val codecType: String = "",

                            @JsonKey("GearName")
                            val gearName: String = "",

                            @JsonKey("MVMAF")
                            val mVMAF: String = "",

                            @JsonKey("PlayAddr")
                            val playAddr: PlayAddr = PlayAddr(),

                            @JsonKey("QualityType")
                            val qualityType: Int = 0
                        ){


                            /**
                             * Addresses for one encoding. urlList may hold several URLs and is
                             * empty when its key is absent, so code taking its first element must
                             * check for emptiness first. dataSize is a String, so a size such as
                             * 2048 arrives as "2048" and needs parsing before any arithmetic.
                             */
                            data class PlayAddr (
                                @JsonKey("DataSize")
                                val dataSize: String = "",

                                @JsonKey("FileCs")
                                val fileCs: String = "",

                                @JsonKey("FileHash")
                                val fileHash: String = "",

                                @JsonKey("Height")
                                val height: Int = 0,

                                @JsonKey("Uri")
                                val uri: String = "",

                                @JsonKey("UrlKey")
                                val urlKey: String = "",

                                @JsonKey("UrlList")
                                val urlList: List<String> = listOf(),

                                @JsonKey("Width")
                                val width: Int = 0
                            )
                        }

                        // The JSON keys 240, 480, 720 and 960 are not valid Kotlin identifiers, so
                        // the properties prefix them with x. Each key is read on its own, and any
                        // that is absent leaves its field empty.
                        data class ZoomCover (
                            @JsonKey("240")
                            val x240: String = "",

                            @JsonKey("480")
                            val x480: String = "",

                            @JsonKey("720")
                            val x720: String = "",

                            @JsonKey("960")
                            val x960: String = ""
                        )
                    }
                }
            }

            /**
             * Two strings read from the shareMeta object beside itemInfo. Both default to empty
             * when the object or its key is missing.
             */
            data class ShareMeta (
                @JsonKey("desc")
                val desc: String = "",

                @JsonKey("title")
                val title: String = ""
            )
        }
    }
}
