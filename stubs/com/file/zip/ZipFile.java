// Stand-in for the com.file.zip library (a zip reader with a chosen file-name charset): wraps java.util.zip.
package com.file.zip;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;

public class ZipFile {

    private final java.util.zip.ZipFile file;

    public ZipFile(File zipFile, String encoding) throws IOException {
        file = new java.util.zip.ZipFile(zipFile, Charset.forName(encoding));
    }

    /** The entries, each a com.file.zip.ZipEntry. */
    public Enumeration getEntries() {
        final Enumeration<? extends java.util.zip.ZipEntry> entries = file.entries();
        return new Enumeration<ZipEntry>() {
            @Override
            public boolean hasMoreElements() {
                return entries.hasMoreElements();
            }

            @Override
            public ZipEntry nextElement() {
                return new ZipEntry(entries.nextElement());
            }
        };
    }

    public InputStream getInputStream(ZipEntry entry) throws IOException {
        return file.getInputStream(entry.entry);
    }

    public void close() throws IOException {
        file.close();
    }
}
