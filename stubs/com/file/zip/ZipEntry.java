// Stand-in for the com.file.zip library's entry: wraps java.util.zip.ZipEntry.
package com.file.zip;

public class ZipEntry {

    final java.util.zip.ZipEntry entry;

    ZipEntry(java.util.zip.ZipEntry entry) {
        this.entry = entry;
    }

    public String getName() {
        return entry.getName();
    }

    public boolean isDirectory() {
        return entry.isDirectory();
    }
}
