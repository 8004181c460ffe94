/*
 * Reads word timings and word-by-word meanings from JSON files in the app assets, then serves each
 * verse's word meanings through a cache keyed by chapter. initialize has to run first; until it
 * does, lookups return empty lists. getVerseWords answers from the cache when it can. Otherwise it
 * holds a mutex, builds the word lists for the whole chapter on the IO dispatcher and caches them.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.util.LruCache
import com.rendavio.gitavani.model.Chapter
import com.rendavio.gitavani.model.ChantData
import com.rendavio.gitavani.model.Verse
import com.rendavio.gitavani.model.VerseWords
import com.rendavio.gitavani.model.WordLine
import com.rendavio.gitavani.model.WordPart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

class GitaDataService {

    @JvmField var chapters: List<Chapter> = emptyList()
    @JvmField var verses: List<Verse> = emptyList()
    var wordTimesPath: String? = null
        private set
    @JvmField var wordTimes: Map<String, List<Float>> = emptyMap()
    @JvmField var chantData: Map<String, List<WordPart>> = emptyMap()
    @JvmField var versesById: Map<String, Verse> = emptyMap()
    @JvmField var chaptersByNumber: Map<Int, Chapter> = emptyMap()

    @JvmField var versesByChapter: Map<Int, List<Verse>> = emptyMap()

    @JvmField var loadError: String? = null

    @JvmField val memoryCache: LruCache<Int, Map<String, List<WordPart>>>

    // Chapter commentaries have their own cache, so they never stand in for a chapter's words.
    @JvmField val commentaryCache: LruCache<Int, Map<*, *>> = LruCache(16)

    // Each verse's lines for its row and its learn session, keyed by verse id; filled by initialize.
    @JvmField val verseCache = HashMap<String, VerseWords>()

    @JvmField var initialized = false

    lateinit var appContext: Context

    @JvmField val json = Json {
        ignoreUnknownKeys = true
    }

    private val loadMutex = Mutex()

    init {
        // The cache gets a sixth of the maximum heap, capped at 16 MiB. For a 256 MiB heap, about
        // 42.7 MiB is capped to 16,777,216; for a 48 MiB heap it is 8,388,608. Because of the cap,
        // the value always fits in an Int.
        val maxMemory = Runtime.getRuntime().maxMemory() / 6L
        val cacheSize = if (maxMemory > 16 * 1024 * 1024) 16 * 1024 * 1024L else maxMemory
        memoryCache = LruCache(cacheSize.toInt())
    }


    /**
     * Returns null only when the chapter is not cached. A cached chapter that has no entry for
     * this verse id yields an empty list instead.
     */
    fun findCachedVerse(v: Verse): VerseWordsLoaded? {
        val chapterVerses = memoryCache.get(v.chapter)
        if (chapterVerses != null) {
            return VerseWordsLoaded(chapterVerses.get(v.id) ?: listOf())
        }
        return null
    }

    suspend fun getVerseWords(verse: Verse): VerseWordsResult {
        findCachedVerse(verse)?.let { return it }
        return loadMutex.withLock {
            // Another caller may have filled the cache while this one waited for the lock.
            findCachedVerse(verse) ?: withContext(Dispatchers.IO) {
                // Fills in every verse of the chapter at once, so one cache miss serves the rest
                // of that chapter. Verses with no entry in chantData get an empty list.
                val chapterWords = verses.filter { it.chapter == verse.chapter }
                    .associate { it.id to chantData[it.id].orEmpty() }
                memoryCache.put(verse.chapter, chapterWords)
                VerseWordsLoaded(chapterWords[verse.id].orEmpty())
            }
        }
    }

    /**
     * Keeps the application context, not the one passed in. initialized is set even when either
     * load failed and fell back to an empty map.
     */
    suspend fun initialize(context: Context) {
        appContext = context.applicationContext

        withContext(Dispatchers.IO) {
            wordTimes = loadWordTimes(context)
            chantData = loadChantData(context)
            // One line per verse: its word parts, and its first and last word times as the clip.
            for ((id, parts) in chantData) {
                val times = wordTimes[id]
                // The key is the text that the parts' letter ranges point into: the romanized line, whose
                // words the sample data spells as the scorer reduces a transcript.
                val roman = parts.joinToString(" ") { it.roman }
                val line = WordLine(63, versesById[id]?.slok ?: parts.joinToString(" ") { it.deva }, roman,
                    false, parts, roman, times?.let { listOf(it.first().toDouble(), it.last().toDouble()) })
                verseCache[id] = VerseWords(7, listOf(line), true, true)
            }
            initialized = true
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    fun loadWordTimes(context: Context): Map<String, List<Float>> {
        return try {
            context.assets.open("word_times.json").use { stream ->
                json.decodeFromStream<WordTimesData>(stream).times
            }
        } catch (e: OutOfMemoryError) {
            Log.w("GitaDataService", "Word times not loaded: out of memory")
            emptyMap()
        } catch (e: Exception) {
            Log.w("GitaDataService", "Word times not loaded: ${e.message}")
            emptyMap()
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    fun loadChantData(context: Context): Map<String, List<WordPart>> {
        return try {
            context.assets.open("chant_data.json").use { stream ->
                val wrapper = json.decodeFromStream(ChantData.`$serializer`.INSTANCE, stream) as ChantData
                @Suppress("UNCHECKED_CAST")
                (wrapper.verses as Map<String, List<WordPart>>)
            }
        } catch (e: OutOfMemoryError) {
            Log.w("GitaDataService", "Word by word data not loaded: out of memory")
            emptyMap()
        } catch (e: Exception) {
            Log.w("GitaDataService", "Word by word data not loaded: ${e.message}")
            emptyMap()
        }
    }
}
