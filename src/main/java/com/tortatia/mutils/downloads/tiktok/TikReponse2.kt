package com.tortatia.mutils.downloads.tiktok

import com.google.gson.annotations.SerializedName

data class TikReponse2 (
    @SerializedName("__DEFAULT_SCOPE__")
    val dEFAULTSCOPE: DEFAULTSCOPE = DEFAULTSCOPE()
){


    data class DEFAULTSCOPE (
        @SerializedName("webapp.video-detail")
        val webappVideoDetail: WebappVideoDetail = WebappVideoDetail()
    ){


        data class WebappVideoDetail (
            @SerializedName("itemInfo")
            val itemInfo: ItemInfo = ItemInfo(),

            @SerializedName("shareMeta")
            val shareMeta: ShareMeta = ShareMeta()
        ){


            data class ItemInfo (
                @SerializedName("itemStruct")
                val itemStruct: ItemStruct = ItemStruct()
            ){


                data class ItemStruct (
                    @SerializedName("author")
                    val author: Author = Author(),

                    @SerializedName("createTime")
                    val createTime: String = "",

                    @SerializedName("desc")
                    val desc: String = "",

                    @SerializedName("id")
                    val id: String = "",

                    @SerializedName("music")
                    val music: Music = Music(),

                    @SerializedName("scheduleTime")
                    val scheduleTime: Int = 0,

                    @SerializedName("video")
                    val video: Video = Video()
                ){


                    data class Author (
                        @SerializedName("avatarLarger")
                        val avatarLarger: String = "",

                        @SerializedName("avatarMedium")
                        val avatarMedium: String = "",

                        @SerializedName("avatarThumb")
                        val avatarThumb: String = "",

                        @SerializedName("canExpPlaylist")
                        val canExpPlaylist: Boolean = false,

                        @SerializedName("commentSetting")
                        val commentSetting: Int = 0,

                        @SerializedName("createTime")
                        val createTime: Int = 0,

                        @SerializedName("downloadSetting")
                        val downloadSetting: Int = 0,

                        @SerializedName("duetSetting")
                        val duetSetting: Int = 0,

                        @SerializedName("ftc")
                        val ftc: Boolean = false,

                        @SerializedName("id")
                        val id: String = "",

                        @SerializedName("isADVirtual")
                        val isADVirtual: Boolean = false,

                        @SerializedName("isEmbedBanned")
                        val isEmbedBanned: Boolean = false,

                        @SerializedName("nickNameModifyTime")
                        val nickNameModifyTime: Int = 0,

                        @SerializedName("nickname")
                        val nickname: String = "",

                        @SerializedName("nowInvitationCardUrl")
                        val nowInvitationCardUrl: String = "",

                        @SerializedName("openFavorite")
                        val openFavorite: Boolean = false,

                        @SerializedName("privateAccount")
                        val privateAccount: Boolean = false,

                        @SerializedName("recommendReason")
                        val recommendReason: String = "",

                        @SerializedName("relation")
                        val relation: Int = 0,

                        @SerializedName("roomId")
                        val roomId: String = "",

                        @SerializedName("secUid")
                        val secUid: String = "",

                        @SerializedName("secret")
                        val secret: Boolean = false,

                        @SerializedName("shortId")
                        val shortId: String = "",

                        @SerializedName("signature")
                        val signature: String = "",

                        @SerializedName("stitchSetting")
                        val stitchSetting: Int = 0,

                        @SerializedName("suggestAccountBind")
                        val suggestAccountBind: Boolean = false,

                        @SerializedName("ttSeller")
                        val ttSeller: Boolean = false,

                        @SerializedName("uniqueId")
                        val uniqueId: String = "",

                        @SerializedName("uniqueIdModifyTime")
                        val uniqueIdModifyTime: Int = 0,

                        @SerializedName("verified")
                        val verified: Boolean = false
                    )

                    data class Music(
                        @SerializedName("authorName")
                        val authorName: String = "",

                        @SerializedName("collected")
                        val collected: Boolean = false,

                        @SerializedName("coverLarge")
                        val coverLarge: String = "",

                        @SerializedName("coverMedium")
                        val coverMedium: String = "",

                        @SerializedName("coverThumb")
                        val coverThumb: String = "",

                        @SerializedName("duration")
                        val duration: Int = 0,

                        @SerializedName("id")
                        val id: String = "",

                        @SerializedName("original")
                        val original: Boolean = false,

                        @SerializedName("playUrl")
                        val playUrl: String = "",

                        @SerializedName("preciseDuration")
                        val preciseDuration: PreciseDuration = PreciseDuration(),

                        @SerializedName("scheduleSearchTime")
                        val scheduleSearchTime: Int = 0,

                        @SerializedName("title")
                        val title: String = ""
                    ){


                        data class PreciseDuration(
                            @SerializedName("preciseAuditionDuration")
                            val preciseAuditionDuration: Double = 0.0,

                            @SerializedName("preciseDuration")
                            val preciseDuration: Double = 0.0,

                            @SerializedName("preciseShootDuration")
                            val preciseShootDuration: Double = 0.0,

                            @SerializedName("preciseVideoDuration")
                            val preciseVideoDuration: Double = 0.0
                        )
                    }

                    data class Video(
                        @SerializedName("bitrate")
                        val bitrate: Int = 0,

                        @SerializedName("bitrateInfo")
                        val bitrateInfo: List<BitrateInfo> = listOf(),

                        @SerializedName("codecType")
                        val codecType: String = "",

                        @SerializedName("cover")
                        val cover: String = "",

                        @SerializedName("definition")
                        val definition: String = "",

                        @SerializedName("downloadAddr")
                        val downloadAddr: String = "",

                        @SerializedName("duration")
                        val duration: Int = 0,

                        @SerializedName("dynamicCover")
                        val dynamicCover: String = "",

                        @SerializedName("encodeUserTag")
                        val encodeUserTag: String = "",

                        @SerializedName("encodedType")
                        val encodedType: String = "",

                        @SerializedName("format")
                        val format: String = "",

                        @SerializedName("height")
                        val height: Int = 0,

                        @SerializedName("id")
                        val id: String = "",

                        @SerializedName("originCover")
                        val originCover: String = "",

                        @SerializedName("playAddr")
                        val playAddr: String = "",

                        @SerializedName("ratio")
                        val ratio: String = "",

                        @SerializedName("reflowCover")
                        val reflowCover: String = "",

                        @SerializedName("shareCover")
                        val shareCover: List<String> = listOf(),

                        @SerializedName("subtitleInfos")
                        val subtitleInfos: List<Any> = listOf(),

                        @SerializedName("VQScore")
                        val vQScore: String = "",

                        @SerializedName("videoQuality")
                        val videoQuality: String = "",

                        @SerializedName("width")
                        val width: Int = 0,

                        @SerializedName("zoomCover")
                        val zoomCover: ZoomCover = ZoomCover()
                    ){


                        data class BitrateInfo (
                            @SerializedName("Bitrate")
                            val bitrate: Int = 0,

                            @SerializedName("CodecType")
                            val codecType: String = "",

                            @SerializedName("GearName")
                            val gearName: String = "",

                            @SerializedName("MVMAF")
                            val mVMAF: String = "",

                            @SerializedName("PlayAddr")
                            val playAddr: PlayAddr = PlayAddr(),

                            @SerializedName("QualityType")
                            val qualityType: Int = 0
                        ){


                            data class PlayAddr (
                                @SerializedName("DataSize")
                                val dataSize: String = "",

                                @SerializedName("FileCs")
                                val fileCs: String = "",

                                @SerializedName("FileHash")
                                val fileHash: String = "",

                                @SerializedName("Height")
                                val height: Int = 0,

                                @SerializedName("Uri")
                                val uri: String = "",

                                @SerializedName("UrlKey")
                                val urlKey: String = "",

                                @SerializedName("UrlList")
                                val urlList: List<String> = listOf(),

                                @SerializedName("Width")
                                val width: Int = 0
                            )
                        }

                        data class ZoomCover (
                            @SerializedName("240")
                            val x240: String = "",

                            @SerializedName("480")
                            val x480: String = "",

                            @SerializedName("720")
                            val x720: String = "",

                            @SerializedName("960")
                            val x960: String = ""
                        )
                    }
                }
            }

            data class ShareMeta (
                @SerializedName("desc")
                val desc: String = "",

                @SerializedName("title")
                val title: String = ""
            )
        }
    }
}
