/*
 * Computes a file's SHA-1 as a lowercase hex id and bundles it with the file's name and size.
 * Files up to CHIPLINE bytes are hashed whole; larger ones hash eight sampled chips plus the
 * decimal length, so they are identified from samples rather than every byte. The constructor is
 * private, so calc is the way to get an instance.
 */
package com.letv.upload.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileID {

	private String name = null;
	private String id = null;
	private long size = -1L;
	private static String encoding;

	public static String byte2hex(byte[] b) {
		String hs = "";
		String stmp = "";
		for (int n = 0; n < b.length; n++) {
			// Masking with 0xFF drops sign extension and a single digit gets a leading zero, so
			// byte -1 gives "ff", 10 gives "0a", and a 20-byte digest gives 40 characters.
			stmp = (java.lang.Integer.toHexString(b[n] & 0XFF));
			if (stmp.length() == 1)
				hs = hs + "0" + stmp;
			else
				hs = hs + stmp;
		}
		return hs.trim();
	}

	public static FileID calc(String filepath) throws IOException,
			NoSuchAlgorithmException {
		if (filepath == null || filepath.equals(""))
			return null;
		encoding = System.getProperty("file.encoding");
		// Re-decodes the path's UTF-8 bytes in the platform encoding; when that encoding is UTF-8
		// the path is unchanged.
		File file = new File(new String(filepath.getBytes("UTF-8"), encoding));
		if (file.exists() == false)
			return null;
		FileInputStream fis = null;
		RandomAccessFile randomFile = null;
		try {
			MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
			int readbytes = 0;
			if (file.length() > Configuration.CHIPLINE) {
				// large files: hash a fixed-size chip from each of the blocks, plus the length
				randomFile = new RandomAccessFile(file, "r");
				byte[] buffer = new byte[Configuration.EACH_CHIP_SIZE];
				// Ceiling division: a 524289-byte file gives splitSize 65537, so chips start 65537
				// bytes apart and never overlap at the 65536-byte chip size.
				long splitSize = (file.length() % Configuration.BLOCK_COUNTER == 0) ? (file
						.length() / Configuration.BLOCK_COUNTER)
						: (file.length() / Configuration.BLOCK_COUNTER + 1);
				for (int index = 0; index < Configuration.BLOCK_COUNTER; index++) {
					randomFile.seek(index * splitSize);
					int chip = 0;
					// A chip read stops at EOF, so the last chip of that 524289-byte file holds
					// only 65530 bytes.
					while (chip < Configuration.EACH_CHIP_SIZE
							&& (readbytes = randomFile.read(buffer)) > 0) {
						sha1.update(buffer, 0, readbytes);
						chip += readbytes;
					}
				}
				sha1.update(String.valueOf(file.length()).getBytes());
			} else {
				fis = new FileInputStream(file);
				byte[] buffer = new byte[Configuration.BUFFER_SIZE];
				int total = 0;
				while (total < file.length()
						&& (readbytes = fis.read(buffer)) > 0) {
					sha1.update(buffer, 0, readbytes);
					total += readbytes;
				}
			}
			String fileid = byte2hex(sha1.digest());
			FileID fid = new FileID();
			fid.setName(file.getName());
			fid.setSize(file.length());
			fid.setId(fileid);
			return fid;
		} catch (FileNotFoundException ffe) {
			ffe.printStackTrace();
			throw ffe;
		} catch (NoSuchAlgorithmException nsae) {
			nsae.printStackTrace();
			throw nsae;
		} finally {
			if (fis != null)
				fis.close();
			if (randomFile != null)
				randomFile.close();
		}
	}

	private FileID() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
