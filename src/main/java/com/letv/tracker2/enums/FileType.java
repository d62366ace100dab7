/*
 * Names file kinds by their lower-case extension, returned by getFileId. An extension without its
 * own constant can only be reported as Others. The constructor lacks private, but enum
 * constructors are implicitly private, so no constants can be added outside this list.
 */
package com.letv.tracker2.enums;

public enum FileType {

    RMVB("rmvb"),

    MKV("mkv"),

    AVI("avi"),

    MP4("mp4"),

    FLV("flv"),

    WMV("wmv"),

    WAV("wav"),

    AAC("aac"),

    APK("apk"),

    BIN("bin"),

    CLASS("class"),

    CSS("css"),

    CSV("csv"),

    DOC("doc"),

    DOCX("docx"),

    EXE("exe"),

    GIF("gif"),

    HTML("html"),

    HTM("htm"),

    IMG("img"),

    JAR("jar"),

    JAVA("java"),

    JBF("jbf"),

    JIF("jif"),

    JPEG("jpeg"),

    JS("js"),

    JSP("jsp"),

    JTF("jtf"),

    LOG("log"),

    MP3("mp3"),

    MPEG("mpeg"),

    TXT("txt"),

    TZ("tz"),

    RAR("rar"),

    XML("xml"),

    XLS("xls"),

    XLSX("xlsx"),

    ZIP("zip"),

    Others("others");

    private String id;

    FileType(String id) {
        this.id = id;
    }

    public String getFileId() {
        return id;
    }
}
