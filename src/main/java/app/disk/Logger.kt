package app.disk

// MediaInfoParser's name for a DASH representation record.
typealias Logger = app.media.parse.Representation
