/*
 * Holds a string helper that removes a given extension from a file name.
 */
package com.lanmenix.generallibrary;

public class Util {

    /**
     * Matching is case-sensitive and needs the dot: ("txt", "notes.txt") gives "notes", but
     * "notes.TXT" comes back unchanged.
     */
    static String stripExtension (String extension, String fileName) {
        String ext = "." + extension;
        if(      fileName.endsWith(ext)
                ) {
            return fileName.substring(0, fileName.length() - ext.length());
        }
        else {// no extension so return the same name
            return fileName;}
    }
}
