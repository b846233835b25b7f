package app.media.parse

// StreamExtractor's name for its result, the Facebook page info.
typealias AdsManager = parse.StreamInfo
