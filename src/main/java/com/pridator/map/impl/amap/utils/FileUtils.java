/*
 * Reads a file whole into memory.
 */
package com.pridator.map.impl.amap.utils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * The whole file, or null when it can't be read.
     */
    public static byte[] File2byte(File file) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The array is sized from file.length() when the file is opened; if the file turns out
            // shorter, readFully throws and the method gives null.
            byte[] data = new byte[(int) file.length()];
            in.readFully(data);
            return data;
        } catch (IOException e) {
            return null;
        }
    }
}
