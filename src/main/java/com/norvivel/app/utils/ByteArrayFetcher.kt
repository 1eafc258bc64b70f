/*
 * Lets Coil load images from an in-memory byte array by wrapping it as a buffered okio source,
 * marked MEMORY with no MIME type.
 */
package com.norvivel.app.utils

import coil.decode.DataSource
import coil.decode.Options
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.size.Size
import okio.buffer
import okio.source
import java.io.ByteArrayInputStream

class ByteArrayFetcher : Fetcher<ByteArray> {
    override suspend fun fetch(pool: coil.bitmap.BitmapPool, data: ByteArray, size: Size, options: Options): FetchResult {
        return SourceResult(
            ByteArrayInputStream(data).source().buffer(),
            null,
            DataSource.MEMORY
        )
    }

    /**
     * A null key leaves results with no memory-cache key.
     */
    override fun key(data: ByteArray): String? = null
}
