/*
 * Mutable holder of the parts that PostRequest writes out, with fields and files each kept in
 * insertion order.
 */
package com.fendetia.facesdk.api.http.entity;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form body of a POST: text fields and file parts.
 */
public class FormEntity {
    /**
     * LinkedHashMap writes the parts in the order they were added. Adding a name again replaces
     * its value but keeps its first position.
     */
    public final Map<String, String> fields = new LinkedHashMap<String, String>();
    public final Map<String, File> files = new LinkedHashMap<String, File>();

    public void addField(String name, String value) {
        fields.put(name, value);
    }

    public void addFiles(Map<String, File> parts) {
        files.putAll(parts);
    }
}
