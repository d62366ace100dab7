/*
 * Names of the downloaded zip and of the library file whose presence marks an unpacked copy.
 */
package com.fendetia.facesdk.soloader;

public class SoFileNames {

	//zip包名称
	public static String ZIP_FILE_NAME = "libslibface.zip";
	public static String SO_FILE_NAME = "libfacesdk.so";
}
