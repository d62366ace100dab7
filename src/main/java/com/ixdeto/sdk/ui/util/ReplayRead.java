/*
 * Reads a replay text file made of marker lines: user records in JSON between part_start_1 and
 * part_end_1, then chat events in JSON, one per line, after part_start_2. getTitleData fills a map
 * of users from the first section. getTitleSkipcount returns the character offset just past the
 * part_start_2 line. getData reads up to 100 lines from a given offset into a queue and returns
 * the next offset, so callers page through events by passing each returned value back in. Offsets
 * count characters plus one per line, so line breaks must be a single character.
 */
package com.ixdeto.sdk.ui.util;

import com.google.gson.Gson;
import com.ixdeto.sdk.ui.bean.ChatEvent;
import com.ixdeto.sdk.ui.bean.UserInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.Queue;

import org.json.JSONObject;

public class ReplayRead {

	/**
	 * 每次读取的最大行数。
	 */
	public static final int READ_LINE_COUNT = 100;

	public static final String PART_START_1 = "part_start_1"; // 回放第一部分开始

	public static final String PART_END_1 = "part_end_1";// "回放第一部分结束";

	public static final String PART_START_2 = "part_start_2";// "回放第二部分开始";

	public static final String PART_END_2 = "part_end_2"; // "回放第二部分结束";

    /**
     * Returns skipCount unchanged for a null file, or when an exception occurs before the offset
     * is updated, so the next call reads the same lines again.
     */
    public static long getData(long skipCount, File downloadFile, Queue<ChatEvent> chatEventLists) {

		long result = skipCount;

		if (downloadFile == null) {
			return skipCount;
		}
		
		long charNum = 0; // 已读取的字符数
		FileReader fileReader = null;
		BufferedReader bufferedReader = null;
		try {
			fileReader = new FileReader(downloadFile);
		    bufferedReader = new BufferedReader(fileReader);
			bufferedReader.skip(skipCount); // 跳过
			int lineNum = 0;
			String str = null;
			// readLine runs before the count check, so the 101st line is consumed but not counted.
			// This does no harm, because each call reopens the file and skips by offset.
			while (null != (str = bufferedReader.readLine()) && (lineNum < READ_LINE_COUNT)) {
			    charNum += str.toCharArray().length;
			    // The part_end_2 marker and any line that fails to parse still add to the offset,
			    // so later calls move past them.
			    if (!str.equals(PART_END_2)) {
                    try {
                        ChatEvent chatEvent = new ChatEvent();
                        chatEventLists.add(new Gson().fromJson(str, ChatEvent.class));
                    } catch (Exception e) {
                        // 解析失败的行不加入队列
                    }
				}
                lineNum++;
			}

			// Example: skipCount 0 and lines of 10, 12 and 8 characters give 0 + 30 + 3 = 33, the
			// offset of the fourth line's first character.
			result = skipCount + charNum + lineNum; // 下次读取需跳过的字符数(每行另加一个换行符)

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (null != fileReader) {
				try {
					fileReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (null != bufferedReader) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	/**
	 * 获取回放标题信息
	 * 
	 * @return 成功返回1,失败返回-1
	 */
    public static long getTitleData(File downloadFile, Map<String, UserInfo> map) {
		int i = 0; // 已读取的总行数
		long result = -1;
		FileReader fileReader = null;
		if (downloadFile == null) {
			return -1;
		}
		BufferedReader bufferedReader = null;
		try {
			fileReader = new FileReader(downloadFile);
			bufferedReader = new BufferedReader(fileReader);
			bufferedReader.skip(0); // 跳过
			String str = null;
			int b = 0; // 是否读到了第一部分开始标记:0-否 1-是
			while (null != (str = bufferedReader.readLine())) {
				if (0 == b) {
					if (str.equals(PART_START_1)) {
						b = 1;
					}
				} else {
					if (str.equals(PART_END_1)) {
						break;
					} else {
						try {
						    UserInfo userInfo = new UserInfo();
                            JSONObject jsonObject = new JSONObject(str);
                            if (jsonObject.has("nickName")) {
                                userInfo.setUserName(jsonObject.getString("nickName"));
                            }
                            if (jsonObject.has("picture")) {
                                userInfo.setUserIconUrl(jsonObject.getString("picture"));
                            }
                            if (jsonObject.has("uid")) {
                                userInfo.setUserId(jsonObject.getString("uid"));
                            }
						    // A later line with the same uid replaces the earlier entry.
						    map.put(userInfo.getUserId(), userInfo);
                        } catch (Exception e) {
                            // 解析失败的行忽略
                        }
					}
				}
				i++;
			}
			// Reached whether or not the markers were found, so 1 means the file was read, not
			// that any user was added.
			result = 1;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			result = -1;
		} catch (IOException e) {
			e.printStackTrace();
			result = -1;
		} finally {
			if (null != fileReader) {
				try {
					fileReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (null != bufferedReader) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	public static long getTitleSkipcount(File downloadFile) {
		long i = 0; // 已读取的字符数
		int lineNum = 0; // 第二部分开始标记之前的行数
		long result = -1;
		FileReader fileReader = null;
		if (downloadFile == null) {
			return -1;
		}
		BufferedReader bufferedReader = null;
		try {
			fileReader = new FileReader(downloadFile);
			bufferedReader = new BufferedReader(fileReader);
			String str = null;
			while (null != (str = bufferedReader.readLine())) {
			    
			    i += str.toCharArray().length;
				// The marker's length is already in i when the loop breaks, and lineNum leaves the
				// marker out, so lineNum + 1 covers the newlines of the earlier lines and of the
				// marker. Example: a 1-character line, then part_start_2 (12 characters), gives 13
				// + 2 = 15. With no marker, the result is the total characters plus the line count
				// plus one.
				if (str.equals(PART_START_2)) {
					break;
				}
				lineNum++;
			}
			// 字符数加上每行的换行符
			result = i + (lineNum + 1);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			result = -1;
		} catch (IOException e) {
			e.printStackTrace();
			result = -1;
		} finally {
			if (null != fileReader) {
				try {
					fileReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (null != bufferedReader) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
}
