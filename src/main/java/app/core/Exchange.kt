/*
 * One holder class is reused in three roles set by the constructor. Mode 2 ties an HTTP call, its
 * exchange finder and an HTTP/1 codec together to write one request and read its response. Mode 1
 * keeps a stack of Parsed results plus locale, decimal style and chronology for date-time parsing,
 * and mode 0 only keeps a source object. The untyped fields call, finder, codec and stack change
 * meaning per mode, so each method casts them and works only in its matching mode. In mode 2 each
 * I/O error caught in these methods goes through trackFailure, which flags the exchange, informs
 * the finder and updates the connection's counters under its lock.
 */
package app.core

import java.io.IOException
import java.net.ProtocolException
import java.time.ZoneId
import java.time.chrono.Chronology
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.time.temporal.TemporalField
import java.util.Locale
import java.util.Objects
import okhttp.ExchangeFinder
import okhttp.Http1ExchangeCodec
import okhttp.RealCall
import okhttp.RealConnection
import okhttp.RequestBodySink
import okhttp.Response
import okhttp.ResponseBodySource
import okhttp3.Request
import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import okio.buffer
import org.threeten.bp.format.Parsed

/**
 * Shared holder used in three modes: 0 wraps a plain source object,
 * 1 keeps date-time parsing state, 2 drives a single HTTP request/response exchange.
 */
class Exchange {
    /**
     * Set once per constructor to 0, 1 or 2; only toString reads it.
     */
    val mode: Int
    /**
     * Read by charEquals and regionMatches to choose exact or case-insensitive matching;
     * createRequestBody also writes its duplex flag here.
     */
    var caseSensitive: Boolean = false
    /**
     * Mode 2 starts false and sets it on each tracked failure; mode 1 starts true or copies the
     * other holder's value.
     */
    var hasFailure: Boolean = false
    /**
     * Per mode: the RealCall, the formatter's Locale, or the mode-0 source.
     */
    val call: Any?
    var stack: Any? = null
    /**
     * Per mode: the ExchangeFinder or the formatter's DecimalStyle; null in mode 0.
     */
    var finder: Any? = null
    /**
     * Per mode: the Http1ExchangeCodec or the Chronology; null in mode 0.
     */
    var codec: Any? = null

    constructor(call: RealCall, finder: ExchangeFinder, codec: Http1ExchangeCodec) {
        mode = 2
        this.call = call
        this.finder = finder
        this.codec = codec
        // stack holds codec.connection, the same object trackFailure locks.
        stack = codec.connection
    }

    /**
     * A non-null error is tracked first, so the connection's counters are updated before the call
     * learns the message is done; whatever messageDone returns is passed back unchanged.
     */
    fun bodyComplete(responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        val call = this.call as RealCall
        if (e != null) {
            trackFailure(e)
        }
        return call.messageDone(this, requestDone, responseDone, e)
    }

    /**
     * When case-insensitive, a pair matches if equal after upper-casing or after lower-casing; for
     * example 'a' and 'A' match, while caseSensitive true rejects them.
     */
    fun charEquals(c1: Char, c2: Char): Boolean {
        return if (caseSensitive) {
            c1 == c2
        } else c1 == c2 || Character.toUpperCase(c1) == Character.toUpperCase(c2) || Character.toLowerCase(
            c1
        ) == Character.toLowerCase(c2)
    }

    @Throws(ProtocolException::class)
    fun createRequestBody(
        request: Request, duplex: Boolean
    ): RequestBodySink {
        caseSensitive = duplex
        // Throws NullPointerException when request.body is null.
        val contentLength = request.body!!.contentLength()
        // The length comes from the body itself, so the codec and the returned sink are given the
        // same expected byte count.
        val requestBody = (codec as Http1ExchangeCodec).createRequestBody(request, contentLength)
        return RequestBodySink(this, requestBody, contentLength)
    }

    /**
     * Only valid in mode 1, where both date-time constructors push one Parsed; in other modes
     * stack is not a list and the cast fails.
     */
    fun top(): Parsed {
        val list = stack as ArrayList<*>
        return list[list.size - 1] as Parsed
    }

    /**
     * Returns null when the field has not been stored in the current Parsed.
     */
    fun getFieldValue(field: TemporalField): Long? {
        return top().fieldValues[field]
    }

    @Throws(IOException::class)
    fun openResponseBody(
        response: Response
    ): RealResponseBody {
        val codec = this.codec as Http1ExchangeCodec
        // Errors from reading the content length or opening the source are tracked before being
        // rethrown, so the connection's failure counters see them.
        try {
            val contentType = response.header("Content-Type")
            val contentLength = codec.reportedContentLength(response)
            val rawSource = codec.openResponseBodySource(response)
            // The raw source is wrapped with this exchange and the reported length, then buffered
            // for the response body.
            val source = ResponseBodySource(this, rawSource, contentLength)
            return RealResponseBody(contentType, contentLength, source.buffer())
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder? {
        try {
            // A null builder is returned as is; otherwise it is linked back to this exchange.
            val builder = (codec as Http1ExchangeCodec).readResponseHeaders(expectContinue)
            builder?.exchange = this
            return builder
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    fun setZone(zone: ZoneId) {
        // A null zone throws NullPointerException with the message zone; the zone goes into the
        // top Parsed only.
        Objects.requireNonNull(zone, "zone")
        top().zone = zone
    }

    /**
     * Stores [value] for [field]; returns [successPos], or the inverted [errorPos]
     * when the field already held a different value.
     */
    fun setParsedField(field: TemporalField, value: Long, errorPos: Int, successPos: Int): Int {
        Objects.requireNonNull(field, "field")
        // put returns the previous value, so storing the same value twice succeeds and only a
        // different value fails; for example errorPos 7 yields 7.inv() = -8, a negative result
        // that inv turns back into 7.
        val old = top().fieldValues.put(field, value)
        if (old != null && old != value) {
            return errorPos.inv()
        }
        return successPos
    }

    /**
     * Compares length characters from each offset under the same case rule as charEquals; for
     * example "Abc" at 0 and "xaBC" at 1 with length 3 match only when caseSensitive is false.
     */
    fun regionMatches(
        first: CharSequence,
        firstOffset: Int,
        second: CharSequence,
        secondOffset: Int,
        length: Int
    ): Boolean {
        // A range that runs past either sequence never matches; length 0 within bounds always
        // matches.
        if (firstOffset + length <= first.length && secondOffset + length <= second.length) {
            if (caseSensitive) {
                for (i in 0 until length) {
                    if (first[firstOffset + i] != second[secondOffset + i]) {
                        return false
                    }
                }
            } else {
                for (i in 0 until length) {
                    val charX = first[firstOffset + i]
                    val charY = second[secondOffset + i]
                    if (charX != charY && Character.toUpperCase(charX) != Character.toUpperCase(
                            charY
                        ) && Character.toLowerCase(
                            charX
                        ) != Character.toLowerCase(charY)
                    ) {
                        return false
                    }
                }
            }
        } else {
            return false
        }
        return true
    }

    /**
     * Notifies that `e` failed to satisfy a request.
     */
    fun trackFailure(e: IOException) {
        // Every failure sets hasFailure, whatever happens to the connection.
        hasFailure = true
        (finder as ExchangeFinder).trackFailure(e)
        val connection = (codec as Http1ExchangeCodec).connection
        val call = this.call as RealCall

        // The flag and counters are changed only while holding the connection's lock.
        synchronized(connection) {
            if (e is StreamResetException) {
                // From the second refused stream on, the connection takes no new exchanges and counts a
                // route failure.
                if (e.errorCode == ErrorCode.REFUSED_STREAM) {
                    // Example: the first REFUSED_STREAM raises the count to 1 and leaves the
                    // connection usable; the second raises it to 2, which passes the check.
                    connection.refusedStreamCount++
                    if (connection.refusedStreamCount > 1) {
                        connection.noNewExchanges = true
                        connection.routeFailureCount++
                    }
                } else if (e.errorCode != ErrorCode.CANCEL || !call.canceled) {
                    connection.noNewExchanges = true
                    connection.routeFailureCount++
                }
            } else if (connection.http2Connection == null || e is ConnectionShutdownException) {
                connection.noNewExchanges = true

                // Only a connection with no successful exchange reports its route as failed and
                // counts a route failure.
                if (connection.successCount == 0) {
                    RealConnection.connectFailed(call.client, connection.route, e)
                    connection.routeFailureCount++
                }
            }
        }
    }

    /**
     * Mode 1 prints the current Parsed; other modes use Object's default.
     */
    override fun toString(): String {
        return when (mode) {
            1 -> top().toString()
            else -> super.toString()
        }
    }

    /**
     * Copies locale, decimal style and chronology from the formatter and starts the stack with one
     * Parsed bound to this holder.
     */
    constructor(formatter: DateTimeFormatter) {
        mode = 1
        caseSensitive = true
        hasFailure = true
        val list = ArrayList<Parsed>()
        stack = list
        call = formatter.locale
        finder = formatter.decimalStyle
        codec = formatter.chronology
        list.add(Parsed(this))
    }

    /**
     * The casts throw unless other was built in mode 1; the copy starts its own stack with a new
     * Parsed, so stored fields are not shared.
     */
    constructor(other: Exchange) {
        mode = 1
        caseSensitive = true
        hasFailure = true
        val list = ArrayList<Parsed>()
        stack = list
        call = other.call as Locale
        finder = other.finder as DecimalStyle
        codec = other.codec as Chronology
        // These overwrite the defaults set just above, so the copy carries the other holder's
        // flags.
        caseSensitive = other.caseSensitive
        hasFailure = other.hasFailure
        list.add(Parsed(this))
    }

    /**
     * Mode 0 keeps only the source; stack, finder and codec stay null.
     */
    constructor(source: A8.d_2) {
        mode = 0
        caseSensitive = true
        hasFailure = false
        call = source
    }
}
