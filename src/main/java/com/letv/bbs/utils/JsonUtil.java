package com.letv.bbs.utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.zip.GZIPInputStream;

public class JsonUtil {
    private static final String TAG = JsonUtil.class.getSimpleName();

    /**
     * One Gson instance is shared by all calls; Gson's fromJson and toJson may be used from
     * several threads.
     */
    private static final Gson gson = new Gson();

    /**
     * Parse json data from string.
     * 
     * @param json
     * @param type
     * @return
     */
    public static <T> T parse(String json, Type type){
        // A null json string makes StringReader throw a NullPointerException.
        StringReader reader = new StringReader(json);
        return parse(reader, type);
    }

    /**
     * Parse json data from reader.
     * 
     * @param reader
     * @param type
     * @return
     */
    public static <T> T parse(Reader reader, Type type){
        // Gson returns null when the reader is already at end of input.
        return gson.fromJson(reader, type);
    }

    /**
     * Parse json data from input stream.
     * 
     * @param inputStream
     * @param type
     * @return
     */
    public static <T> T parse(InputStream inputStream, Type type){
        return parse(inputStream, false, type);
    }

    /**
     * Parse json data from input stream.
     * 
     * @param inputStream
     * @param isGzip
     * @param type
     * @return
     */
    public static <T> T parse(InputStream inputStream, boolean isGzip, Type type){
        // A null stream returns null without parsing anything.
        T object = null;
        if(inputStream != null){
            Reader reader = null;
            if(isGzip){
                try{
                    // GZIPInputStream reads the gzip header in its constructor. If that fails, the
                    // error is logged and reader stays null, but it is still passed on to parse.
                    GZIPInputStream gzip = new GZIPInputStream(inputStream);
                    reader = new InputStreamReader(gzip);
                }catch(Exception e){
                    LemeLog.printD(TAG, "Parse error!", e);
                }
            }else{
                // No charset is given, so the platform default charset decodes the bytes. None of
                // these methods close the stream; the caller keeps ownership of it.
                reader = new InputStreamReader(inputStream);
            }
            object = parse(reader, type);
        }
        return object;
    }

    /**
     * Parse json data from string.
     * 
     * @param json
     * @param interceptor
     * @return
     */
    public static <T> T parse(String json, JsonParsingInterceptor<T> interceptor){
        StringReader reader = new StringReader(json);
        return parse(reader, interceptor);
    }

    /**
     * Parse json data from input stream.
     * 
     * @param inputStream
     * @param type
     * @return
     */
    public static <T> T parse(InputStream inputStream, final Class<T> type){
        // Wraps the Class in an interceptor that returns the parsed data unchanged.
        return parse(inputStream, false, new JsonParsingInterceptor<T>() {

            @Override
            public Type beforeParsing() {
                return type;
            }

            @Override
            public T afterParsing(T data) {
                return data;
            }
        });
    }

    /**
     * Parse json data from input stream.
     * 
     * @param inputStream
     * @param interceptor
     * @return
     */
    public static <T> T parse(InputStream inputStream, JsonParsingInterceptor<T> interceptor){
        return parse(inputStream, false, interceptor);
    }

    /**
     * Parse json data from input stream.
     * 
     * @param inputStream
     * @param isGzip
     * @param interceptor
     * @return
     */
    public static <T> T parse(InputStream inputStream, boolean isGzip, JsonParsingInterceptor<T> interceptor){
        T object = null;
        if(inputStream != null){
            Reader reader = null;
            if(isGzip){
                try{
                    GZIPInputStream gzip = new GZIPInputStream(inputStream);
                    reader = new InputStreamReader(gzip);
                }catch(IOException e){
                    LemeLog.printD(TAG, "Parse error!", e);
                }
            }else{
                reader = new InputStreamReader(inputStream);
            }
            object = parse(reader, interceptor);
        }
        return object;
    }

    /**
     * Parse json data from reader.
     * 
     * @param reader
     * @param interceptor
     * @return
     */
    public static <T> T parse(Reader reader, JsonParsingInterceptor<T> interceptor){
        T object = null;
        // An interceptor is required: passing null throws a RuntimeException before any reading
        // happens.
        if(interceptor != null){
            Type type = interceptor.beforeParsing();
            object = gson.fromJson(reader, type);
            if(interceptor != null){
                object = interceptor.afterParsing(object);
            }
        }else{
            throw new RuntimeException("Before parsing interceptor can't null!");
        }
        return object;
    }

    /**
     * Convert Java to Json.
     * 
     * @param src
     * @param type
     * @return
     */
    public static String javaToJson(Object src, Type type){
        return gson.toJson(src, type);
    }
}
