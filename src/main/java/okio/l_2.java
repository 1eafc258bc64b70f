/*
 * Static Okio-style helpers that build sinks and sources from files, output and input streams and
 * sockets, or wrap them in buffered forms. Each method only forwards to m_2 or to BytesSupport and
 * adds no logic of its own.
 */
package okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import kotlin.jvm.JvmName;
import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;

import bytes.BytesSupport;

public final class l_2 {
    @NotNull
    public static final Sink a(@NotNull File file) throws FileNotFoundException {
        return m_2.b(file);
    }

    /**
     * JvmName makes this visible from Java and Kotlin as blackhole rather than b.
     */
    @JvmName(name = "blackhole")
    @NotNull
    public static final Sink b() {
        return BytesSupport.blackhole();
    }

    @NotNull
    public static final BufferedSink c(@NotNull Sink sink) {
        return BytesSupport.buffer(sink);
    }

    @NotNull
    public static final BufferedSource d(@NotNull Source source) {
        return BytesSupport.buffer(source);
    }

    public static final boolean e(@NotNull AssertionError assertionError) {
        return m_2.c(assertionError);
    }

    /**
     * JvmOverloads asks Kotlin to generate shorter overloads for callers that omit trailing
     * arguments.
     */
    @JvmOverloads
    @NotNull
    public static final Sink g(@NotNull File file, boolean append) throws FileNotFoundException {
        return m_2.d(file, append);
    }

    @NotNull
    public static final Sink h(@NotNull OutputStream stream) {
        return m_2.e(stream);
    }

    @NotNull
    public static final Sink i(@NotNull Socket socket) throws IOException {
        return m_2.f(socket);
    }

    /**
     * Passes all four arguments straight to m_2.g; f below uses this to supply fixed defaults.
     */
    public static Sink j(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
        return m_2.g(file, append, mask, marker);
    }

    @NotNull
    public static final Source k(@NotNull File file) throws FileNotFoundException {
        return m_2.h(file);
    }

    @NotNull
    public static final Source l(@NotNull InputStream stream) {
        return m_2.i(stream);
    }

    @NotNull
    public static final Source m(@NotNull Socket socket) throws IOException {
        return m_2.j(socket);
    }

    @JvmOverloads
    @NotNull
    public static final Sink f(@NotNull File file) throws FileNotFoundException {
        // Default form of the file sink: append false, mask 1 and marker null, all handed to j.
        return j(file, false, 1, null);
    }
}
