/*
 * One class plays several roles. Each constructor sets kind and fills the untyped fields entry,
 * written and owner, and each method casts them back, so a method works only on instances built by
 * the matching constructor. Cache editors (kinds 1 and 3) work under the cache's lock, act only
 * while their entry names them as current editor, and flag the written slots of unreadable
 * entries. Kind 2 tracks per-slot changes.
 */
package app.disk

import android.content.Context

import diskcache.CacheEntry
import diskcache.DiskCache
import diskcache.EditorFailureHandler
import diskcache.FaultHidingSink
import filecache.FileCache
import filecache.FileCacheEntry
import okio.blackholeSink
import okio.Path
import okio.Sink
import helper.OpenCallback
import keys.KeysMap
import sources.DataSource
import store.MetadataStore

import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Edits the values for an entry.
 */
class CacheEditor {
    /**
     * Editors set it once committed or aborted, so later calls fail check(!done). For kind 2,
     * getChangeFlags computes only while it is true.
     */
    @JvmField var done: Boolean = false
    // Which role this instance plays; set by the constructor that built it
    @JvmField val kind: Int
    @JvmField val entry: Any?
    @JvmField val written: Any?
    @JvmField val owner: Any?

    constructor(cache: DiskCache, entry: CacheEntry) {
        kind = 1
        this.owner = cache
        this.entry = entry
        // Readable entries need no flags. Otherwise there are two slots, so newSink accepts only
        // index 0 or 1.
        written = if (entry.readable) null else BooleanArray(2)
    }

    constructor(cache: FileCache, entry: FileCacheEntry) {
        kind = 3
        this.owner = cache
        this.entry = entry
        // Same rule, but sized by the cache's valueCount.
        written = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    constructor(source: DataSource, options: CacheOptions) {
        kind = 0
        this.owner = EditorCallback(this, 0)
        this.written = source
        this.entry = options
    }

    constructor(id: MetadataStore, settingsComplete: Boolean) {
        kind = 4
        this.owner = id
        this.written = AtomicReference<Any?>(null)
        done = settingsComplete
        // The key map gets capacity 8192 when settings are complete, otherwise 1024, and the
        // markable reference starts unmarked.
        val capacity = if (settingsComplete) 8192 else 1024
        this.entry = AtomicMarkableReference(KeysMap(capacity), false)
    }

    constructor(context: Context?, tag: String?, callback: OpenCallback, targetAnyMaxSdk: Boolean) {
        kind = 5
        this.owner = callback
        this.entry = context
        written = tag
        done = targetAnyMaxSdk
    }

    /**
     * Kind 2: entry holds the current per-slot values, written the positivity last reported for
     * each slot, and owner the codes that getChangeFlags returns.
     */
    constructor(size: Int) {
        kind = 2
        this.entry = LongArray(size)
        this.written = BooleanArray(size)
        this.owner = IntArray(size)
    }

    /**
     * Kind 1 aborts under the disk cache's lock. Every other kind goes to FileCache.completeEdit
     * as a failed edit, which needs owner to be a FileCache.
     */
    fun abort() {
        when (kind) {
            1 -> {
                synchronized(owner as DiskCache) {
                    check(!done)
                    // A detached editor skips completeEdit but is still marked done, so a repeated
                    // abort or commit fails the check.
                    if ((entry as CacheEntry).currentEditor == this) {
                        owner.completeEdit(this, false)
                    }
                    done = true
                }
            }

            else -> FileCache.completeEdit(owner as FileCache, this, false)
        }
    }

    /**
     * Same steps as the kind 1 abort, but the edit completes as successful.
     */
    fun commit() {
        synchronized(owner as DiskCache) {
            check(!done)
            if ((entry as CacheEntry).currentEditor == this) {
                owner.completeEdit(this, true)
            }
            done = true
        }
    }

    /**
     * Takes no lock itself. If this is still the entry's editor, a cache with removesOnDetach ends
     * the edit as failed; otherwise the entry is only marked stale and the editor stays attached.
     */
    fun discardIfStale() {
        val entry = entry as CacheEntry
        if (entry.currentEditor == this) {
            val cache = owner as DiskCache
            if (cache.removesOnDetach) {
                cache.completeEdit(this, false)
            } else {
                entry.stale = true
            }
        }
    }

    /**
     * Returns null unless done is set. Each code is 1 when a value turned positive, 2 when it
     * stopped being positive and 0 otherwise: values [5, 0, 3] after flags [false, false, true]
     * give codes [1, 0, 0]. It then clears done and returns a copy of the codes.
     */
    fun getChangeFlags(): IntArray? {
        synchronized(this) {
            if (done) {
                val oldValues = entry as LongArray
                var i = 0
                for (value in oldValues) {
                    val now = value > 0L
                    val sink = written as BooleanArray
                    val dirty = now != sink[i]
                    sink[i] = now
                    (owner as IntArray)[i] = if (dirty) {
                        if (now) 1 else 2
                    } else 0
                    i++
                }
                done = false
                return (owner as IntArray).clone()
            }
        }
        return null
    }

    /**
     * Throws IllegalStateException unless this is still the entry's editor. It marks slot 0 as
     * written for an unreadable entry, creates the cache directory if needed and returns the first
     * dirty file.
     */
    fun getFile(): File? {
        synchronized(owner as FileCache) {
            val file = entry as FileCacheEntry
            if (file.currentEditor !== this) {
                throw IllegalStateException()
            }
            val flags = file.readable

            if (!flags) {
                (written as BooleanArray)[0] = true
            }

            val result = file.dirtyFiles[0]
            owner.directory.mkdirs()
            return result
        }
    }

    /**
     * A detached editor, or a dirty file that cannot be opened, gets a blackhole sink that drops
     * the bytes. Otherwise the file's sink is wrapped with an EditorFailureHandler for this cache
     * and editor. The slot is flagged before opening, even if opening fails.
     */
    fun newSink(index: Int): Sink {
        val cache = owner as DiskCache
        synchronized(cache) {
            check(!done)
            val entry = entry as CacheEntry
            if (entry.currentEditor == this) {
                if (!entry.readable) {
                    (written as BooleanArray)[index] = true
                }
                val file: Path = entry.dirtyFiles[index]
                val sink: Sink
                try {
                    sink = cache.fileSystem.sink(file)
                } catch (_: FileNotFoundException) {
                    return blackholeSink()
                }
                return FaultHidingSink(sink, EditorFailureHandler(cache, this))
            }
            return blackholeSink()
        }
    }
}
