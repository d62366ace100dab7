/*
 * Holds a picker entry whose identity is its path alone, compared case-insensitively. hashCode
 * lowercases the path so it agrees with equals; "/a/B.jpg" and "/A/b.jpg" are equal with the same
 * hash.
 */
package com.letv.bbs;

/**
 * One picture on the device for the image picker: its path, file name and the time it was added.
 * Two entries are equal when their paths are equal, ignoring case.
 */
public class NamedCategory {

    public String path;

    public String name;

    public long time;

    public NamedCategory(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NamedCategory)) {
            return false;
        }
        // A null path is never equal to anything, even to another entry with a null path; its hash
        // is 0.
        return path != null && path.equalsIgnoreCase(((NamedCategory) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
