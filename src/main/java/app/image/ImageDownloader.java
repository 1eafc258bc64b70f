/*
 * Fetches image bytes over HTTP for the Universal Image Loader pipeline by overriding how network
 * URIs are opened. A request gets a broad Accept header unless its URI contains ".gif" or ".GIF".
 * Redirects are followed by opening a fresh connection for each, up to five times. The request
 * succeeds only on a final 200 response, which is returned as a buffered stream that carries the
 * server's content length.
 */
package app.image;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.nostra13.universalimageloader.utils.IoUtils;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.assist.ContentLengthInputStream;

public class ImageDownloader extends BaseImageDownloader {

    public ImageDownloader(Context context) {
        super(context);
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra)
            throws IOException {

        HttpURLConnection conn = createConnection(imageUri, extra);

        if (imageUri.contains(".gif") || imageUri.contains(".GIF")) {

        } else {
            conn.setRequestProperty("accept", "application/xml,application/xhtml+xml,text/html;q=0.9, text/plain;q=0.8,image/png,image/webp,*/*;q=0.5");

        }
        // Follow at most 5 redirects
        int redirectCount = 0;
        // Any 3xx status counts as a redirect. After the fifth redirect, a remaining 3xx reaches
        // the status check below and fails there. Connections opened for redirects are built
        // without the Accept header.
        while (conn.getResponseCode() / 100 == 3 && redirectCount < 5) {

            // A relative Location is resolved against the URL that answered.
            conn = createConnection(new URL(conn.getURL(), conn
                    .getHeaderField("Location")).toString(), extra);

            redirectCount++;

        }

        InputStream inputStream = null;

        try {

            inputStream = conn.getInputStream();

        } catch (IOException e) {

            IoUtils.readAndCloseStream(conn
                    .getErrorStream());

            throw e;

        }

        // Only 200 passes. For example, a 206 or 204 response closes the stream and throws.
        if (!(conn.getResponseCode() == HttpURLConnection.HTTP_OK ? true : false)) {

            IoUtils
                    .closeSilently(inputStream);

            throw new IOException(
                    "Image request failed with response code "
                            + conn.getResponseCode());

        }

        // This is -1 when the server sends no length, and it is passed on unchanged.
        int contentLength = conn.getContentLength();

        return new ContentLengthInputStream(

                new BufferedInputStream(inputStream,
                        32768), contentLength);

    }

}
