/*
 * Opens the file at a path as a buffered ZipInputStream; the caller reads the entries and closes
 * the stream.
 */
package files;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    public static ZipInputStream openZip(String path) throws IOException {
        return new ZipInputStream(new BufferedInputStream(new FileInputStream(path)));
    }
}
